/*
 * Reads a range of MCQs into a ReadingsListAdapter once, in onCreate, and shows it. Subclasses
 * change which rows are listed by overriding getmcqs, as BookmarkActivity does.
 */
package braritix.com.hydraulics;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the MCQs numbered from the "start" to the "end" extra, with the correct option
 * highlighted, under the "topic" extra.
 */
public class SolvedMCQsActivity extends Activity {

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    TextView tv_topic;
    ListView lv_mcqs;
    ReadingsListAdapter readingsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_mcqs);

        tv_topic = (TextView) findViewById(R.id.tv_topic);
        lv_mcqs = (ListView) findViewById(R.id.lv_mcqs);
        tv_topic.setText(getIntent().getStringExtra("topic"));

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getReadableDatabase();
        readingsListAdapter = new ReadingsListAdapter(getApplicationContext(), R.layout.solved_quiz_rowlayout);
        // getmcqs runs here, after dbManager and sqLiteDatabase are set, so an override may use
        // both. getmcqlist closes the cursor, so the helper can be closed right after.
        for (ReadingsListProvider readingsListProvider : dbManager.getmcqlist(getmcqs())) {
            readingsListAdapter.add(readingsListProvider);
        }
        dbManager.close();
        lv_mcqs.setAdapter(readingsListAdapter);
    }

    /**
     * Query hook that subclasses override. The "start" and "end" extras are numbers as text and
     * are passed on unchanged.
     */
    Cursor getmcqs() {
        return dbManager.getmcqs(sqLiteDatabase, getIntent().getStringExtra("start"), getIntent().getStringExtra("end"));
    }

    @Override
    public void onBackPressed() {
        Intent in_backpress = new Intent(getApplicationContext(), TopicsListActivity.class);
        startActivity(in_backpress);
        finish();
    }
}
