/*
 * Holds one topic row as three strings: its displayed number, the topic text and the connectivity
 * state, which the adapter compares against "1", "2" and "true". The constructor sets all three
 * and writes a warning-level log entry each time, so building a list logs once per row.
 */
package braritix.com.hydraulics;

import android.util.Log;

public class TopicsListDataProvider {
    private String sr_no, topic, internet_flag;

    public String getinternet_flag() {
        return internet_flag;
    }


    public void setinternet_flag(String internet_flag) {
        this.internet_flag = internet_flag;
    }

    public String getsr_no() {
        return sr_no;
    }

    public void setsr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String gettopic() {
        return topic;
    }

    public void settopic(String topic) {
        this.topic = topic;
    }

    public TopicsListDataProvider(String sr_no, String topic, String internet_flag) {
        this.sr_no = sr_no;
        this.topic = topic;
        this.internet_flag = internet_flag;

        Log.w("Alden", "ReadingsListProvider Class accessed");

    }
}
