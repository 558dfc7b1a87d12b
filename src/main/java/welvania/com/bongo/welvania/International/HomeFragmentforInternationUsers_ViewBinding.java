/*
 * Connects the fragment's rvHome and swipeRefreshLayout fields to views in the inflated layout,
 * looked up by id. unbind sets both fields back to null and forgets the fragment, so a second call
 * fails.
 */
package welvania.com.bongo.welvania.International;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welvania.com.bongo.welvania.R;

public class HomeFragmentforInternationUsers_ViewBinding implements Unbinder {
  private HomeFragmentforInternationUsers target;

  @UiThread
  public HomeFragmentforInternationUsers_ViewBinding(HomeFragmentforInternationUsers target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the layout lacks the id or the view is not of
    // the requested class, so both views must exist in fragment_home.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentforInternationUsers target = this.target;
    // The target is cleared on the first unbind, so calling unbind twice throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.swipeRefreshLayout = null;
  }
}
