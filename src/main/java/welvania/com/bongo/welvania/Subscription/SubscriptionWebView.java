/*
 * Opens a consent page in a WebView for the static productID and reads the outcome from the
 * resultCode parameter of each redirect. Callers set productID and Splash's number fields before
 * starting the activity. Codes 0 and 6 set Splash.issubscribed to 1, and code 0 also saves the
 * number, with a keyword chosen from productID, to the preferences file BkashWebView uses. Each
 * recognised code shows a toast, waits two seconds and opens HomeActivity. logViewedContentEvent
 * reports a viewed-content event through the Facebook app events logger created in onCreate.
 */
package welvania.com.bongo.welvania.Subscription;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.home.view.HomeActivity;
import welvania.com.bongo.welvania.utils.CommonUtils;

public class SubscriptionWebView extends AppCompatActivity {

    WebView myWebview;
    public static String weburl = "";
    public static String productID = "";
    public static String MSISDN = "";
    public final String MY_PREFS_NAME = "subscriptionSharedPrefference";
    public static String packType = "";
    /**
     * Created in onCreate, so logViewedContentEvent can only be called after the activity is
     * created.
     */
    AppEventsLogger logger;

    /**
     * Incremented once per navigation the client intercepts.
     */
    int counter = 0;
    SubscriptionOption subscriptionOption = new SubscriptionOption(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_web_view);
        myWebview = (WebView) findViewById(R.id.webview);

        myWebview.setWebChromeClient(new WebChromeClient());
        myWebview.getSettings().setJavaScriptEnabled(true);
        myWebview.getSettings().setLoadWithOverviewMode(true);
        myWebview.getSettings().setUseWideViewPort(true);
        // The consent page load below replaces the weburl page right after this load.
        myWebview.loadUrl(weburl);

        logger = AppEventsLogger.newLogger(this);


        // This line only logs a URL with an 88 prefix; the page actually requested is built below.
        Log.d("RequestedURL", "http://consent.example/robiConsent.aspx?msisdn=88" + Splash.receivedMsisdn + "&productID=" + productID + "&callBackUrl=http://www.media.example/");



        if(Splash.MSISDN == null && Splash.MSISDN =="na" && Splash.MSISDN ==""){
            if(Splash.receivedMsisdn !=null || Splash.receivedMsisdn!="na" || Splash.receivedMsisdn!="") {

                myWebview.loadUrl("http://consent.example/robiConsent.aspx?msisdn=" + Splash.receivedMsisdn + "&productID=" + productID + "&callBackUrl=http://www.media.example/");
            }
        }else {
            // The consent URL carries the number with its country code, the productID and a fixed
            // callback URL whose redirect brings back resultCode.
            myWebview.loadUrl("http://consent.example/robiConsent.aspx?msisdn=" + CommonUtils.MsisdnWithCountryCode(Splash.MSISDN) + "&productID=" + productID + "&callBackUrl=http://www.media.example/");
        }


        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.i("webviewUrl: ", url);
                // The consent page reports its outcome through the resultCode query parameter
                if (url.contains("&resultCode=0")) {


                    // Only these two exact product ids save a keyword, BM or BMW; any other
                    // productID subscribes without writing preferences.
                    if (productID.matches("0300410424")) {
                        saveSubscriptionDataToSharedPrefferance(Splash.MSISDN, "BM");
                    } else if (productID.matches("0300410426")) {
                        saveSubscriptionDataToSharedPrefferance(Splash.MSISDN, "BMW");
                    }
                    Toast.makeText(SubscriptionWebView.this, "You Are Successfully  Subscribed", Toast.LENGTH_LONG).show();

                    Splash.issubscribed = 1;
                    try {
                        // Sleeping blocks the thread that runs this callback for two seconds
                        // before HomeActivity starts; the same wait follows every recognised code.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(SubscriptionWebView.this, HomeActivity.class);
                    // HomeActivity is started without finishing this activity, and the method
                    // still goes on to load the result URL.
                    startActivity(intent);


                } else if (url.contains("&resultCode=4")) {

                    Toast.makeText(SubscriptionWebView.this, "You Don't Have Sufficient Balance", Toast.LENGTH_LONG).show();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(SubscriptionWebView.this, HomeActivity.class);
                    startActivity(intent);

                } else if (url.contains("&resultCode=-1")) {

                    Toast.makeText(SubscriptionWebView.this, "You Didn't Agreed to Subscribed", Toast.LENGTH_LONG).show();

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(SubscriptionWebView.this, HomeActivity.class);
                    startActivity(intent);
                } else if (url.contains("&resultCode=6")) {

                    Toast.makeText(SubscriptionWebView.this, "You are already subscribed", Toast.LENGTH_LONG).show();

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Code 6 marks the user subscribed but, unlike code 0, writes nothing to
                    // preferences.
                    Splash.issubscribed = 1;
                    Intent intent = new Intent(SubscriptionWebView.this, HomeActivity.class);
                    startActivity(intent);
                } else if (url.contains("&resultCode=99") || url.contains("&resultCode=7") || url.contains("&resultCode=5") || url.contains("&resultCode=3") || url.contains("&resultCode=1")) {


                    Toast.makeText(SubscriptionWebView.this, "Something is Wrong. Please try Again Later", Toast.LENGTH_LONG).show();

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(SubscriptionWebView.this, HomeActivity.class);
                    startActivity(intent);
                }
                webView.loadUrl(url);
                counter++;
                return false;
            }
        });
    }


    /**
     * commit writes both keys synchronously under the key names BkashWebView also uses.
     */
    public void saveSubscriptionDataToSharedPrefferance(String subMSISDN, String keyword) {
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putString("subscriptionMSISDN", subMSISDN);
        editor.putString("subscriptionKeyword", keyword);
        editor.commit();
    }


    /**
     * The superclass call already finishes the activity; HomeActivity is then started so that back
     * leads home.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * price is logged as the event's value, and the three strings become its content type, content
     * id and currency parameters.
     */
    public void logViewedContentEvent(String contentData, String contentId, String currency, double price) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentData);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params);
    }

}
