/*
 * Connects the ten annotated view fields of PlayerPage to views found by id, and clears them
 * again. The constructor looks up each view under a root view (by default the window's decor view)
 * and assigns it to the activity's package-visible field. unbind() can run once: it drops the
 * target and sets every field to null.
 */
package welvania.com.bongo.welvania.International;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welvania.com.bongo.welvania.R;

public class PlayerPage_ViewBinding implements Unbinder {
    private PlayerPage target;

    @UiThread
    public PlayerPage_ViewBinding(PlayerPage target) {
        // Searches from the decor view, so any view in the activity's content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayerPage_ViewBinding(PlayerPage target, View source) {
        // The target is kept so unbind() can clear the same activity's fields later.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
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
        PlayerPage target = this.target;
        // A second unbind() call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so later calls fail fast.
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views after unbinding.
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
