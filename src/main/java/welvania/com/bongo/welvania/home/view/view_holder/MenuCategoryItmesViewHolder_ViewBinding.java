/*
 * Connects the five view fields of MenuCategoryItmesViewHolder to views inside its item view and
 * later disconnects them. The constructor looks up each id in source and casts it, failing at once
 * if a view is missing or of the wrong type. unbind clears the fields again.
 */
package welvania.com.bongo.welvania.home.view.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welvania.com.bongo.welvania.R;

public class MenuCategoryItmesViewHolder_ViewBinding implements Unbinder {
  private MenuCategoryItmesViewHolder target;

  @UiThread
  public MenuCategoryItmesViewHolder_ViewBinding(MenuCategoryItmesViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message raised when the id is absent or
    // mistyped.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMenuItems, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tvSeeAll, "field 'tvSeeAll'", TextView.class);
    target.img_LeftScroll = Utils.findRequiredViewAsType(source, R.id.img_LeftScroll, "field 'img_LeftScroll'", ImageView.class);
    target.img_right_scroll = Utils.findRequiredViewAsType(source, R.id.img_right_scroll, "field 'img_right_scroll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCategoryItmesViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvSeeAll = null;
    target.img_LeftScroll = null;
    target.img_right_scroll = null;
  }
}
