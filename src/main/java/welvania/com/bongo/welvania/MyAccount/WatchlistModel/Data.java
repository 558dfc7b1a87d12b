/*
 * Maps one watchlist JSON record onto String fields through Gson, matched by the keys ConsumeType,
 * ContentName, charge and download_date, with getters and setters that pass values through
 * unchanged.
 */
package welvania.com.bongo.welvania.MyAccount.WatchlistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ConsumeType")
    @Expose
    private String consumeType;
    @SerializedName("ContentName")
    @Expose
    private String contentName;
    /**
     * Kept as a String rather than a number, so the value is stored exactly as the JSON gives it;
     * a missing key leaves the field null.
     */
    @SerializedName("charge")
    @Expose
    private String charge;
    @SerializedName("download_date")
    @Expose
    private String downloadDate;


    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }


    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(String downloadDate) {
        this.downloadDate = downloadDate;
    }
}
