/*
 * Home hub with three buttons that share this activity as their click listener, and onClick picks
 * the screen to open from the tapped view's id.
 */
package braritix.com.hydraulics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The start screen and home hub: opens MCQs (MainActivity), Solved MCQs (TopicsListActivity) and
 * Quiz (QuizSelectActivity). The home and back buttons of those screens come back here.
 */
public class SelectOptionActivity extends Activity implements View.OnClickListener {

    Button btn_mcqs, btn_solvedmcqs, btn_quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);

        btn_mcqs = (Button) findViewById(R.id.btn_mcqs);
        btn_solvedmcqs = (Button) findViewById(R.id.btn_solvedmcqs);
        btn_quiz = (Button) findViewById(R.id.btn_quiz);
        btn_mcqs.setOnClickListener(this);
        btn_solvedmcqs.setOnClickListener(this);
        btn_quiz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only these three buttons are registered, so only the quiz button reaches the default
        // branch.
        switch (v.getId()) {
            case R.id.btn_mcqs:
                intent = new Intent(getApplicationContext(), MainActivity.class);
                break;
            case R.id.btn_solvedmcqs:
                intent = new Intent(getApplicationContext(), TopicsListActivity.class);
                break;
            default:
                intent = new Intent(getApplicationContext(), QuizSelectActivity.class);
        }
        // Each screen comes back here by starting this one again, so this one is not kept.
        startActivity(intent);
        finish();
    }
}
