/*
 * Tests the Movies list, the SeeAllActivity fragment shown inside HomeActivity. It covers the
 * first page of ten, fetching the next page at the grid's end, restarting after Back, the
 * thumbnail placeholder, and what a tap does depending on Splash.issubscribed. openMovies sets the
 * statics, opens Home, picks Movies from the bottom bar and waits for ten items, then stores the
 * activity and grid in the shared fields that each test uses.
 */
package welvania.com.bongo.welvania.ViewAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.idleFor;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.Dialogues.LoginDialogue;
import welvania.com.bongo.welvania.Player.VideoSeeAllAdapter;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.content_player.view.ContentPlayerActivity;
import welvania.com.bongo.welvania.home.model.content.DataItem;
import welvania.com.bongo.welvania.home.view.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SeeAllActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private HomeActivity home;
    private GridView grid;

    /** Opens Movies from the home screen's bottom bar. */
    @Before
    public void openMovies() {
        // A known number that is not subscribed and not on bKash, so a tap first checks the
        // subscription.
        Splash.receivedMsisdn = "01711000000";
        Splash.issubscribed = 0;
        Splash.isBikash = false;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottomify_nav)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Movies is shown as the SeeAllActivity fragment in Home's container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof SeeAllActivity);
        grid = home.findViewById(R.id.videoSeeAllListView);
        // The first page holds ten items; later pages are fetched as the grid reaches its end.
        assertTrue(idleUntil(() -> grid.getAdapter().getCount() == 10, 10000));
    }

    @Test
    public void contentWithoutPreviewShowsThePlaceholder() {
        // Parsed with the app's own Gson, so the JSON field names are the ones that responses use.
        // An empty content_preview should give the placeholder.
        DataItem item = ApiClient.getGson().fromJson("{\"name_en\":\"Echo Valley\",\"content_preview\":\"\"}", DataItem.class);
        // The adapter is built directly with one item. A null convertView makes getView inflate a
        // new row.
        View view = new VideoSeeAllAdapter(new ArrayList<>(Collections.singletonList(item)), home).getView(0, null, grid);
        ImageView thumb = view.findViewById(R.id.videoSeeAllThumbnail);
        assertEquals(R.drawable.kuuk_rec, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    /**
     * Asserts that the next started screen is the player and returns the content ID it was given
     * in the bundle.
     */
    private String playedContentId() {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentPlayerActivity.class.getName(), started.getComponent().getClassName());
        return started.getBundleExtra(ContentPlayerActivity.KEY_BUNDLE).getString(ContentPlayerActivity.KEY_CONTENT_ID);
    }

    @Test
    public void showsTenAtATimeFetchesTheNextTenAtTheEndAgainAfterBackAndPlaysForASubscriber() {
        View first = grid.getChildAt(0);
        assertEquals("Monsoon Letters", ((TextView) first.findViewById(R.id.videoSeeAllTitle)).getText().toString());
        assertEquals("Rumana Akter, Tanvir Hasan", ((TextView) first.findViewById(R.id.castingText)).getText().toString());
        ImageView thumb = first.findViewById(R.id.videoSeeAllThumbnail);
        assertEquals(R.drawable.kuuk_rec, shadowOf(thumb.getDrawable()).getCreatedFromResId());

        // A subscriber's tap starts the player at once, with no check.
        Splash.issubscribed = 1;
        grid.performItemClick(first, 0, 0);
        assertEquals("1001", playedContentId());

        // At first the end of the list is not visible, and after half a second the count is still
        // ten, so nothing is fetched early.
        assertTrue(grid.getLastVisiblePosition() < 9);
        idleFor(500);
        assertEquals(10, grid.getAdapter().getCount());
        // Selecting the last item fetches the next page, which adds two, giving twelve.
        grid.setSelection(9);
        assertTrue(idleUntil(() -> grid.getAdapter().getCount() == 12, 10000));
        grid.setSelection(11);
        idleFor(500);

        // Web Series, then Back: the same Movies page starts again from its first ten and pages on
        ((ViewGroup) home.findViewById(R.id.bottomify_nav)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The grid is looked up again because Back brought back a new view, whose count restarts
        // at ten.
        GridView again = home.findViewById(R.id.videoSeeAllListView);
        assertTrue(idleUntil(() -> again.getAdapter().getCount() == 10, 10000));
        again.setSelection(9);
        assertTrue(idleUntil(() -> again.getAdapter().getCount() == 12, 10000));
    }

    @Test
    public void tapWithoutSubscriptionChecksItAndAfterTheWaitShowsLoginOrPlays() {
        // No subscription, so the tap starts a check instead of playing.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // After five seconds of looper time the login dialog is showing and no player has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialogue);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        idleFor(2000); // the checks under way (this tap's and the home screen's own) end unsubscribed

        // Now paid: the next tap's check returns subscribed, but the player starts only after five
        // more seconds of looper time.
        backend.server.paid.put("01711000000", "BM");
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(idleUntil(() -> Splash.issubscribed == 1, 10000));
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1002", playedContentId());
    }
}
