/*
 * Shows the user's subscription records in a list. onCreateView inflates the layout, creates the
 * progress dialog and starts the request straight away. The Retrofit callback then hides the
 * dialog and binds the returned Data list to the ListView through a SubscriptionHistoryAdapter.
 * The callback, its catch block and onDestroyView all share pDialog, and hidePDialog nulls it so
 * whichever of them runs later does nothing.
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

import welvania.com.bongo.welvania.MyAccount.SubscriptionHistory.Data;
import welvania.com.bongo.welvania.MyAccount.SubscriptionHistory.SubscriptionHistoryModel;
import welvania.com.bongo.welvania.MyAccount.SubscriptionHistoryAdapter;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionHistory extends Fragment {

    View subscriptionHistryFragmentView;
    ListView pointTableListView;
    ProgressDialog pDialog;

    SubscriptionHistoryAdapter subscriptionHistoryAdapter;
    ArrayList<Data> subscriptionHistoryArrayList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        subscriptionHistryFragmentView = inflater.inflate(R.layout.my_account_fragments, container, false);

        pointTableListView = subscriptionHistryFragmentView.findViewById(R.id.pointTableOneListView);
        // The dialog has to exist before getSubcriptionHistory runs, because that method shows it
        // at once. A new one is built for each new view, since hidePDialog discards the old one.
        pDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);

        getSubcriptionHistory();

        return subscriptionHistryFragmentView;
    }

    private void getSubcriptionHistory() {
        // The endpoint is rebuilt on every call, from the same history base address that WatchList
        // uses.
        Endpoint api = ApiClient.getClient("https://api.streaming.example/api/History/").create(Endpoint.class);

        // Reads the static value in Splash.MSISDN at call time and passes it through CommonUtils
        // before it becomes the request argument.
        final String msisdn = CommonUtils.MsisdnWithCountryCode(Splash.MSISDN);

        pDialog.setMessage("Loading...");
        pDialog.show();

        api.getSubscriptionHistory(msisdn).enqueue(new Callback<SubscriptionHistoryModel>() {
            @Override
            public void onResponse(Call<SubscriptionHistoryModel> call, Response<SubscriptionHistoryModel> response) {
                // Retrofit gives a null body for a non-success response, and a null data list
                // fails on toString. Either case throws here and lands in the catch, which only
                // hides the dialog, so the list stays empty.
                try {
                    Log.d("res", response.body().getData().toString());
                    subscriptionHistoryArrayList = response.body().getData();

                    // Hiding before binding means an exception in the adapter step reaches
                    // hidePDialog a second time, and that call is then a no-op.
                    hidePDialog();

                    subscriptionHistoryAdapter = new SubscriptionHistoryAdapter(subscriptionHistoryArrayList, getActivity());
                    pointTableListView.setAdapter(subscriptionHistoryAdapter);

                } catch (Exception e) {
                    hidePDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SubscriptionHistoryModel> call, Throwable t) {
                Log.d("ErronResponse", call.toString());
                hidePDialog();
                t.printStackTrace();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog if the view is torn down while the request is still pending. The
        // callback's later hidePDialog call then finds null and skips.
        hidePDialog();
    }

    /**
     * The null check plus the reset make repeated calls harmless, whatever order the callback, the
     * catch block and onDestroyView run in.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
}
