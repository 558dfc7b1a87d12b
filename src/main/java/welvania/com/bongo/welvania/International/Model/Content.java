/*
 * Holds one playable content item as Gson reads it from JSON, with nested objects for its tags,
 * owner, synopsis, cast and assets. InternationalContentAdapter reads only title and bongoId from
 * it: the title is shown as text, and bongoId both builds the thumbnail URL and is handed to
 * PlayerPage. Every field is filled by its SerializedName key and reached through a getter and
 * setter that store or return the value as is.
 */
package welvania.com.bongo.welvania.International.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;
    @SerializedName("contentOwner")
    @Expose
    private ContentOwner contentOwner;
    @SerializedName("synopsis")
    @Expose
    private Synopsis synopsis;
    @SerializedName("titleSlug")
    @Expose
    private String titleSlug;
    /**
     * Gson matches the JSON key in SerializedName, not the field name, so the string staring must
     * stay as the payload spells it.
     */
    @SerializedName("staring")
    @Expose
    private List<Staring> staring = null;
    /**
     * Snake-case keys such as is_premium are mapped onto camel-case fields by SerializedName; the
     * Boolean is null when the key is absent, so getIsPremium must not be unboxed unchecked.
     */
    @SerializedName("is_premium")
    @Expose
    private Boolean isPremium;
    @SerializedName("show_notification")
    @Expose
    private Boolean showNotification;
    @SerializedName("assets")
    @Expose
    private Assets assets;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
    /**
     * The adapter uses this value to build the thumbnail URL and to tell PlayerPage what to play;
     * it is null when the key is missing.
     */
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("tvioViews")
    @Expose
    private Integer tvioViews;
    /**
     * Declared as Object, so Gson stores whatever JSON it finds: a string, a number as Double, a
     * map for an object, a list for an array, or null.
     */
    @SerializedName("source_ident")
    @Expose
    private Object sourceIdent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public ContentOwner getContentOwner() {
        return contentOwner;
    }

    public void setContentOwner(ContentOwner contentOwner) {
        this.contentOwner = contentOwner;
    }

    public Synopsis getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(Synopsis synopsis) {
        this.synopsis = synopsis;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public List<Staring> getStaring() {
        return staring;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public Boolean getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

    public Boolean getShowNotification() {
        return showNotification;
    }

    public void setShowNotification(Boolean showNotification) {
        this.showNotification = showNotification;
    }

    public Assets getAssets() {
        return assets;
    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Integer getTvioViews() {
        return tvioViews;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public Object getSourceIdent() {
        return sourceIdent;
    }

    public void setSourceIdent(Object sourceIdent) {
        this.sourceIdent = sourceIdent;
    }

}
