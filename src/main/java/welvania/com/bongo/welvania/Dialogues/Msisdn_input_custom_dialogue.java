/*
 * A two-step phone verification dialog. It first asks for a mobile number and requests a one-time
 * code for it. It then swaps to a code entry layout and checks the typed code against the code
 * SubscriptionOption holds. A match copies the number into the Splash statics and asks
 * SubscriptionOption for the user's status. State is passed through static fields on
 * SubscriptionOption (inputedMSISDN, wifiCode) and Splash, so the request must run before the code
 * check. The cross button closes the dialog and opens the home screen.
 */
package welvania.com.bongo.welvania.Dialogues;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.Subscription.SubscriptionOption;
import welvania.com.bongo.welvania.app.AppController;
import welvania.com.bongo.welvania.home.view.HomeActivity;

import org.json.JSONObject;

public class Msisdn_input_custom_dialogue extends Dialog {

    TextView submitTextView, didntgetaCode, code_submit;
    /**
     * The owning activity, used for toasts, the progress dialog, SubscriptionOption and navigating
     * home.
     */
    Activity dialogueActivity;
    EditText msisdnEditText, codeEditText;
    ProgressDialog pDialog;
    ImageView crossButton;

    HomeActivity homeActivity;
    SubscriptionOption subscriptionOption;

    public Msisdn_input_custom_dialogue(@NonNull Activity context) {
        super(context);
        dialogueActivity = context;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_msisdn_input_custom_dialogue);

        submitTextView = findViewById(R.id.msisdn_submit);
        msisdnEditText = findViewById(R.id.msisdnEditText);
        codeEditText = findViewById(R.id.codeEditText);
        didntgetaCode = findViewById(R.id.didntGetACode);
        code_submit = findViewById(R.id.code_submit);
        // Built in onCreate because its helpers need the activity. sendWifiCode and the code check
        // both call through this instance.
        subscriptionOption = new SubscriptionOption(dialogueActivity);

        crossButton = findViewById(R.id.msisdnDialogueCross);

        // Resend path: it calls sendWifiCode again with whatever is still in the hidden number
        // field, and it skips the 11-character check. The progress dialog and the "New OTP sent"
        // toast run on a fixed 2000 ms timer, not on any reply from the request.
        didntgetaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pDialog = new ProgressDialog(dialogueActivity, R.style.AppCompatAlertDialogStyle);
                pDialog.setMessage("Please Wait...");
                pDialog.show();
                sendWifiCode();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pDialog.dismiss();

                        Toast.makeText(dialogueActivity, "New OTP sent", Toast.LENGTH_LONG).show();
                    }
                }, 2000);

            }
        });


        submitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the length is checked: the number must be exactly 11 characters before the
                // country prefix is added in sendWifiCode. For example, "01700000000" passes and
                // "1700000000" is rejected.
                if (msisdnEditText.getText().toString().length() != 11) {
                    Toast.makeText(dialogueActivity, "Please use currect mobile number", Toast.LENGTH_LONG).show();
                } else {
                    sendWifiCode();
                }


            }
        });

        code_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // String.matches treats SubscriptionOption.wifiCode as a regular expression, and
                // the whole typed code must match it. If wifiCode is still null when this runs,
                // matches throws.
                if (codeEditText.getText().toString().matches(SubscriptionOption.wifiCode)) {
                    Splash.receivedMsisdn = SubscriptionOption.inputedMSISDN;
                    Splash.MSISDN = SubscriptionOption.inputedMSISDN;
                    SubscriptionOption.inputedMSISDN = SubscriptionOption.inputedMSISDN;
                    Toast.makeText(dialogueActivity, "Succesfully Verified", Toast.LENGTH_LONG).show();
                    // The status lookup runs after the MSISDN statics are set, so it can see the
                    // verified number.
                    subscriptionOption.getUSERStatus(dialogueActivity);
                    dismiss();
                } else {

                    Toast.makeText(dialogueActivity, "Wrong Code, Please Try Again", Toast.LENGTH_LONG).show();
                    // A wrong code only clears the code field. The number layout stays hidden, so
                    // the user retries against the same number.
                    codeEditText.getText().clear();
                }
            }
        });


        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                // Closing this dialog without verifying sends the user to the home screen.
                HomeActivity.startHomeActivity(dialogueActivity);


            }
        });

    }


    /**
     * Stores "88" plus the typed digits in SubscriptionOption.inputedMSISDN, then requests a code
     * for it. For example, "01700000000" becomes "8801700000000". It then hides the number layout
     * and shows the code layout, so later clicks work against the stored number.
     */
    private void sendWifiCode() {

        SubscriptionOption.inputedMSISDN = "88" + msisdnEditText.getText().toString();
        subscriptionOption.getOTPCode(SubscriptionOption.inputedMSISDN);
        findViewById(R.id.msisdnInputLayout).setVisibility(View.GONE);
        findViewById(R.id.submitCodeLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Sends a GET to the given URL through the app-wide Volley queue. It only logs the response or
     * the error, and the MSISDN argument is not read in the body.
     */
    private void sendPINtoUsers(String dialogue_userStatusurl, String MSISDN) {

        Log.d("Dialoguejsonurl", dialogue_userStatusurl);
        JsonObjectRequest userStatusRequest = new JsonObjectRequest(Request.Method.GET, dialogue_userStatusurl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                Log.d("Volly_Response", response.toString());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Volly_ErrorDialog", "Error: " + error.getMessage());

            }
        });
        AppController.getInstance().addToRequestQueue(userStatusRequest);
    }


}
