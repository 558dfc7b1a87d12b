/*
 * Holds one banner as Gson reads it from JSON: its slide show settings and the list of Slide
 * entries it contains. Each field is filled from the JSON key named in its SerializedName and is
 * read or replaced through a plain getter and setter with no checks.
 */
package welvania.com.bongo.welvania.International.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Banner {

    /**
     * Expose only matters when the Gson instance is built to exclude fields without it; otherwise
     * these fields are read either way.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("transitionEffect")
    @Expose
    private String transitionEffect;
    /**
     * Boxed types mean a key missing from the JSON leaves null rather than 0 or false, so callers
     * must check before unboxing.
     */
    @SerializedName("slideDelay")
    @Expose
    private Integer slideDelay;
    @SerializedName("transitionSpeed")
    @Expose
    private Integer transitionSpeed;
    @SerializedName("pauseOnHover")
    @Expose
    private Boolean pauseOnHover;
    @SerializedName("showButton")
    @Expose
    private Boolean showButton;
    @SerializedName("navigationDots")
    @Expose
    private Boolean navigationDots;
    /**
     * Stays null when the JSON has no slides key, so code that loops over getSlides must handle
     * null as well as an empty list.
     */
    @SerializedName("slides")
    @Expose
    private List<Slide> slides = null;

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

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getTransitionEffect() {
        return transitionEffect;
    }

    public void setTransitionEffect(String transitionEffect) {
        this.transitionEffect = transitionEffect;
    }

    public Integer getSlideDelay() {
        return slideDelay;
    }

    public void setSlideDelay(Integer slideDelay) {
        this.slideDelay = slideDelay;
    }

    public Integer getTransitionSpeed() {
        return transitionSpeed;
    }

    public void setTransitionSpeed(Integer transitionSpeed) {
        this.transitionSpeed = transitionSpeed;
    }

    public Boolean getPauseOnHover() {
        return pauseOnHover;
    }

    public void setPauseOnHover(Boolean pauseOnHover) {
        this.pauseOnHover = pauseOnHover;
    }

    public Boolean getShowButton() {
        return showButton;
    }

    public void setShowButton(Boolean showButton) {
        this.showButton = showButton;
    }

    public Boolean getNavigationDots() {
        return navigationDots;
    }

    public void setNavigationDots(Boolean navigationDots) {
        this.navigationDots = navigationDots;
    }

    public List<Slide> getSlides() {
        return slides;
    }

    public void setSlides(List<Slide> slides) {
        this.slides = slides;
    }

}
