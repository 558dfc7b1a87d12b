/*
 * Groups what Gson reads for one video: the Content object, the ContentSources block under
 * "sources" and an is_premium flag. A missing is_premium leaves isPremium at false.
 */
package welvania.com.bongo.welvania.International.Model.VideoDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Embedded {

    @SerializedName("content")
    @Expose
    private Content content;
    @SerializedName("sources")
    private ContentSources contentSources;
    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    public Content getContent()
    {
        return content;
    }
    public void setContent(Content content)
    {
        this.content = content;
    }

    public boolean getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public ContentSources getContentSources() {
        return contentSources;
    }

    public void setContentSources(ContentSources contentSources) {
        this.contentSources = contentSources;
    }
}
