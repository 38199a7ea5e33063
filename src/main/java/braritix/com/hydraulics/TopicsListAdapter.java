/*
 * Draws topic rows from TopicsListDataProvider objects and keeps them in its own list alongside
 * the ArrayAdapter storage. add writes to both stores, while getCount and getItem read only the
 * own list, so rows must arrive through add. getView reuses recycled rows through a holder stored
 * in each view's tag and colours each topic by its row number and connectivity flag.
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

public class TopicsListAdapter extends ArrayAdapter {
    /**
     * Backing store read by getCount, getItem and getView, and only ever appended to.
     */
    List list = new ArrayList();


    public TopicsListAdapter(Context context, int resource) {

        super(context, resource);
    }


    public void add(Object object) {

        list.add(object);
        // Calling the parent lets ArrayAdapter send its change notification when notify-on-change
        // is on.
        super.add(object);
    }

    public int getCount() {
        return list.size();
    }


    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutHandler layoutHandler = new LayoutHandler();

        // A null convertView means no recycled row is available, so one is inflated here and its
        // text views are looked up once and kept in the tag.
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.row_layout, parent, false);
            layoutHandler.tv_srno = (TextView) convertView.findViewById(R.id.tv_srno);
            layoutHandler.tv_topics = (TextView) convertView.findViewById(R.id.tv_topics);
            convertView.setTag(layoutHandler);

        } else {
            layoutHandler = (LayoutHandler) convertView.getTag();

        }

        TopicsListDataProvider topicsListDataProvider = (TopicsListDataProvider) this.getItem(position);


        layoutHandler.tv_srno.setText(topicsListDataProvider.getsr_no());
        layoutHandler.tv_topics.setText(topicsListDataProvider.gettopic());

        // Rows numbered "1" and "2" are always dark. Other rows are dark only when the flag string
        // is exactly "true" and grey otherwise, so a row built while offline looks disabled.
        if (topicsListDataProvider.getsr_no().equals("1") || topicsListDataProvider.getsr_no().equals("2")) {
            layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
        } else {
            if (topicsListDataProvider.getinternet_flag().equals("true")) {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
            } else {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#878787"));
            }
        }


        return convertView;
    }

    /**
     * Holder kept in each row's tag so that recycled rows skip findViewById.
     */
    static class LayoutHandler {
        TextView tv_srno, tv_topics;
        ProgressBar progressbar;
    }

}
