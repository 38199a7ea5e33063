/*
 * Shows a searchable list of topics loaded from a string-array resource, along with a banner ad
 * and home, share and bookmark buttons. Each row is a TopicsListDataProvider holding its one-based
 * number, the topic text and the connectivity state as a string, and TopicsListAdapter draws these
 * rows. Typing in the search field builds a fresh adapter holding only the topics that contain the
 * query, ignoring case and surrounding spaces. Tapping a row maps its text back to its index in
 * the full array and opens SolvedMCQsActivity with a start and end bound for that index: indexes 0
 * and 1 open at any time, and the rest open only while a network is connected. Each move to
 * another screen of the app finishes this activity first.
 */
package braritix.com.hydraulics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class TopicsListActivity extends Activity {
    private static final String TAG = "TopicsListActivity";
    /**
     * Length of the trimmed query, recomputed on each text change and compared against each
     * topic's length.
     */
    int textlength = 0;
    ListView listView;
    EditText edt_search;

    TopicsListAdapter topicsListAdapter;
    /**
     * topics holds the full, unfiltered list from resources, and both search matching and click
     * lookup check against it.
     */
    String topics[], topic;
    TextView tv_topics;
    ImageView Imbtn_home, Imbtn_share, Imbtn_bookmark;
    ImageButton Imbtn_info;
    int start, end;
    /**
     * Matching topics for the current query, cleared and refilled on every text change.
     */
    ArrayList<String> array_sort = new ArrayList<String>();

    Context context;
    DBManager dbManager;
    Cursor cursor;

    /**
     * Opened and closed within a single bookmark tap, so it is not held between calls.
     */
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicslist);


        // Initialises the Mobile Ads SDK before the banner requests its first ad.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        // Builds a default request with no extra options and loads it into the banner declared in
        // the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Makes the text cursor visible once the field is tapped.
                edt_search.setCursorVisible(true);

            }
        });

        // The watcher reads listView and topics, which are assigned further down in onCreate. This
        // works because the watcher only fires on edits made after onCreate has run.
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A topic shorter than the trimmed query can never contain it, so the length check only
                // skips topics that could not match anyway.
                textlength = edt_search.getText().toString().trim().length();
                // Cleared before matching so results from the previous query do not linger.
                array_sort.clear();
                for (int i = 0; i < topics.length; i++) {
                    if (textlength <= topics[i].length()) {
                        Log.d("ertyyy", topics[i].toLowerCase().trim());
                        // Both sides are lower-cased and trimmed, so a query of " PUMP " matches
                        // any topic whose text contains "pump" in any case.
                        if (topics[i].toLowerCase().trim().contains((edt_search.getText().toString().toLowerCase().trim()))) {
                            array_sort.add(topics[i]);
                        }
                    }
                }
                // The array is sized to the number of matches, so toArray fills it in place and
                // returns it.
                String userentered[] = new String[array_sort.size()];
                String ar_new[] = array_sort.toArray(userentered);
                // Detaches the old adapter. When no topic matches, the loop below never sets a new
                // one and the list shows nothing.
                listView.setAdapter(null);
                // A new adapter is built each time because the adapter's own list is only ever
                // appended to.
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                // Sampled once per keystroke, so every row in this result set carries the same
                // flag.
                boolean internet_flag = isNetworkAvailable();

                for (int i = 0; i < array_sort.size(); i++) {
                    // Row numbers restart at 1 within the results, so the adapter's dark colour
                    // for rows "1" and "2" goes to the first two matches, whatever topics they
                    // are.
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (i + 1), ar_new[i], "" + internet_flag);
                    topicsListAdapter.add(topicsListDataProvider);
                    listView.setAdapter(topicsListAdapter);

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        Imbtn_bookmark = (ImageView) findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = (ImageView) findViewById(R.id.Imbtn_home);
        Imbtn_share = (ImageView) findViewById(R.id.Imbtn_share);

        // Hands a fixed plain-text message to the system share chooser, and this activity stays
        // open behind it.
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Hydraulics Machines tests and improve your score with the latest Android app 'Hydraulics Machines MCQs' : http://play.google.com/store/apps/details?id=braritix.com.hydraulics");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });
        // Goes to SelectOptionActivity and finishes this activity, the same as the back key.
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();

            }
        });
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the database on each tap to check for at least one bookmarked question
                // before leaving this screen.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                // moveToFirst is false on an empty result, so the bookmark screen opens only when
                // there is something to show.
                if (cursor.moveToFirst()) {
                    Intent myIntent = new Intent(TopicsListActivity.this, BookmarkActivity.class);
                    TopicsListActivity.this.finish();
                    startActivity(myIntent);
                } else {
                    Toast.makeText(TopicsListActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
                // The cursor and database are closed on both branches. finish only requests the
                // close, so this code still runs after it.
                cursor.close();
                sqLiteDatabase1.close();

            }
        });

        listView = (ListView) findViewById(R.id.lv_topics);
        // Loaded after the search watcher is registered but before any row is built, and both of
        // them use it.
        topics = getResources().getStringArray(R.array.topics);

        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        // Read once at startup. Row colours keep this value until a search rebuilds the list,
        // while taps check the network again each time.
        boolean internet_flag = isNetworkAvailable();
        // The adapter is attached before rows are added, so notify-on-change makes each add below
        // refresh the visible list.
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);

        for (int i = 0; i < topics.length; i++) {
            // Numbers here are one-based positions in the full array, so "1" and "2" are the first
            // two topics.
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (i + 1), topics[i], "" + internet_flag);
            topicsListAdapter.add(topicsListDataProvider);

        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The row's own text is used instead of position, because after filtering the
                // position no longer equals the topic's index in the full array.
                TextView tv_topics = (TextView) view.findViewById(R.id.tv_topics);
                String topic = tv_topics.getText().toString().trim();
                boolean isOnline = isNetworkAvailable();

                // Looks the text up again in the full array. Text that is not found gives -1,
                // which matches no case, so the tap does nothing.
                switch (Arrays.asList(topics).indexOf(topic)) {

                    // Indexes 0 and 1 open without a network check, which matches the two rows the
                    // adapter always draws dark.
                    case 0:
                        Intent intent0 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent0.putExtra("topic", topic);
                        // Bounds are passed as strings, and each index has its own consecutive
                        // range: index 0 sends 1 to 40 and index 1 sends 41 to 80.
                        intent0.putExtra("start", "1");
                        intent0.putExtra("end", "40");
                        // Finishing before starting the next screen keeps this list off the back
                        // stack.
                        TopicsListActivity.this.finish();
                        startActivity(intent0);
                        break;

                    case 1:
                        Intent intent1 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent1.putExtra("topic", topic);
                        intent1.putExtra("start", "41");
                        intent1.putExtra("end", "80");
                        TopicsListActivity.this.finish();
                        startActivity(intent1);
                        break;

                    case 2:
                        // From index 2 on, the network is checked at tap time rather than taken
                        // from the flag used to colour the row.
                        if (isOnline) {
                            Intent intent2 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent2.putExtra("topic", topic);
                            // Ranges continue without gaps: index 2 starts at 81, one past the end
                            // of index 1 at 80.
                            intent2.putExtra("start", "81");
                            intent2.putExtra("end", "140");
                            TopicsListActivity.this.finish();
                            startActivity(intent2);
                        } else {
                            // When offline, the user stays on this list and only sees a message.
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 3:
                        if (isOnline) {
                            Intent intent3 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent3.putExtra("topic", topic);
                            // Index 3 covers 141 to 214, starting right after the end of index 2
                            // at 140. Every later case follows the same pattern, up to index 13
                            // ending at 935.
                            intent3.putExtra("start", "141");
                            intent3.putExtra("end", "214");
                            TopicsListActivity.this.finish();
                            startActivity(intent3);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 4:
                        if (isOnline) {
                            Intent intent4 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent4.putExtra("topic", topic);
                            intent4.putExtra("start", "215");
                            intent4.putExtra("end", "281");
                            TopicsListActivity.this.finish();
                            startActivity(intent4);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }

                        break;

                    case 5:
                        if (isOnline) {
                            Intent intent5 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent5.putExtra("topic", topic);
                            intent5.putExtra("start", "282");
                            intent5.putExtra("end", "327");
                            TopicsListActivity.this.finish();
                            startActivity(intent5);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 6:
                        if (isOnline) {
                            Intent intent6 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent6.putExtra("topic", topic);
                            intent6.putExtra("start", "328");
                            intent6.putExtra("end", "417");
                            TopicsListActivity.this.finish();
                            startActivity(intent6);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 7:
                        if (isOnline) {
                            Intent intent7 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent7.putExtra("topic", topic);
                            intent7.putExtra("start", "418");
                            intent7.putExtra("end", "455");
                            TopicsListActivity.this.finish();
                            startActivity(intent7);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 8:
                        if (isOnline) {
                            Intent intent8 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent8.putExtra("topic", topic);
                            intent8.putExtra("start", "456");
                            intent8.putExtra("end", "499");
                            TopicsListActivity.this.finish();
                            startActivity(intent8);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 9:
                        if (isOnline) {
                            Intent intent9 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent9.putExtra("topic", topic);
                            intent9.putExtra("start", "500");
                            intent9.putExtra("end", "563");
                            TopicsListActivity.this.finish();
                            startActivity(intent9);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 10:
                        if (isOnline) {
                            Intent intent10 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent10.putExtra("topic", topic);
                            intent10.putExtra("start", "564");
                            intent10.putExtra("end", "622");
                            TopicsListActivity.this.finish();
                            startActivity(intent10);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 11:
                        if (isOnline) {
                            Intent intent11 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent11.putExtra("topic", topic);
                            intent11.putExtra("start", "623");
                            intent11.putExtra("end", "770");
                            TopicsListActivity.this.finish();
                            startActivity(intent11);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 12:
                        if (isOnline) {
                            Intent intent12 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent12.putExtra("topic", topic);
                            intent12.putExtra("start", "771");
                            intent12.putExtra("end", "845");
                            TopicsListActivity.this.finish();
                            startActivity(intent12);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    // This is the last case. An index of 14 or more, or the -1 from text that was
                    // not found, falls through with no action.
                    case 13:
                        if (isOnline) {
                            Intent intent13 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent13.putExtra("topic", topic);
                            intent13.putExtra("start", "846");
                            intent13.putExtra("end", "935");
                            TopicsListActivity.this.finish();
                            startActivity(intent13);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }

                        break;

                }

            }
        });

    }

    /**
     * Replaces the default back action: instead of only closing this activity, it opens
     * SelectOptionActivity and then finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * True only when an active network exists and reports itself connected. When there is no
     * active network the value is null, which counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
