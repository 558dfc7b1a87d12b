/*
 * Gson-parsed reply of Endpoint.getOTP: the JSON keys version, reply, operationtype and wifiCode
 * fill the four private String fields of the same names, and the getters and setters only read and
 * write them.
 */
package welvania.com.bongo.welvania.Subscription.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiCodeModle {

    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("reply")
    @Expose
    private String reply;
    @SerializedName("operationtype")
    @Expose
    private String operationtype;
    @SerializedName("wifiCode")
    @Expose
    private String wifiCode;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getOperationtype() {
        return operationtype;
    }

    public void setOperationtype(String operationtype) {
        this.operationtype = operationtype;
    }

    public String getWifiCode() {
        return wifiCode;
    }

    public void setWifiCode(String wifiCode) {
        this.wifiCode = wifiCode;
    }

}
