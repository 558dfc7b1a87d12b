/*
 * Carries the stream addresses Gson reads from the "urls" object inside ContentSources, one string
 * per format key (mpd, hls, mp4). A format the JSON omits stays null.
 */
package welvania.com.bongo.welvania.International.Model.VideoDetails;

import com.google.gson.annotations.SerializedName;

public class Urls
{
    @SerializedName("mpd")
    private String mpd;

    @SerializedName("hls")
    private String hls;
    @SerializedName("mp4")
    private String mp4;

    public void setMpd(String mpd)
    {
        this.mpd = mpd;
    }
    public String getMpd()
    {
        return this.mpd;
    }
    public void setHls(String hls)
    {
        this.hls = hls;
    }
    public String getHls()
    {
        return this.hls;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    /**
     * Each value is wrapped in quotes, so a missing format prints as mp4='null' rather than a bare
     * null.
     */
    @Override
    public String toString() {
        return "Urls{" +
                "mpd='" + mpd + '\'' +
                ", hls='" + hls + '\'' +
                ", mp4='" + mp4 + '\'' +
                '}';
    }
}
