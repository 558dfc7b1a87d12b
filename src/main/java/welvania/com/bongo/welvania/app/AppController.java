package welvania.com.bongo.welvania.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;

import welvania.com.bongo.welvania.api.ApiClient;

/**
 * The application. It starts the Facebook SDK that the app's event logging needs, and keeps the
 * one Volley queue the screens send their requests through (to the host that ApiClient.toApiHost
 * gives).
 */
public class AppController extends Application {

    private static AppController mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return ApiClient.toApiHost(originalUrl);
                }
            }));
        }
        mRequestQueue.add(request);
    }
}
