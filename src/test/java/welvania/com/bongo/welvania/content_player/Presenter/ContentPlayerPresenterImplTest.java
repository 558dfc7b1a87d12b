/*
 * Covers ContentPlayerPresenterImpl's branches through ContentPlayerActivity, opened with
 * ContentPlayerActivityTest.play. play waits until the related list holds the given number of
 * items. One test follows an episode, which gets its group's episodes instead of similar contents
 * and no trailer button. The other removes the network and checks that the view reports the error
 * and loads nothing.
 */
package welvania.com.bongo.welvania.content_player.Presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.idleFor;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;
import static welvania.com.bongo.welvania.BackendRule.text;
import static welvania.com.bongo.welvania.content_player.view.ContentPlayerActivityTest.play;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.bongobd.bongoplayerlib.BongoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.content_player.view.ContentPlayerActivity;

/** The presenter's branches, seen through the player screen that is its view. */
@RunWith(RobolectricTestRunner.class)
public class ContentPlayerPresenterImplTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void episodeGetsItsGroupNotItsCategoryAndNoTrailerButton() {
        // group 6001 has three episodes; their category 300 has five contents
        ContentPlayerActivity player = play("4002", 3).get();

        // An episode's list is titled "Episodes", not "Similar Contents".
        assertEquals("Episodes", text(player, R.id.tvRecommendedTitle));
        assertEquals("Three students build an app for the city's rickshaw pullers.", text(player, R.id.playerContentDescription));
        View trailer = player.findViewById(R.id.contentPlayerTrailer);
        // The trailer button is hidden asynchronously, so the test waits for GONE.
        assertTrue(idleUntil(() -> trailer.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void withoutNetworkTheViewGetsTheErrorAndNothingPlays() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // The expected related count is 0, so play returns once the empty list is seen.
        ContentPlayerActivity player = play("1001", 0).get();
        idleFor(1000);

        // the screen takes the presenter's error as a player error and only logs it
        assertTrue(ShadowLog.getLogsForTag("ContentPlayerActivity").stream()
                .anyMatch(log -> log.msg.contains("No network Connection")));
        // An error dialog shows, no stream URL was loaded and the list title stays empty.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(BongoPlayer.last().getLoadedUrl());
        assertEquals("", text(player, R.id.tvRecommendedTitle));
    }
}
