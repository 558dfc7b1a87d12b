/*
 * Looks up a phone number's subscription status over the network and records it in the static
 * subscriptionStatusResponse and in Splash's static fields. isSubscribed stores the number with
 * its country code, then enqueues the primary check. When that reply is neither subscribed nor
 * notrial, checkBkashSubsStatus runs a second check against another API. Both calls are
 * asynchronous, so isSubscribed returns the static value left by an earlier check, 0 at first, and
 * the fresh result reaches Splash.issubscribed only once the callbacks run.
 */
package welvania.com.bongo.welvania.Subscription;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionCheck {

    String reply = "";
    /**
     * Static and shared by every instance: 0 means not subscribed, 1 subscribed, and 2 a notrial
     * reply.
     */
    public static int subscriptionStatusResponse = 0;
    String MY_PREFS_NAME = "subscriptionSharedPrefference";

    /**
     * Set by isSubscribed and read by both requests, so isSubscribed must run before either
     * request is sent.
     */
    String MSISDN;


    // Checks the user's subscription status. The API replies with "subscribed" and the "keyword" for a subscribed user.
    public int isSubscribed(Context context, String MSISDN) {


        if (MSISDN != null && MSISDN !="na" && MSISDN !="") {
            this.MSISDN = CommonUtils.MsisdnWithCountryCode(MSISDN);
        }

        // Callers must pass a non-null number because matches is called on it; an empty string
        // sets the status to 0 and sends nothing.
        if (MSISDN.matches("")) {
            subscriptionStatusResponse = 0;
        } else {
            String url = "http://backend.example/api/SubscriptionCheck/CheckSubscription?msisdn=" + MSISDN + "&keyword=welvania";

            jsonObjectRequest(url);
        }

        return subscriptionStatusResponse;
    }


    public void jsonObjectRequest(String url) {
        ApiClient.getClient("http://backend.example/api/SubscriptionCheck/").create(Endpoint.class).getSubscriptionStatus(MSISDN).enqueue(new Callback<SubscriptionCheckModel>() {
            @Override
            public void onResponse(Call<SubscriptionCheckModel> call, Response<SubscriptionCheckModel> response) {
                reply = response.body().getReply();
                String keyword = response.body().getKeyword();
                Log.d("Subsctioption", reply + "---" + keyword);
                // Example: the reply subscribed gives 1 and notrial gives 2, both copied to
                // Splash.issubscribed; any other reply gives 0, keeps the keyword, and leaves
                // Splash.issubscribed to the second check.
                if (reply.matches("subscribed")) {
                    subscriptionStatusResponse = 1;
                    Splash.issubscribed = subscriptionStatusResponse;
                    Splash.keyWord = keyword;

                } else if (reply.matches("notrial")){

                    subscriptionStatusResponse = 2;
                    Splash.keyWord = keyword;
                    Splash.issubscribed = subscriptionStatusResponse;

                }
                else {
                    subscriptionStatusResponse = 0;
                    Splash.keyWord = keyword;
                    checkBkashSubsStatus();
                }
            }

            @Override
            public void onFailure(Call<SubscriptionCheckModel> call, Throwable t) {
                // On failure nothing is updated, so the static status keeps its previous value.
                Log.d("ErronResponse", call.toString());
                t.printStackTrace();

            }
        });


    }



    private void checkBkashSubsStatus() {

        JsonObject jsonObject = new JsonObject();
        try {
            // The msisdn property is added only under this check; the keyword is always the fixed
            // value kuuk.
            if (MSISDN != null && MSISDN !="na" && MSISDN !="") {
                jsonObject.addProperty("msisdn", CommonUtils.MsisdnWithCountryCode(MSISDN));
            }
            jsonObject.addProperty("keyword", "kuuk");
            Log.d("bkashAPIResponse", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getClient(" http://backend.example/api/GhooriBongo/").create(Endpoint.class).getBkashSubsStatus(jsonObject).enqueue(new Callback<BkashSubsCheckModel>() {
            @Override
            public void onResponse(Call<BkashSubsCheckModel> call, Response<BkashSubsCheckModel> response) {
                try {
                    Log.d("bkashAPIResponse", response.body().getStatusCode() + "--" + response.body().getStatusDesc());
                    // Only a status code string of exactly 200 counts as subscribed and also sets
                    // Splash.isBikash; any other code resets the status to 0, and a null body is
                    // caught and logged with nothing changed.
                    if (response.body().getStatusCode().matches("200")) {
                        subscriptionStatusResponse = 1;

                        Splash.isBikash = true;
                        Splash.issubscribed = subscriptionStatusResponse;

                    }else {
                        subscriptionStatusResponse = 0;
                        Splash.issubscribed = subscriptionStatusResponse;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BkashSubsCheckModel> call, Throwable t) {
                Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                t.printStackTrace();

            }
        });
    }



}
