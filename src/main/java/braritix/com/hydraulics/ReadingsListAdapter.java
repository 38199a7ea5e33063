/*
 * Shows answered quiz questions as list rows, each with its number, question text and four
 * lettered options, and marks in colour the option whose text equals the correct answer. Items are
 * added through add, which stores each one both in a local list and in the base ArrayAdapter;
 * getCount and getItem read from the local list. getView inflates a row only when no recycled one
 * is given and caches its text views in a LayoutHandler set as the row's tag.
 */
package braritix.com.hydraulics;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ReadingsListAdapter extends ArrayAdapter {

    /**
     * Local copy of the added items; getCount and getItem use it instead of the base adapter's own
     * storage.
     */
    List list = new ArrayList();

    public ReadingsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Adds each item to both stores so the local list and the base adapter keep the same contents.
     */
    public void add(Object object) {
        list.add(object);
        super.add(object);

    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        LayoutHandler layoutHandler;
        // A row is inflated only when none is given for reuse; its views are looked up once and
        // kept in the tag, so recycled rows skip findViewById.
        if (row == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.solved_quiz_rowlayout, parent, false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_question_no = (TextView) row.findViewById(R.id.question_no);
            layoutHandler.tv_question = (TextView) row.findViewById(R.id.tv_question);
            layoutHandler.tv_correct_answer = (TextView) row.findViewById(R.id.tv_correct_answer);
            layoutHandler.tv_OptionA=(TextView) row.findViewById(R.id.optionAtext);
            layoutHandler.tv_OptionB=(TextView) row.findViewById(R.id.optionBtext);
            layoutHandler.tv_OptionC=(TextView) row.findViewById(R.id.optionCtext);
            layoutHandler.tv_OptionD=(TextView) row.findViewById(R.id.optionDtext);
            row.setTag(layoutHandler);
        }
        else {
            layoutHandler = (LayoutHandler) row.getTag();

        }
        // Every item must be a ReadingsListProvider, since it is cast directly here.
        ReadingsListProvider dataProvider = (ReadingsListProvider) this.getItem(position);
        layoutHandler.tv_question_no.setText(dataProvider.getQuestion_no());
        layoutHandler.tv_question.setText(dataProvider.getQuestion());
        layoutHandler.tv_OptionA.setText("A. " + dataProvider.getOptionA());
        layoutHandler.tv_OptionB.setText("B. " + dataProvider.getOptionB());
        layoutHandler.tv_OptionC.setText("C. " + dataProvider.getOptionC());
        layoutHandler.tv_OptionD.setText("D. " + dataProvider.getOptionD());

        // The correct answer is found by text equality with each option: the matching option gets
        // the highlight colour and the others are set to white. Recycled rows keep their old
        // colours, so the white reset is needed; for example, a row that showed option B
        // highlighted, reused for a question whose answer is C, would otherwise show both.
        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionA())){
            layoutHandler.tv_OptionA.setBackgroundColor(Color.parseColor("#98fd7f"));
        }
        else  if (!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionA()))
        {
            layoutHandler.tv_OptionA.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionB()))
        {
            layoutHandler.tv_OptionB.setBackgroundColor(Color.parseColor("#98fd7f"));
        } else  if (!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionB()))
        {
            layoutHandler.tv_OptionB.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionC()))
        {
            layoutHandler.tv_OptionC.setBackgroundColor(Color.parseColor("#98fd7f"));
        }  else  if (!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionC()))
        {
            layoutHandler.tv_OptionC.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionD()))
        {
            layoutHandler.tv_OptionD.setBackgroundColor(Color.parseColor("#98fd7f"));
        }  else  if (!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionD()))
        {
            layoutHandler.tv_OptionD.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return row;
    }
    /**
     * View holder stored in a row's tag, holding that row's text views so they are looked up only
     * once.
     */
    static class LayoutHandler  {
        TextView tv_question_no , tv_question , tv_correct_answer,tv_OptionA,tv_OptionB,tv_OptionC,tv_OptionD;
        ProgressBar progressbar;
    }
}
