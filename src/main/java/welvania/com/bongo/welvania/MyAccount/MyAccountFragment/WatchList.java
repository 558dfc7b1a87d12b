/*
 * Shows the user's watchlist entries in a list. onCreateView inflates fragment_watchlist, creates
 * a default-styled progress dialog and fires the request at once. The Retrofit callback then hides
 * the dialog and binds the returned Data list to the ListView through a WatchlistAdapter. pDialog
 * is shared between the callback and onDestroyView, and hidePDialog nulls it so a second dismissal
 * is skipped.
 */
package welvania.com.bongo.welvania.MyAccount.MyAccountFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import welvania.com.bongo.welvania.MyAccount.WatchlistAdapter;
import welvania.com.bongo.welvania.MyAccount.WatchlistModel.Data;
import welvania.com.bongo.welvania.MyAccount.WatchlistModel.WatchlistModel;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchList extends Fragment {

    View watchListFragmentView;
    ListView watchListListView;

    ProgressDialog pDialog;

    WatchlistAdapter watchlistAdapter;
    ArrayList<Data> wathlistArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        watchListFragmentView = inflater.inflate(R.layout.fragment_watchlist, container, false);

        watchListListView = watchListFragmentView.findViewById(R.id.pointTableOneListView);
        // Created before getWatchlist runs, because that method shows it immediately. Unlike
        // SubscriptionHistory, no dialog style is passed.
        pDialog = new ProgressDialog(getContext());


        getWatchlist();

        return watchListFragmentView;
    }

    private void getWatchlist() {
        Endpoint api = ApiClient.getClient("https://api.streaming.example/api/History/").create(Endpoint.class);

        // The number comes from Splash.receivedMsisdn, a different static field from the one
        // SubscriptionHistory reads, and goes through CommonUtils first.
        final String msisdn = CommonUtils.MsisdnWithCountryCode(Splash.receivedMsisdn);
        pDialog.setMessage("Loading...");
        pDialog.show();

        api.getWatchlist(msisdn).enqueue(new Callback<WatchlistModel>() {
            @Override
            public void onResponse(Call<WatchlistModel> call, Response<WatchlistModel> response) {
                // A null body from a non-success response, or a null data list, throws on the log
                // line. The catch then only dismisses the dialog and leaves the list without an
                // adapter.
                try {
                    Log.d("res", response.body().getData().toString());
                    wathlistArrayList = response.body().getData();

                    // The dialog is already gone if adapter creation fails, so the catch's second
                    // hidePDialog call does nothing.
                    hidePDialog();

                    watchlistAdapter = new WatchlistAdapter(wathlistArrayList, getActivity());
                    watchListListView.setAdapter(watchlistAdapter);

                } catch (Exception e) {
                    hidePDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WatchlistModel> call, Throwable t) {
                Log.d("ErronResponse", call.toString());
                hidePDialog();
                t.printStackTrace();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Handles the view going away before the response arrives; the callback's own hidePDialog
        // then sees null and returns.
        hidePDialog();
    }

    /**
     * Setting pDialog to null after dismissing makes every later call a no-op until onCreateView
     * builds a new dialog.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
}
