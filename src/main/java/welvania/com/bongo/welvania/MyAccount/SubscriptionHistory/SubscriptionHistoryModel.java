/*
 * Gson reads a response's "data" array into a list of this package's Data; the list stays null
 * when "data" is absent.
 */
package welvania.com.bongo.welvania.MyAccount.SubscriptionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriptionHistoryModel {

    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public ArrayList<Data> getData() {
        return data;
    }

}
