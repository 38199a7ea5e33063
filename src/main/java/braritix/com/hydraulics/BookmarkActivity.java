/*
 * Reuses the solved-MCQ list screen for bookmarked MCQs by overriding its query and its title; the
 * back button opens the home hub.
 */
package braritix.com.hydraulics;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

/**
 * Lists the bookmarked MCQs the way SolvedMCQsActivity lists a topic's.
 */
public class BookmarkActivity extends SolvedMCQsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the title that the parent set from the "topic" extra.
        tv_topic.setText("Bookmarked MCQs");
    }

    @Override
    Cursor getmcqs() {
        return dbManager.getbookmarkedmcqs(sqLiteDatabase);
    }

    @Override
    public void onBackPressed() {
        Intent in_backpress = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(in_backpress);
        finish();
    }
}
