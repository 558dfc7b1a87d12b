/*
 * Holds a user's rating string and like flag as Gson reads them from the userRating and userLike
 * keys. A missing userLike leaves the flag false.
 */
package welvania.com.bongo.welvania.International.Model.VideoDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData
{
    @SerializedName("userRating")
    @Expose
    private String userRating;
    @SerializedName("userLike")
    @Expose
    private boolean userLike;

    public String getUserRating()
    {
        return userRating;
    }
    public void setUserRating(String userRating)
    {
        this.userRating = userRating;
    }

    public boolean getUserLike()
    {
        return userLike;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUserLike(Boolean userLike)
    {
        this.userLike = userLike;
    }

    @Override
    public String toString() {
        return "UserData{" + "userRating='" + userRating + '\'' + ", userLike=" + userLike + '}';
    }
}
