/*
 * Shows a payment page in a WebView and watches its redirects for a transaction id. The page comes
 * from the static weburl, which onCreate reads once, so callers set weburl and MSISDN before
 * starting the activity. When a redirect carries spTransID, getBkashChargeStatus posts it to the
 * charging-status API. A CHARGED reply marks the user subscribed in Splash's static fields, saves
 * MSISDN to shared preferences and returns to HomeActivity by clicking the close button from code.
 */
package welvania.com.bongo.welvania.Subscription;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.home.view.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BkashWebView extends AppCompatActivity {

    WebView myWebview;
    ImageView bkashWebViewCrossButton;
    /**
     * Static and read only in onCreate, so changing it after the activity starts does not change
     * the page already loaded.
     */
    public static String  weburl = "";
    public static String  MSISDN = "";
    public final String MY_PREFS_NAME = "subscriptionSharedPrefference";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_web_view);
        myWebview = (WebView) findViewById(R.id.webview);
        bkashWebViewCrossButton = (ImageView) findViewById(R.id.bkashWebViewCrossButton);


        myWebview.setWebChromeClient(new WebChromeClient());
        myWebview.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport lets the page lay out at full width and zoom
        // out to fit the screen.
        myWebview.getSettings().setLoadWithOverviewMode(true);
        myWebview.getSettings().setUseWideViewPort(true);
        myWebview.loadUrl(weburl);

        // The close button opens HomeActivity without finishing this activity; a successful charge
        // reaches HomeActivity by clicking it from code.
        bkashWebViewCrossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BkashWebView.this,HomeActivity.class);
                startActivity(intent);
            }
        });


        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.i("webviewUrl: ", url);
                // A redirect carrying spTransID means the payment flow is finished
                if (url.contains("spTransID")) {
                    // Example: for a redirect ending in ?spTransID=ab12&status=ok the query lookup
                    // returns ab12, which is sent for checking while the page keeps loading.
                    Uri uri = Uri.parse(url);
                    String spTransID = uri.getQueryParameter("spTransID");
                    getBkashChargeStatus(spTransID);
                }

                webView.loadUrl(url);
                return false;
            }
        });


    }

    /**
     * Builds a JSON body with fixed appID and platform values plus the transaction id and posts it
     * asynchronously; the method returns at once, and the outcome is handled only in the callback.
     */
    private void getBkashChargeStatus(String spTransID) {

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("appID", "17");
            jsonObject.addProperty("spTransID", spTransID);
            jsonObject.addProperty("platform", "2");
            Log.d("bkashAPIResponse", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getClient("http://backend.example/api/GhooriNew/").create(Endpoint.class).getBkashChargingStatus(jsonObject).enqueue(new Callback<BkashChargingModel>() {
            @Override
            public void onResponse(Call<BkashChargingModel> call, Response<BkashChargingModel> response) {
                try {
                    Log.d("bkashAPIResponse", response.body().getReply()+ "--" + response.body().getReply());
                    // matches needs the whole status to be exactly CHARGED, so other casing or
                    // extra spaces go to the error branch; a null body or status throws, and the
                    // catch only logs it, leaving every flag unchanged.
                    if (response.body().getStatus().matches("CHARGED")) {

                        Splash.isBikash = true;
                        Splash.issubscribed = 1;
                        Toast.makeText(BkashWebView.this, "Successfully Paid", Toast.LENGTH_LONG).show();
                        // Stores MSISDN with an empty keyword, while the consent flow stores a
                        // product keyword; performClick then reuses the close button's navigation
                        // to HomeActivity.
                        saveSubscriptionDataToSharedPrefferance(MSISDN, "");
                        bkashWebViewCrossButton.performClick();
                    } else {
                        Toast.makeText(BkashWebView.this, response.body().getErrorMessage(), Toast.LENGTH_LONG).show();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BkashChargingModel> call, Throwable t) {
                // A network failure is only logged, so the user stays on the payment page with no
                // message.
                Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                t.printStackTrace();

            }
        });
    }

    /**
     * commit writes both keys synchronously to the same preferences file and key names that
     * SubscriptionWebView uses, so later readers see the latest subscription from either flow.
     */
    public void saveSubscriptionDataToSharedPrefferance(String subMSISDN, String keyword) {
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putString("subscriptionMSISDN", subMSISDN);
        editor.putString("subscriptionKeyword", keyword);
        editor.commit();
    }



@Override
public void onBackPressed() {
    super.onBackPressed();
    this.finish();
    Intent intent = new Intent(this, HomeActivity.class);
    startActivity(intent);
}



}
