/*
 * Robolectric tests of the quiz: the set-up screen's spinners and the choices it refuses, a quiz
 * answered fully right, and a quiz left to time out on the main looper's clock.
 */
package braritix.com.hydraulics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Chooses the spinners' items at these positions and taps Start. */
    static Intent start(QuizSelectActivity select, int questions, int time) {
        ((Spinner) select.findViewById(R.id.spinner)).setSelection(questions);
        ((Spinner) select.findViewById(R.id.spiner_time)).setSelection(time);
        // Runs the selection callbacks that setSelection posts, so the screen knows both choices
        // before Start is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.btn_startquiz).performClick();
        return shadowOf(select).getNextStartedActivity();
    }

    @Test
    public void setupRefusesSelectAndStartsTheQuizWithBothChoices() {
        QuizSelectActivity select = Robolectric.setupActivity(QuizSelectActivity.class);
        // Position 0 of either spinner counts as no choice, so Start shows a toast and opens
        // nothing.
        assertNull(start(select, 0, 1));
        assertEquals("Please! Select No. of Questions", ShadowToast.getTextOfLatestToast());
        assertNull(start(select, 2, 0));
        assertEquals("Please! Select Time", ShadowToast.getTextOfLatestToast());

        Intent intent = start(select, 2, 1);
        assertEquals(QuizStartsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("15", intent.getStringExtra("No.ofQuestions"));
        assertEquals("10", intent.getStringExtra("time"));
    }

    static QuizStartsActivity quiz() {
        // Bypasses the set-up screen with 10 MCQs and 10 minutes, both passed as text, as the
        // set-up screen sends them.
        Intent intent = new Intent().putExtra("No.ofQuestions", "10").putExtra("time", "10");
        return Robolectric.buildActivity(QuizStartsActivity.class, intent).setup().get();
    }

    @Test
    public void answeringEveryMcqRightScoresFull() {
        QuizStartsActivity quiz = quiz();
        TextView tv_question_no = quiz.findViewById(R.id.tv_question_no);
        for (int i = 0; i < 10; i++) {
            assertEquals("Q. " + (i + 1) + " of 10", tv_question_no.getText().toString());
            ReadingsListProvider mcq = quiz.mcqs.get(i);
            // Finds the correct option's text in quiz.options, whose index matches its button, and
            // taps that button. Each tap moves on to the next MCQ.
            quiz.btn_options[Arrays.asList(quiz.options).indexOf(mcq.getCorrect_Answer())].performClick();
        }
        assertEquals("Score: 10 / 10", ((TextView) quiz.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void timeRunningOutEndsTheQuiz() {
        QuizStartsActivity quiz = quiz();
        TextView tv_timer = quiz.findViewById(R.id.tv_timer), tv_score = quiz.findViewById(R.id.tv_score);
        // After 61 s of 600 s, 539 s remain, shown as 08:59. Only the minutes prefix is checked,
        // which leaves room for tick timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("08:", tv_timer.getText().toString().substring(0, 3));
        assertEquals("", tv_score.getText().toString());
        // Nine more minutes pass the 10-minute mark, so onFinish shows the score with nothing
        // answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals("Score: 0 / 10", tv_score.getText().toString());
    }
}
