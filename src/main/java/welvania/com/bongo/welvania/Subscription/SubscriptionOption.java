/*
 * Shows the user's msisdn and subscription state and offers ways to subscribe. onCreate picks the
 * number with getKnownMsisdn and reads Splash.issubscribed to decide what to show: a
 * non-cancelable input dialog, a subscribed status, or the pack buttons. A pack button opens
 * SubscriptionWebView with its product ID. The payment button fetches a page address and opens
 * BkashWebView. Data reaches the next screens only through public static fields, so each must be
 * set before that screen starts. getUSERStatus starts a check and, five seconds later, either goes
 * home or recreates the caller.
 */
package welvania.com.bongo.welvania.Subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import welvania.com.bongo.welvania.Dialogues.Msisdn_input_custom_dialogue;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.Subscription.Model.BkashPaymentURLModel;
import welvania.com.bongo.welvania.Subscription.Model.WifiCodeModle;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.home.view.HomeActivity;
import welvania.com.bongo.welvania.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionOption extends AppCompatActivity {

    /**
     * These four statics are shared by every instance in the process; each starts empty, so the
     * equals checks in getKnownMsisdn do not meet null unless some code assigns null.
     */
    public static String retrivedSubscriptionMSISDN = "";
    public static String receivedMsisdn = "";
    public static String inputedMSISDN = "";
    public static String wifiCode = "";

    public SubscriptionOption() {
    }

    /**
     * Keeps nothing from the given activity; getUSERStatus takes the activity it needs as a
     * parameter.
     */
    public SubscriptionOption(Activity activity) {
    }

    /**
     * Nothing travels in the intent; the new screen reads the static msisdn fields.
     */
    public static void startSubsOption(Activity activity) {
        activity.startActivity(new Intent(activity, SubscriptionOption.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_option);
        TextView tvSubsStatus = findViewById(R.id.tvSubsStatus);
        String msisdn = getKnownMsisdn();

        // Empty means no source gave a number, so a dialog that cannot be dismissed asks for one.
        // The status text is not set in this case.
        if (msisdn.equals("")) {
            Msisdn_input_custom_dialogue msisdnDialogue = new Msisdn_input_custom_dialogue(this);
            msisdnDialogue.setCancelable(false);
            msisdnDialogue.show();
        } else if (Splash.issubscribed == 1) {
            tvSubsStatus.setText("Your MSISDN is: " + msisdn + "\nSubscribed: " + Splash.keyWord);
        } else {
            // Any other value shows the number and makes the pack buttons visible.
            tvSubsStatus.setText("Your MSISDN is: " + msisdn);
            findViewById(R.id.subsPackButtons).setVisibility(View.VISIBLE);
        }

        // The listeners are attached in every branch, so they work whenever the buttons are shown.
        findViewById(R.id.btnDailyPack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each pack button passes its own fixed product ID to openConsentPage.
                openConsentPage("0300410424");
            }
        });

        findViewById(R.id.btnWeeklyPack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openConsentPage("0300410426");
            }
        });

        findViewById(R.id.btnBkash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBkashPaymentURL();
            }
        });
    }

    /**
     * Priority: a typed number is used only when it equals Splash.MSISDN, then a non-empty
     * receivedMsisdn, else retrivedSubscriptionMSISDN, which may itself be empty. Example: typed
     * "A" while Splash.MSISDN is "B" fails the match, so a non-empty receivedMsisdn wins.
     */
    private static String getKnownMsisdn() {
        if (!inputedMSISDN.equals("") && inputedMSISDN.equals(Splash.MSISDN)) {
            return inputedMSISDN;
        } else if (!receivedMsisdn.equals("")) {
            return receivedMsisdn;
        }
        return retrivedSubscriptionMSISDN;
    }

    /**
     * The product goes through a static field, which is set before the start so the web view can
     * read it; a later tap overwrites it.
     */
    private void openConsentPage(String productID) {
        SubscriptionWebView.productID = productID;
        startActivity(new Intent(this, SubscriptionWebView.class));
    }

    private void getBkashPaymentURL() {
        // The same converted number is sent in the body and handed to the web view.
        final String msisdn = CommonUtils.MsisdnWithCountryCode(getKnownMsisdn());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appID", "17");
        jsonObject.addProperty("msisdn", msisdn);
        jsonObject.addProperty("platform", "2");

        // enqueue returns at once; the callback runs later, possibly after the user has left this
        // screen.
        ApiClient.getClient("http://backend.example/api/GhooriNew/").create(Endpoint.class).getBkashpaymentURL(jsonObject).enqueue(new Callback<BkashPaymentURLModel>() {
            @Override
            public void onResponse(Call<BkashPaymentURLModel> call, Response<BkashPaymentURLModel> response) {
                // An error status gives a null body, so getUrl throws; the catch only prints it,
                // and no page opens.
                try {
                    // Both statics are set before the start so BkashWebView can read them.
                    BkashWebView.weburl = response.body().getUrl();
                    BkashWebView.MSISDN = msisdn;
                    startActivity(new Intent(SubscriptionOption.this, BkashWebView.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BkashPaymentURLModel> call, Throwable t) {
                // A network failure is only logged; the user sees no message.
                Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                t.printStackTrace();
            }
        });
    }

    /**
     * Requests a code for the given number and stores it in the static wifiCode when the reply
     * comes. Read wifiCode only after that. A failure or an empty body leaves the old value.
     */
    public void getOTPCode(String msisdn) {
        ApiClient.getClient("http://backend.example/api/").create(Endpoint.class).getOTP(msisdn).enqueue(new Callback<WifiCodeModle>() {
            @Override
            public void onResponse(Call<WifiCodeModle> call, Response<WifiCodeModle> response) {
                try {
                    wifiCode = response.body().getWifiCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WifiCodeModle> call, Throwable t) {
                Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                t.printStackTrace();
            }
        });
    }

    public void getUSERStatus(final Activity activity) {
        // The result is never received here; the outcome is read later from Splash.issubscribed.
        new SubscriptionCheck().isSubscribed(activity, getKnownMsisdn());
        // give the subscription check time to finish before going home or showing the page again
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the check takes longer than 5000 ms, the value it had before decides.
                // Recreating makes onCreate read the state again.
                if (Splash.issubscribed == 1) {
                    HomeActivity.startHomeActivity(activity);
                } else {
                    activity.recreate();
                }
            }
        }, 5000);
    }
}
