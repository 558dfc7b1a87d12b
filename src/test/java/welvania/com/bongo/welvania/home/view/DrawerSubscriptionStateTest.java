/*
 * Checks the drawer's subscription controls in HomeActivity for each preset subscription state.
 * Unsubscribed gives a Subscribe entry with its icon, no My Account entry and an empty header
 * subtitle. Subscribed gives Unsubscribe with its icon, My Account and the number in the subtitle;
 * with isBikash also set, the Subscribe/Unsubscribe entry is gone but the number still shows.
 */
package welvania.com.bongo.welvania.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.text;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;

@RunWith(RobolectricTestRunner.class)
public class DrawerSubscriptionStateTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private static HomeActivity openHome(int issubscribed, boolean isBikash) {
        // Splash's fields are static and outlive each activity, and setup() runs the creation in
        // which the drawer is filled, so they are written before building.
        Splash.issubscribed = issubscribed;
        Splash.isBikash = isBikash;
        Splash.receivedMsisdn = "01711000000";
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void unsubscribedUserIsOfferedToSubscribe() {
        HomeActivity home = openHome(0, false);
        TextView subUnsub = home.findViewById(R.id.nav_SubUnsub);
        assertEquals("Subscribe", subUnsub.getText().toString());
        // getCreatedFromResId names the resource that the left compound drawable, at index 0, was
        // loaded from.
        assertEquals(R.drawable.nav_sub_bit, shadowOf(subUnsub.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(View.GONE, home.findViewById(R.id.nav_MyAccount).getVisibility());
        // The number is set in this case too, so the empty subtitle comes from the subscription
        // state, not from a missing number.
        assertEquals("", text(home, R.id.tvNavHeaderSubTitle));
    }

    @Test
    public void subscribedUserSeesUnsubscribeMyAccountAndNumber() {
        HomeActivity home = openHome(1, false);
        TextView subUnsub = home.findViewById(R.id.nav_SubUnsub);
        assertEquals("Unsubscribe", subUnsub.getText().toString());
        assertEquals(R.drawable.nav_unsub_bit, shadowOf(subUnsub.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_MyAccount).getVisibility());
        assertEquals("Your MSISDN is: 01711000000", text(home, R.id.tvNavHeaderSubTitle));

        home = openHome(1, true);
        assertEquals(View.GONE, home.findViewById(R.id.nav_SubUnsub).getVisibility());
        assertEquals("Your MSISDN is: 01711000000", text(home, R.id.tvNavHeaderSubTitle));
    }
}
