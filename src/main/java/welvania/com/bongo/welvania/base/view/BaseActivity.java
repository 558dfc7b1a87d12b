/*
 * Base activity with default BaseView behaviour: one progress dialog, toast messages, a
 * connectivity check and delayed starts. Several callbacks have empty bodies here. Being abstract,
 * it leaves the other BaseView methods to each screen.
 */
package welvania.com.bongo.welvania.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.BaseView;
import welvania.com.bongo.welvania.base.OnClickBaseDialogListener;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Holds at most one dialog; null whenever none is shown.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void showLoading() {
        // Dismisses any earlier dialog first, so repeated calls never leave an earlier dialog on
        // screen.
        hideLoading();
        mProgressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    @Override
    public void onError(String errorMessage) {
        // Errors appear the same way as messages, as a short toast.
        showMessage(errorMessage);
    }

    @Override
    public void onError(int errorMessageRes) {
        onError(getString(errorMessageRes));
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void onGetMsisdn(String msisdn) {

    }

    @Override
    public void onGetCountryCode(String countryCode) {

    }

    @Override
    public void onGetIp(String ip) {

    }

    @Override
    public void onFailedUserDetect(String message) {

    }

    @Override
    public boolean isNetworkIsConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network counts; with no network this is null, which counts as not
        // connected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void startActivityWithDelay(final Intent intent, long milliSeconds) {
        // The Handler uses the looper of the calling thread, so call this from the main thread.
        // The posted start is not cancelled if the activity finishes first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        }, milliSeconds);
    }

    @Override
    public void showNetworkErrorDialog(OnClickBaseDialogListener onClickBaseDialogListener) {

    }
}
