/*
 * Gson reads the "_embedded" object of a video details response into this model; Embedded resolves
 * within this VideoDetails package.
 */
package welvania.com.bongo.welvania.International.Model.VideoDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDetailsModel {

    @SerializedName("_embedded")
    @Expose
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }

}
