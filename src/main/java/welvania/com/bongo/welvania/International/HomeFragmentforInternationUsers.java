/*
 * A fragment showing a vertical list whose adapter is supplied from outside through
 * setHomeAdapter, as part of the HomeContract view/presenter pairing. Category id and title come
 * from the fragment arguments, and the title is applied to the activity on resume. Pull-to-refresh
 * does not fetch anything. It only hides the spinner after a delay, and an adapter data change
 * also hides it. Views are bound with ButterKnife in onCreateView and unbound in onDestroy, and
 * pending handler callbacks are dropped there too.
 */
package welvania.com.bongo.welvania.International;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.view.BaseFragment;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.view.HomeAdapter;

public class HomeFragmentforInternationUsers extends BaseFragment implements HomeContract.HomeFragmentListener,
        SwipeRefreshLayout.OnRefreshListener {

  /**
   * Argument keys for the category id and title read in onCreateView.
   */
  public static final String CAT_ID = "cat_id";

  public static final String CAT_TITLE = "cat_title";

  public static final String SHOW_BUNDLE = "show_bundle";

  @BindView(R.id.rvHome)
  RecyclerView rvHome;
  @BindView(R.id.activity_main_swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  private String categoryId;
  private String categoryTitle;
  private HomeAdapter mHomeAdapter;
  private Unbinder unbinder;
  private HomeContract.Presenter mPresenter;
  /**
   * Created on the thread that builds the fragment. It runs the delayed refresh-stop callback and
   * is cleared in onDestroy.
   */
  Handler handler = new Handler();


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_home, container, false);
    unbinder = ButterKnife.bind(this, view);

    if (getArguments() != null) {
      categoryId = getArguments().getString(CAT_ID);
      categoryTitle = getArguments().getString(CAT_TITLE);
      setCategoryTitle(categoryTitle);
    }

    swipeRefreshLayout.setOnRefreshListener(this);

    // The list is attached only if setHomeAdapter ran before the view was created. Otherwise
    // rvHome has no layout manager or adapter.
    if (mHomeAdapter != null) {
      rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
      rvHome.swapAdapter(mHomeAdapter, false);
      // Any data change on the adapter stops the refresh spinner. The null check covers a change
      // that arrives after the views were unbound.
      mHomeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
          super.onChanged();
          if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
          }
        }
      });
    }

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // With no arguments, categoryTitle is null and the activity title is set to null.
    getActivity().setTitle(categoryTitle);

  }

  /**
   * True only for a non-null id equal to "new", ignoring case. For example, "NEW" gives true and
   * null gives false.
   */
  private boolean isHomeScreen(String categoryId) {
    if (categoryId == null) {
      return false;
    } else {
      return categoryId.equalsIgnoreCase("new");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
    // Removing every pending callback stops the 2000 ms refresh runnable from touching
    // swipeRefreshLayout after unbind has set it to null.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void setPresenter(HomeContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public HomeContract.Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void setHomeAdapter(HomeAdapter homeAdapter) {
    mHomeAdapter = homeAdapter;
  }

  @Override
  public void onRefresh() {
    // Refresh asks the presenter for nothing. The spinner is cleared 2000 ms later, with a null
    // check in case the views were unbound in the meantime.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(false);
        }
      }
    }, 2000);

  }


}
