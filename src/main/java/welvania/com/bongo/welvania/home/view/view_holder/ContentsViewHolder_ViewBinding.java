/*
 * Binds ContentsViewHolder's five view fields (the content list, the title, the see-all link and
 * the two scroll arrows) and nulls them on unbind. Every lookup requires its id to resolve to a
 * view of the stated type.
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

public class ContentsViewHolder_ViewBinding implements Unbinder {
  private ContentsViewHolder target;

  @UiThread
  public ContentsViewHolder_ViewBinding(ContentsViewHolder target, View source) {
    this.target = target;

    // The list is looked up under rvContents and the title under tvTitle, so both ids must exist
    // in the row layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvContents, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tvSeeAll, "field 'tvSeeAll'", TextView.class);
    target.img_LeftScroll = Utils.findRequiredViewAsType(source, R.id.img_LeftScroll, "field 'img_LeftScroll'", ImageView.class);
    target.img_right_scroll = Utils.findRequiredViewAsType(source, R.id.img_right_scroll, "field 'img_right_scroll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentsViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvSeeAll = null;
    target.img_LeftScroll = null;
    target.img_right_scroll = null;
  }
}
