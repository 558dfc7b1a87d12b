/*
 * Drives the SubscriptionOption screen through the Wi-Fi number dialog, the pack and bKash pages,
 * and the already-subscribed view. user() sets the Splash and SubscriptionOption statics that the
 * screen reads. It also routes System.out into a buffer, where the backend prints each code it
 * sends, and askCode reads the codes back from there. The pages are reached by tapping a button,
 * building the started activity from its intent, and calling its WebViewClient with callback URLs.
 * Results are read from toasts, Splash.issubscribed, shared preferences and the next started
 * activity.
 */
package welvania.com.bongo.welvania.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.home.view.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionOptionTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    // the stand-in "texts" each Wi-Fi code by printing it
    private final PrintStream stdout = System.out;
    /**
     * Collects everything printed during one test. askCode only searches what was added after its
     * own start, so an earlier code can never match.
     */
    private final ByteArrayOutputStream texts = new ByteArrayOutputStream();

    /**
     * Without this, output from later tests would keep going into this test's buffer.
     */
    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /** The statics as Splash leaves them: number null on Wi-Fi, else as the network told it. */
    private void user(String number) {
        // Autoflush is on, so each printed code line reaches the buffer immediately.
        System.setOut(new PrintStream(texts, true));
        // Clears the number and code left by earlier tests. An empty wifiCode means no code has
        // been sent yet.
        SubscriptionOption.inputedMSISDN = SubscriptionOption.wifiCode = SubscriptionOption.retrivedSubscriptionMSISDN = "";
        // A null number means Wi-Fi. For example, user(null) leaves SubscriptionOption's number as
        // "" and sets both Splash numbers to "na", while user("01711000000") puts that number in
        // all three.
        SubscriptionOption.receivedMsisdn = number == null ? "" : number;
        Splash.MSISDN = Splash.receivedMsisdn = number == null ? "na" : number;
        // Unsubscribed, so the screen offers the packs.
        Splash.issubscribed = 0;
    }

    /**
     * setup() takes the screen through create, start and resume, so a Wi-Fi user already sees the
     * number dialog when this returns.
     */
    private static ActivityController<SubscriptionOption> openOptions() {
        return Robolectric.buildActivity(SubscriptionOption.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscriptionOption.class)).setup();
    }

    /**
     * Returns null when nothing starts within the timeout; the bKash test relies on this to show
     * that no screen opened.
     */
    private static String nextStarted(long timeoutMs) {
        Intent next = BackendRule.nextStartedActivity(timeoutMs);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Types the number, taps the view and returns the code that the new text brings. */
    private String askCode(Dialog dialog, int tap) {
        // The buffer's current contents; only text printed after this point is searched.
        String before = texts.toString();
        ((EditText) dialog.findViewById(R.id.msisdnEditText)).setText("01711000000");
        dialog.findViewById(tap).performClick();
        // The typed 11-digit number appears in the printed line with 88 in front, for example
        // 8801711000000. The matcher starts with empty input and is reset on each poll.
        Matcher m = Pattern.compile("SMS to 8801711000000: (\\d+)").matcher("");
        // Each poll resets the same Matcher onto the new text. After find() succeeds, group(1)
        // below reads the code it found.
        assertTrue(idleUntil(() -> m.reset(texts.toString().substring(before.length())).find(), 5000));
        String code = m.group(1);
        // Waits until the screen has stored this same code, so a later entry is compared against
        // it.
        assertTrue(idleUntil(() -> code.equals(SubscriptionOption.wifiCode), 5000));
        return code;
    }

    private static void enterCode(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.codeEditText)).setText(code);
        dialog.findViewById(R.id.code_submit).performClick();
    }

    @Test
    public void wifiUserVerifiesNumberByCodeThenSeesThePacks() {
        user(null);
        ActivityController<SubscriptionOption> options = openOptions();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msisdnEditText)).setText("0171100000");
        dialog.findViewById(R.id.msisdn_submit).performClick();
        assertEquals("Please use currect mobile number", ShadowToast.getTextOfLatestToast());

        String code = askCode(dialog, R.id.msisdn_submit);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.submitCodeLayout).getVisibility());
        // Chooses a code that is sure to differ from the one sent: 1000, or 1001 when the sent
        // code is 1000.
        enterCode(dialog, code.equals("1000") ? "1001" : "1000");
        assertEquals("Wrong Code, Please Try Again", ShadowToast.getTextOfLatestToast());
        // A wrong code also clears the field.
        assertEquals("", ((EditText) dialog.findViewById(R.id.codeEditText)).getText().toString());

        enterCode(dialog, code);
        // The correct code sets both Splash numbers to the 88-prefixed form.
        assertEquals("8801711000000", Splash.MSISDN);
        assertEquals("8801711000000", Splash.receivedMsisdn);
        // Gives the request a second of real time, then advances the main looper five seconds so
        // that delayed UI work runs.
        BackendRule.idleFor(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The number is not subscribed, so the status line shows only the number and the pack
        // buttons stay visible.
        assertEquals("Your MSISDN is: 8801711000000", ((TextView) options.get().findViewById(R.id.tvSubsStatus)).getText().toString());
        assertEquals(View.VISIBLE, options.get().findViewById(R.id.subsPackButtons).getVisibility());
    }

    @Test
    public void codeSentAgainVerifiesASubscribedNumberWhichGoesHome() {
        user(null);
        // Paid beforehand, so the verified number turns out to be subscribed.
        backend.server.paid.put("01711000000", "BM");
        openOptions();
        Dialog dialog = ShadowDialog.getLatestDialog();
        askCode(dialog, R.id.msisdn_submit);
        // "Didn't get a code" sends a new one. askCode waits until wifiCode equals it, so the
        // first code is replaced.
        String again = askCode(dialog, R.id.didntGetACode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("New OTP sent", ShadowToast.getTextOfLatestToast());

        enterCode(dialog, again);
        // After the right code, a subscription check sets 1. Home starts only after the looper is
        // advanced a further five seconds.
        assertTrue(idleUntil(() -> Splash.issubscribed == 1, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(HomeActivity.class.getName(), nextStarted(1000));
    }

    @Test
    public void crossGoesHomeAndLeavesTheNumberUnknown() {
        user(null);
        openOptions();
        Dialog dialog = ShadowDialog.getLatestDialog();
        askCode(dialog, R.id.msisdn_submit);
        // The cross starts Home without any number being verified.
        dialog.findViewById(R.id.msisdnDialogueCross).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(1000));

        openOptions();
        // Reopening the screen shows a new dialog rather than the old one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    /**
     * Opens a fresh options screen, taps the button, checks that the started intent names the
     * expected page, and builds that page from the intent.
     */
    private static WebView openPage(int button, Class<? extends Activity> page) {
        openOptions().get().findViewById(button).performClick();
        Intent next = BackendRule.nextStartedActivity(5000);
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get().findViewById(R.id.webview);
    }

    /**
     * Hands the URL straight to the page's WebViewClient as if the page had redirected there, so
     * no network load happens.
     */
    private static void redirect(WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /**
     * The preferences where a successful pack or payment saves the number and keyword.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("subscriptionSharedPrefference", Context.MODE_PRIVATE);
    }

    @Test
    public void dailyPackOpensConsentPageAndResultCodeZeroSubscribes() {
        user("01711000000");
        WebView web = openPage(R.id.btnDailyPack, SubscriptionWebView.class);
        // The consent URL carries the 88-prefixed number, the product ID and the callback address.
        assertEquals("http://consent.example/robiConsent.aspx?msisdn=8801711000000&productID=0300410424&callBackUrl=http://www.media.example/",
                shadowOf(web).getLastLoadedUrl());

        // resultCode 0 on the callback counts as a subscription.
        redirect(web, "http://www.media.example/?msisdn=8801711000000&resultCode=0");
        assertEquals("You Are Successfully  Subscribed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Splash.issubscribed);
        // The consent path saves the number as the screen received it, without 88, unlike the
        // bKash path below.
        assertEquals("01711000000", saved().getString("subscriptionMSISDN", ""));
        // The daily pack stores "BM"; the weekly pack stores "BMW" (see the end of the next test).
        assertEquals("BM", saved().getString("subscriptionKeyword", ""));
        assertEquals(HomeActivity.class.getName(), nextStarted(1000));
    }

    @Test
    public void consentResultCodesShowTheirMessagesAndGoHome() {
        user("01711000000");
        WebView web = openPage(R.id.btnWeeklyPack, SubscriptionWebView.class);
        String error = "Something is Wrong. Please try Again Later";
        // Each failing result code is paired with its toast text. Codes 99, 7, 5, 3 and 1 share
        // the generic message.
        String[][] results = {{"4", "You Don't Have Sufficient Balance"}, {"-1", "You Didn't Agreed to Subscribed"},
                {"99", error}, {"7", error}, {"5", error}, {"3", error}, {"1", error}, {"6", "You are already subscribed"}};
        for (String[] result : results) {
            redirect(web, "http://www.media.example/?msisdn=8801711000000&resultCode=" + result[0]);
            // The first argument names the code in a failure message.
            assertEquals(result[0], result[1], ShadowToast.getTextOfLatestToast());
            assertEquals(result[0], HomeActivity.class.getName(), nextStarted(1000));
            // Only code 6, already subscribed, sets 1. No failure stores a keyword.
            assertEquals(result[0], result[0].equals("6") ? 1 : 0, Splash.issubscribed);
            assertEquals("", saved().getString("subscriptionKeyword", ""));
        }
        // A success afterwards on the same weekly page stores that pack's keyword.
        redirect(web, "http://www.media.example/?msisdn=8801711000000&resultCode=0");
        assertEquals("BMW", saved().getString("subscriptionKeyword", ""));
    }

    @Test
    public void bkashPaymentPageIsChargedOnlyOnceMarkedPaid() {
        user("01711000000");
        WebView web = openPage(R.id.btnBkash, BkashWebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // The checkout URL lies under the backend's address and ends with the transaction ID.
        assertTrue(url, url.startsWith(backend.server.getAddress() + "/api/GhooriNew/Checkout/"));
        // The callback returns that last path segment as spTransID.
        String back = "http://www.media.example/?spTransID=" + url.substring(url.lastIndexOf('/') + 1);

        // While the number is unpaid, the payment check fails, and no screen starts within 500 ms.
        redirect(web, back);
        assertTrue(idleUntil(() -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(nextStarted(500));

        // Once the number is marked paid, the same callback succeeds.
        backend.server.paid.put("01711000000", "kuuk");
        redirect(web, back);
        assertTrue(idleUntil(() -> "Successfully Paid".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, Splash.issubscribed);
        // The bKash path saves the 88-prefixed number.
        assertEquals("8801711000000", saved().getString("subscriptionMSISDN", ""));
        assertEquals(HomeActivity.class.getName(), nextStarted(1000));
    }

    @Test
    public void subscribedUserSeesNumberAndKeywordWithoutPacks() {
        user("01711000000");
        backend.server.paid.put("01711000000", "BMW");
        // Runs the check first, so that issubscribed is 1 and the keyword is known before the
        // screen opens.
        new SubscriptionCheck().isSubscribed(RuntimeEnvironment.getApplication(), "01711000000");
        assertTrue(idleUntil(() -> Splash.issubscribed == 1, 5000));

        SubscriptionOption options = openOptions().get();
        // A subscriber sees the number and keyword on two lines, and the pack buttons are gone.
        assertEquals("Your MSISDN is: 01711000000\nSubscribed: BMW", ((TextView) options.findViewById(R.id.tvSubsStatus)).getText().toString());
        assertEquals(View.GONE, options.findViewById(R.id.subsPackButtons).getVisibility());
    }
}
