/*
 * Holds the synopsis text of a Content item as Gson reads it, with the short form kept as an
 * untyped Object and the detailed form as a String, either of which may be null.
 */
package welvania.com.bongo.welvania.International.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Synopsis {

    @SerializedName("shortSynopsis")
    @Expose
    private Object shortSynopsis;
    @SerializedName("detailSynopsis")
    @Expose
    private String detailSynopsis;

    public Object getShortSynopsis() {
        return shortSynopsis;
    }

    public void setShortSynopsis(Object shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public String getDetailSynopsis() {
        return detailSynopsis;
    }

    public void setDetailSynopsis(String detailSynopsis) {
        this.detailSynopsis = detailSynopsis;
    }

}
