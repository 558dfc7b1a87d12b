/*
 * Plays one video item full screen and shows its details and a grid of related items, driven by a
 * presenter that calls back into this activity. onCreate binds the views, builds the presenter,
 * the grid and the player, then reads the content id from the intent and asks the presenter for
 * details and the trailer URL; it also sends a separate Retrofit request whose HLS URL is loaded
 * straight into the player. Presenter callbacks load and keep the main URL, fill the text views
 * and action bar, and fill both the grid and the auto-play list. The trailer and the main content
 * share the player, and the action bar title (main name or name plus " Trailer") is the state that
 * back handling reads. When playback ends, the completion listener asks the presenter for the next
 * auto-play item.
 */
package welvania.com.bongo.welvania.International;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bongobd.bongoplayerlib.BongoPlayer;
import com.bongobd.bongoplayerlib.BongoPlayerBuilder;
import com.bongobd.bongoplayerlib.BongoPlayerView;
import com.bongobd.bongoplayerlib.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.International.Model.VideoDetails.VideoDetailsModel;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.base.data.prefs.PreferencesHelperImpl;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.base.view.BaseActivity;
import welvania.com.bongo.welvania.content_player.ContentPlayerContract;
import welvania.com.bongo.welvania.content_player.Presenter.ContentPlayerPresenterImpl;
import welvania.com.bongo.welvania.content_player.model.ContentDetails;
import welvania.com.bongo.welvania.content_player.model.ContentDetailsInteractorImpl;
import welvania.com.bongo.welvania.content_player.model.RelatedContent;
import welvania.com.bongo.welvania.content_player.view.ContentPlayerActivity;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.view.ContentAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerPage extends BaseActivity
        implements VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnBackButtonClickListener,
        ContentPlayerContract.ContentPlayerView,
        HomeContract.OnContentClickListener {

    /**
     * Extra under which start() stores the argument bundle; checkIntent() reads it back from
     * there.
     */
    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    /**
     * Key of the content id inside that bundle.
     */
    public static final String KEY_CONTENT_ID = "KEY_CONTENT_ID";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String USER_AGENT = "B Player";
    private static final String TAG = "ContentPlayerActivity";
    /**
     * Static, so every instance shares it; getContentDetails() sends it as the id of the direct
     * details request.
     */
    public static String contentBongoID = "";
    private static final String TAG1 = "playerkemerediyechi";
    /**
     * Entries the completion listener plays in turn; onGetRelatedContent() replaces its contents.
     */
    List<Content> contentListForAutoPlay = new ArrayList<>();
    /**
     * Starts at 1, so index 0 is never auto-played: with three related items, two completions
     * request items 1 and 2, and a third completion finds 3 >= size and does nothing.
     */
    int relatedContentPosition = 1;
    private ContentPlayerContract.Presenter presenter;

    private RecyclerView rvRelatedContent;

    private String receivedVideoName;
    private String receivedVideoID;

    private ContentAdapter relatedContentAdapter;
    private String currentContentId;

    private BongoPlayerView bongoPlayerView;

    private BongoPlayer bongoPlayer;

    /**
     * Main content URL, set in onGetContentUrl(), so back from the trailer can reload it.
     */
    String contentPlayerURL;

    private String contentTrailerURL = "";

    /**
     * Wraps the arguments under KEY_BUNDLE because checkIntent() reads only that bundle extra.
     */
    public static void start(Context context, Bundle args) {
        Intent myIntent = new Intent(context, PlayerPage.class);
        myIntent.putExtra(KEY_BUNDLE, args);
        context.startActivity(myIntent);
    }

    /**
     * Shortcut for callers that have only an id; it becomes KEY_CONTENT_ID in a new bundle.
     */
    public static void start(Context context, String id) {
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT_ID, id);
        start(context, args);
    }

    /**
     * Needs bongoPlayer from playerInitialization(); the player is built with auto-play on, so
     * loading a URL starts playback.
     */
    private void loadVod(String contentPlayerURL) {
        bongoPlayer.load(contentPlayerURL);
        Log.d(TAG, "loadVod() called with: url = [" + contentPlayerURL + "]");
    }

    /**
     * Uses 10-second seek steps and registers this activity as the error listener, so player
     * errors reach onError().
     */
    private void playerInitialization() {
        bongoPlayerView = findViewById(R.id.playerView);
        bongoPlayerView.setFastForwardIncrementMs(10000);
        bongoPlayerView.setRewindIncrementMs(10000);
        bongoPlayer = new BongoPlayerBuilder(this)
                .setBongoPlayerView(bongoPlayerView)
                .addOnErrorListener(this)
                .setAutoPlay(true)
                .setUserAgent(USER_AGENT)
                .setResizeMode(3)
                .build();

        bongoPlayer.setBackButtonVisibility(View.VISIBLE);
        bongoPlayer.setFullScreen(true);
        // The player's back button opens InternationalUsers on top of this screen instead of
        // running onBackPressed(); this activity is not finished here.
        bongoPlayer.setOnBackButtonClickListener(new VideoPlayerEvents.OnBackButtonClickListener() {
            @Override
            public void onBackButtonClicked() {
                Intent pageForNormalUser = new Intent(PlayerPage.this, InternationalUsers.class);
                startActivity(pageForNormalUser);
            }
        });

        // When playback ends, continue with the next related episode
        bongoPlayer.setOnCompleteListener(new VideoPlayerEvents.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Leaves full screen before the next item is requested.
                if (bongoPlayer.isFullScreen() == 1) {
                    bongoPlayer.setFullScreen(false);
                }

                // The bounds check guards the list; an entry whose group id is exactly "0" halts
                // auto-play, and because the index is not advanced, later completions stop at that
                // same entry.
                if (relatedContentPosition < contentListForAutoPlay.size()
                        && !contentListForAutoPlay.get(relatedContentPosition)
                        .getContentGroupID().matches("0")) {
                    // Only the details are requested; the presenter's URL callback
                    // (onGetContentUrl) starts the next item.
                    presenter.getContentDetails(contentListForAutoPlay.get(relatedContentPosition).getId());
                    relatedContentPosition++;
                }

            }


        });
    }

    /**
     * Player errors are only logged; nothing is shown to the user.
     */
    @Override
    public void onError(String errorMsg) {
        Log.d(TAG, "onError() called with: errorCode = [" + errorMsg + "]");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playerforinternational_user);
        // Binding must come first: initVar() sets a click listener on contentPlayerTrailer, which
        // is null until bound.
        ButterKnife.bind(this);

        // initVar() creates the presenter, which checkIntent() uses, and playerInitialization()
        // builds the player before any callback can call loadVod().
        initVar();
        playerInitialization();
        checkIntent();
        getContentDetails();


    }


    private void initVar() {
        // The presenter gets this activity as its view, so its results arrive through the
        // ContentPlayerView callbacks below.
        presenter = new ContentPlayerPresenterImpl(this, new ContentDetailsInteractorImpl(), new PreferencesHelperImpl(this));
        rvRelatedContent = findViewById(R.id.rvRecommended);
        relatedContentAdapter = new ContentAdapter(true);
        relatedContentAdapter.setListener(this);
        // Related items are laid out two per row.
        rvRelatedContent.setLayoutManager(new GridLayoutManager(this, 2));
        rvRelatedContent.setAdapter(relatedContentAdapter);
        // The screen stays on while this window is shown, so playback is not cut by the display
        // timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Trailer Click
        contentPlayerTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This " Trailer" suffix is the exact marker onBackPressed() compares against to
                // know a trailer is playing.
                String trailerTitle = receivedVideoName + " Trailer";
                Log.d("trailer_url", contentTrailerURL);
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"black\">" + trailerTitle + "</font>"));
                loadVod(contentTrailerURL);
            }
        });

    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes are forwarded only once the player exists.
        if (bongoPlayer != null) {
            bongoPlayer.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * The id comes from KEY_CONTENT_ID and is overridden by a Slider's content id when one is in
     * the bundle. With no bundle, both lookups throw, the inner catches leave id null, and nothing
     * is requested.
     */
    private void checkIntent() {
        try {

            Bundle args = getIntent().getBundleExtra(KEY_BUNDLE);


            String id = null;
            try {
                id = args.getString(KEY_CONTENT_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Slider slider = null;
            try {
                slider = args.getParcelable(Slider.SLIDER_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (slider != null && slider.getContentId() != null) {
                id = slider.getContentId();
            }


            if (id != null) {

                // Asks for the details and the trailer URL of the chosen item; the results come
                // back through the callbacks below.
                presenter.getContentDetails(id);
                presenter.getContentTrailerURL(id);
                // Records the id that is now showing.
                currentContentId = id;
                Log.d(TAG, "checkIntent() called contentID = " + id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        // The player gets the pause and resume lifecycle events so playback follows the activity.
        if (bongoPlayer != null) {
            bongoPlayer.onResume();
        }
        Log.d(TAG1, "onResume: ");
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (bongoPlayer != null) {
            bongoPlayer.onPause();
        }
        Log.d(TAG1, "onPause:");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released only after the base class has handled destruction.
        super.onDestroy();
        if (bongoPlayer != null) {
            bongoPlayer.onDestroy();
        }

        Log.d(TAG1, "onDestroy: ");


    }

    @Override
    public void onGetContentUrl(String contentURL) {
        // Starts the URL first, then keeps it so onBackPressed() can return to it after a trailer.
        loadVod(contentURL);
        contentPlayerURL = contentURL;
        Log.d(TAG1, "onGetContentUrl: ");
    }

    @Override
    public void onGetTrailerURL(String value) {

        Log.d("trailerURL", value);

    }

    @Override
    public void onContentDetailsInfo(ContentDetails contentDetails) {

        bongoPlayer.setTitle(contentDetails.getNameEn());
        // Keeps the name; the trailer title and the back-button check are both built from it.
        receivedVideoName = contentDetails.getNameEn();
        receivedVideoID = contentDetails.getContentId();
        playerContentRelease.setText(contentDetails.getReleaseDate());
        playerCastName.setText(contentDetails.getArtistName());
        playerContentDescription.setText(contentDetails.getDescription());


        // matches() needs the whole string to match, so only a group id of exactly "0" gives
        // "Similar Contents"; anything else is treated as episodes.
        if (contentDetails.getContentGroupId().matches("0")) {
            tvRecommendedTitle.setText("Similar Contents");
        } else {
            tvRecommendedTitle.setText("Episodes");
        }


        // Shows the up arrow, which onOptionsItemSelected() routes to onBackPressed().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"black\">" + contentDetails.getNameEn() + "</font>"));
        getSupportActionBar().setSubtitle(Html.fromHtml("<font color=\"black\">" + contentDetails.getReleaseDate() + "</font>"));
        Log.d(TAG, "onContentDetailsInfo() called with: contentDetails = [" + contentDetails + "]");
    }

    @Override
    public void onGetRelatedContent(List<RelatedContent> data) {
        List<Content> similarContentList = new ArrayList<>();
        // Falls back to the first related item's description when the shown one is exactly "na" or
        // empty, but only if that item has a group id other than "0".
        if ((playerContentDescription.getText().toString().matches("na") || playerContentDescription.getText().toString().matches(""))
                && !data.isEmpty()
                && (!data.get(0).getContentGroupID().matches("0"))) {

            playerContentDescription.setText(data.get(0).getDescription());
        }
        // The adapter gets its own list, separate from the auto-play list filled below.
        similarContentList.addAll(data);
        // The auto-play list is the current content's list, as shown. Its index is
        // relatedContentPosition, which is never reset in this class.
        contentListForAutoPlay.clear();
        contentListForAutoPlay.addAll(data);
        relatedContentAdapter.addNewItems(similarContentList);
        Log.d(TAG, "onGetRelatedContent() called with: data = [" + data + "]");
    }

    /**
     * The view callbacks left empty here have no effect on this screen.
     */
    @Override
    public void alreadyUpdated() {

    }

    @Override
    public void showLoading() {
        // Loading indicators are shown and hidden by the base activity.
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    @Override
    public void restartApp() {

    }

    @Override
    public void navigateToOfflinePlayer(String contentId, String contentUrl, String title) {

    }

    @Override
    public void navigateToMyDownload() {

    }

    @Override
    public void navigateToErrorActivity() {

    }

    @Override
    public void onBackButtonClicked() {
        // Sends the player's own back event through the same full-screen and trailer logic as the
        // system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then returns from a trailer to the main content, and only
        // then closes the activity.
        if (bongoPlayer.isFullScreen() == 1) {
            bongoPlayer.setFullScreen(false);
        } else {
            // While a trailer is playing, back returns to the main content
            if (getSupportActionBar().getTitle().toString().equals(receivedVideoName + " Trailer")) {
                // Reloads the main URL and removes "Trailer" from the title: "Film Trailer"
                // becomes "Film " with a trailing space.
                loadVod(contentPlayerURL);
                getSupportActionBar().setTitle(
                        Html.fromHtml("<font color=\"black\">" +
                                getSupportActionBar().getTitle().toString().replace("Trailer", "") + "</font>")
                );
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    public void onForceUpdate() {

    }

    @Override
    public void onNormalUpdate() {

    }

    @Override
    public void onNoInternet() {

    }

    @Override
    public void onApiError(String message) {

    }

    @Override
    public void onApiError(int errorCode) {

    }

    @Override
    public void onBadCredentials() {

    }

    @Override
    public void onUnsubscribedUser() {

    }

    @Override
    public void showErrorUI(String message) {

    }

    @Override
    public void showErrorUI(int errorCode) {

    }

    @Override
    public void logPage(@NonNull String pageName, String id) {

    }


    @Override
    public void openBrowserUrl(String url) {

    }

    @Override
    public void openBrowserUrlFull(String url) {

    }

    @Override
    public void finishActivityWithDelay(long delay) {

    }

    @Override
    public void onContentClick(Content content) {
        // Switches to the tapped related item; the grid and auto-play list refresh when its
        // related items arrive.
        currentContentId = content.getId();
        presenter.getContentDetails(currentContentId);
        presenter.getContentTrailerURL(currentContentId);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow goes through onBackPressed(), so full-screen exit and trailer return apply
        // to it as well.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    //Bind views which is collecting from xml file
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
    /**
     * Tapping this label plays the trailer in place of the main content.
     */
    @BindView(R.id.contentPlayerTrailer)
    TextView contentPlayerTrailer;



    /**
     * Sends a separate asynchronous request with a bearer token taken from
     * InternationalUsers.token and the static contentBongoID, and loads the returned HLS URL into
     * the player. On Android, Retrofit delivers the callbacks on the main thread, so the player
     * and the toast can be used directly.
     */
    private void getContentDetails() {
        String Authorization = "Bearer " + InternationalUsers.token;
        Endpoint endpoint = ApiClient.getClient("https://api.streaming.example/api/").create(Endpoint.class);
        Call<VideoDetailsModel> call = endpoint.getVideoDetailsData(Authorization, contentBongoID);

        call.enqueue(new Callback<VideoDetailsModel>() {
            @Override
            public void onResponse(Call<VideoDetailsModel> call, Response<VideoDetailsModel> response) {
                try {
                    if (response.body() != null) {
                        Log.d(TAG, "onResponse: " + response.body());

                        // A null at any level of this chain throws, and the catch below only
                        // prints the stack trace.
                        loadVod(response.body().getEmbedded().getContentSources().getUrls().getHls());
                    } else {
                        // Retrofit gives a null body for a non-successful HTTP status, so any such
                        // status shows this toast.
                        Toast.makeText(PlayerPage.this, "Authentication Failed", Toast.LENGTH_LONG).show();

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            }

            @Override
            public void onFailure(Call<VideoDetailsModel> call, Throwable t) {
                // A network failure is only logged; nothing is shown and nothing is retried.
                Log.d("ErronResponse", "MSISDN Error--" + call.toString());
                t.printStackTrace();

            }
        });
    }

}
