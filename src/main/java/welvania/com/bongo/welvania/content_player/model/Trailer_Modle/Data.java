/*
 * Trailer reply entry holding a numeric content id, a second id string and the streaming URL, all
 * filled by Gson.
 */
package welvania.com.bongo.welvania.content_player.model.Trailer_Modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("cid")
    @Expose
    private long cid;
    @SerializedName("bongoid")
    @Expose
    private String bongoid;
    @SerializedName("streaming_url")
    @Expose
    private String streamingUrl;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getBongoid() {
        return bongoid;
    }

    public void setBongoid(String bongoid) {
        this.bongoid = bongoid;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public void setStreamingUrl(String streamingUrl) {
        this.streamingUrl = streamingUrl;
    }

}
