/*
 * Renders one category as a titled horizontal strip of content items, with a see-all link and left
 * and right arrows that scroll the strip. Each holder owns a ContentAdapter and a horizontal
 * LinearLayoutManager, both created once in the constructor, and the adapter is refilled on every
 * setCategory. setListener wires item clicks through the nested adapter and see-all clicks through
 * the holder click callback with this row's position. The arrows step the strip by one item
 * relative to what is currently visible.
 */
package welvania.com.bongo.welvania.home.view.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.view.ContentAdapter;

public class ContentsViewHolder extends CategoryHolder {

    @BindView(R.id.rvContents)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSeeAll)
    TextView tvSeeAll;
    @BindView(R.id.img_LeftScroll)
    ImageView img_LeftScroll;
    @BindView(R.id.img_right_scroll)
    ImageView img_right_scroll;

    private final ContentAdapter contentAdapter;
    private final boolean isFeatured;
    private final Unbinder unbinder;
    /**
     * Kept as a field because the arrow handlers query it for the first and last visible
     * positions.
     */
    private LinearLayoutManager horizontalLayoutManagaer;

    public ContentsViewHolder(@NonNull View itemView, boolean isFeatured) {
        super(itemView);
        this.isFeatured = isFeatured;
        unbinder = ButterKnife.bind(this, itemView);
        // Featured strips hide the see-all link.
        if (isFeatured) {
            tvSeeAll.setVisibility(View.GONE);
        } else {
            tvSeeAll.setVisibility(View.VISIBLE);
        }
        contentAdapter = new ContentAdapter(isFeatured);
        horizontalLayoutManagaer = new LinearLayoutManager(
                itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(contentAdapter);
    }

    @Override
    public void setCategory(Category category) {
        tvTitle.setText(category.getCategoryName());
        // addNewItems replaces the strip's items, so a recycled holder shows only the new
        // category's content.
        contentAdapter.addNewItems(category.getContentList());
    }

    @Override
    public void setListener(HomeContract.OnCategoryClickListener listener, OnHolderClickListener holderClickListener) {
        super.setListener(listener, holderClickListener);
        // All four click wirings happen only when a category listener is given; otherwise no click
        // handlers are installed here.
        if (listener != null) {
            contentAdapter.setListener(listener);

            tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports this row's position in the outer list, not a position inside the
                    // strip.
                    holderClickListener.onHolderClick(getAdapterPosition());
                }
            });
            img_LeftScroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with items 3 to 5 visible it scrolls to 2. When item 0 is
                    // first, or the result is -1 in an empty strip, it scrolls to 0.
                    if(horizontalLayoutManagaer.findFirstVisibleItemPosition() > 0)
                        recyclerView.smoothScrollToPosition(horizontalLayoutManagaer.findFirstVisibleItemPosition()-1);
                    else
                        recyclerView.smoothScrollToPosition(0);
                }
            });
            img_right_scroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with items 3 to 5 visible it scrolls to 6.
                    recyclerView.smoothScrollToPosition(horizontalLayoutManagaer.findLastVisibleItemPosition()+1);
                }
            });

        }
    }
}
