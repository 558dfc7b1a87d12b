/*
 * Drives the path for users outside the local network. Splash with a foreign SIM starts
 * InternationalUsers, which gets a token and a free home of banners and two sections. PlayerPage
 * then plays a chosen content. The tests cover the sections and banner, reuse of the home with the
 * server gone, taps that open the player, full-screen and back handling, a home without banners,
 * and the "Authentication Failed" toast when the home or the stream is refused. Static fields on
 * InternationalUsers and PlayerPage carry state from one activity to the next, so noHomeYet resets
 * them before each test.
 */
package welvania.com.bongo.welvania.International;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bongobd.bongoplayerlib.BongoPlayer;
import com.daimajia.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;

@RunWith(RobolectricTestRunner.class)
public class InternationalUsersTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void noHomeYet() throws Exception {
        // freeContentData is private and static; clearing it by reflection makes each test start
        // with no kept home, which the reuse checks rely on.
        Field home = InternationalUsers.class.getDeclaredField("freeContentData");
        home.setAccessible(true);
        home.set(null, null);
        // The static token and chosen content id also outlive an activity, so they are emptied as
        // well.
        InternationalUsers.token = "";
        PlayerPage.contentBongoID = "";
    }

    /** Splash with a foreign SIM, as the README starts the app: the intent it sends. */
    private static Intent splashWithForeignSim() {
        // A ready SIM whose network country is "in" rather than "bd" is what sends Splash to
        // InternationalUsers.
        BackendRule.simIn("in");
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = nextStarted();
        assertEquals(InternationalUsers.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent nextStarted() {
        return BackendRule.nextStartedActivity(1000);
    }

    private static RecyclerView sections(InternationalUsers activity) {
        return activity.findViewById(R.id.rvInternationalContents);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads from a row that is already laid out, so position counts visible children, not
        // adapter positions.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static InternationalUsers openHome(Intent intent) {
        InternationalUsers activity = Robolectric.buildActivity(InternationalUsers.class, intent).setup().get();
        // Two laid-out children mean both sections of the home response have arrived and been
        // bound.
        assertTrue(BackendRule.idleUntil(() -> sections(activity).getChildCount() == 2, 10000));
        return activity;
    }

    @Test
    public void foreignSimGetsTokenAndFreeHomeThenReusesIt() throws Exception {
        Intent intent = splashWithForeignSim();
        InternationalUsers activity = openHome(intent);

        RecyclerView sections = sections(activity);
        assertEquals("Free Movies", text(sections, 0, R.id.tvTitle));
        assertEquals("Free Dramas", text(sections, 1, R.id.tvTitle));
        RecyclerView movies = sections.getChildAt(0).findViewById(R.id.rvContents);
        // Counts the adapter's items, not laid-out rows, so items off screen count as well.
        assertEquals(3, movies.getAdapter().getItemCount());
        assertEquals("The Ferryman", text(movies, 0, R.id.tvTitle));
        SliderLayout slider = activity.findViewById(R.id.videoFragmentImageSlider);
        // The banner shown first is the image of content f7001.
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("/f7001.jpg"));

        // With the backend stopped, the second activity can only show sections from the home the
        // first one kept in static state.
        backend.server.stop();
        InternationalUsers again = Robolectric.buildActivity(InternationalUsers.class, intent).setup().get();
        // A short run of the looper is enough, since no request is expected to answer.
        BackendRule.idleFor(200);
        assertEquals(2, sections(again).getChildCount());
    }

    @Test
    public void tapOpensPlayerWhichPlaysFullScreenAndGoesBack() throws Exception {
        InternationalUsers home = openHome(splashWithForeignSim());

        SliderLayout slider = home.findViewById(R.id.videoFragmentImageSlider);
        ViewGroup pager = slider.findViewById(R.id.daimajia_slider_viewpager);
        String shown = slider.getCurrentSlider().getUrl();
        // Tapping the slider's first page picks its content and starts PlayerPage.
        pager.getChildAt(0).performClick();
        assertEquals(PlayerPage.class.getName(), nextStarted().getComponent().getClassName());
        // The tap stores the content's id in the static contentBongoID, and that id must match the
        // banner image that was shown.
        assertTrue(shown.endsWith("/" + PlayerPage.contentBongoID + ".jpg"));

        RecyclerView dramas = sections(home).getChildAt(1).findViewById(R.id.rvContents);
        dramas.getChildAt(0).performClick();
        Intent intent = nextStarted();
        // The page is built from the intent the list tap produced, so it starts as the app
        // launched it.
        PlayerPage page = Robolectric.buildActivity(PlayerPage.class, intent).setup().get();
        BongoPlayer player = BongoPlayer.last();
        // The stream URL arrives only after a request, so the test waits up to ten seconds for the
        // player to load one.
        assertTrue(BackendRule.idleUntil(() -> player.getLoadedUrl() != null, 10000));
        assertEquals("https://vod.streaming.example/f7101/master.m3u8", player.getLoadedUrl());
        // isFullScreen returns an int; 1 means the page opened the player in full screen.
        assertEquals(1, player.isFullScreen());

        player.pressBackButton();
        // The player's own back button starts InternationalUsers; the page's shadow records that
        // start.
        assertEquals(InternationalUsers.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The first back press only leaves full screen and keeps the page; the second one finishes
        // it.
        page.onBackPressed();
        assertEquals(0, player.isFullScreen());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // The static start method launched from home also queues PlayerPage.
        PlayerPage.start(home, "f7101");
        assertEquals(PlayerPage.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeWithoutBannersShowsItsSectionsAndReusesThem() throws Exception {
        // The test's own server answers the token path and gives every other path a home with no
        // banners and two empty sections.
        HttpServer bare = BackendRule.serve(path -> path.endsWith("login_check") ? "{\"token\":\"issued\"}"
                : "{\"_embedded\":{\"banners\":[],\"contentSelectors\":[{\"title\":\"Free Movies\",\"contents\":[]},"
                + "{\"title\":\"Free Dramas\",\"contents\":[]}]}}");
        Intent intent = splashWithForeignSim();
        openHome(intent);
        // stop(0) shuts the server at once, so the next activity must show both sections from the
        // kept home.
        bare.stop(0);

        InternationalUsers again = Robolectric.buildActivity(InternationalUsers.class, intent).setup().get();
        BackendRule.idleFor(200);
        assertEquals(2, sections(again).getChildCount());
    }

    @Test
    public void refusedTokenShowsAuthenticationFailed() throws Exception {
        // A server that issues a token and then refuses the home.
        HttpServer refusing = BackendRule.serve(path -> path.endsWith("login_check") ? "{\"token\":\"issued\"}" : null);
        // The token is issued but the home gets a 401, so the toast appears and no section is laid
        // out.
        InternationalUsers home = Robolectric.buildActivity(InternationalUsers.class, splashWithForeignSim()).setup().get();
        assertTrue(BackendRule.idleUntil(() -> "Authentication Failed".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, sections(home).getChildCount());
        refusing.stop(0);

        ShadowToast.reset();
        // The app is pointed back at the rule's backend for the player step, with a token that
        // backend does not accept.
        System.setProperty("welvania.api", backend.server.getAddress());
        InternationalUsers.token = "expired";
        PlayerPage.contentBongoID = "f7001";
        // Built from a bare intent, so the content id comes only from the static field set above.
        Robolectric.buildActivity(PlayerPage.class, new Intent(RuntimeEnvironment.getApplication(), PlayerPage.class)).setup();
        assertTrue(BackendRule.idleUntil(() -> "Authentication Failed".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(BongoPlayer.last().getLoadedUrl());
    }
}
