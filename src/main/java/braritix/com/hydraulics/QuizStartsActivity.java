/*
 * Runs a timed quiz over a random sample of MCQs. onClick scores the tapped option, advances
 * position and ends the quiz after the last MCQ, while the CountDownTimer ends it when time runs
 * out; both paths meet in showscore. The option buttons and their texts come from DisplayData's
 * static helpers, and options holds the shown MCQ's texts in button order. The helper is closed as
 * soon as the list is loaded, since the quiz never writes to the database.
 */
package braritix.com.hydraulics;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The timed quiz: "No.ofQuestions" MCQs at random, one at a time, against a countdown of "time"
 * minutes. A tapped option is recorded and the next MCQ shown; after the last MCQ, or when the
 * time runs out, the score is shown.
 */
public class QuizStartsActivity extends Activity implements View.OnClickListener {

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    ArrayList<ReadingsListProvider> mcqs;
    String[] options;
    int position = 0, score = 0;
    TextView tv_timer, tv_question_no, tv_question, tv_score;
    LinearLayout ll_mcq;
    Button[] btn_options;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_starts);

        tv_timer = (TextView) findViewById(R.id.tv_timer);
        tv_question_no = (TextView) findViewById(R.id.tv_question_no);
        tv_question = (TextView) findViewById(R.id.tv_question);
        tv_score = (TextView) findViewById(R.id.tv_score);
        ll_mcq = (LinearLayout) findViewById(R.id.ll_mcq);
        btn_options = DisplayData.findoptions(this);

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getReadableDatabase();
        mcqs = dbManager.getmcqlist(dbManager.getrandommcqs(sqLiteDatabase, getIntent().getStringExtra("No.ofQuestions")));
        dbManager.close();

        // Converts minutes to milliseconds, so "10" gives 600000 ms, ticking once a second.
        // Long.parseLong throws if the extra is missing or is not a number.
        countDownTimer = new CountDownTimer(Long.parseLong(getIntent().getStringExtra("time")) * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 539000 ms left, 539000 / 60000 is 8 and 539 % 60 is 59, so the timer reads
                // 08:59.
                tv_timer.setText(String.format(Locale.US, "%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                tv_timer.setText("00:00");
                showscore();
            }
        }.start();
        showmcq();
    }

    void showmcq() {
        tv_question_no.setText("Q. " + (position + 1) + " of " + mcqs.size());
        options = DisplayData.showmcq(mcqs.get(position), tv_question, btn_options);
    }

    @Override
    public void onClick(View v) {
        // The tapped button's index picks its option text, and a match with the stored answer text
        // scores one point.
        if (options[Arrays.asList(btn_options).indexOf(v)].equals(mcqs.get(position).getCorrect_Answer())) {
            score++;
        }
        position++;
        if (position < mcqs.size()) {
            showmcq();
        } else {
            // Cancelling here keeps onFinish from calling showscore a second time later.
            countDownTimer.cancel();
            showscore();
        }
    }

    void showscore() {
        ll_mcq.setVisibility(View.GONE);
        tv_score.setText("Score: " + score + " / " + mcqs.size());
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks from touching the views after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent in_backpress = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(in_backpress);
        finish();
    }
}
