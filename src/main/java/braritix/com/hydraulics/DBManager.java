/*
 * Creates the MCQ table and fills it from the asset when SQLiteOpenHelper first opens the
 * database. It then answers the screens' queries: a numbered range, a random sample, the
 * bookmarked rows, and a bookmark update. Each query returns a cursor that getmcqlist turns into
 * ReadingsListProvider objects and closes, so callers pass the cursor straight through. Callers
 * open the database through this helper and hand the SQLiteDatabase back into each method.
 */
package braritix.com.hydraulics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Holds the MCQs in one table. It is filled on first use from assets/mcqs.txt, one MCQ a line:
 * question number|question|option A|option B|option C|option D|letter of the correct option. The
 * correct answer is stored as the text of the correct option, as ReadingsListAdapter compares it.
 */
public class DBManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "hydraulics.db";
    private static final int DATABASE_VERSION = 1;
    Context context;

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mcqs (question_no INTEGER PRIMARY KEY, question TEXT, optionA TEXT, optionB TEXT, optionC TEXT, optionD TEXT, correct_answer TEXT, bookmarked INTEGER NOT NULL DEFAULT 0)");
        // Runs only when the database file is new. The inserts happen inside the transaction
        // SQLiteOpenHelper opens around onCreate, and an IOException becomes a RuntimeException,
        // so the open fails and the table creation is rolled back with it.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("mcqs.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] mcq = line.split("\\|");
                // The answer letter is turned into its option's text: for "B", indexOf gives 1, so
                // mcq[3], option B, is stored as correct_answer.
                db.execSQL("INSERT INTO mcqs (question_no, question, optionA, optionB, optionC, optionD, correct_answer) VALUES (?, ?, ?, ?, ?, ?, ?)",
                        new Object[]{mcq[0], mcq[1], mcq[2], mcq[3], mcq[4], mcq[5], mcq[2 + "ABCD".indexOf(mcq[6])]});
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read mcqs.txt", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getbookmarkedmcqs(SQLiteDatabase db) {
        return db.rawQuery("SELECT * FROM mcqs WHERE bookmarked = ? ORDER BY question_no", new String[]{"1"});
    }

    /**
     * The MCQs numbered from start to end, both included.
     */
    public Cursor getmcqs(SQLiteDatabase db, String start, String end) {
        // The bounds are bound as text, and the column's INTEGER affinity makes SQLite compare
        // them as numbers, so "1" to "40" keeps rows 1 through 40 in number order.
        return db.rawQuery("SELECT * FROM mcqs WHERE question_no BETWEEN ? AND ? ORDER BY question_no", new String[]{start, end});
    }

    public Cursor getrandommcqs(SQLiteDatabase db, String count) {
        return db.rawQuery("SELECT * FROM mcqs ORDER BY RANDOM() LIMIT ?", new String[]{count});
    }

    public void bookmarkmcq(SQLiteDatabase db, String question_no) {
        db.execSQL("UPDATE mcqs SET bookmarked = 1 WHERE question_no = ?", new Object[]{question_no});
    }

    /**
     * Reads every row of a cursor from the methods above into a list, and closes it.
     */
    public ArrayList<ReadingsListProvider> getmcqlist(Cursor cursor) {
        ArrayList<ReadingsListProvider> mcqs = new ArrayList<ReadingsListProvider>();
        while (cursor.moveToNext()) {
            // Column indexes follow the table's column order under SELECT *, so index 6 is
            // correct_answer and the bookmarked flag at index 7 is not read.
            mcqs.add(new ReadingsListProvider(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return mcqs;
    }
}
