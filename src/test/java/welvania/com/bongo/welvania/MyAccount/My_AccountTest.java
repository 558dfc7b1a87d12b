/*
 * Checks the two lists on My Account, watchlist and subscription history, against the rule's
 * backend for a signed-in local number. Playing contents from home puts them in the watchlist.
 * Marking the number as paid on the server adds one history row. A stopped server leaves both
 * lists without adapters. Each opening shows two "Loading..." progress dialogs, one per fragment,
 * and open waits for both to close before the lists are read.
 */
package welvania.com.bongo.welvania.MyAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvania.com.bongo.welvania.BackendRule.idleUntil;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.content_player.view.ContentPlayerActivity;
import welvania.com.bongo.welvania.home.view.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class My_AccountTest {

    private static final String NUMBER = "01711000000";

    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rows carry the request's date, so expected dates are today's, written in the same yyyy-MM-dd
     * form.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static void signedIn() {
        // Sets the static Splash fields that the screens read as a subscriber signed in with this
        // number; isBikash stays false.
        Splash.receivedMsisdn = NUMBER;
        Splash.MSISDN = NUMBER;
        Splash.issubscribed = 1;
        Splash.isBikash = false;
    }

    /** Plays the content from home until the player shows it, then closes the player. */
    private static void play(HomeActivity home, String contentId, String name) {
        // start only queues an intent; the player is then built from that intent through home's
        // shadow, as a launch would build it.
        ContentPlayerActivity.start(home, contentId);
        ActivityController<ContentPlayerActivity> player = Robolectric.buildActivity(
                ContentPlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // The wait ends once the action bar title shows the content's name, with up to ten seconds
        // allowed.
        assertTrue(idleUntil(() -> name.equals(String.valueOf(player.get().getSupportActionBar().getTitle())), 10000));
        // The player is taken through pause, stop and destroy, so it is closed before the next one
        // starts.
        player.pause().stop().destroy();
    }

    /** Opens My Account, checks both fragments show "Loading...", and waits until both have hidden it. */
    private My_Account open(Intent intent) {
        // Dialogs from earlier openings stay in the shadow's list, so only those added after this
        // count belong to this opening.
        int before = ShadowDialog.getShownDialogs().size();
        My_Account account = Robolectric.buildActivity(My_Account.class, intent).setup().get();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        List<Dialog> loading = new ArrayList<>(shown.subList(before, shown.size()));
        assertEquals(2, loading.size());
        for (Dialog dialog : loading) {
            assertEquals("Loading...", shadowOf((ProgressDialog) dialog).getMessage().toString());
        }
        // Both dialogs must close, whether the requests succeed or fail; up to thirty seconds are
        // allowed.
        assertTrue(idleUntil(() -> !loading.get(0).isShowing() && !loading.get(1).isShowing(), 30000));
        return account;
    }

    private My_Account open() {
        return open(new Intent(app, My_Account.class));
    }

    private static ListView list(My_Account account, int container) {
        // Each container's fragment has a ListView as its root view.
        return (ListView) account.getSupportFragmentManager().findFragmentById(container).getView();
    }

    private static List<String> row(ListView list, int position, int... ids) {
        // The row is taken from the adapter directly, so it need not be on screen.
        View row = list.getAdapter().getView(position, null, list);
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void watchlistFromTheDrawerListsTheContentsPlayed() {
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        play(home, "1001", "Monsoon Letters");
        play(home, "1002", "The Ferryman");
        // Each answered play logs one "VollyResponse" entry; waiting for two means both plays are
        // done before the watchlist opens.
        assertTrue(idleUntil(() -> ShadowLog.getLogsForTag("VollyResponse").size() == 2, 10000));

        View myAccount = home.findViewById(R.id.nav_MyAccount);
        // The drawer entry has to be visible for the tap that opens My Account.
        assertEquals(View.VISIBLE, myAccount.getVisibility());
        myAccount.performClick();
        ListView watchlist = list(open(shadowOf(home).getNextStartedActivity()), R.id.myAccountWatchList);

        assertEquals(2, watchlist.getAdapter().getCount());
        int[] ids = {R.id.contentName, R.id.consumeType, R.id.charge, R.id.downloadDate};
        // Each row reads name, consume type, charge and date; a played content shows as Streaming
        // with charge 0.
        assertEquals(List.of("Monsoon Letters", "Streaming", "0", today), row(watchlist, 0, ids));
        assertEquals(List.of("The Ferryman", "Streaming", "0", today), row(watchlist, 1, ids));
    }

    @Test
    public void subscriptionHistoryIsEmptyUntilTheNumberIsPaid() {
        signedIn();
        // Before any payment the history has an adapter but no rows.
        assertEquals(0, list(open(), R.id.myAccountSubscriptionHistory).getAdapter().getCount());

        // paid maps a number to a keyword on the server; "BM" yields one Subscribed row at 2.44.
        backend.server.paid.put(NUMBER, "BM");
        ListView history = list(open(), R.id.myAccountSubscriptionHistory);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals(List.of("Subscribed", "2.44", today),
                row(history, 0, R.id.regStatus, R.id.subsRate, R.id.subsDate));
    }

    @Test
    public void failedRequestsHideTheDialogAndLeaveTheListsEmpty() {
        signedIn();
        backend.server.stop();
        My_Account account = open();
        // With the server down, neither fragment sets an adapter, though open has already seen
        // both dialogs close.
        assertNull(list(account, R.id.myAccountWatchList).getAdapter());
        assertNull(list(account, R.id.myAccountSubscriptionHistory).getAdapter());
    }
}
