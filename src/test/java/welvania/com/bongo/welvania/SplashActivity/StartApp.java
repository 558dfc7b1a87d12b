package welvania.com.bongo.welvania.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import welvania.com.bongo.welvania.BackendRule;

/**
 * Starts the backend stand-in and the app as a phone would: Splash, with a SIM of the country that
 * the system property "sim" names ("bd" for Bangladesh, the default, or any other country code)
 * and, on the mobile network, the number that "msisdn" names (none: Wi-Fi), then prints the screen
 * that it reaches. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(System.getProperty("msisdn"));
        System.setProperty("welvania.api", backend.getAddress());
        BackendRule.simIn(System.getProperty("sim", "bd"));
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = BackendRule.nextStartedActivity(15000);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + screen.getTitle());
        printTexts(screen.getWindow().getDecorView());
        backend.stop();
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
