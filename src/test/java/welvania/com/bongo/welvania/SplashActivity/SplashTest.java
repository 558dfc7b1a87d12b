package welvania.com.bongo.welvania.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welvania.com.bongo.welvania.International.InternationalUsers;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.home.view.HomeActivity;
import welvania.com.bongo.welvania.home.view.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static void simIn(String country) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setNetworkCountryIso(country);
    }

    /** Runs the main looper until the app starts another activity, as a phone's would. */
    static Intent nextStartedActivity(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void foreignSimOpensInternationalUsers() throws Exception {
        simIn("in");
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = nextStartedActivity(1000);
        assertEquals(InternationalUsers.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bangladeshiSimOpensHomeWithDrawerAndHomeFragment() throws Exception {
        simIn("bd");
        long start = System.currentTimeMillis();
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = nextStartedActivity(15000);
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        assertTrue(((RecyclerView) home.findViewById(R.id.rvNav)).getAdapter().getItemCount() >= 2);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof HomeFragment);
    }
}
