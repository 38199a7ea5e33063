/*
 * Robolectric tests of the solved list, the bookmarks and the practice screens. Each screen is
 * reached through the intent a real tap produces and is checked against the mcqs.txt asset and the
 * database. The tests share TopicsTest's tap and drag helpers and the color helper below.
 */
package braritix.com.hydraulics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class McqsTest {

    /**
     * Reads a view's background color. setBackgroundColor gives the view a ColorDrawable, which
     * the cast requires.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void solvedMcqsListTheTopicRangeWithTheAnswerHighlighted() throws Exception {
        // The second topic row opens MCQs 41 to 80 in the solved list.
        Intent intent = TopicsTest.tap(Robolectric.setupActivity(TopicsListActivity.class), 1);
        assertEquals(SolvedMCQsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("41", intent.getStringExtra("start"));
        assertEquals("80", intent.getStringExtra("end"));

        List<String> expected = new ArrayList<>();
        // The expected rows come straight from the asset, filtered by number, so the test follows
        // any change to the file's content.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("mcqs.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int question_no = Integer.parseInt(line.split("\\|")[0]);
                if (question_no >= 41 && question_no <= 80) {
                    expected.add(line);
                }
            }
        }
        SolvedMCQsActivity solved = Robolectric.buildActivity(SolvedMCQsActivity.class, intent).setup().get();
        ListView listView = solved.findViewById(R.id.lv_mcqs);
        // The adapter count must equal the number of asset lines in range, so no row is dropped or
        // added.
        assertEquals(expected.size(), listView.getAdapter().getCount());
        for (int i = 0; i < expected.size(); i++) {
            String[] mcq = expected.get(i).split("\\|");
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(mcq[0], ((TextView) row.findViewById(R.id.question_no)).getText().toString());
            int[] options = {R.id.optionAtext, R.id.optionBtext, R.id.optionCtext, R.id.optionDtext};
            for (int o = 0; o < 4; o++) {
                // Each option must read its letter, a period, a space and the option text. Only
                // the option whose letter matches the line's answer letter is green, and the
                // others are white; with answer "C", o = 2 is the green one.
                assertEquals("ABCD".charAt(o) + ". " + mcq[2 + o], ((TextView) row.findViewById(options[o])).getText().toString());
                assertEquals(mcq[6].equals("ABCD".substring(o, o + 1)) ? Color.parseColor("#98fd7f") : Color.WHITE, color(row.findViewById(options[o])));
            }
        }
        // A row added to the shown list is counted when a drag lays the list out again.
        ((ReadingsListAdapter) listView.getAdapter()).add(listView.getAdapter().getItem(0));
        TopicsTest.drag(listView);
        assertEquals(expected.size() + 1, listView.getCount());
    }

    @Test
    public void bookmarksOpenOnlyWhenThereAreSome() {
        // Robolectric gives each test a new application, so no bookmark is left over from the
        // practice test.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.Imbtn_bookmark).performClick();
        assertEquals("No BookMarked MCQs Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        // Writes a bookmark through a separate helper on the same database file. A new
        // MainActivity is then set up before the bookmark button is tapped again.
        dbManager.bookmarkmcq(dbManager.getWritableDatabase(), "283");
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.Imbtn_bookmark).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), intent.getComponent().getClassName());

        ListView listView = Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get().findViewById(R.id.lv_mcqs);
        // Only MCQ 283 is bookmarked, so the list holds exactly that row.
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("283", ((ReadingsListProvider) listView.getAdapter().getItem(0)).getQuestion_no());
    }

    @Test
    public void practiceShowsTheAnswerMovesThroughTheRangeAndBookmarks() {
        // The first topic row opens DisplayData on MCQs 1 to 40.
        Intent intent = TopicsTest.tap(Robolectric.setupActivity(MainActivity.class), 0);
        DisplayData practice = Robolectric.buildActivity(DisplayData.class, intent).setup().get();
        TextView tv_question_no = practice.findViewById(R.id.tv_question_no);
        assertEquals("Q. 1", tv_question_no.getText().toString());
        assertTrue(((TextView) practice.findViewById(R.id.tv_question)).getText().toString().startsWith("The force exerted by a jet"));

        // MCQ 1's answer is B. A wrong choice turns red, the answer green, and the choice stands.
        View wrong = practice.findViewById(R.id.btn_optionA), right = practice.findViewById(R.id.btn_optionB);
        wrong.performClick();
        right.performClick();
        practice.findViewById(R.id.btn_optionC).performClick();
        assertEquals(Color.parseColor("#ff8a80"), color(wrong));
        assertEquals(Color.parseColor("#98fd7f"), color(right));
        assertEquals(Color.parseColor("#e0e0e0"), color(practice.findViewById(R.id.btn_optionC)));

        // The range 1 to 40 holds MCQs 1 and 2: Previous and Next stop at its ends.
        practice.findViewById(R.id.btn_previous).performClick();
        assertEquals("Q. 1", tv_question_no.getText().toString());
        practice.findViewById(R.id.btn_next).performClick();
        practice.findViewById(R.id.btn_next).performClick();
        assertEquals("Q. 2", tv_question_no.getText().toString());
        // Moving to MCQ 2 repaints every button gray, including the earlier green one.
        assertEquals(Color.parseColor("#e0e0e0"), color(right));

        // Bookmarks the MCQ on screen, which is MCQ 2, not the first of the range.
        practice.findViewById(R.id.Imbtn_bookmark).performClick();
        // A separate helper reads the same database, so the write made by the activity is visible
        // here.
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        List<ReadingsListProvider> bookmarked = dbManager.getmcqlist(dbManager.getbookmarkedmcqs(dbManager.getReadableDatabase()));
        assertEquals(1, bookmarked.size());
        assertEquals("2", bookmarked.get(0).getQuestion_no());
    }
}
