/*
 * Connects MenuCategoryItemViewHolder's tvTitle and ivThumb to views found by id in the item view,
 * and releases them later. The constructor does both lookups at once. unbind clears the stored
 * holder before nulling the fields, so a repeated call throws rather than clearing again.
 */
package welvania.com.bongo.welvania.home.view.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welvania.com.bongo.welvania.R;

public class MenuCategoryItemViewHolder_ViewBinding implements Unbinder {
  private MenuCategoryItemViewHolder target;

  @UiThread
  public MenuCategoryItemViewHolder_ViewBinding(MenuCategoryItemViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class throws during binding,
    // naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCategoryItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivThumb = null;
  }
}
