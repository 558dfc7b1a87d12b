/*
 * Connects the @BindView fields of ContentPlayerActivity to their layout views and clears them
 * again. The constructor looks up each id under a root view and assigns it, failing on the first
 * missing or mismatched view. unbind sets the same fields back to null and can run only once per
 * instance.
 */
package welvania.com.bongo.welvania.content_player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welvania.com.bongo.welvania.R;

public class ContentPlayerActivity_ViewBinding implements Unbinder {
  private ContentPlayerActivity target;

  @UiThread
  public ContentPlayerActivity_ViewBinding(ContentPlayerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentPlayerActivity_ViewBinding(ContentPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type.
    target.playerContentTitle = Utils.findRequiredViewAsType(source, R.id.playerContentTitle, "field 'playerContentTitle'", TextView.class);
    target.playerContentRelease = Utils.findRequiredViewAsType(source, R.id.playerContentRelease, "field 'playerContentRelease'", TextView.class);
    target.playerAddtoFavourate = Utils.findRequiredViewAsType(source, R.id.playerAddtoFavourate, "field 'playerAddtoFavourate'", ImageView.class);
    target.playerShareButton = Utils.findRequiredViewAsType(source, R.id.playerShareButton, "field 'playerShareButton'", ImageView.class);
    target.playerDirectorName = Utils.findRequiredViewAsType(source, R.id.playerDirectorName, "field 'playerDirectorName'", TextView.class);
    target.directorContainar = Utils.findRequiredViewAsType(source, R.id.directorContainar, "field 'directorContainar'", LinearLayout.class);
    target.playerCastName = Utils.findRequiredViewAsType(source, R.id.playerCastName, "field 'playerCastName'", TextView.class);
    target.tvRecommendedTitle = Utils.findRequiredViewAsType(source, R.id.tvRecommendedTitle, "field 'tvRecommendedTitle'", TextView.class);
    target.playerContentDescription = Utils.findRequiredViewAsType(source, R.id.playerContentDescription, "field 'playerContentDescription'", TextView.class);
    target.contentPlayerTrailer = Utils.findRequiredViewAsType(source, R.id.contentPlayerTrailer, "field 'contentPlayerTrailer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentPlayerActivity target = this.target;
    // A second call throws, so each binding can be released only once; clearing target first is
    // what makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.playerContentTitle = null;
    target.playerContentRelease = null;
    target.playerAddtoFavourate = null;
    target.playerShareButton = null;
    target.playerDirectorName = null;
    target.directorContainar = null;
    target.playerCastName = null;
    target.tvRecommendedTitle = null;
    target.playerContentDescription = null;
    target.contentPlayerTrailer = null;
  }
}
