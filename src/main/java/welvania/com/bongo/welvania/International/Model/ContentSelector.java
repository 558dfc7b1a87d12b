/*
 * Holds a titled list of Content that Gson reads from the "title" and "contents" keys, and exposes
 * both through getters only.
 */
package welvania.com.bongo.welvania.International.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentSelector {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("contents")
    @Expose
    private List<Content> contents = null;

    public String getTitle() {
        return title;
    }

    public List<Content> getContents() {
        return contents;
    }

}
