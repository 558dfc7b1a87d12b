/*
 * Checks that tapping the home banner's first slide, for a user who is not subscribed, opens
 * LoginDialogue, and that each of its three buttons closes it. Register and login then start
 * SubscriptionOption, while the cross starts nothing. The rule's backend supplies the home data
 * the slider is built from.
 */
package welvania.com.bongo.welvania.Dialogues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.Subscription.SubscriptionOption;
import welvania.com.bongo.welvania.home.view.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogueTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** The top banner's first slide, once the slider holds it. */
    private static View slide(HomeActivity home) {
        // Looks up the slider library's own view pager id; it is null, or has no children, until
        // the slider has laid out a page.
        ViewGroup pager = home.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        return pager == null || pager.getChildCount() == 0 ? null : pager.getChildAt(0);
    }

    @Test
    public void playGateLoginDialogOpensSubscriptionOptionsOrCloses() {
        // issubscribed is static and outlives other tests, so it is set here; 0 is the state in
        // which the slide tap should bring up the dialog.
        Splash.issubscribed = 0;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        View[] slide = new View[1];
        // The array lets the lambda hand back the slide it found; banners get up to ten seconds to
        // load.
        assertTrue(idleUntil(() -> (slide[0] = slide(home)) != null, 10000));

        for (int button : new int[]{R.id.registerButton, R.id.loginButton, R.id.crossbutton}) {
            // The same slide is tapped on each pass, so each button acts on a freshly opened
            // dialog.
            slide[0].performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof LoginDialogue && dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own button started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (button == R.id.crossbutton) {
                assertNull(next);
            } else {
                assertEquals(SubscriptionOption.class.getName(), next.getComponent().getClassName());
            }
        }
    }
}
