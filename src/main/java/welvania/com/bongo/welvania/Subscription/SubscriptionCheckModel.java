/*
 * Gson model with the "reply" and "keyword" strings of a subscription check; each stays null when
 * its key is missing from the response.
 */
package welvania.com.bongo.welvania.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionCheckModel {

    @SerializedName("reply")
    @Expose
    private String reply;
    @SerializedName("keyword")
    @Expose
    private String keyword;

    public String getReply() {
        return reply;
    }

    public String getKeyword() {
        return keyword;
    }

}
