/*
 * Builds the home screen: it inflates the layout, binds its views with ButterKnife, attaches the
 * injected HomeAdapter to a vertical list and asks the injected presenter for banner and category
 * data. Alongside that, it requests a banner image descriptor over Retrofit. In the asynchronous
 * callback it either shows the image with Picasso or hides the view, depending on a status flag.
 * setPresenter and setHomeAdapter must be called before onCreateView runs. The bindings made in
 * onCreateView are released in onDestroy.
 */
package welvania.com.bongo.welvania.home.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.model.BannerImageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements HomeContract.HomeFragmentListener {
    @BindView(R.id.rvHome)
    RecyclerView rvHome;
    @BindView(R.id.bannerImage)
    ImageView bannerImage;
    private HomeAdapter mHomeAdapter;
    private HomeContract.Presenter mPresenter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container,
                false);
        // The returned Unbinder is kept so that onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this,view);

        // Starts the asynchronous banner request; its result arrives later on the callback,
        // independent of the list setup below.
        getBannerImage();
        // The adapter is emptied before being reattached so a recreated view shows no stale rows.
        // If the adapter was never injected, the exception skips the rest of this block and the
        // list is left without a layout manager.
        try {
            mHomeAdapter.clear();
            rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
            rvHome.setAdapter(mHomeAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Banner data is requested before category data. Any exception, such as one from a
            // presenter that was never set, is printed and the view is still returned.
            getPresenter().fetchBannerData();
            getPresenter().fetchCategoryData();
        } catch (Exception e) {
            e.printStackTrace();

        }



        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //Set the fragment title
        getActivity().setTitle("Home");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy complete even when onCreateView never bound any views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public HomeContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setHomeAdapter(HomeAdapter mHomeAdapter) {
        this.mHomeAdapter = mHomeAdapter;
    }

    public  void getBannerImage(){
        String Base_Url_JSON_BONGO = "http://api.example/api/Portal/";
        Endpoint endpoint = ApiClient.getClient(Base_Url_JSON_BONGO).create(Endpoint.class);
        Call<BannerImageModel> call = endpoint.getBannerImage();
        call.enqueue(new Callback<BannerImageModel>() {
            @Override
            public void onResponse(Call<BannerImageModel> call, Response<BannerImageModel> response) {

                try {
                    // A null body or null field throws here and is caught below, leaving the
                    // banner's visibility unchanged.
                    String img_url=response.body().getImgsrc();
                    String status=response.body().getAppLive();
                    // matches with a literal pattern is true only when the whole status string is
                    // exactly "1"; any other value hides the banner.
                    if (status.matches("1")) {
                        bannerImage.setVisibility(View.VISIBLE);
                        // The same drawable is shown while the image loads and when the download
                        // fails.
                        Picasso.with(getActivity())
                                .load(img_url)    // Load Image
                                .placeholder(R.drawable.top_banner)   // Show Place Holder Image
                                .error(R.drawable.top_banner)
                                .into(bannerImage);
                    }else {
                        bannerImage.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onFailure(Call<BannerImageModel> call, Throwable t) {
                // After onDestroy unbinds, this field is null, so a request that fails late would
                // otherwise throw here.
                if (bannerImage != null) {
                    bannerImage.setVisibility(View.GONE);
                }
                Log.d("ErronResponse", call.toString());
                t.printStackTrace();

            }

        });
    }
}
