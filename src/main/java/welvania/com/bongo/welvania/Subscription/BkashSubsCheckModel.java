/*
 * Holds a status code and its description, both kept as strings; Gson also reads a numeric code
 * into its text, so callers compare text, not numbers.
 */
package welvania.com.bongo.welvania.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BkashSubsCheckModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("statusDesc")
    @Expose
    private String statusDesc;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

}
