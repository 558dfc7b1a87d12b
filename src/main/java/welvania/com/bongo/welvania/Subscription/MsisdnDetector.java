/*
 * Gson model reading one "msisdn" string; getMsisdn returns null when the response omits it.
 */
package welvania.com.bongo.welvania.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsisdnDetector {

    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

}
