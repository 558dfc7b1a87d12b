/*
 * Binds ExclusiveItemViewHolder's five view fields by id (the strip, its title, the two arrows and
 * the dot indicator) and clears them on unbind. Each lookup requires its id to resolve to a view
 * of the stated type.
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

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import welvania.com.bongo.welvania.R;

public class ExclusiveItemViewHolder_ViewBinding implements Unbinder {
  private ExclusiveItemViewHolder target;

  @UiThread
  public ExclusiveItemViewHolder_ViewBinding(ExclusiveItemViewHolder target, View source) {
    this.target = target;

    // The strip and title use the Exclusive ids, while the arrow ids are the same ones
    // ContentsViewHolder binds.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvContentsExclusive, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleExclusive, "field 'tvTitle'", TextView.class);
    target.img_LeftScroll = Utils.findRequiredViewAsType(source, R.id.img_LeftScroll, "field 'img_LeftScroll'", ImageView.class);
    target.img_right_scroll = Utils.findRequiredViewAsType(source, R.id.img_right_scroll, "field 'img_right_scroll'", ImageView.class);
    target.dotIndicator = Utils.findRequiredViewAsType(source, R.id.dotIndicator, "field 'dotIndicator'", IndefinitePagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveItemViewHolder target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null and must not be used.
    target.recyclerView = null;
    target.tvTitle = null;
    target.img_LeftScroll = null;
    target.img_right_scroll = null;
    target.dotIndicator = null;
  }
}
