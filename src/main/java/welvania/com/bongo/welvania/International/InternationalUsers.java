/*
 * A home screen for international users. It gets an auth token, downloads a free-content payload
 * with it, and shows it as a list of content selectors plus a banner image slider. The flow runs
 * in order: onCreate, then getAuthToken, then getFreeContentData, then SetContent, then
 * populateSlider. Each network step starts only from the previous step's successful callback. The
 * downloaded payload is held in a static field, so later openings in the same process skip both
 * requests. Tapping a banner hands the slide's resource value to PlayerPage through a static field
 * and opens that screen.
 */
package welvania.com.bongo.welvania.International;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.JsonObject;

import java.util.List;

import welvania.com.bongo.welvania.International.Adapter.InternationalHomeAdapter;
import welvania.com.bongo.welvania.International.Model.Banner;
import welvania.com.bongo.welvania.International.Model.ContentSelector;
import welvania.com.bongo.welvania.International.Model.FreeContentData;
import welvania.com.bongo.welvania.International.Model.Slide;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.home.model.TokenModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternationalUsers extends AppCompatActivity implements BaseSliderView.OnSliderClickListener {


    /**
     * Set only after a token passes the checks in getAuthToken. It stays for the life of the
     * process.
     */
    public static String token = "";
    private static final String TAG = "InternationalUsers";
    /**
     * A static cache of the last successful content download. Once set, every new instance of this
     * activity draws from it directly.
     */
    private static FreeContentData freeContentData;
    RecyclerView rvInternationalUserRecyclerView;
    InternationalHomeAdapter adapter;
    private SliderLayout imageSlider;
    /**
     * The slides of the first banner, kept so that onSliderClick can map a slider position back to
     * a slide.
     */
    List<Slide> slideList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_users);

        imageSlider = findViewById(R.id.videoFragmentImageSlider);
        rvInternationalUserRecyclerView = findViewById(R.id.rvInternationalContents);

        // Uses the cached payload when present. Otherwise it starts the token request, and the
        // content follows asynchronously.
        if (freeContentData==null) {
            getAuthToken();
        } else {
            SetContent(freeContentData);
        }

    }

    /**
     * Sends a fixed JSON body of authentication fields to the token endpoint. A valid token leads
     * straight to the content request, and every other outcome stops here.
     */
    private void getAuthToken() {
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("authentication_type", "phone");
            jsonObject.addProperty("phone_no", "8801700000000");
            jsonObject.addProperty("phone_no_country_code", "BD");
            jsonObject.addProperty("client_type", "web");
            jsonObject.addProperty("client_id", "123456789");
            jsonObject.addProperty("channel", "tv_web_phone_desktop");
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The token service uses a different base URL from the content service in
        // getFreeContentData.
        Endpoint tokenEndpoint = ApiClient.getClient("https://stageapi.streaming.example/api/").create(Endpoint.class);

        tokenEndpoint.getAuthToken(jsonObject).enqueue(new Callback<TokenModel>() {
            @Override
            public void onResponse(Call<TokenModel> call, Response<TokenModel> response) {
                try {
                    // Rejects a missing body, a null or empty token, and the value "na" in any
                    // case (so "NA" fails). Each of these shows the same failure toast.
                    if (response.body() == null || response.body().getToken() == null
                            || response.body().getToken().equals("") || response.body().getToken().equalsIgnoreCase("na")) {
                        Toast.makeText(InternationalUsers.this, "Authentication Failed", Toast.LENGTH_LONG).show();
                    } else {
                        token = response.body().getToken();
                        getFreeContentData(token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<TokenModel> call, Throwable t) {
                Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                t.printStackTrace();

            }
        });

    }

    private void getFreeContentData(String token) {

        Endpoint freeContentEndpoint = ApiClient.getClient("https://api2.streaming.example/api/").create(Endpoint.class);
        // The token is sent in the Authorization form "Bearer <token>".
        freeContentEndpoint.getFreeHomeData("Bearer " + token).enqueue(new Callback<FreeContentData>() {
            @Override
            public void onResponse(Call<FreeContentData> call, Response<FreeContentData> response) {
                try {
                    if (response.body() != null) {

                        // If getEmbedded() returns null, this line throws. The catch below takes
                        // it, so nothing is cached or shown.
                        Log.d(TAG, "onResponse: " + response.body().getEmbedded().getContentSelectors().size());
                        // The payload is cached before display, so a later onCreate can reuse it.
                        freeContentData = response.body();
                        SetContent(freeContentData);
                        Log.d(TAG, "onResponse: " + response.body());
                    } else {
                        Toast.makeText(InternationalUsers.this, "Authentication Failed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<FreeContentData> call, Throwable t) {
                Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                t.printStackTrace();

            }
        });


    }

    /**
     * Builds a fresh adapter over the payload's content selectors each time, then fills the slider
     * from the payload's banners.
     */
    private void SetContent(FreeContentData freeContentData) {
        List<ContentSelector> contentSelectorList = freeContentData.getEmbedded().getContentSelectors();
        rvInternationalUserRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InternationalHomeAdapter(this,contentSelectorList);
        rvInternationalUserRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        populateSlider(freeContentData.getEmbedded().getBanners());
    }

    public void populateSlider(List<Banner> SliderDataList) {
        // Only the first banner's slides are shown. A null or empty banner list, or a first banner
        // with no slides, leaves the slider untouched.
        if (SliderDataList == null || SliderDataList.isEmpty() || SliderDataList.get(0).getSlides() == null) {
            return;
        }
        slideList = SliderDataList.get(0).getSlides();
        Log.d("Slider_Data", String.valueOf(slideList.size()));

        // Each slide's image URL is a fixed CDN prefix followed by the slide's image name. For
        // example, a name "a.jpg" loads the prefix plus "a.jpg".
        for (int i = 0; i < slideList.size(); i++) {

            TextSliderView textSliderView = new TextSliderView(this);
            Log.d(TAG, "populateSlider: " +"https://cdn.streaming.example/upload/slide/bannerLandscape/xhd/"+slideList.get(i).getImages().getName());
            textSliderView
                    .image("https://cdn.streaming.example/upload/slide/bannerLandscape/xhd/"+slideList.get(i).getImages().getName())
                    .setScaleType(BaseSliderView.ScaleType.Fit)

                    .setOnSliderClickListener(this);
            imageSlider.addSlider(textSliderView);
        }
        imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // Each slide stays on screen for 4000 ms.
        imageSlider.setDuration(4000);

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {


        if (imageSlider != null) {
            // The index comes from the slider's current position, which is used to index slideList
            // in the order the slides were added.
            int pos = imageSlider.getCurrentPosition();
            Log.d(TAG, "onSliderClick: " + pos);
            // PlayerPage reads the content id from this static field, so it must be set before the
            // activity starts.
            PlayerPage.contentBongoID =     slideList.get(pos).getResourceValue();
            startActivity(new Intent(InternationalUsers.this, PlayerPage.class));
        }
    }



}
