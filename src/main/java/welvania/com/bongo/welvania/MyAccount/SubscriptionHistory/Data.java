/*
 * Holds one subscription-history record that Gson fills from the JSON keys RateFee, RegDate,
 * RegStatus, keyword and RegStatusStr. Each value is kept as the String received, and the getter
 * and setter pairs read and write those fields with no checks or conversion.
 */
package welvania.com.bongo.welvania.MyAccount.SubscriptionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("RateFee")
    @Expose
    private String rateFee;
    @SerializedName("RegDate")
    @Expose
    private String regDate;
    @SerializedName("RegStatus")
    @Expose
    private String regStatus;

    @SerializedName("keyword")
    @Expose
    private String keyword;

    /**
     * Read from its own JSON key, apart from RegStatus; nothing in this class derives either value
     * from the other.
     */
    @SerializedName("RegStatusStr")
    @Expose
    private String regStatusStr;

    public String getRegStatusStr() {
        return regStatusStr;
    }

    public void setRegStatusStr(String regStatusStr) {
        this.regStatusStr = regStatusStr;
    }


    public String getRateFee() {
        return rateFee;
    }

    public void setRateFee(String rateFee) {
        this.rateFee = rateFee;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
