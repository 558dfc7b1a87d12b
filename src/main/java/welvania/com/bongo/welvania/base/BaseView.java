/*
 * Contract that each screen implements so presenters can drive it. It covers loading, messages and
 * errors (as text or as string resource ids), user detection, the network check, delayed
 * navigation, update and account outcomes, and page logging. BaseActivity supplies defaults for
 * some of these, and each screen must implement the rest.
 */
package welvania.com.bongo.welvania.base;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void onApiError(int errorMessageRes);

    void onApiError(String errorMessage);

    void showMessage(String message);

    void showMessage(int messageRes);

    void onError(int errorMessageRes);

    void onError(String errorMessage);

    void refreshToken();

    void onGetMsisdn(String msisdn);

    void onGetCountryCode(String countryCode);

    void onGetIp(String ip);

    void onFailedUserDetect(String message);

    boolean isNetworkIsConnected();

    void onNoInternet();

    void openBrowserUrl(String url);

    void openBrowserUrlFull(String url);

    /**
     * Both delays are given in milliseconds.
     */
    void finishActivityWithDelay(long milliSeconds);

    void startActivityWithDelay(Intent intent, long milliSeconds);

    void showNetworkErrorDialog(OnClickBaseDialogListener onClickBaseDialogListener);

    void showErrorUI(String message);

    void showErrorUI(int messageRes);

    void onUnsubscribedUser();

    void onBadCredentials();

    void onForceUpdate();

    void onNormalUpdate();

    void alreadyUpdated();

    void navigateToMyDownload();

    void navigateToErrorActivity();

    void navigateToOfflinePlayer(String filePath, String contentImageUrl, String contentId);

    void restartApp();

    void logPage(@NonNull String screenName, String screenClass);
}
