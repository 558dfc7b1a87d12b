package welvania.com.bongo.welvania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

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

    /** The text that the activity's TextView with this id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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

    /** The phone's SIM is ready, on a network of the given country. */
    public static void simIn(String country) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setNetworkCountryIso(country);
    }

    /** Runs the main looper until the app starts another activity, as a phone's would; null if none. */
    public static Intent nextStartedActivity(long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /**
     * Points the app at a server of the test's own, for answers the stand-in never gives: each
     * path gets the JSON that answer returns for it, or 401 where that is null. Stop it with stop(0).
     */
    public static HttpServer serve(Function<String, String> answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String json = answer.apply(exchange.getRequestURI().getPath());
            byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(json == null ? 401 : 200, json == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("welvania.api", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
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
