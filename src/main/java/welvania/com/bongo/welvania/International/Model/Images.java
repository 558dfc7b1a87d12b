/*
 * Gson reads a single "name" string into this model; getName returns null when the key is missing.
 */
package welvania.com.bongo.welvania.International.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
