/*
 * Holds one slide of a Banner as Gson reads it from JSON: what it points at, its display order,
 * its images and its premium and notification flags. Fields are filled by their SerializedName
 * keys and read or replaced through plain getters and setters.
 */
package welvania.com.bongo.welvania.International.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slide {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * link and webLink are typed Object, so Gson keeps whatever value the JSON has there, null
     * included, and a caller must check the runtime type before casting.
     */
    @SerializedName("link")
    @Expose
    private Object link;
    @SerializedName("resourceType")
    @Expose
    private String resourceType;
    @SerializedName("resourceValue")
    @Expose
    private String resourceValue;
    @SerializedName("target")
    @Expose
    private String target;
    /**
     * Only stored here, since nothing in this class sorts slides by it; as an Integer it is null
     * when the key is missing.
     */
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("images")
    @Expose
    private Images images;
    @SerializedName("webLink")
    @Expose
    private Object webLink;
    /**
     * A String like the bongoId in Content; null means the JSON had no such key.
     */
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("is_premium")
    @Expose
    private Boolean isPremium;
    @SerializedName("show_notification")
    @Expose
    private Boolean showNotification;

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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getLink() {
        return link;
    }

    public void setLink(Object link) {
        this.link = link;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public void setResourceValue(String resourceValue) {
        this.resourceValue = resourceValue;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public Object getWebLink() {
        return webLink;
    }

    public void setWebLink(Object webLink) {
        this.webLink = webLink;
    }

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

}
