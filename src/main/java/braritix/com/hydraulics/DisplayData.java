/*
 * Loads a numbered range of MCQs into a list and pages through it with position, redrawing each
 * MCQ through showmcq. The option buttons share the activity as their listener. onClick grades the
 * tap against options, the texts showmcq returned for the MCQ on screen, and the answered flag
 * keeps only the first tap. The helper stays open for the activity's whole life because the
 * bookmark button writes to the table, and onDestroy closes it. The two static helpers lay out and
 * fill the option buttons for the quiz screen as well.
 */
package braritix.com.hydraulics;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Practice: shows the MCQs numbered from the "start" to the "end" extra one at a time. A tapped
 * option shows whether it is right, and the bookmark button bookmarks the MCQ shown.
 */
public class DisplayData extends Activity implements View.OnClickListener {

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    ArrayList<ReadingsListProvider> mcqs;
    /**
     * Texts of the shown MCQ's options, index-aligned with btn_options, so index 1 holds option B.
     */
    String[] options;
    int position = 0;
    /**
     * Set by the first option tap and cleared each time showmcq moves to another MCQ.
     */
    boolean answered;
    TextView tv_topic, tv_question_no, tv_question;
    Button btn_previous, btn_next;
    Button[] btn_options;
    ImageView Imbtn_bookmark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_data);

        tv_topic = (TextView) findViewById(R.id.tv_topic);
        tv_question_no = (TextView) findViewById(R.id.tv_question_no);
        tv_question = (TextView) findViewById(R.id.tv_question);
        btn_previous = (Button) findViewById(R.id.btn_previous);
        btn_next = (Button) findViewById(R.id.btn_next);
        Imbtn_bookmark = (ImageView) findViewById(R.id.Imbtn_bookmark);
        btn_options = findoptions(this);
        tv_topic.setText(getIntent().getStringExtra("topic"));

        dbManager = new DBManager(getApplicationContext());
        // Writable because the bookmark button updates rows through this same handle.
        sqLiteDatabase = dbManager.getWritableDatabase();
        mcqs = dbManager.getmcqlist(dbManager.getmcqs(sqLiteDatabase, getIntent().getStringExtra("start"), getIntent().getStringExtra("end")));

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous and Next stop at the list's ends instead of wrapping, and both redraw
                // through showmcq, which also clears the last answer.
                if (position > 0) {
                    position--;
                    showmcq();
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < mcqs.size() - 1) {
                    position++;
                    showmcq();
                }
            }
        });
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bookmarks the MCQ by its question number, not by its position in the list.
                dbManager.bookmarkmcq(sqLiteDatabase, mcqs.get(position).getQuestion_no());
                Toast.makeText(DisplayData.this, "MCQ Bookmarked", Toast.LENGTH_SHORT).show();
            }
        });
        showmcq();
    }

    @Override
    protected void onDestroy() {
        dbManager.close();
        super.onDestroy();
    }

    /**
     * Resets the answer state and repaints all four buttons gray, which erases the red and green
     * left from the previous MCQ.
     */
    void showmcq() {
        answered = false;
        tv_question_no.setText("Q. " + mcqs.get(position).getQuestion_no());
        options = showmcq(mcqs.get(position), tv_question, btn_options);
        for (Button btn_option : btn_options) {
            btn_option.setBackgroundColor(Color.parseColor("#e0e0e0"));
        }
    }

    /**
     * The first choice stands until the MCQ changes: the right option turns green and a wrong
     * choice red.
     */
    @Override
    public void onClick(View v) {
        if (answered) {
            return;
        }
        answered = true;
        for (int i = 0; i < btn_options.length; i++) {
            // Compares texts, not letters, because the stored answer is the correct option's text.
            // Tapping A on an MCQ whose answer is B turns B green and A red; tapping B turns only
            // B green.
            if (options[i].equals(mcqs.get(position).getCorrect_Answer())) {
                btn_options[i].setBackgroundColor(Color.parseColor("#98fd7f"));
            } else if (btn_options[i] == v) {
                btn_options[i].setBackgroundColor(Color.parseColor("#ff8a80"));
            }
        }
    }

    /**
     * The option buttons A to D of mcq_layout, each with the activity as its click listener.
     * QuizStartsActivity uses it too.
     */
    static Button[] findoptions(Activity activity) {
        Button[] btn_options = {(Button) activity.findViewById(R.id.btn_optionA), (Button) activity.findViewById(R.id.btn_optionB),
                (Button) activity.findViewById(R.id.btn_optionC), (Button) activity.findViewById(R.id.btn_optionD)};
        for (Button btn_option : btn_options) {
            // The cast requires the activity to implement View.OnClickListener, as DisplayData and
            // QuizStartsActivity both do.
            btn_option.setOnClickListener((View.OnClickListener) activity);
        }
        return btn_options;
    }

    /**
     * Shows an MCQ's question and its options, lettered A to D, and returns the options' texts.
     * QuizStartsActivity uses it too.
     */
    static String[] showmcq(ReadingsListProvider mcq, TextView tv_question, Button[] btn_options) {
        String[] options = {mcq.getOptionA(), mcq.getOptionB(), mcq.getOptionC(), mcq.getOptionD()};
        tv_question.setText(mcq.getQuestion());
        for (int i = 0; i < btn_options.length; i++) {
            // Index i gets the letter "ABCD".charAt(i), so button 0 reads "A. " followed by option
            // A.
            btn_options[i].setText("ABCD".charAt(i) + ". " + options[i]);
        }
        return options;
    }

    @Override
    public void onBackPressed() {
        Intent in_backpress = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(in_backpress);
        finish();
    }
}
