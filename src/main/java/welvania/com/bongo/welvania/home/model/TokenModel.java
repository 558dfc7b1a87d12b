/*
 * Holds the token that Gson reads from a JSON body's "token" field; getToken returns it.
 */
package welvania.com.bongo.welvania.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenModel {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
