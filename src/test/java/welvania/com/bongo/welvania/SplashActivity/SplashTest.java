/*
 * Tests how Splash chooses the next screen. With no network it offers the settings or closes. A
 * foreign or absent SIM leads to InternationalUsers. A "bd" network leads to HomeActivity, either
 * after asking the backend for the number and its subscription, or directly when the number is
 * stored or the request fails. Splash and SubscriptionCheck keep their results in static fields:
 * newUser resets them first, and the tests read them afterwards to see what Splash decided.
 */
package welvania.com.bongo.welvania.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.nextStartedActivity;
import static welvania.com.bongo.welvania.BackendRule.simIn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;
import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.International.InternationalUsers;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.Subscription.SubscriptionCheck;
import welvania.com.bongo.welvania.home.view.HomeActivity;
import welvania.com.bongo.welvania.home.view.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void newUser() {
        Splash.MSISDN = "";
        Splash.receivedMsisdn = "";
        Splash.issubscribed = 0;
        // -1 is the starting status; the Wi-Fi test expects it to stay that way when no check
        // runs.
        SubscriptionCheck.subscriptionStatusResponse = -1;
    }

    @Test
    public void noNetworkAsksToOpenTheSettingsOrCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // Wi-Fi and mobile both report disconnected, so Splash sees no network at all.
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());

        // The positive button opens the system settings; the looper is idled so the click's work
        // can run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        // A second Splash brings up a fresh dialog for the negative button, which finishes that
        // activity.
        Splash second = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());

        // A phone without a mobile radio, its Wi-Fi off
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Mobile info that is null, not merely disconnected, must still lead to the same dialog.
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void foreignOrNoSimOpensInternationalUsers() throws Exception {
        simIn("in");
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(InternationalUsers.class.getName(), nextStartedActivity(1000).getComponent().getClassName());

        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // An absent SIM leads to InternationalUsers even on a "bd" network, so the SIM state
        // counts as well as the country.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(telephony).setNetworkCountryIso("bd");
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(InternationalUsers.class.getName(), nextStartedActivity(1000).getComponent().getClassName());
    }

    @Test
    public void numberFromTheNetworkIsCheckedBeforeHomeOpensAfterFiveSeconds() throws Exception {
        // This test's own backend reports the number as the mobile network would, and takes the
        // place of the rule's server.
        BackendServer mobile = new BackendServer("01711000000");
        System.setProperty("welvania.api", mobile.getAddress());
        // Marking the number paid with "BM" makes the check report it as subscribed with that
        // keyword.
        mobile.paid.put("01711000000", "BM");
        simIn("bd");
        long start = System.currentTimeMillis();
        Robolectric.buildActivity(Splash.class).setup();
        // Fifteen seconds of looper time covers the five-second delay before HomeActivity starts.
        Intent next = nextStartedActivity(15000);
        mobile.stop();

        // idleUntil runs in real time, so wall time since setup must be at least five seconds.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01711000000", Splash.receivedMsisdn);
        assertEquals(1, Splash.issubscribed);
        assertEquals("BM", Splash.keyWord);
    }

    @Test
    public void wifiWithoutNumberOpensHomeWithoutCheck() throws Exception {
        // The rule's default backend has no number to report, as on Wi-Fi.
        simIn("bd");
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = nextStartedActivity(15000);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Without a number Splash stores "na" and no check runs, so the status keeps the -1 from
        // newUser.
        assertEquals("na", Splash.MSISDN);
        assertEquals(-1, SubscriptionCheck.subscriptionStatusResponse);
    }

    @Test
    public void failedRequestStillOpensHomeWithDrawerAndHomeFragment() throws Exception {
        // An error status in place of the number
        HttpServer refusing = BackendRule.serve(path -> null);
        simIn("bd");
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(HomeActivity.class.getName(), nextStartedActivity(15000).getComponent().getClassName());
        // A 401 leaves MSISDN empty, yet HomeActivity still opens.
        assertEquals("", Splash.MSISDN);
        refusing.stop(0);

        // Nothing listens on port 1 of localhost, so this request fails to connect instead of
        // getting a status.
        System.setProperty("welvania.api", "http://127.0.0.1:1");
        simIn("bd");
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = nextStartedActivity(15000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // HomeActivity is built from the started intent to show that it still sets up its drawer
        // and home fragment after the failure.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        // The drawer's list must hold at least two entries.
        assertTrue(((RecyclerView) home.findViewById(R.id.rvNav)).getAdapter().getItemCount() >= 2);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof HomeFragment);
    }

    @Test
    public void storedNumberIsUsedWithoutAskingTheServer() throws Exception {
        // A number stored under these preference names is used in place of a server request.
        RuntimeEnvironment.getApplication().getSharedPreferences("subscriptionSharedPrefference", Context.MODE_PRIVATE)
                .edit().putString("subscriptionMSISDN", "01811000000").commit();
        simIn("bd");
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = nextStartedActivity(15000);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01811000000", Splash.MSISDN);
        assertEquals("01811000000", Splash.receivedMsisdn);
        // The status moves from -1 to 0, so a subscription check did run for the stored number.
        assertEquals(0, SubscriptionCheck.subscriptionStatusResponse);
    }
}
