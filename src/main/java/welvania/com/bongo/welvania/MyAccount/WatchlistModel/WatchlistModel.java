/*
 * Gson reads a response's "data" array into a list of this package's Data, which is not the Data
 * of SubscriptionHistory; the list stays null if the array is missing.
 */
package welvania.com.bongo.welvania.MyAccount.WatchlistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WatchlistModel {

    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public ArrayList<Data> getData() {
        return data;
    }

}
