/*
 * Gives fragments a BaseView implementation that sends most UI, error, navigation and update
 * callbacks on to the hosting activity, so presenters written against BaseView work the same from
 * a fragment as from an activity. Each forwarding method first gets the host through
 * getBaseActivity and does nothing if the fragment is not attached, so a callback that lands after
 * detach is simply dropped. Some callbacks, such as onError, onNoInternet, openBrowserUrl and
 * showErrorUI, have empty bodies here and act only if a subclass overrides them. The host activity
 * has to be a BaseActivity, because getBaseActivity casts to it.
 */
package welvania.com.bongo.welvania.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import welvania.com.bongo.welvania.base.BaseView;
import welvania.com.bongo.welvania.base.OnClickBaseDialogListener;

public class BaseFragment extends Fragment implements BaseView {
    /**
     * Title set by the caller through setCategoryTitle; it has package-private access, so only
     * classes in this package can read it directly.
     */
    String categoryTitle;

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Defers to Fragment, which inflates nothing unless a layout id was given to its
        // constructor, so a subclass that shows UI must override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void showLoading() {
        // The null check covers calls that arrive before attach or after detach, when getActivity
        // returns null; every forwarding method below repeats the same guard.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }
    }

    @Override
    public void onApiError(int errorMessageRes) {
        if (getBaseActivity() != null) {
            getBaseActivity().onApiError(errorMessageRes);
        }
    }

    @Override
    public void onApiError(String errorMessage) {
        if (getBaseActivity() != null) {
            getBaseActivity().onApiError(errorMessage);
        }
    }

    @Override
    public void showMessage(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showMessage(message);
        }
    }

    @Override
    public void showMessage(int messageRes) {
        if (getBaseActivity() != null) {
            getBaseActivity().showMessage(messageRes);
        }
    }

    @Override
    public void onError(int errorMessageRes) {
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void refreshToken() {
        if (getBaseActivity() != null) {
            getBaseActivity().refreshToken();
        }
    }

    @Override
    public void onGetMsisdn(String msisdn) {

    }

    @Override
    public void onGetCountryCode(String countryCode) {
        if (getBaseActivity() != null) {
            getBaseActivity().onGetCountryCode(countryCode);
        }
    }

    @Override
    public void onGetIp(String ip) {
        if (getBaseActivity() != null) {
            getBaseActivity().onGetIp(ip);
        }
    }

    @Override
    public void onFailedUserDetect(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().onFailedUserDetect(message);
        }
    }


    @Override
    public boolean isNetworkIsConnected() {
        // When detached there is no activity to ask, so this reports connected; a presenter that
        // gates its requests on this check will still start them.
        if (getBaseActivity() != null) {
            return getBaseActivity().isNetworkIsConnected();
        }
        return true;

    }

    @Override
    public void onNoInternet() {

    }

    @Override
    public void openBrowserUrl(String url) {

    }

    @Override
    public void openBrowserUrlFull(String url) {
        if (getBaseActivity() != null) {
            getBaseActivity().openBrowserUrlFull(url);
        }
    }


    @Override
    public void finishActivityWithDelay(long milliSeconds) {
        if (getBaseActivity() != null) {
            getBaseActivity().finishActivityWithDelay(milliSeconds);
        }

    }

    @Override
    public void startActivityWithDelay(Intent intent, long milliSeconds) {

    }

    @Override
    public void showNetworkErrorDialog(OnClickBaseDialogListener onClickBaseDialogListener) {

    }

    @Override
    public void showErrorUI(String message) {

    }

    @Override
    public void showErrorUI(int messageRes) {

    }

    @Override
    public void onUnsubscribedUser() {
        if (getBaseActivity() != null) {
            getBaseActivity().onUnsubscribedUser();
        }
    }

    @Override
    public void onBadCredentials() {
        if (getBaseActivity() != null) {
            getBaseActivity().onBadCredentials();
        }
    }

    @Override
    public void onForceUpdate() {
        if (getBaseActivity() != null) {
            getBaseActivity().onForceUpdate();
        }
    }

    @Override
    public void onNormalUpdate() {
        if (getBaseActivity() != null) {
            getBaseActivity().onNormalUpdate();
        }

    }

    @Override
    public void alreadyUpdated() {
        if (getBaseActivity() != null) {
            getBaseActivity().alreadyUpdated();
        }
    }

    @Override
    public void navigateToMyDownload() {
        if (getBaseActivity() != null) {
            getBaseActivity().navigateToMyDownload();
        }
    }

    @Override
    public void navigateToErrorActivity() {
        if (getBaseActivity() != null) {
            getBaseActivity().navigateToErrorActivity();
        }
    }

    @Override
    public void navigateToOfflinePlayer(String filePath, String contentImageUrl, String contentId) {
        if (getBaseActivity() != null) {
            getBaseActivity().navigateToOfflinePlayer(filePath, contentImageUrl, contentId);
        }
    }

    @Override
    public void restartApp() {
        if (getBaseActivity() != null) {
            getBaseActivity().restartApp();
        }
    }

    @Override
    public void logPage(@NonNull String screenName, String screenClass) {
        if (getBaseActivity() != null) {
            getBaseActivity().logPage(screenName, screenClass);
        }
    }


    /**
     * Returns the host cast to BaseActivity, or null when unattached. If this fragment is hosted
     * in any other activity type, the first forwarded call throws ClassCastException.
     */
    protected BaseActivity getBaseActivity() {
        if (getActivity() != null) {
            return (BaseActivity) getActivity();
        }
        return null;

    }
}
