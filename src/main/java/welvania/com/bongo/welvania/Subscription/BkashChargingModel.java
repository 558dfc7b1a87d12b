/*
 * Gson model of a charging reply with three strings, "reply", "status" and "errorMessage"; each
 * stays null when its key is missing, so callers must check before comparing.
 */
package welvania.com.bongo.welvania.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BkashChargingModel {

    @SerializedName("reply")
    @Expose
    private String reply;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public String getReply() {
        return reply;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
