/*
 * Lets the user choose a question count and a time value from two spinners, then starts
 * QuizStartsActivity with both passed as string extras. Each spinner offers "Select", "10", "15"
 * and "20", and both share this activity as their selection listener, which records the chosen
 * text in a field keyed by the spinner's id. The start button reads those fields and refuses to
 * continue while either is still "Select". Back and home both return to SelectOptionActivity.
 */
package braritix.com.hydraulics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class QuizSelectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    ImageButton imgbtn_back , Imbtn_home;
    private String TAG_SelectOptionActivity = "SelectOptionActivity";
    /**
     * Text of the current selection in the count spinner and in the time spinner, written only by
     * onItemSelected.
     */
    String selecteditem , time_selecteditem;
    Button btn_startquiz;
    private String TAG_MainActivity = "MainActivity";
    private String TAG_SENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_select);


        // Initialises the Mobile Ads SDK before the banner ad request is loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        // Load an ad into the AdMob banner view.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in_back = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(in_back);
                finish();
            }
        });
        btn_startquiz = (Button) findViewById(R.id.btn_startquiz);
        Imbtn_home = (ImageButton) findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // Checks the count first and then the time, showing one toast for the first entry still
        // set to "Select".
        btn_startquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("Panama", selecteditem + " " + time_selecteditem);
                if (selecteditem.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Please! Select No. of Questions", Toast.LENGTH_SHORT).show();
                } else if (time_selecteditem.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Please! Select Time", Toast.LENGTH_SHORT).show();
                } else if ((selecteditem.equals("10"))) {
                    Intent intent111 = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent111.putExtra("No.ofQuestions", "10");
                    // Since "Select" was already rejected, the final else is reached only by "20".
                    if (time_selecteditem.equals("10")) {
                        intent111.putExtra("time", "10");
                    } else if (time_selecteditem.equals("15")) {
                        intent111.putExtra("time", "15");
                    } else {
                        intent111.putExtra("time", "20");
                    }
                    startActivity(intent111);
                    // In the 10-question branch this screen is finished after the quiz starts.
                    finish();
                } else if ((selecteditem.equals("15"))) {
                    Intent intent222 = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent222.putExtra("No.ofQuestions", "15");
                    if (time_selecteditem.equals("10")) {
                        intent222.putExtra("time", "10");
                    } else if (time_selecteditem.equals("15")) {
                        intent222.putExtra("time", "15");
                    } else {
                        intent222.putExtra("time", "20");
                    }
                    startActivity(intent222);
                } else if ((selecteditem.equals("20"))) {
                    Intent intent333 = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent333.putExtra("No.ofQuestions", "20");
                    if (time_selecteditem.equals("10")) {
                        intent333.putExtra("time", "10");
                    } else if (time_selecteditem.equals("15")) {
                        intent333.putExtra("time", "15");
                    } else {
                        intent333.putExtra("time", "20");
                    }
                    startActivity(intent333);
                }
            }
        });


        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        Spinner spinner_time = (Spinner) findViewById(R.id.spiner_time);
        // Both spinners use this activity as their listener; onItemSelected tells them apart by
        // view id.
        spinner.setOnItemSelectedListener(this);
        spinner_time.setOnItemSelectedListener(this);

        List<String> list = new ArrayList<>();
        // "Select" sits at position 0 as the placeholder that the start button refuses.
        list.add("Select");
        list.add("10");
        list.add("15");
        list.add("20");


        List<String> list2 = new ArrayList<>();
        list2.add("Select");
        list2.add("10");
        list2.add("15");
        list2.add("20");

        // Each spinner gets its own adapter and list; items are drawn into tv_selectitem of
        // spinner_layout, which also serves as the dropdown row.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.tv_selectitem, list);
        ArrayAdapter<String> dataadapter_time = new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.tv_selectitem, list2);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        dataadapter_time.setDropDownViewResource(R.layout.spinner_layout);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        spinner_time.setAdapter(dataadapter_time);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the selected entry's text in the field for whichever spinner fired; other ids are
        // ignored.
        switch (parent.getId()) {
            case R.id.spinner:
                selecteditem = parent.getItemAtPosition(position).toString();
                break;
            case R.id.spiner_time:
                time_selecteditem = parent.getItemAtPosition(position).toString();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        Intent in_backpress = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(in_backpress);
        finish();
    }
}
