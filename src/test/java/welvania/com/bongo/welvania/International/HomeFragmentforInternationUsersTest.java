/*
 * Hosts HomeFragmentforInternationUsers in HomeActivity, giving it the activity's presenter and a
 * new HomeAdapter on that presenter's repository. It then checks that delivering category data
 * ends the swipe refresh and puts "Movies" in the first row, and that onRefresh also turns the
 * spinner off within two seconds. commitNow runs the transaction at once, so getView already
 * returns the fragment's views on the next lines.
 */
package welvania.com.bongo.welvania.International;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.await;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.BuildConfig;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.home.view.HomeActivity;
import welvania.com.bongo.welvania.home.view.HomeAdapter;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentforInternationUsersTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void hostedWithPresenterAndAdapterItShowsItsListAndEndsARefresh() {
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        HomeAdapter adapter = new HomeAdapter(host, host.getPresenter().getRepository());
        HomeFragmentforInternationUsers fragment = new HomeFragmentforInternationUsers();
        fragment.setPresenter(host.getPresenter());
        fragment.setHomeAdapter(adapter);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.containerHome, fragment).commitNow();
        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.activity_main_swipe_refresh_layout);
        RecyclerView list = fragment.getView().findViewById(R.id.rvHome);

        // Refreshing is switched on by hand, so the following assertion shows that showCategory is
        // what turns it off.
        refresh.setRefreshing(true);
        // await runs the main looper until the repository answers for this platform id, and the
        // answer goes straight to the adapter.
        adapter.showCategory(await(host.getPresenter().getRepository().getCategoryData(BuildConfig.PLATFORM_ID)));
        assertFalse(refresh.isRefreshing());
        // The list lays out its rows asynchronously, so the first row's title is polled for up to
        // five seconds.
        assertTrue(idleUntil(() -> list.getChildCount() > 0
                && "Movies".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText()), 5000));

        refresh.setRefreshing(true);
        fragment.onRefresh();
        // Advances the main looper's clock two seconds, so delayed work posted by onRefresh gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());
    }
}
