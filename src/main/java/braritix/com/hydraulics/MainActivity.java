/*
 * Shows the hydraulics MCQ topic list, filters it as the user types, and opens DisplayData for a
 * chosen topic with that topic's question range. In onCreate the topic titles load from a
 * string-array resource into a TopicsListAdapter, each row also carrying the current network
 * state. The search watcher rebuilds the adapter from the matching titles on every keystroke.
 * Clicking a row maps its title back to its index in the full topics array, and that index picks
 * the start and end question numbers. Bookmark, share and home buttons lead to BookmarkActivity, a
 * share chooser and SelectOptionActivity.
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

public class MainActivity extends Activity {

    /**
     * Created fresh on every bookmark click rather than once in onCreate.
     */
    DBManager dbManager;
    ImageView Imbtn_bookmark, Imbtn_home,Imbtn_share;
    private static final String TAG = "MainActivity";
    ImageButton Imbtn_info;
    ListView listView;
    ImageView Imbtn_quiz;
    EditText edt_search;
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    Cursor cursor;
    TopicsListAdapter topicsListAdapter;
    TextView tv_topics;
    Context context;
    String topic;
    int start, end;
    /**
     * Filled from R.array.topics in onCreate; its order fixes the indices that the item-click
     * switch maps to question ranges.
     */
    String[] topics;
    /**
     * Trimmed length of the search text, recomputed on every text change and used to skip titles
     * too short to match.
     */
    int textlength = 0 ;
    /**
     * Titles that matched the last search, in the same order as topics; cleared at the start of
     * each filter pass.
     */
    ArrayList<String> array_sort= new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialises the Mobile Ads SDK with the app id from resources before the banner is asked
        // to load.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        // Load an ad into the AdMob banner view.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        edt_search = (EditText)findViewById(R.id.edt_search);
        // Tapping the search field makes its text cursor visible.
        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_search.setCursorVisible(true);
            }
        });

        // Re-filters the whole topic list each time the search text changes; the other two
        // callbacks do nothing.
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int i;
                textlength = edt_search.getText().toString().trim().length();
                array_sort.clear();
                for(int o=0;o<topics.length; o++)
                {
                    // A topic shorter than the trimmed text cannot contain it, so it is skipped
                    // before the substring test.
                    if(textlength <= topics[o].length()){
                        Log.d("ertyyy",topics[o].toLowerCase().trim());
                        // The match is a case-insensitive substring test on trimmed text, so
                        // typing " pump" matches a title such as "Centrifugal Pumps" as well as
                        // "Pump Basics".
                        if(topics[o].toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())){
                            array_sort.add(topics[o]);
                        }
                    }

                }
                // Copies the matches into an array so each one can be read by index while the rows
                // are built.
                String sortarray[] = new String[array_sort.size()];
                sortarray = array_sort.toArray(sortarray);
                boolean net_availability;
                // Network state is read again here, so filtered rows show the connection state at
                // the time of typing.
                net_availability = isNetworkAvailable();

                // Detaching the old adapter first means a search with zero matches leaves an empty
                // list, because the loop below then never attaches the new adapter.
                listView.setAdapter(null);
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                for (i=0;i<array_sort.size();i++)
                {
                    // Row numbers restart at 1 in match order, so a filtered row's number can
                    // differ from its number in the full list; the network flag is passed as the
                    // text "true" or "false".
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider(""+(i+1) , sortarray[i] , ""+ net_availability);
                    topicsListAdapter.add(topicsListDataProvider);
                    listView.setAdapter(topicsListAdapter);
                }

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        Imbtn_bookmark = (ImageView)findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = (ImageView)findViewById(R.id.Imbtn_home);
        Imbtn_share=(ImageView)findViewById(R.id.Imbtn_share);
        // Sends a plain-text share message with the store link through the system chooser.
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_share= new Intent();
                intent_share.setAction(Intent.ACTION_SEND);
                intent_share.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Hydraulics Machines tests and improve your score with the latest Android app 'Hydraulics Machines MCQs' : " + "http://play.google.com/store/apps/details?id=braritix.com.hydraulics");
                intent_share.setType("text/plain");
                startActivity(Intent.createChooser(intent_share,"Share via"));
            }
        });

        // Returns to SelectOptionActivity and finishes this screen so it is not kept behind it.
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
                // Opens a readable database and asks for bookmarked questions; BookmarkActivity
                // opens only if the cursor has at least one row, otherwise a toast is shown.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                if (cursor.moveToFirst())
                {
                    Intent in_myIntent = new Intent(MainActivity.this, BookmarkActivity.class);
                    // This screen finishes before BookmarkActivity starts, so going back from
                    // there does not land here.
                    MainActivity.this.finish();
                    startActivity(in_myIntent);
                } else
                {
                    Toast.makeText(MainActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
                // The cursor and database are closed on both branches, after the decision has been
                // made.
                cursor.close();
                sqLiteDatabase1.close();
            }
        });

        listView = (ListView) findViewById(R.id.lv_topics);

        /**
         * Initializing topic array  and sending to topicslist adapter to show
         * topics.
         */
        topics = getResources().getStringArray(R.array.topics);
        // Adapter for the unfiltered list, filled once below.
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);


        int i;
        boolean net_availability;
        // Read once here, so every initial row holds the network state as it was when the screen
        // was created.
        net_availability = isNetworkAvailable();

        // The adapter is attached before the loop and set to notify on change, so each add
        // refreshes the list view.
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);
        for (i=0;i<topics.length;i++)
        {

            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider(""+(i+1) , topics[i] , ""+ net_availability);
            topicsListAdapter.add(topicsListDataProvider);
        }
        // Starts DisplayData for the clicked topic, or shows a toast when the topic needs a
        // connection and there is none.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is read from the row's text rather than taken from the position,
                // because after filtering the row positions no longer match the topics array;
                // indexOf maps the title back to its original index.
                String topic = ((TextView) view.findViewById(R.id.tv_topics)).getText().toString().trim();
                boolean net_availability;
                // Checked again at click time, independent of the flag stored in the row.
                net_availability = isNetworkAvailable();
                // A title not found in topics gives -1, and an index above 13 has no case either;
                // in both cases the click does nothing.
                switch (Arrays.asList(topics).indexOf(topic))
                {
                    // Topics 0 and 1 open without any network check.
                    case 0:
                        Intent intent1 = new Intent(MainActivity.this, DisplayData.class);
                        intent1.putExtra("topic", topic);
                        // Ranges are passed as strings and run on without gaps: each start is the
                        // previous end plus one, for example 1–40, then 41–80, then 81–140, up to
                        // 846–935 for topic 13.
                        intent1.putExtra("start", "1");
                        intent1.putExtra("end", "40");
                        // This screen is finished before DisplayData starts, so leaving
                        // DisplayData does not return here.
                        MainActivity.this.finish();
                        startActivity(intent1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(MainActivity.this, DisplayData.class);
                        intent2.putExtra("topic", topic);
                        intent2.putExtra("start", "41");
                        intent2.putExtra("end", "80");
                        MainActivity.this.finish();
                        startActivity(intent2);
                        break;
                    case 2:
                        // From index 2 on, a topic opens only with an active connection; otherwise
                        // a toast is shown and the list stays open.
                        if (net_availability) {
                            Intent intent3 = new Intent(MainActivity.this, DisplayData.class);
                            intent3.putExtra("topic", topic);
                            intent3.putExtra("start", "81");
                            intent3.putExtra("end", "140");
                            MainActivity.this.finish();
                            startActivity(intent3);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                        case 3:
                             if (net_availability) {
                            Intent intent4 = new Intent(MainActivity.this, DisplayData.class);
                            intent4.putExtra("topic", topic);
                            intent4.putExtra("start", "141");
                            // Topic 3 covers questions 141 to 214, which is 74 questions.
                            intent4.putExtra("end", "214");
                            MainActivity.this.finish();
                            startActivity(intent4);;
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 4:
                       if (net_availability) {
                            Intent intent5 = new Intent(MainActivity.this, DisplayData.class);
                            intent5.putExtra("topic", topic);
                            intent5.putExtra("start", "215");
                            intent5.putExtra("end", "281");
                           MainActivity.this.finish();
                           startActivity(intent5);
                           break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 5:
                        if (net_availability) {
                            Intent intent6 = new Intent(MainActivity.this, DisplayData.class);
                            intent6.putExtra("topic", topic);
                            intent6.putExtra("start", "282");
                            intent6.putExtra("end", "327");
                            MainActivity.this.finish();
                            startActivity(intent6);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                        case 6:
                            if (net_availability) {
                            Intent intent7 = new Intent(MainActivity.this, DisplayData.class);
                            intent7.putExtra("topic", topic);
                            intent7.putExtra("start", "328");
                            intent7.putExtra("end", "417");
                            MainActivity.this.finish();
                            startActivity(intent7);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 7:
                        if (net_availability) {
                            Intent intent8 = new Intent(MainActivity.this, DisplayData.class);
                            intent8.putExtra("topic", topic);
                            intent8.putExtra("start", "418");
                            intent8.putExtra("end", "455");
                            MainActivity.this.finish();
                            startActivity(intent8);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 8:
                        if (net_availability) {
                            Intent intent9 = new Intent(MainActivity.this, DisplayData.class);
                            intent9.putExtra("topic", topic);
                            intent9.putExtra("start", "456");
                            intent9.putExtra("end", "499");
                            MainActivity.this.finish();
                            startActivity(intent9);;
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 9:
                        if (net_availability) {
                            Intent intent10 = new Intent(MainActivity.this, DisplayData.class);
                            intent10.putExtra("topic", topic);
                            intent10.putExtra("start", "500");
                            intent10.putExtra("end", "563");
                            MainActivity.this.finish();
                            startActivity(intent10);;
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 10:
                        if (net_availability) {
                            Intent intent11 = new Intent(MainActivity.this, DisplayData.class);
                            intent11.putExtra("topic", topic);
                            intent11.putExtra("start", "564");
                            intent11.putExtra("end", "622");
                            MainActivity.this.finish();
                            startActivity(intent11);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 11:
                        if (net_availability) {
                            Intent intent12 = new Intent(MainActivity.this, DisplayData.class);
                            intent12.putExtra("topic", topic);
                            intent12.putExtra("start", "623");
                            intent12.putExtra("end", "770");
                            MainActivity.this.finish();
                            startActivity(intent12);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 12:
                        if (net_availability) {
                            Intent intent13 = new Intent(MainActivity.this, DisplayData.class);
                            intent13.putExtra("topic", topic);
                            intent13.putExtra("start", "771");
                            intent13.putExtra("end", "845");
                            MainActivity.this.finish();
                            startActivity(intent13);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 13:
                        if (net_availability) {
                            Intent intent14 = new Intent(MainActivity.this, DisplayData.class);
                            intent14.putExtra("topic", topic);
                            intent14.putExtra("start", "846");
                            intent14.putExtra("end", "935");
                            MainActivity.this.finish();
                            startActivity(intent14);
                            break;
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        Intent in_backpress = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(in_backpress);
        finish();
    }

    /**
     * Returns true only when an active network exists and reports being connected; a null active
     * network gives false.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
