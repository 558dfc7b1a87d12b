/*
 * Tests ContentPlayerActivity: its details and similar contents, the trailer, switching content in
 * place, autoplaying the next episode, Back in full screen, an episode with no others, and the
 * history entry written on close. play() is public and static because the presenter test reuses
 * it. It opens the player through ContentPlayerActivity.start, so the intent is the one that start
 * builds. The URL loaded by BongoPlayer.last() shows what is playing at each step.
 */
package welvania.com.bongo.welvania.content_player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.await;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;
import static welvania.com.bongo.welvania.BackendRule.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bongobd.bongoplayerlib.BongoPlayer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.base.Single;

@RunWith(RobolectricTestRunner.class)
public class ContentPlayerActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens the player as the app does, through start(), and waits for its related list. */
    public static ActivityController<ContentPlayerActivity> play(String contentId, int related) {
        // A plain Activity serves as the caller, and its shadow captures the intent that start()
        // fires.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ContentPlayerActivity.start(caller, contentId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<ContentPlayerActivity> controller = Robolectric.buildActivity(ContentPlayerActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvRecommended);
        // Waits up to ten seconds. The controller is returned so that callers can drive the
        // lifecycle, as the history test does.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == related, 10000));
        return controller;
    }

    /**
     * The 480 stream URL that each content ID is expected to load.
     */
    private static String stream(String id) {
        return "https://vod.mediahost.example/" + id + "/480.m3u8";
    }

    @Test
    public void showsDetailsAndSimilarContentsOfStandaloneContentAndTheDirectorRowOnlyWithADirector() {
        ContentPlayerActivity player = play("1001", 10).get();

        assertEquals(stream("1001"), BongoPlayer.last().getLoadedUrl());
        assertEquals("Monsoon Letters", player.getSupportActionBar().getTitle().toString());
        assertEquals("2018-06-14", player.getSupportActionBar().getSubtitle().toString());
        assertEquals("2018-06-14", text(player, R.id.playerContentRelease));
        // Content 1001 has a director, so the director row is visible and shows the name.
        assertEquals(View.VISIBLE, player.findViewById(R.id.directorContainar).getVisibility());
        assertEquals("Faruk Alam", text(player, R.id.playerDirectorName));
        assertEquals("Rumana Akter, Tanvir Hasan", text(player, R.id.playerCastName));
        assertEquals("Two strangers write to each other through one rainy season.", text(player, R.id.playerContentDescription));
        assertEquals("Similar Contents", text(player, R.id.tvRecommendedTitle));
        RecyclerView list = player.findViewById(R.id.rvRecommended);
        // Similar contents are laid out in two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("The Ferryman", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        ContentPlayerActivity noDirector = play("1006", 10).get();
        // Content 1006 has no director, so the row is hidden.
        assertEquals(View.GONE, noDirector.findViewById(R.id.directorContainar).getVisibility());

        // Monsoon Letters from its Similar Contents: in place, its director's row shows again
        ((RecyclerView) noDirector.findViewById(R.id.rvRecommended)).getChildAt(0).performClick();
        assertTrue(idleUntil(() -> "Monsoon Letters".equals(noDirector.getSupportActionBar().getTitle().toString()), 5000));
        assertEquals(View.VISIBLE, noDirector.findViewById(R.id.directorContainar).getVisibility());
        assertEquals("Faruk Alam", text(noDirector, R.id.playerDirectorName));
    }

    @Test
    public void trailerPlaysWithItsTitleAndBackReturnsToTheContent() {
        ContentPlayerActivity player = play("1001", 10).get();
        View trailer = player.findViewById(R.id.contentPlayerTrailer);
        assertEquals(View.VISIBLE, trailer.getVisibility());

        // The trailer loads the teaser URL, and the title gains " Trailer".
        trailer.performClick();
        assertEquals("https://vod.mediahost.example/1001/teaser.m3u8", BongoPlayer.last().getLoadedUrl());
        assertEquals("Monsoon Letters Trailer", player.getSupportActionBar().getTitle().toString());

        // Back during the trailer returns to the content instead of finishing the activity.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        assertEquals(stream("1001"), BongoPlayer.last().getLoadedUrl());
        assertFalse(player.getSupportActionBar().getTitle().toString().contains("Trailer"));
    }

    @Test
    public void relatedTapSwitchesInPlaceMediaEndPlaysNextEpisodeAndBackLeavesFullScreen() {
        ContentPlayerActivity player = play("3001", 4).get();
        BongoPlayer bongoPlayer = BongoPlayer.last();

        // When 3001 ends, the next episode, 3002, loads.
        bongoPlayer.mediaEnded();
        assertTrue(idleUntil(() -> stream("3002").equals(bongoPlayer.getLoadedUrl()), 5000));

        ((RecyclerView) player.findViewById(R.id.rvRecommended)).getChildAt(3).performClick();
        assertTrue(idleUntil(() -> stream("3004").equals(bongoPlayer.getLoadedUrl()), 5000));
        assertTrue(idleUntil(() -> "Tea Garden Diaries 4".equals(player.getSupportActionBar().getTitle().toString()), 5000));

        // Autoplay goes on through the episodes in the list and stops after the last
        bongoPlayer.mediaEnded();
        assertTrue(idleUntil(() -> stream("3003").equals(bongoPlayer.getLoadedUrl()), 5000));
        bongoPlayer.mediaEnded();
        assertTrue(idleUntil(() -> stream("3004").equals(bongoPlayer.getLoadedUrl()), 5000));
        bongoPlayer.mediaEnded();
        // Gives a further switch time to happen, so the unchanged URL shows that autoplay stopped.
        BackendRule.idleFor(1000);
        assertEquals(stream("3004"), bongoPlayer.getLoadedUrl());

        // isFullScreen returns an int here; 0 after Back means full screen ended. Only the second
        // Back finishes the activity.
        bongoPlayer.setFullScreen(true);
        player.onBackPressed();
        assertEquals(0, bongoPlayer.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void episodeWithoutDescriptionOrOtherEpisodesKeepsItsPlaceholder() throws Exception {
        // Detail requests get an episode with no director and the description "na", and group
        // requests get an empty list. The handler returns null for every other path.
        HttpServer lone = BackendRule.serve(path -> path.endsWith("GetContentDownload")
                ? "{\"content_id\":\"3002\",\"content_group_id\":\"5001\",\"name_en\":\"Tea Garden Diaries 2\","
                + "\"directorName\":\"\",\"description\":\"na\",\"wapcat\":\"138\"}"
                : path.endsWith("GetContentDownloadGroup") ? "{\"data_\":[]}" : null);
        // No other episodes, so the related count is 0.
        ContentPlayerActivity player = play("3002", 0).get();
        BackendRule.idleFor(1000);
        lone.stop(0);
        assertEquals("Tea Garden Diaries 2", player.getSupportActionBar().getTitle().toString());
        // The "na" text is shown as it came, and the title comes from the detail reply.
        assertEquals("na", text(player, R.id.playerContentDescription));
    }

    @Test
    public void closingThePlayerPutsTheViewInTheNumbersHistory() {
        // A number is set so that closing the player can record history for it.
        Splash.receivedMsisdn = "01711000000";
        ActivityController<ContentPlayerActivity> controller = play("1002", 10);

        controller.get().onBackPressed();
        // Back first, then the lifecycle to destroy, which is when the view is recorded.
        controller.pause().stop().destroy();

        // A client on the History base URL. The watchlist is asked for with the 88-prefixed form
        // of the number.
        Endpoint history = ApiClient.getClient("https://api.streaming.example/api/History/").create(Endpoint.class);
        // Polls for up to ten seconds until one entry exists, because recording happens after
        // destroy.
        assertTrue(idleUntil(() -> await(Single.from(history.getWatchlist("8801711000000"))).getData().size() == 1, 10000));
        assertEquals("The Ferryman", await(Single.from(history.getWatchlist("8801711000000"))).getData().get(0).getContentName());
    }
}
