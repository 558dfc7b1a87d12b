/*
 * Gson model of the trailer lookup reply: the status_code string and the data list, each null when
 * its key is missing.
 */
package welvania.com.bongo.welvania.content_player.model.Trailer_Modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Trailer lookup response.
 */
public class Trailer_Model {

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatusCode() {
        return statusCode;
    }

    public List<Data> getData() {
        return data;
    }
}
