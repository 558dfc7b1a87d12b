/*
 * Drives HomeActivity under Robolectric on a 360 by 800 dp screen against the BackendRule server,
 * and checks what each tap on the home, the drawer and the bottom bar leads to. Every test starts
 * from the unsubscribed state set in unsubscribedUserOnWifi and opens the activity with open(),
 * which waits for a given row count. It then works through helpers: item() and tiles() wait until
 * a list has bound views, settle() runs animations out, and started(), plays() and showsSeeAll()
 * check the activity or See All fragment a tap brought up. Some tests change the backend, or end
 * the activity mid-request, to check what a late answer does.
 */
package welvania.com.bongo.welvania.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.idleFor;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.Dialogues.LoginDialogue;
import welvania.com.bongo.welvania.MyAccount.My_Account;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.Subscription.SubscriptionOption;
import welvania.com.bongo.welvania.ViewAll.SeeAllActivity;
import welvania.com.bongo.welvania.content_player.view.ContentPlayerActivity;
import welvania.com.bongo.welvania.home.view.view_holder.CategoryHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    // The catalogue's slides: each title, then the content it plays.
    private static final List<String> SLIDES = Arrays.asList("Monsoon Letters", "1001", "River of Lanterns", "1003",
            "Tea at Five", "2001", "Tea Garden Diaries 1", "3001", "The Tiger's Delta", "6001", "Monsoon Letters: The Reply", "6003");

    /**
     * Kept so tests can pause, stop and destroy the activity by hand while a request or delay is
     * still pending.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void unsubscribedUserOnWifi() {
        // Splash's fields are static and outlive each test, so every test starts with an
        // unsubscribed user and no number unless it sets them again after this.
        Splash.issubscribed = 0;
        Splash.isBikash = false;
        Splash.MSISDN = "";
        Splash.receivedMsisdn = "";
    }

    private void open(int rows) {
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        home = controller.get();
        // Nine rows come from a working backend; a test that makes the backend unreachable waits
        // for zero instead.
        assertTrue(idleUntil(() -> rows().getAdapter().getItemCount() == rows, 10000));
    }

    private RecyclerView rows() {
        return home.findViewById(R.id.rvHome);
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling first lets positions that start off screen be bound; the wait then returns the
        // holder's view or fails the test.
        list.scrollToPosition(position);
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView tiles(View row, int listId) {
        RecyclerView tiles = row.findViewById(listId);
        // Waiting for children means callers can read getChildAt(0) right away.
        assertTrue(idleUntil(() -> tiles.getChildCount() > 0, 5000));
        return tiles;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View slide() {
        return ((ViewGroup) item(rows(), 0).findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager)).getChildAt(0);
    }

    // Lets an animation run out and draws the frame that moves the drawer.
    private boolean settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    // Opens the drawer with its button in the app bar, then taps the view.
    private void tapInDrawer(View view) {
        ((ViewGroup) home.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        // The toolbar's second child is used as the drawer toggle. The drawer must be open before
        // the tap and closed after it, so every view tapped here has to close the drawer too.
        assertTrue(settle());
        view.performClick();
        assertFalse(settle());
    }

    private void showsSeeAll(String categoryId, String title) throws Exception {
        // Idling first carries out the fragment change that a tap posted, before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Field id = SeeAllActivity.class.getDeclaredField("wapCategoryID");
        id.setAccessible(true);
        // The private field is read by reflection from the fragment now in containerHome, so that
        // fragment must be a SeeAllActivity or Field.get throws. A null title skips the title
        // check.
        assertEquals(categoryId, id.get(home.getSupportFragmentManager().findFragmentById(R.id.containerHome)));
        assertTrue(title == null || title.equals(home.getTitle().toString()));
    }

    private Intent started(Class<?> activity) {
        // Each call takes the next started intent in order, so repeated calls match successive
        // taps; with none left, the result is null and the test fails on it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void plays(String contentId) {
        Intent intent = started(ContentPlayerActivity.class);
        assertEquals(contentId, intent.getBundleExtra(ContentPlayerActivity.KEY_BUNDLE).getString(ContentPlayerActivity.KEY_CONTENT_ID));
    }

    @Test
    public void homeShowsBannerSlidesExclusiveExploreMoreAndOneRowPerCategory() {
        // Row order checked below: slider at 0, the exclusive row at 1, Explore More at 2, then
        // category rows with Movies at 3 and Comedy at 8.
        open(9);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof HomeFragment);
        assertEquals("Home", home.getTitle().toString());
        assertTrue(item(home.findViewById(R.id.rvNav), 0).isSelected());
        assertTrue(idleUntil(() -> home.findViewById(R.id.bannerImage).isShown(), 5000));
        // Six indicator dots, one per slide, matching the six title and id pairs in SLIDES.
        assertEquals(6, ((SliderLayout) item(rows(), 0).findViewById(R.id.slider)).getPagerIndicator().getChildCount());

        assertEquals("Streamio Exclusive", text(item(rows(), 1), R.id.tvTitleExclusive));
        assertTrue(item(rows(), 1).findViewById(R.id.dotIndicator).isShown());
        assertEquals("The Tiger's Delta", text(tiles(item(rows(), 1), R.id.rvContentsExclusive).getChildAt(0), R.id.tvTitle));
        assertEquals("Explore More", text(item(rows(), 2), R.id.tvTitle));
        RecyclerView explore = tiles(item(rows(), 2), R.id.rvMenuItems);
        assertEquals(6, explore.getAdapter().getItemCount());
        assertEquals("Movies", text(explore.getChildAt(0), R.id.tvTitle));

        // Until row 8 is scrolled to, its category holds no contents; they arrive after the row is
        // bound.
        assertNull(((HomeAdapter) rows().getAdapter()).getCategory(8).getContentList());
        // A recycled row shows the tiles it held until the category's own contents arrive.
        RecyclerView comedy = tiles(item(rows(), 8), R.id.rvContents);
        // The wait is on the first title rather than on any child, because tiles() is already
        // satisfied by the old tiles of a recycled row.
        assertTrue(idleUntil(() -> "The Wrong Bus".equals(text(comedy.getChildAt(0), R.id.tvTitle)), 5000));
        assertEquals("Comedy", text(item(rows(), 8), R.id.tvTitle));
    }

    @Test
    public void rowArrowsStepOneItemAndSeeAllAndExploreMoreOpenTheCategory() throws Exception {
        open(9);
        View movies = item(rows(), 3);
        LinearLayoutManager tiles = (LinearLayoutManager) tiles(movies, R.id.rvContents).getLayoutManager();
        int last = tiles.findLastVisibleItemPosition();
        movies.findViewById(R.id.img_right_scroll).performClick();
        // settle() is used here only to let the scroll run out; its drawer result is ignored.
        settle();
        // The right arrow moves the row one tile on, so the last visible position grows by one;
        // the left arrow then moves the first visible one back by one.
        assertEquals(last + 1, tiles.findLastVisibleItemPosition());
        int first = tiles.findFirstVisibleItemPosition();
        movies.findViewById(R.id.img_LeftScroll).performClick();
        settle();
        assertEquals(first - 1, tiles.findFirstVisibleItemPosition());

        movies.findViewById(R.id.tvSeeAll).performClick();
        showsSeeAll("136", "Movies");
        // Back returns to the home, whose rows are waited for again before the fourth Explore More
        // tile is tapped.
        home.onBackPressed();
        assertTrue(idleUntil(() -> rows().getAdapter().getItemCount() == 9, 10000));
        item(tiles(item(rows(), 2), R.id.rvMenuItems), 3).performClick();
        showsSeeAll("300", "Web Series");
    }

    @Test
    public void drawerOpensServerCategoriesHomeShortcutsPagesAndAccount() throws Exception {
        Splash.issubscribed = 1;
        open(9);
        RecyclerView nav = home.findViewById(R.id.rvNav);
        assertEquals("Movies", text(item(nav, 1), R.id.tvTitle));
        tapInDrawer(item(nav, 6));
        showsSeeAll("140", "Comedy");
        tapInDrawer(item(nav, 0));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof HomeFragment);
        assertEquals("Home", home.getTitle().toString());

        int[] shortcuts = {R.id.nav_WebSeries, R.id.nav_movies, R.id.nav_singleDrama, R.id.nav_tvShow};
        String[] ids = {"300", "136", "137", "138"};
        int[] links = {R.id.tvFaq, R.id.tvPrivacy, R.id.tvLicense, R.id.tvAboutUs};
        String[] pages = {"FAQ", "Privacy", "License", "About"};
        // Alternates shortcuts and page links: a shortcut opens See All for its category without a
        // title check, and a link starts an activity whose data is the page's address.
        for (int i = 0; i < 4; i++) {
            tapInDrawer(home.findViewById(shortcuts[i]));
            showsSeeAll(ids[i], null);
            tapInDrawer(home.findViewById(links[i]));
            assertEquals("http://streamio.example/Home/" + pages[i], shadowOf(home).getNextStartedActivity().getDataString());
        }
        View account = item(nav, 7);
        // Sign-in and the subscription entry lead to SubscriptionOption, and both My Account
        // entries lead to My_Account.
        tapInDrawer(account.findViewById(R.id.tvSign));
        started(SubscriptionOption.class);
        tapInDrawer(home.findViewById(R.id.nav_SubUnsub));
        started(SubscriptionOption.class);
        tapInDrawer(account.findViewById(R.id.tvMyAccount));
        started(My_Account.class);
        tapInDrawer(home.findViewById(R.id.nav_MyAccount));
        started(My_Account.class);
    }

    @Test
    public void drawerClosesByItsButtonAndByBackBeforeBackLeaves() {
        open(9);
        tapInDrawer(home.findViewById(R.id.ivNavClose));
        ((ViewGroup) home.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        assertTrue(settle());
        home.onBackPressed();
        // The first back only closes the drawer, leaving the activity running; the second back
        // finishes it.
        assertFalse(settle() || home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bottomBarStartsHomeAndOpensCategories() throws Exception {
        open(9);
        ViewGroup bar = home.findViewById(R.id.bottomify_nav);
        // The first tab starts HomeActivity anew; tabs 1 to 4 open See All for 136, 137, 138 and
        // 300, in that order.
        bar.getChildAt(0).performClick();
        started(HomeActivity.class);
        String[] ids = {"136", "137", "138", "300"};
        for (int i = 0; i < ids.length; i++) {
            bar.getChildAt(i + 1).performClick();
            showsSeeAll(ids[i], null);
        }
    }

    @Test
    public void unpaidTapsGetTheLoginDialogAfterTheCheckOrAtOnceForBannersAndPaidTapsPlay() {
        Splash.receivedMsisdn = "01711000000";
        open(9);
        RecyclerView movies = tiles(item(rows(), 3), R.id.rvContents);
        movies.getChildAt(0).performClick();
        idleFor(1000);
        // A content tap shows no dialog at once; the login dialog appears only after the main
        // looper is moved on five seconds.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialogue && login.isShowing());
        // The height is four ninths of the screen height with integer division; on an 800-pixel
        // display that gives 3200 / 9 = 355.
        assertEquals(home.getResources().getDisplayMetrics().heightPixels * 4 / 9, login.getWindow().getAttributes().height);
        login.dismiss();
        slide().performClick();
        // A slide tap shows a new dialog at once, with no wait, and no activity is started for an
        // unpaid user.
        assertTrue(ShadowDialog.getLatestDialog() != login && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(shadowOf(home).getNextStartedActivity());

        backend.server.paid.put("01711000000", "BM");
        movies.getChildAt(0).performClick();
        // Once the number is on the paid list, the check sets Splash.issubscribed to 1, yet the
        // player starts only after the same five-second delay.
        assertTrue(idleUntil(() -> Splash.issubscribed == 1, 5000));
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        plays("1001");
        movies.getChildAt(1).performClick();
        // With the flag now 1, the next tile plays at once, with no delay.
        plays("1002");
        View slide = slide();
        slide.performClick();
        // The slide's description is looked up in SLIDES, and the entry after it is the expected
        // content id; for example, "Tea at Five" expects "2001".
        plays(SLIDES.get(SLIDES.indexOf(text(slide, com.daimajia.slider.library.R.id.description)) + 1));

        // Leaving the home during the wait: nothing shows on the closed screen
        backend.server.paid.clear();
        // Both the paid list and the static flag are reset, so the tap goes through the check and
        // the delay again.
        Splash.issubscribed = 0;
        Dialog shown = ShadowDialog.getLatestDialog();
        movies.getChildAt(0).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void topBannerShowsOnlyForLiveFlagExactlyOneAndHidesOnFailure() throws Exception {
        open(9);
        View banner = home.findViewById(R.id.bannerImage);
        assertTrue(idleUntil(() -> banner.getVisibility() == View.VISIBLE, 5000));
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.containerHome);
        // A one-element array lets the server's lambda read the flag that the loop changes, since
        // captured locals must be effectively final.
        String[] flag = new String[1];
        HttpServer portal = BackendRule.serve(path -> "{\"imgsrc\":\"\",\"app_live\":\"" + flag[0] + "\"}");
        for (String live : new String[]{"0", "1", "11", "1"}) {
            flag[0] = live;
            fragment.getBannerImage();
            // Only the exact value "1" shows the banner: "11" hides it, and the last "1" checks
            // that the banner comes back after being hidden.
            int shown = live.equals("1") ? View.VISIBLE : View.GONE;
            assertTrue(live, idleUntil(() -> banner.getVisibility() == shown, 5000));
        }
        portal.stop(0);
        fragment.getBannerImage();
        assertTrue(idleUntil(() -> banner.getVisibility() == View.GONE, 5000));

        // The home closes while a request is pending, which then fails
        HttpServer failing = BackendRule.serve(path -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("no answer");
        });
        // No assertion follows; the test passes if nothing is thrown when the failure arrives
        // after destroy.
        fragment.getBannerImage();
        controller.pause().stop().destroy();
        idleFor(2000);
        failing.stop(0);
    }

    @Test
    public void categoryRowsAreAddedOnlyAfterTheDrawerAnswer() {
        // Points the API at port 1 of the local host, where requests are expected to fail, so
        // open(0) waits for a home with no rows.
        System.setProperty("welvania.api", "http://127.0.0.1:1");
        open(0);
        View progress = home.findViewById(R.id.homeProgress);
        assertTrue(idleUntil(() -> progress.getVisibility() == View.GONE, 10000));
        System.setProperty("welvania.api", backend.server.getAddress());

        home.getPresenter().fetchCategoryData();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(idleUntil(() -> progress.getVisibility() == View.GONE, 5000));
        // Categories fetched before the drawer has answered add no rows; only a fetch after the
        // drawer's eight entries arrive fills the list.
        assertEquals(0, rows().getAdapter().getItemCount());
        home.getPresenter().fetchDrawerData();
        assertTrue(idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rvNav)).getAdapter().getItemCount() == 8, 5000));
        home.getPresenter().fetchCategoryData();
        assertTrue(idleUntil(() -> rows().getAdapter().getItemCount() == 8, 5000));
        // Here the list has eight rows with Explore More at 1, one fewer than after open(9), where
        // it sits at 2.
        assertEquals("Explore More", ((HomeAdapter) rows().getAdapter()).getCategory(1).getCategoryName());
    }

    @Test
    public void aRowBoundAgainBeforeItsContentsArriveFetchesThemOnce() {
        open(9);
        HomeAdapter adapter = (HomeAdapter) rows().getAdapter();
        // The same holder is bound twice by hand for row 8, so the second bind comes before the
        // first one's contents can have arrived.
        CategoryHolder holder = adapter.createViewHolder(rows(), adapter.getItemViewType(8));
        adapter.bindViewHolder(holder, 8);
        adapter.bindViewHolder(holder, 8);
        idleFor(1500);
        // Two items, not four: the repeated bind must not add the contents a second time.
        assertEquals(2, adapter.getCategory(8).getContentList().size());
    }
}
