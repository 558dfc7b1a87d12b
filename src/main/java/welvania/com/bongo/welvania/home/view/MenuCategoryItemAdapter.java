/*
 * Displays a flat list of drawer DataItem entries in a RecyclerView, inflating each row from the
 * exploresingle layout into a MenuCategoryItemViewHolder. A click on a row is mapped back to that
 * row's DataItem and forwarded to the category click listener.
 */
package welvania.com.bongo.welvania.home.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.model.drawer.DataItem;
import welvania.com.bongo.welvania.home.view.view_holder.HomeHolderFactory;
import welvania.com.bongo.welvania.home.view.view_holder.MenuCategoryItemViewHolder;

public class MenuCategoryItemAdapter extends RecyclerView.Adapter<MenuCategoryItemViewHolder> {

    /**
     * Backing list, mutated in place; a list passed to the constructor is therefore shared with
     * the caller.
     */
    private List<DataItem> mContentList;
    private boolean isFeatured;
    private HomeContract.OnCategoryClickListener mListener;

    /**
     * Starts with an empty mutable list so that addItems can append to it.
     */
    public MenuCategoryItemAdapter() {
        this(new ArrayList<>());
    }

    public MenuCategoryItemAdapter(List<DataItem> mContentList) {
        this.isFeatured = isFeatured;
        this.mContentList = mContentList;
    }

    public void setListener(HomeContract.OnCategoryClickListener listener) {
        this.mListener = listener;
    }


    @NonNull
    @Override
    public MenuCategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MenuCategoryItemViewHolder holder = new MenuCategoryItemViewHolder(HomeHolderFactory.getView(R.layout.exploresingle, parent));
        // The listener is read when a holder is created, so setListener must be called before the
        // list first lays out. Holders created while it was null never get a click handler.
        if (mListener != null) {
            holder.setListener(new OnHolderClickListener() {
                @Override
                public void onHolderClick(int position) {
                    // The position comes from the holder at click time and is mapped back to its
                    // item.
                    mListener.onDataItemClick(getContent(position));
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuCategoryItemViewHolder holder, int position) {
        holder.setContent(getContent(position));
    }

    public DataItem getContent(int position) {
        return mContentList.get(position);
    }

    @Override
    public int getItemCount() {

        return mContentList.size();
    }

    /**
     * Appends the items and refreshes every row with notifyDataSetChanged, since no changed ranges
     * are tracked.
     */
    public void addItems(List<DataItem> items) {
        mContentList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole content: clears the list, then appends and notifies once through
     * addItems.
     */
    public void addNewItems(List<DataItem> items) {
        mContentList.clear();
        addItems(items);
    }

}
