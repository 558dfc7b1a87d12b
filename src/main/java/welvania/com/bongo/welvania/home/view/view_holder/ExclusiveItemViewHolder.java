/*
 * Renders a category as a titled horizontal strip of content items, with a dot page indicator and
 * left and right arrows that scroll it. Unlike ContentsViewHolder, it has no see-all link and
 * attaches an indefinite pager indicator to the strip. The holder creates its own ContentAdapter
 * and horizontal layout manager once and refills the adapter in setCategory. Item clicks and the
 * arrows are wired in setListener.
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

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.view.ContentAdapter;

public class ExclusiveItemViewHolder extends CategoryHolder {

    @BindView(R.id.rvContentsExclusive)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitleExclusive)
    TextView tvTitle;
    @BindView(R.id.img_LeftScroll)
    ImageView img_LeftScroll;
    @BindView(R.id.img_right_scroll)
    ImageView img_right_scroll;
    @BindView(R.id.dotIndicator)
    IndefinitePagerIndicator dotIndicator;

    /**
     * The nested adapter receives the featured flag from this holder's constructor.
     */
    private final ContentAdapter contentAdapter;
    private final boolean isFeatured;
    private final Unbinder unbinder;
    private LinearLayoutManager horizontalLayoutManagaer;

    public ExclusiveItemViewHolder(@NonNull View itemView, boolean isFeatured) {
        super(itemView);
        this.isFeatured = isFeatured;
        unbinder = ButterKnife.bind(this, itemView);
        contentAdapter = new ContentAdapter(isFeatured);
        horizontalLayoutManagaer = new LinearLayoutManager(
                itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(contentAdapter);
        // The dot indicator is tied to this strip once, in the constructor, after the layout
        // manager and adapter are set.
        dotIndicator.attachToRecyclerView(recyclerView);
    }

    @Override
    public void setCategory(Category category) {
        tvTitle.setText(category.getCategoryName());
        // Replacing the items rather than appending keeps a recycled holder from showing the
        // previous category's content.
        contentAdapter.addNewItems(category.getContentList());
    }

    @Override
    public void setListener(HomeContract.OnCategoryClickListener listener, OnHolderClickListener holderClickListener) {
        super.setListener(listener, holderClickListener);
        // Item clicks go through the nested adapter; the arrows are wired only alongside them,
        // when a listener is present.
        if (listener != null) {
            contentAdapter.setListener(listener);
            img_LeftScroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, if the first visible item is 4 it scrolls to 3. If the first
                    // visible item is 0, or -1 in an empty strip, it scrolls to 0.
                    if (horizontalLayoutManagaer.findFirstVisibleItemPosition() > 0)
                        recyclerView.smoothScrollToPosition(horizontalLayoutManagaer.findFirstVisibleItemPosition() - 1);
                    else
                        recyclerView.smoothScrollToPosition(0);
                }
            });
            img_right_scroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, if the last visible item is 7 it scrolls to 8, one item past
                    // the visible window.
                    recyclerView.smoothScrollToPosition(horizontalLayoutManagaer.findLastVisibleItemPosition() + 1);
                }
            });
        }
    }

}
