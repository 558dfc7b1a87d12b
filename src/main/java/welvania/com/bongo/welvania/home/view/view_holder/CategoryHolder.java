/*
 * Base class for home list rows that render a whole Category. Subclasses implement setCategory and
 * share a public click listener field that setListener fills.
 */
package welvania.com.bongo.welvania.home.view.view_holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.HomeContract;

public abstract class CategoryHolder extends RecyclerView.ViewHolder {
    /**
     * Null until setListener runs; subclasses check it before forwarding clicks.
     */
    public HomeContract.OnCategoryClickListener mListener;

    public CategoryHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setListener(HomeContract.OnCategoryClickListener listener, OnHolderClickListener holderClickListener) {
        this.mListener = listener;
    }

    public abstract void setCategory(Category category);
}
