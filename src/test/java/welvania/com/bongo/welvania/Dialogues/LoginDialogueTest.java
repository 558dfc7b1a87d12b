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

    /** The first view inside that a tap reaches: on the home screen, the top banner's slide. */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void playGateLoginDialogOpensSubscriptionOptionsOrCloses() {
        Splash.issubscribed = 0;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        View[] slide = new View[1];
        assertTrue(idleUntil(() -> (slide[0] = firstClickable(home.findViewById(R.id.rvHome))) != null, 10000));

        for (int button : new int[]{R.id.registerButton, R.id.loginButton, R.id.crossbutton}) {
            slide[0].performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof LoginDialogue && dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (button == R.id.crossbutton) {
                assertNull(next);
            } else {
                assertEquals(SubscriptionOption.class.getName(), next.getComponent().getClassName());
            }
        }
    }
}
