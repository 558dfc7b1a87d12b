/*
 * Fragment that shows one content category in a grid, loaded ten items at a time and drawn by
 * SeeAllAdapter. onCreateView builds an empty adapter, resets the paging state and requests offset
 * 0, then adds the click and scroll listeners. The scroll listener asks getVideoSeeAllData for the
 * next offset when the end of the grid comes into view, and each reply is appended to the adapter.
 * A click plays the item when the shared Splash.issubscribed flag is 1; otherwise it starts a
 * subscription check, shows pDialog and decides again five seconds later. pDialog is shared by
 * that click path and the fetch callbacks.
 */
package welvania.com.bongo.welvania.ViewAll;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.BuildConfig;
import welvania.com.bongo.welvania.Dialogues.LoginDialogue;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.Subscription.SubscriptionCheck;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.content_player.view.ContentPlayerActivity;
import welvania.com.bongo.welvania.home.model.content.ContentResponse;
import welvania.com.bongo.welvania.home.model.content.DataItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeAllActivity extends Fragment{
    View seeAllFragmentView;
    GridView videoSeeAllListVIew;
    ProgressDialog pDialog;
    TextView videoCategoryTextview;
    SeeAllAdapter videoSeeAllAdapter;
    /**
     * Item count at the moment the last page request fired; onScroll reports the same end position
     * many times, and this value lets only the first of them start a request.
     */
    private int preLast;
    /**
     * Number of the next page; times ten it gives the contentSelectCount offset, because page 0 is
     * requested directly from onCreateView.
     */
    int scrollCounter=1;
    public static String whichVideoSection="";
    /**
     * Sent as the wap_category query of every page request; the no-argument constructor leaves it
     * null, and Retrofit then leaves that query out.
     */
    String wapCategoryID;
    public SeeAllActivity() {
    }

    @SuppressLint("ValidFragment")
    public SeeAllActivity(String wapCategoryID) {
        this.wapCategoryID=wapCategoryID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        seeAllFragmentView=inflater.inflate(R.layout.activity_video_see_all, container, false);
        videoSeeAllListVIew=seeAllFragmentView.findViewById(R.id.videoSeeAllListView);
        videoCategoryTextview=seeAllFragmentView.findViewById(R.id.videoSeeAllCategoryTextView);

        videoSeeAllAdapter=new SeeAllAdapter(new ArrayList<DataItem>(), getActivity());
        videoSeeAllListVIew.setAdapter(videoSeeAllAdapter);
        videoSeeAllAdapter.clear();
        preLast=0;
        scrollCounter=1;
        getVideoSeeAllData(0);

        videoSeeAllListVIew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final DataItem item = (DataItem) parent.getItemAtPosition(position);
                // The flag is a shared static; only the value 1 opens the player at once, and any
                // other value goes through the delayed check below.
                if (Splash.issubscribed==1){
                    ContentPlayerActivity.start(getActivity(), item.getContentId());
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    SubscriptionCheck subscriptionCheck=new SubscriptionCheck();
                    showPdialogue();
                    subscriptionCheck.isSubscribed(getActivity(), Splash.receivedMsisdn);
                    // give the subscription check time to finish before deciding
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read again after the 5000 ms wait, so playback starts
                            // only if it became 1 during that time; otherwise the login dialogue
                            // opens.
                            if (Splash.issubscribed==1){
                                ContentPlayerActivity.start(getActivity(), item.getContentId());
                            } else {
                                ShowLoginDialogue();
                            }
                            // Closes the dialog from showPdialogue on both outcomes; if a page
                            // reply arrived during the wait, hidePDialog has already closed it
                            // there and this call does nothing.
                            hidePDialog();
                        }
                    }, 5000);
                }
            }
        });


        videoSeeAllListVIew.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // lastItem counts the cells up to the last visible one, so equality with
                // totalItemCount means the end of the grid is on screen. Example: 10 items loaded
                // with cells 4 to 9 visible gives 4 + 6 = 10.
                final int lastItem = firstVisibleItem + visibleItemCount;
                if(lastItem == totalItemCount) {
                    if(preLast!=lastItem){ //to avoid multiple calls for last item
                        // With scrollCounter 1 this asks for offset 10, then preLast becomes 10
                        // and scrollCounter 2, so the next end of list at 20 items asks for offset
                        // 20.
                        getVideoSeeAllData(scrollCounter*10);
                        preLast = lastItem;
                        scrollCounter++;
                    }

                }
                if(mLastFirstVisibleItem<firstVisibleItem)
                {
                }
                if(mLastFirstVisibleItem>firstVisibleItem)
                {
                }
                mLastFirstVisibleItem=firstVisibleItem;
            }
        });

        return seeAllFragmentView;
    }

    private void ShowLoginDialogue() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        LoginDialogue loginDialogue=new LoginDialogue(getActivity());
        // Back press and outside touches cannot dismiss the dialogue.
        loginDialogue.setCancelable(false);
        loginDialogue.show();
        // Full width and four ninths of the screen height, rounded down by integer division; for
        // example, 1800 px gives 800 px.
        loginDialogue.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (height*4)/9);
    }

    /**
     * Fetches one page asynchronously, with counter as the contentSelectCount offset and the
     * build's PLATFORM_ID as wap_id; the callbacks append the page to the adapter and close any
     * progress dialog.
     */
    private void getVideoSeeAllData(int counter) {
        ApiClient.getClient("http://api.streaming.example/api/Content/").create(Endpoint.class)
                .videoSeeAll(String.valueOf(counter), wapCategoryID, String.valueOf(BuildConfig.PLATFORM_ID))
                .enqueue(new Callback<ContentResponse>() {
                    @Override
                    public void onResponse(Call<ContentResponse> call, Response<ContentResponse> response) {
                        try {
                            // If the body is missing, getData throws here and the catch still
                            // closes the dialog, so the grid stays as it was.
                            List<DataItem> dataItemList = response.body().getData();
                            videoSeeAllAdapter.setVideoSeeAllData(dataItemList);
                            hidePDialog();
                        } catch (Exception e){
                            hidePDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ContentResponse> call, Throwable t) {
                        hidePDialog();
                        t.printStackTrace();
                    }
                });
    }

    private void showPdialogue() {
        pDialog=new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    /**
     * Setting the field to null after dismiss makes later calls do nothing, because both the fetch
     * callbacks and the delayed click handler call this.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

}
