/*
 * Holds the streaming sources block that Gson fills from JSON: a nested Urls object plus
 * protectionScheme and bitrate strings, each bound to the key in its @SerializedName. A key
 * missing from the JSON leaves its field null.
 */
package welvania.com.bongo.welvania.International.Model.VideoDetails;

import com.google.gson.annotations.SerializedName;

public class ContentSources {
    @SerializedName("urls")
    private Urls urls;
    @SerializedName("protectionScheme")
    private String protectionScheme;
    @SerializedName("bitrate")
    private String bitrate;

    public void setUrls(Urls urls)
    {
        this.urls = urls;
    }

    public Urls getUrls()
    {
        return this.urls;
    }
    public String getBitrate()
    {
        return this.bitrate;
    }
    public void setBitrate(String bitrate)
    {
        this.bitrate = bitrate;
    }
    public void setProtectionScheme(String protectionScheme)
    {
        this.protectionScheme = protectionScheme;
    }
    public String getProtectionScheme()
    {
        return this.protectionScheme;
    }

    /**
     * Nests the Urls toString output, so one log line shows every stream address along with the
     * scheme and bitrate.
     */
    @Override
    public String toString() {
        return "ContentSources{" +
                "urls=" + urls +
                ", protectionScheme='" + protectionScheme + '\'' +
                ", bitrate='" + bitrate + '\'' +
                '}';
    }
}
