/*
 * Holds app-wide strings: two API base addresses, image path prefixes, user-facing error texts and
 * two fixed ids kept as strings.
 */
package welvania.com.bongo.welvania.utils;

public class Constants {

    public static final String BASE_URL = "http://api2.mediahost.example/api/";
    public static final String API_BASE_URL = "http://crux.mediahost.example/api/";
    /**
     * Each prefix ends in a slash, so a file name can be appended directly.
     */
    public static final String CHANNEL_THUMB_URL_PREFIX = "https://cdn.mediahost.example/upload/channels/sd/";

    /**
     * Unlike its neighbours, this one is neither static nor public, so it can be read only through
     * a Constants instance within this package.
     */
    final  String CHANNEL_THUMB_LANDSCAPE_URL_PREFIX= "http://cdn.mediahost.example/upload/channels/landscape/";

    public static final String CONTENT_THUMB_URL_PREFIX = "https://cdn.mediahost.example/upload/content/landscape/sd/";
   public static final String BANNER_THUMB_URL_PREFIX = "https://cdn.mediahost.example/upload/slide/mainBannerLandscape/xhd/";
    public static final String CONTENT_THUMB_URL_PORTRAIT_PREFIX =  "https://cdn.mediahost.example/upload/content/tivoPortrait/sd/";


    public static final String SOMETHING_UNEXPECTED_HAPPEND = "Something went Wrong";
    public static final String MSISDN_NOT_FOUND = "Msisdn Not Found";

    public static final String WAP_ID = "26";
    public static final String STREAMING_CONSUMEID = "2";
}
