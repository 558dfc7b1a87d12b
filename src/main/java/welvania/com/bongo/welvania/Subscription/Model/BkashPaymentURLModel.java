/*
 * Gson model reading one "url" string from a payment response; it is null when the key is absent.
 */
package welvania.com.bongo.welvania.Subscription.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BkashPaymentURLModel {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
