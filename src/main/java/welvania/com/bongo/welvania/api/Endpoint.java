/*
 * Retrofit service interface for the content, portal, subscription and payment calls. Each
 * method's relative path is resolved against the base URL of the Retrofit instance that creates
 * the proxy, so one interface serves several roots and path prefixes from ApiClient. Constant
 * query parameters written into a path go with every call, and Retrofit appends the @Query
 * arguments after them. Each method returns a Call that runs only once, through execute or
 * enqueue.
 */
package welvania.com.bongo.welvania.api;

import com.google.gson.JsonObject;

import java.util.Map;

import welvania.com.bongo.welvania.International.Model.FreeContentData;
import welvania.com.bongo.welvania.International.Model.VideoDetails.VideoDetailsModel;
import welvania.com.bongo.welvania.MyAccount.SubscriptionHistory.SubscriptionHistoryModel;
import welvania.com.bongo.welvania.MyAccount.WatchlistModel.WatchlistModel;
import welvania.com.bongo.welvania.Subscription.BkashChargingModel;
import welvania.com.bongo.welvania.Subscription.BkashSubsCheckModel;
import welvania.com.bongo.welvania.Subscription.Model.AccountkitGetMSISDNRespose;
import welvania.com.bongo.welvania.Subscription.Model.BkashPaymentURLModel;
import welvania.com.bongo.welvania.Subscription.Model.OTPSendModle;
import welvania.com.bongo.welvania.Subscription.Model.WifiCodeModle;
import welvania.com.bongo.welvania.Subscription.MsisdnDetector;
import welvania.com.bongo.welvania.Subscription.SubscriptionCheckModel;
import welvania.com.bongo.welvania.content_player.model.ContentDetails;
import welvania.com.bongo.welvania.content_player.model.RelatedContentRes;
import welvania.com.bongo.welvania.content_player.model.Trailer_Modle.Trailer_Model;
import welvania.com.bongo.welvania.home.banner.model.SliderRes;
import welvania.com.bongo.welvania.home.model.BannerImageModel;
import welvania.com.bongo.welvania.home.model.TokenModel;
import welvania.com.bongo.welvania.home.model.category.CategoryResponse;
import welvania.com.bongo.welvania.home.model.content.ContentResponse;
import welvania.com.bongo.welvania.home.model.drawer.DrawerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Endpoint {

    /**
     * Here and in the three payment POSTs below, the body is a JsonObject built by the caller,
     * which the Gson converter writes out as it stands.
     */
    @Headers({"Content-Type:application/json"})
    @POST("login_check")
    Call<TokenModel> getAuthToken(@Body JsonObject jsonObjectRequest);

    /**
     * The token is sent as the whole Authorization value, so the caller supplies any scheme
     * prefix; bongoId is URL-encoded into the path segment.
     */
    @GET("en/content/{bongoId}?platform=universal")
    Call<VideoDetailsModel> getVideoDetailsData(@Header("Authorization") String token, @Path("bongoId") String bongoId);

    /**
     * getCategory and getDrawerMenu request the same URL and differ only in the model Gson fills.
     */
    @GET("api/Portal/GetPortalCategory?navigate_url=section")
    Call<CategoryResponse> getCategory(@Query("wap_id") int wap_id);

    @GET("api/Portal/GetPortalCategory?navigate_url=section")
    Call<DrawerResponse> getDrawerMenu(@Query("wap_id") int wap_id);

    /**
     * Takes the map from ApiClient.getQueryMapContent, and each entry becomes one query parameter.
     */
    @GET("api/Content/GetContentGroup")
    Call<ContentResponse> getContent(@QueryMap Map<String, String> options);

    /**
     * Same request as the map overload, with the constants fixed in the path; for example, wap_id
     * 3, category "5" and index 0 add wap_id=3&msisdn=...&wap_category=5&contentSelectCount=0
     * after them.
     */
    @GET("api/Content/GetContentGroup?contentDim=480&pullContentCount=10&sub_page_name=Subscription&stream_page_name=Player&is_category=1")
    Call<ContentResponse> getContent(@Query("wap_id") int wap_id, @Query("msisdn") String msisdn,
                                     @Query("wap_category") String category_id, @Query("contentSelectCount") int index);

    @GET("api/Content/GetContentDownload")
    Call<ContentDetails> getContentDetailsInfo(@Query("wap_id") int wap_id,
                                               @Query("content_id") String content_id,
                                               @Query("msisdn") String msisdn);

    /**
     * All three values are sent as query parameters, so the sms text is URL-encoded into the GET
     * address.
     */
    @GET("SMS/SendFreeSMS")
    Call<OTPSendModle> setOTPtoUsers(@Query("msisdn") String msisdn,
                                     @Query("sms") String sms,
                                     @Query("sc") String sc);

    @GET("GetUserProfile")
    Call<MsisdnDetector> getMsisdn();

    @GET("GetUserInfo?")
    Call<AccountkitGetMSISDNRespose> getAccountKitMSISDN(@Query("Code") String code);

    /**
     * The keyword, service_id and fixed ids written into these paths go with every call; only
     * msisdn changes.
     */
    @GET("CheckSubscription?keyword=welvania")
    Call<SubscriptionCheckModel> getSubscriptionStatus(@Query("msisdn") String msisdn);

    @GET("GetSubscriptionHistory?service_id=26")
    Call<SubscriptionHistoryModel> getSubscriptionHistory(@Query("msisdn") String msisdn);

    /**
     * Same URL as getContent, but the reply is read into SliderRes and wap_category is an int,
     * where getRelatedContent takes a String.
     */
    @GET("api/Content/GetContentGroup")
    Call<SliderRes> getSliders(@Query("contentSelectCount") int contentSelectCount,
                               @Query("contentDim") int contentDim,
                               @Query("pullContentCount") int pullContentCount,
                               @Query("wap_id") int wapId,
                               @Query("wap_category") int wapCategory,
                               @Query("msisdn") String msisdn,
                               @Query("sub_page_name") String sub_page_name,
                               @Query("stream_page_name") String stream_page_name,
                               @Query("is_category") int isCategory);

    @GET("api/Content/GetContentGroup")
    Call<RelatedContentRes> getRelatedContent(@Query("contentSelectCount") int contentSelectCount,
                                              @Query("contentDim") int contentDim,
                                              @Query("pullContentCount") int pullContentCount,
                                              @Query("wap_id") int wapId,
                                              @Query("wap_category") String wapCategory,
                                              @Query("msisdn") String msisdn,
                                              @Query("sub_page_name") String sub_page_name,
                                              @Query("stream_page_name") String stream_page_name,
                                              @Query("is_category") int isCategory);

    @GET("api/Content/GetTeaser/?wapid=26")
    Call<Trailer_Model> getTrailerURL(@Query("cid") String cid);

    /**
     * There is no api/Content/ prefix here, so this and videoSeeAll reach GetContentGroup only
     * through a base URL ending in that prefix, as SeeAllActivity passes to ApiClient.getClient.
     */
    @GET("GetContentGroup?contentSelectCount=0&contentDim=280&pullContentCount=10&wap_id=41&msisdn=1&sub_page_name=Subscription&stream_page_name=Player&is_category=1")
    Call<ContentResponse> getSimilarContent(@Query("wap_category") String wap_category);

    /**
     * Offsets are passed as strings. Example: "20" and "7" request
     * GetContentGroup?contentDim=280&pullContentCount=10&msisdn=1&sub_page_name=Subscription&stream_page_name=Player&is_category=1&contentSelectCount=20&wap_category=7&wap_id=...;
     * a null argument is left out of the query.
     */
    @GET("GetContentGroup?contentDim=280&pullContentCount=10&msisdn=1&sub_page_name=Subscription&stream_page_name=Player&is_category=1")
    Call<ContentResponse> videoSeeAll(@Query("contentSelectCount") String contentSelectCount,
                                      @Query("wap_category") String wap_category,
                                      @Query("wap_id") String wap_id);

    @GET("GetDownloadHistory?wap_id=26")
    Call<WatchlistModel> getWatchlist(@Query("msisdn") String msisdn);

    /**
     * msisdn is the only input, and the reply fills the four fields of WifiCodeModle.
     */
    @GET("Wifi/GetWifiCode")
    Call<WifiCodeModle> getOTP(@Query("msisdn") String msisdn);

    /**
     * Sends the fixed Content-Type header together with the caller's Authorization value,
     * unchanged.
     */
    @GET("en/kuuk-tv/home")
    @Headers({"Content-Type:application/json"})
    Call<FreeContentData> getFreeHomeData(@Header("Authorization") String header);

    @GET("PortalBanner/?wapID=26")
    Call<BannerImageModel> getBannerImage();

    @GET("api/Content/GetContentDownloadGroup?")
    Call<RelatedContentRes> getGroupRelatedContents(@Query("content_id") String content_id,
                                                    @Query("content_group_id") String content_group_id,
                                                    @Query("wap_id") int wap_id,
                                                    @Query("msisdn") String msisdn);

    @Headers({"Content-Type:application/json"})
    @POST("PaymentRequest")
    Call<BkashPaymentURLModel> getBkashpaymentURL(@Body JsonObject jObject);

    @Headers({"Content-Type:application/json"})
    @POST("CheckPaymentStatus")
    Call<BkashChargingModel> getBkashChargingStatus(@Body JsonObject jObject);

    @Headers({"Content-Type:application/json"})
    @POST("CheckUserIdentity")
    Call<BkashSubsCheckModel> getBkashSubsStatus(@Body JsonObject jObject);


}
