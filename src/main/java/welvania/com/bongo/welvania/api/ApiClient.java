/*
 * Builds Retrofit clients over OkHttp with 25 second read and connect timeouts and the lenient
 * Gson from getGson. Every client goes through the toApiHost interceptor, so the welvania.api
 * system property can redirect all of their calls. getRetrofit and getClient take a base URL,
 * getAuthClient fixes an https root and adds AddHeaderInterceptor, and createApiService and
 * getApiService turn these into Endpoint proxies. getClient also stores its result in the static
 * retrofit field, replacing it on each call.
 */
package welvania.com.bongo.welvania.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    private static final String TAG = "ApiClient";

    private static Retrofit retrofit;

    public static Retrofit getRetrofit(String BASE_URL) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(25, TimeUnit.SECONDS);
        httpClient.connectTimeout(25, TimeUnit.SECONDS);

        return new Retrofit.Builder()
                .client(toApiHost(httpClient).build())
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(ApiClient.getGson()))
                .build();
    }

    public static OkHttpClient.Builder getokHTTPClient(){
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(25, TimeUnit.SECONDS);
        httpClient.connectTimeout(25, TimeUnit.SECONDS);
        return toApiHost(httpClient);
    }

    /**
     * The system property "welvania.api" (for example http://127.0.0.1:8080) sends every request
     * to that scheme, host and port, keeping its path and query. Unset, the addresses stay.
     */
    public static String toApiHost(String url) {
        String api = System.getProperty("welvania.api");
        if (api == null) {
            return url;
        }
        HttpUrl host = HttpUrl.get(api);
        return HttpUrl.get(url).newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }

    private static OkHttpClient.Builder toApiHost(OkHttpClient.Builder httpClient) {
        return httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The rewrite runs for each request as it is sent, after Retrofit has resolved the
                // path against its base URL, so the property is read again on every call.
                return chain.proceed(request.newBuilder().url(toApiHost(request.url().toString())).build());
            }
        });
    }

    public static Gson getGson() {
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    private static Interceptor getLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }


    public static class AddHeaderInterceptor implements Interceptor {
        private String token;

        public AddHeaderInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            // A null token sends no Authorization header; any other token is sent after the word
            // Bearer and a space.
            if(token != null){
                requestBuilder.addHeader("Authorization",  "Bearer "+ token);

            }
            requestBuilder.addHeader("Content-Type", "application/json");

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    public static Retrofit getAuthClient(String token) {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.readTimeout(25, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(25, TimeUnit.SECONDS);

        // Added before toApiHost adds its interceptor, so the headers are set first and the
        // rewritten request keeps them.
        httpClientBuilder.addInterceptor(new AddHeaderInterceptor(token));

        return new Retrofit.Builder()
                .baseUrl("https://api.streaming.example/")
                .addConverterFactory(GsonConverterFactory.create(ApiClient.getGson()))
                .client(toApiHost(httpClientBuilder).build())
                .build();
    }

    public static Endpoint getApiService() {
        return createApiService(Endpoint.class);
    }

    public static <S> S createApiService(Class<S> serviceClass, String token) {
        return getAuthClient(token).create(serviceClass);
    }

    public static <S> S createApiService(Class<S> serviceClass) {
        // Uses the plain http root, unlike the https root in getAuthClient, and adds no
        // Authorization header.
        Retrofit retrofit = getRetrofit("http://api.streaming.example/");
        return retrofit.create(serviceClass);
    }

    public static Map<String, String> getQueryMapContent(int contentSelectCount, int wapId, String wapCategory, String msisdn) {
        Map<String, String> options = new HashMap<>();
        options.put("contentSelectCount", String.valueOf(contentSelectCount));
        options.put("contentDim", String.valueOf(480));
        options.put("pullContentCount", String.valueOf(10));
        options.put("wap_id", String.valueOf(wapId));
        options.put("wap_category", wapCategory );
        options.put("msisdn", msisdn );

        options.put("sub_page_name", "Subscription");
        options.put("stream_page_name", "Player" );
        options.put("is_category", "1");

        return options;
    }

    public static Retrofit getClient(String BASE_URL) {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(getokHTTPClient().build())
                .build();
        return retrofit;
    }
}
