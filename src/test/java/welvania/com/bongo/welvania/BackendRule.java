package welvania.com.bongo.welvania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import welvania.com.bongo.welvania.base.Single;

/** Starts the backend stand-in around each test and points the app at it. */
public class BackendRule extends ExternalResource {

    public BackendServer server;
    private final String mobileNumber;

    public BackendRule() {
        this(null);
    }

    /** mobileNumber: the SIM's number as the mobile network tells it to the backend; null on Wi-Fi. */
    public BackendRule(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    protected void before() throws Throwable {
        server = new BackendServer(mobileNumber);
        System.setProperty("welvania.api", server.getAddress());
    }

    @Override
    protected void after() {
        System.clearProperty("welvania.api");
        server.stop();
    }

    /** Runs the main looper, as a phone's would, until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs the main looper for the given time, for the app's own delayed steps and requests. */
    public static void idleFor(long ms) {
        idleUntil(() -> false, ms);
    }

    /** The request's answer, or its error message. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Single<T> single) {
        final List<Object> result = new ArrayList<>();
        single.subscribe(new Single.Subscriber<T>() {
            @Override
            public void onSuccess(T value) {
                result.add(value);
            }

            @Override
            public void onError(String message) {
                result.add(message);
            }
        });
        idleUntil(() -> !result.isEmpty(), 5000);
        return (T) result.get(0);
    }
}
