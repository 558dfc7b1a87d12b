/*
 * Plays one content item and shows its details and a grid of related items, driving a presenter
 * and reacting to its callbacks. onCreate binds views, builds the presenter and grid, sets up the
 * player, then reads the launch bundle to request details and trailer for a content id. The
 * callbacks fill the text views, load the main or trailer URL into the player and replace the
 * autoplay queue with the related list. A grid tap or a finished video requests details for the
 * next item the same way. Back handling and the action bar title together track whether the
 * trailer or the main video is playing.
 */
package welvania.com.bongo.welvania.content_player.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bongobd.bongoplayerlib.BongoPlayer;
import com.bongobd.bongoplayerlib.BongoPlayerBuilder;
import com.bongobd.bongoplayerlib.BongoPlayerView;
import com.bongobd.bongoplayerlib.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.app.AppController;
import welvania.com.bongo.welvania.base.data.prefs.PreferencesHelperImpl;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.base.view.BaseActivity;
import welvania.com.bongo.welvania.content_player.ContentPlayerContract;
import welvania.com.bongo.welvania.content_player.Presenter.ContentPlayerPresenterImpl;
import welvania.com.bongo.welvania.content_player.model.ContentDetails;
import welvania.com.bongo.welvania.content_player.model.ContentDetailsInteractorImpl;
import welvania.com.bongo.welvania.content_player.model.RelatedContent;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.view.ContentAdapter;
import welvania.com.bongo.welvania.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentPlayerActivity extends BaseActivity implements VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnBackButtonClickListener, ContentPlayerContract.ContentPlayerView,
        HomeContract.OnContentClickListener {
    /**
     * Tag for the lifecycle logs, kept apart from TAG.
     */
    private static final String TAG1 ="playerkemerediyechi" ;

    /**
     * start packs its extras into a nested Bundle stored under KEY_BUNDLE, and checkIntent reads
     * them back from there.
     */
    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    public static final String KEY_CONTENT_ID = "KEY_CONTENT_ID";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";

    private static final String TAG = "ContentPlayerActivity";
    private BongoPlayer bongoPlayer;
    private BongoPlayerView bongoPlayerView;
    /**
     * User agent string handed to the player builder.
     */
    public static final String USER_AGENT="B Player";
    private ContentPlayerContract.Presenter presenter;


    @BindView(R.id.playerContentTitle)
    TextView playerContentTitle;
    @BindView(R.id.playerContentRelease)
    TextView playerContentRelease;
    @BindView(R.id.playerAddtoFavourate)
    ImageView playerAddtoFavourate;
    @BindView(R.id.playerShareButton)
    ImageView playerShareButton;
    @BindView(R.id.playerDirectorName)
    TextView playerDirectorName;
    @BindView(R.id.directorContainar)
    LinearLayout directorContainar;
    @BindView(R.id.playerCastName)
    TextView playerCastName;
    @BindView(R.id.tvRecommendedTitle)
    TextView tvRecommendedTitle;
    @BindView(R.id.playerContentDescription)
    TextView playerContentDescription;
    @BindView(R.id.contentPlayerTrailer)
    TextView contentPlayerTrailer;
    /**
     * URL of the main video, kept so that leaving the trailer can reload it.
     */
    String contentPlayerURL;
    private String contentTrailerURL="";

    private ContentAdapter relatedContentAdapter;
    private RecyclerView rvRelatedContent;

    /**
     * Id last requested from the presenter, set in checkIntent and onContentClick.
     */
    private String currentContentId;
    /**
     * English name from the last details reply; the trailer title is built from it, and
     * onBackPressed compares against that title.
     */
    private String receivedVideoName;
    /**
     * Id from the last details reply, sent in the report made in onDestroy; it is null if no
     * details arrived.
     */
    private String receivedVideoID;

    List<Content> contentListForAutoPlay = new ArrayList<>();
    /**
     * Autoplay begins at index 1 and advances one step per completed video, while the list has one.
     */
    int relatedContentPosition = 1;

    /**
     * Convenience entry that wraps a bare content id into the launch bundle.
     */
    public static void start(Context context, String contentID) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT_ID, contentID);
        start(context, bundle);
    }

    /**
     * The bundle may carry KEY_CONTENT_ID, a Slider parcelable under Slider.SLIDER_KEY, or both;
     * checkIntent prefers the slider's id.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, ContentPlayerActivity.class);
        starter.putExtra(KEY_BUNDLE, bundle);
        context.startActivity(starter);
    }

    private void loadVod(String url) {
        bongoPlayer.load(url);
        Log.d(TAG, "loadVod() called with: url = [" + url + "]");
    }

    /**
     * Builds the player with autoplay on and 10-second seek steps, hides its own back button and
     * routes its back clicks to onBackButtonClicked. It runs before checkIntent because
     * onContentDetailsInfo and onGetContentUrl use bongoPlayer.
     */
    private void playerInitialization() {
        bongoPlayerView = findViewById(R.id.playerView);
        bongoPlayerView.setFastForwardIncrementMs(10000);
        bongoPlayerView.setRewindIncrementMs(10000);
        bongoPlayer = new BongoPlayerBuilder(this)
                .setBongoPlayerView(bongoPlayerView)
                .addOnErrorListener(this)
                .setAutoPlay(true).setUserAgent(USER_AGENT)
                .setResizeMode(3)
                .build();
        bongoPlayer.setBackButtonVisibility(View.GONE);
        bongoPlayer.setOnBackButtonClickListener(this);
        bongoPlayer.setOnCompleteListener(new VideoPlayerEvents.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Full screen is left whether or not another item follows.
                if (bongoPlayer.isFullScreen() == 1) {
                    bongoPlayer.setFullScreen(false);
                }
                //autoPlay related content
                if(relatedContentPosition < contentListForAutoPlay.size()
                        && !contentListForAutoPlay.get(relatedContentPosition).getContentGroupID().matches("0")){
                    onContentClick(contentListForAutoPlay.get(relatedContentPosition));
                    relatedContentPosition++;
                }
            }
        });
    }

    /**
     * Player errors are only logged; nothing is shown to the user.
     */
    @Override
    public void onError(String errorCode) {
        Log.d(TAG, "onError() called with: errorCode = [" + errorCode + "]");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initVar touches contentPlayerTrailer, and the
        // presenter and player exist before checkIntent starts requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_content);
        ButterKnife.bind(this);
        initVar();
        playerInitialization();
        checkIntent();

    }

    private void initVar() {
        // Creates the presenter with this activity as its view and sets up a two-column grid whose
        // clicks come back to onContentClick. It also keeps the screen on while this window is
        // shown and wires the trailer button.
        presenter = new ContentPlayerPresenterImpl(this, new ContentDetailsInteractorImpl(),
                new PreferencesHelperImpl(this));

        rvRelatedContent = findViewById(R.id.rvRecommended);
        relatedContentAdapter = new ContentAdapter(true);
        relatedContentAdapter.setListener(this);
        rvRelatedContent.setLayoutManager(new GridLayoutManager(this, 2));
        rvRelatedContent.setAdapter(relatedContentAdapter);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        contentPlayerTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The title "<name> Trailer" is what onBackPressed matches to return to the main
                // video, so both must be built the same way.
                String title = receivedVideoName + " Trailer";
                Log.d("trailer_url",contentTrailerURL);
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"black\">" + title + "</font>"));
                loadVod(contentTrailerURL);
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarded to the player first, then to the activity; the player step is skipped if the
        // player is not built.
        if (bongoPlayer != null) {
            bongoPlayer.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void checkIntent() {
        // Shows the loading indicator and resolves a content id. A missing bundle makes both
        // lookups throw and fall back to null, and a slider id, when present, overrides the plain
        // id. With no id, no request is made.
        showLoading();
        try {
            Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
            String contentID;
            try {
                contentID = bundle.getString(KEY_CONTENT_ID);
            } catch (Exception e) {
                e.printStackTrace();
                contentID = null;
            }
            Slider slider;
            try {
                slider = bundle.getParcelable(Slider.SLIDER_KEY);
            } catch (Exception e) {
                e.printStackTrace();
                slider = null;
            }
            if (slider != null && slider.getContentId() != null) {
                contentID = slider.getContentId();
            }
            if (contentID != null) {
                // Details and trailer are requested together; their results come back through this
                // class's ContentPlayerView callbacks.
                presenter.getContentDetails(contentID);
                presenter.getContentTrailerURL(contentID);
                currentContentId = contentID;
                Log.d(TAG, "checkIntent() called contentID = " + contentID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        // Resume and pause are passed on to the player only when it exists.
        if (bongoPlayer != null) {
            bongoPlayer.onResume();
        }
        Log.d(TAG1,"onResume: ");
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (bongoPlayer != null) {
            bongoPlayer.onPause();
        }
        Log.d(TAG1,"onPause:");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The consumption report is sent only when a player was built; it carries the id from the
        // last details reply along with values from Constants and Splash.
        if (bongoPlayer != null) {
            bongoPlayer.onDestroy();
            sendDownloadNduration("https://content-api.example/api/Content/ContentDownloadInsert?wapid="+Constants.WAP_ID+"&msisdn="+Splash.receivedMsisdn+"&contentID="+receivedVideoID+"&consumeID="+Constants.STREAMING_CONSUMEID);
        }
        Log.d(TAG1,"onDestroy: ");
    }

    @Override
    public void onGetContentUrl(String vodUrl) {
        // Ends the loading started in checkIntent, starts playback and remembers the URL for
        // returning from the trailer.
        hideLoading();
        loadVod(vodUrl);
        contentPlayerURL = vodUrl;
        Log.d(TAG1,"onGetContentUrl: ");
    }
    @Override
    public void onGetTrailerURL(String vodUrl) {
        Log.d("trailerURL",vodUrl);
        // An empty URL hides the trailer button and leaves contentTrailerURL as it was; otherwise
        // the button shows and the URL is kept for its click.
        if(vodUrl.matches("")){
            contentPlayerTrailer.setVisibility(View.GONE);
        }
        else {
            contentPlayerTrailer.setVisibility(View.VISIBLE);
            contentTrailerURL = vodUrl;
        }
    }


    @Override
    public void onContentDetailsInfo(ContentDetails contentDetails) {
        // Name and id are stored for the trailer title and the onDestroy report before the views
        // are filled.
        bongoPlayer.setTitle(contentDetails.getNameEn());
        receivedVideoName = contentDetails.getNameEn();
        receivedVideoID = contentDetails.getContentId();


        playerContentRelease.setText(contentDetails.getReleaseDate());
        // An empty director name hides the whole director row.
        if(contentDetails.getDirectorName().matches("")){
            directorContainar.setVisibility(View.GONE);
        }
        else {
            directorContainar.setVisibility(View.VISIBLE);
            playerDirectorName.setText(contentDetails.getDirectorName());
        }
         playerCastName.setText(contentDetails.getArtistName());
        playerContentDescription.setText(contentDetails.getDescription());

        // The same "0" rule decides autoplay in playerInitialization.
        if(contentDetails.getContentGroupId().matches("0")){
            tvRecommendedTitle.setText("Similar Contents");
        }
        else {
            tvRecommendedTitle.setText("Episodes");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"black\">" + contentDetails.getNameEn() + "</font>"));
        getSupportActionBar().setSubtitle(Html.fromHtml("<font color=\"black\">" + contentDetails.getReleaseDate() + "</font>"));
        Log.d(TAG, "onContentDetailsInfo() called with: contentDetails = ["
                + contentDetails + "]");
    }

    @Override
    public void onGetRelatedContent(List<RelatedContent> data) {
        List<Content> relatedContentList = new ArrayList<>();
        // Replaces a placeholder description ("na" or empty) with the first related item's
        // description, but only for grouped content. This relies on onContentDetailsInfo having
        // set the text first.
        if((playerContentDescription.getText().toString().matches("na") || playerContentDescription.getText().toString().matches(""))
                && !data.isEmpty() && !data.get(0).getContentGroupID().matches("0")){
            playerContentDescription.setText(data.get(0).getDescription());
        }
        // Copied into a List<Content>, the type passed to the adapter.
        relatedContentList.addAll(data);
        // The autoplay queue is the current content's list, as shown.
        contentListForAutoPlay.clear();
        contentListForAutoPlay.addAll(data);
        relatedContentAdapter.addNewItems(relatedContentList);
        Log.d(TAG, "onGetRelatedContent() called with: data = ["
                + data + "]");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onBackButtonClicked() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Three cases, in order: leave full screen; if the title shows the trailer, reload the
        // main URL and strip "Trailer" from the title; otherwise close the screen.
        if (bongoPlayer.isFullScreen() == 1) {
            bongoPlayer.setFullScreen(false);
        }
        else if (getSupportActionBar().getTitle().toString().equals(receivedVideoName + " Trailer")) {
            loadVod(contentPlayerURL);
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"black\">" + getSupportActionBar().getTitle().toString().replace("Trailer", "") + "</font>"));
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onContentClick(Content content) {
        // Used for grid taps and for autoplay. It only requests details and trailer for the new id
        // and starts no playback itself.
        currentContentId = content.getId();
        presenter.getContentDetails(currentContentId);
        presenter.getContentTrailerURL(currentContentId);
    }


    public void sendDownloadNduration(String url) {
        // Fires a GET with no body on the app-wide Volley queue. A reply field is only logged, a
        // missing one is caught as JSONException, and network errors are only logged.
        Log.d("JsonURLSubs",url);
        JsonObjectRequest jrq = new JsonObjectRequest(Request.Method.GET,url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("VollyResponse", response.toString());

                        try {

                            String result = response.getString("reply");
                            Log.d("Subsctioption", result + "---" + result);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Volly Error", "Error: " + error.getMessage());
            }

        });

        AppController.getInstance().addToRequestQueue(jrq);

    }


    public String genRanforStreamID() {
        Random rand = new Random();
        // nextInt(1000000000) gives 0 to 999999999, appended without padding, so the length
        // varies: n = 42 gives the prefix followed by "42", while n = 123456789 adds nine digits.
        int n = rand.nextInt(1000000000);

        // fixed prefix followed by the random digits
        return "20002598" + n;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow uses the same back logic, so it leaves the trailer before
        // closing the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This and the remaining contract callbacks below are empty, so those events have no effect on
     * this screen.
     */
    @Override
    public void onNoInternet() {

    }

    @Override
    public void onApiError(String errorMessage) {

    }

    @Override
    public void onApiError(int errorCode) {

    }

    @Override
    public void onForceUpdate() {

    }

    @Override
    public void onNormalUpdate() {

    }

    @Override
    public void alreadyUpdated() {

    }

    @Override
    public void navigateToErrorActivity() {

    }

    @Override
    public void finishActivityWithDelay(long delayMillis) {

    }

    @Override
    public void navigateToMyDownload() {

    }

    @Override
    public void logPage(@NonNull String pageTitle, String setCustomKeyValue) {

    }

    @Override
    public void showErrorUI(String message) {

    }

    @Override
    public void showErrorUI(int errorCode) {

    }

    @Override
    public void onUnsubscribedUser() {

    }

    @Override
    public void onBadCredentials() {

    }

    @Override
    public void restartApp() {

    }

    @Override
    public void openBrowserUrl(String url) {

    }

    @Override
    public void navigateToOfflinePlayer(String url, String title, String subTitle) {

    }

    @Override
    public void openBrowserUrlFull(String url) {

    }

}
