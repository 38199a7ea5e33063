/*
 * Robolectric tests of the home hub, the topic list, its search filter, offline gating and
 * sharing. tap and drag imitate a user so that the screens' own listeners and layout run, and
 * McqsTest reuses both.
 */
package braritix.com.hydraulics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /** Taps the row of the topic list at position, as a user does. */
    static Intent tap(Activity activity, int position) {
        // Uses the adapter's view for that position and passes the position as both position and
        // id. Returns the screen that was started, or null when the tap opened none.
        ListView listView = activity.findViewById(R.id.lv_topics);
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Drags a finger up the list, as a user scrolls it. */
    static void drag(View view) {
        long time = SystemClock.uptimeMillis();
        // A press at y 300 and then a move 50 ms later to y 200 drag the finger 100 px up.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
    }

    @Test
    public void homeButtonsOpenTheirScreensAndComeBack() {
        int[] buttons = {R.id.btn_mcqs, R.id.btn_solvedmcqs, R.id.btn_quiz};
        Class<?>[] screens = {MainActivity.class, TopicsListActivity.class, QuizSelectActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Sets up a new hub for each button, since each tap finishes the hub.
            SelectOptionActivity home = Robolectric.setupActivity(SelectOptionActivity.class);
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.Imbtn_home).performClick();
        // Main's home button returns to the hub by starting it.
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsNumberedTopicsAndFiltersThem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView listView = main.findViewById(R.id.lv_topics);
        assertEquals(14, listView.getAdapter().getCount());
        TopicsListDataProvider last = (TopicsListDataProvider) listView.getAdapter().getItem(13);
        assertEquals("14", last.getsr_no());
        assertEquals("Miscellaneous Hydraulic Devices", last.gettopic());
        // A row added to the shown list is counted when a drag lays the list out again.
        ((TopicsListAdapter) listView.getAdapter()).add(new TopicsListDataProvider("15", "Fluid Couplings", "true"));
        drag(listView);
        assertEquals(15, listView.getCount());

        // Setting the field's text filters the list at once, and "PUMP" matches "Pumps", so
        // matching ignores case.
        main.edt_search.setText("PUMP");
        listView = main.findViewById(R.id.lv_topics);
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Centrifugal Pumps", ((TopicsListDataProvider) listView.getAdapter().getItem(0)).gettopic());
        assertEquals("Reciprocating Pumps", ((TopicsListDataProvider) listView.getAdapter().getItem(1)).gettopic());
        // A filtered row still opens its own topic's range, not the one of its new position.
        assertEquals("456", tap(main, 0).getStringExtra("start"));
    }

    @Test
    public void offlineOnlyTheFirstTwoTopicsOpen() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView listView = main.findViewById(R.id.lv_topics);
        TextView first = listView.getAdapter().getView(0, null, listView).findViewById(R.id.tv_topics);
        TextView third = listView.getAdapter().getView(2, null, listView).findViewById(R.id.tv_topics);
        // The first row shows #393939 text while the third shows #878787, which marks which rows
        // can open.
        assertEquals(Color.parseColor("#393939"), first.getCurrentTextColor());
        assertEquals(Color.parseColor("#878787"), third.getCurrentTextColor());

        // A tap on a gray row opens nothing and only shows a toast.
        assertNull(tap(main, 2));
        assertEquals("Please First Turn On Internet Connection", ShadowToast.getTextOfLatestToast());

        // The first row still opens, on MCQs 1 to 40, while offline.
        Intent intent = tap(main, 0);
        assertEquals(DisplayData.class.getName(), intent.getComponent().getClassName());
        assertEquals("Impact of Jets", intent.getStringExtra("topic"));
        assertEquals("1", intent.getStringExtra("start"));
        assertEquals("40", intent.getStringExtra("end"));
    }

    @Test
    public void shareOpensTheChooserWithTheAppText() {
        TopicsListActivity topics = Robolectric.setupActivity(TopicsListActivity.class);
        // Share wraps its intent in a chooser. The inner intent carries plain text that contains
        // the app's package id after details?id=.
        topics.findViewById(R.id.Imbtn_share).performClick();
        Intent chooser = shadowOf(topics).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=braritix.com.hydraulics"));
    }
}
