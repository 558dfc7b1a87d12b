package welvania.com.bongo.welvania.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The portal banner: an image address and its live flag ("1" shows it).
 */
public class BannerImageModel {

    @SerializedName("imgsrc")
    @Expose
    private String imgsrc;
    @SerializedName("app_live")
    @Expose
    private String appLive;

    public String getImgsrc() {
        return imgsrc;
    }

    public String getAppLive() {
        return appLive;
    }
}
