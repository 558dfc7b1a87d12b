/*
 * Tests SubscriptionCheck.isSubscribed against the backend that BackendRule runs, reading the
 * outcome from Splash's static fields rather than from a return value. Each test first puts those
 * statics in an unknown state, so the wait in check() ends only once the asynchronous answer has
 * written issubscribed. The server's paid map decides what a number has bought, and serve() starts
 * a separate server with a fixed reply.
 */
package welvania.com.bongo.welvania.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static welvania.com.bongo.welvania.BackendRule.idleFor;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.SplashActivity.Splash;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionCheckTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs before each test. -1 is the value check() waits to leave, so a 0 or 1 left by an
     * earlier test would end that wait before any reply came.
     */
    @Before
    public void unknownState() {
        Splash.issubscribed = -1;
        Splash.isBikash = false;
        Splash.keyWord = "";
    }

    /**
     * Starts the check and idles the main looper for up to five seconds until issubscribed
     * changes. The callers then assert on the statics it set.
     */
    private static void check(String msisdn) {
        new SubscriptionCheck().isSubscribed(RuntimeEnvironment.getApplication(), msisdn);
        idleUntil(() -> Splash.issubscribed != -1, 5000);
    }

    @Test
    public void packSubscriberIsSubscribedWithKeyword() {
        backend.server.paid.put("01711000000", "BMW");
        check("01711000000");
        assertEquals(1, Splash.issubscribed);
        assertEquals("BMW", Splash.keyWord);
        assertFalse(Splash.isBikash);
    }

    @Test
    public void notrialReplySetsTwo() throws Exception {
        // The handler ignores the path and returns this body for every request. The check takes
        // the "notrial" reply as 2 and keeps the keyword from the same reply.
        HttpServer server = BackendRule.serve(path -> "{\"reply\":\"notrial\",\"keyword\":\"BM\"}");
        check("01711000000");
        server.stop(0);
        assertEquals(2, Splash.issubscribed);
        assertEquals("BM", Splash.keyWord);
    }

    /**
     * A keyword such as "kuuk" leads to a second, bKash-side answer. For a paid number that answer
     * gives 1 and isBikash true; for an unknown number it gives 0 and isBikash stays false.
     */
    @Test
    public void otherReplyAsksBkashWhoseAnswerDecides() {
        backend.server.paid.put("01711000000", "kuuk");
        check("01711000000");
        assertEquals(1, Splash.issubscribed);
        assertTrue(Splash.isBikash);

        // Resets to unknown again, because check() waits for -1 to change.
        Splash.issubscribed = -1;
        Splash.isBikash = false;
        check("01811000000");
        assertEquals(0, Splash.issubscribed);
        assertFalse(Splash.isBikash);
    }

    @Test
    public void emptyNumberIsUnsubscribedWithoutRequest() {
        // An empty number returns 0 at once. After a second of idling, issubscribed is still -1,
        // which shows that no reply callback ran.
        assertEquals(0, new SubscriptionCheck().isSubscribed(RuntimeEnvironment.getApplication(), ""));
        idleFor(1000);
        assertEquals(-1, Splash.issubscribed);
    }
}
