/*
 * Runs the launch screen: it records the network type, loads the saved subscriber number from
 * shared preferences, then picks the next screen. With no Wi-Fi or mobile connection it offers to
 * open system settings; outside BD, or with no SIM, it opens InternationalUsers. Otherwise it
 * takes the phone number from preferences or from a remote lookup, runs a subscription check on a
 * usable number and opens HomeActivity after five seconds. The number and subscription values are
 * public static fields, so they outlive this activity instance.
 */
package welvania.com.bongo.welvania.SplashActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

import welvania.com.bongo.welvania.International.InternationalUsers;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.Subscription.MsisdnDetector;
import welvania.com.bongo.welvania.Subscription.SubscriptionCheck;
import welvania.com.bongo.welvania.Subscription.SubscriptionOption;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.home.view.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends Activity {
    /**
     * Name of the preference file holding subscriptionMSISDN and subscriptionKeyword, read in
     * retrivePrefferanceData.
     */
    String MY_PREFS_NAME = "subscriptionSharedPrefference";
    public static String MSISDN = "";
    String carrierName = "";
    public static int issubscribed = 0;
    public static boolean isBikash = false;
    String countryCode;
    SubscriptionCheck mainsubscriptioncheck = new SubscriptionCheck();
    public static String retrivedSubscriptionMSISDN = "";
    public static String retrivedSubscriptionKeyword = "";
    public static String keyWord = "";
    private static final String TAG ="Splash";

    public static String receivedMsisdn = "";
    /**
     * Each path through getMSISDN schedules exactly one five-second task on this timer, which
     * starts HomeActivity and finishes this screen.
     */
    Timer timer = new Timer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The order matters: SplashInitAll reads the carrierName set by chkInternetStatus, and
        // getMSISDN tests the MSISDN that retrivePrefferanceData loads.
        chkInternetStatus();
        retrivePrefferanceData();
        SplashInitAll();
    }

    private void SplashInitAll() {
        // Both sides are the same interned literal assigned in chkInternetStatus, so this
        // reference comparison matches when neither network is up.
        if (carrierName == "no network") {
            noInternetDialog("No Internet Connection", "Would You Like to go Setting?");
        } else {
            countryCode = identifyCountryCode();
            // Case is ignored because the telephony country code is a lowercase ISO code such as
            // "bd". A missing SIM gives "noSIM" and an empty code gives "", and neither equals BD,
            // so both go to InternationalUsers.
            if (!countryCode.equalsIgnoreCase("BD")) {
                Log.d(TAG, "SplashInitAll: "+countryCode);
                startActivity(new Intent(this, InternationalUsers.class));

            } else {
                getMSISDN();
            }
        }
    }

    private String identifyCountryCode() {

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        String countryCodeValue = telephonyManager.getNetworkCountryIso();

        // With no SIM the method returns the marker "noSIM" and does not use the network code.
        if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            // insert Sim Card, try again
            return "noSIM";
        } else {
            // An empty code is read once more; if it is still empty, the empty string is returned.
            if (TextUtils.isEmpty(countryCodeValue)) {
                countryCodeValue = telephonyManager.getNetworkCountryIso();
            }
        }
        return countryCodeValue;
    }

    //   Splash page will next goto this page
    private void GotoMainPage() {
        Intent i = new Intent(Splash.this, HomeActivity.class);
        // CLEAR_TOP closes the activities above an existing HomeActivity in the task rather than
        // stacking a second one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public String getMSISDN() {

        // A stored number that is neither empty nor "na" skips the network lookup; at this point
        // MSISDN holds the preference value that retrivePrefferanceData loaded.
        if (!MSISDN.equals("") && !MSISDN.equals("na")) {
            receivedMsisdn = retrivedSubscriptionMSISDN;
            MSISDN = receivedMsisdn;
            SubscriptionOption.retrivedSubscriptionMSISDN = receivedMsisdn;

            // Only numbers starting 01 or 8801 get a subscription check; for example one starting
            // 44 skips it but still goes home after the same delay.
            if (receivedMsisdn.startsWith("01") || receivedMsisdn.startsWith("8801")) {
                mainsubscriptioncheck.isSubscribed(Splash.this, receivedMsisdn);

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        GotoMainPage();
                        finish();
                    }
                }, 5000);
            } else {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        GotoMainPage();
                        finish();
                    }
                }, 5000);
            }
        } else {
            // With no usable stored number, the number is requested from the remote endpoint; the
            // callback runs later, after this method has returned.
            ApiClient.getClient("http://media-api.example/api/UserProfileTrack/").create(Endpoint.class).getMsisdn()
                    .enqueue(new Callback<MsisdnDetector>() {
                        @Override
                        public void onResponse(Call<MsisdnDetector> call, Response<MsisdnDetector> response) {

                            // An error status or an empty answer gives no body: no number, as on Wi-Fi.
                            receivedMsisdn = response.body() != null ? response.body().getMsisdn() : "";
                            Log.d("MSISDN Splash", "onResponse: " + receivedMsisdn);
                            MSISDN = receivedMsisdn;

                            // An empty answer or the marker "na" means no number was found, so no
                            // subscription check runs and home opens after the delay.
                            if ("".equals(receivedMsisdn) || "na".equals(receivedMsisdn)) {
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        GotoMainPage();
                                        finish();
                                    }
                                }, 5000);
                            } else {
                                mainsubscriptioncheck.isSubscribed(Splash.this, receivedMsisdn);
                                // A found number is also copied into SubscriptionOption's static
                                // field.
                                SubscriptionOption.receivedMsisdn = receivedMsisdn;
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        GotoMainPage();
                                        finish();
                                    }
                                }, 5000);
                            }
                        }

                        @Override
                        public void onFailure(Call<MsisdnDetector> call, Throwable t) {
                            Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                            t.printStackTrace();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    GotoMainPage();
                                    finish();
                                }
                            }, 5000);

                        }
                    });
        }

        return receivedMsisdn;

    }

    public void chkInternetStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo career = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is tested first, so a device with both links up is recorded as "wifi"; a link that
        // is still connecting counts as connected.
        if (wifi != null && wifi.isConnectedOrConnecting()) {
            carrierName = "wifi";
        } else if (career != null && career.isConnectedOrConnecting()) {
            carrierName = "career";
        } else {
            carrierName = "no network";
        }
    }

    private void retrivePrefferanceData() {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Missing keys default to "", which getMSISDN treats as no stored number.
        retrivedSubscriptionMSISDN = prefs.getString("subscriptionMSISDN", "");
        retrivedSubscriptionKeyword = prefs.getString("subscriptionKeyword", "");
        MSISDN = retrivedSubscriptionMSISDN;
        Log.d("MainMsisdn", retrivedSubscriptionMSISDN);
        Log.d("MainMsisdnkeyword", retrivedSubscriptionKeyword);


    }

    private void noInternetDialog(String title, String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(title);
        builder1.setMessage(message);
        // The dialog can't be dismissed without a choice: Yes opens system settings and leaves
        // this screen open, while No finishes it.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        dialog.cancel();
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
        // The buttons are fetched after show(), because the dialog does not create them before it
        // is shown.
        Button pbutton = alert11
                .getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.RED);
        Button nbutton = alert11
                .getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.RED);
    }
}
