/*
 * Groups the parts of a page that Gson reads from one JSON object: banners, content selectors,
 * resources and several fields kept as untyped Object. Its ContentSelector list has the same type
 * that InternationalHomeAdapter displays, one section per selector.
 */
package welvania.com.bongo.welvania.International.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

    /**
     * Both lists stay null when their key is absent from the JSON, so a missing section and an
     * empty one must be told apart by a null check.
     */
    @SerializedName("banners")
    @Expose
    private List<Banner> banners = null;
    @SerializedName("contentSelectors")
    @Expose
    private List<ContentSelector> contentSelectors = null;
    /**
     * Typed as Object, so Gson keeps the raw parsed value and the caller must check its runtime
     * type before casting; channelSelectors and channelSelector are separate keys mapped to
     * separate fields.
     */
    @SerializedName("channelSelectors")
    @Expose
    private Object channelSelectors;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("resources")
    @Expose
    private Resources resources;
    @SerializedName("featured")
    @Expose
    private Object featured;
    @SerializedName("channelSelector")
    @Expose
    private Object channelSelector;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public Object getChannelSelectors() {
        return channelSelectors;
    }

    public void setChannelSelectors(Object channelSelectors) {
        this.channelSelectors = channelSelectors;
    }

    public List<ContentSelector> getContentSelectors() {
        return contentSelectors;
    }

    public void setContentSelectors(List<ContentSelector> contentSelectors) {
        this.contentSelectors = contentSelectors;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public Object getFeatured() {
        return featured;
    }

    public void setFeatured(Object featured) {
        this.featured = featured;
    }

    public Object getChannelSelector() {
        return channelSelector;
    }

    public void setChannelSelector(Object channelSelector) {
        this.channelSelector = channelSelector;
    }

}
