/*
 * Draws one home category as a titled horizontal strip of drawer items, with a see-all text and
 * arrow buttons that step the strip. The constructor binds the views and attaches one horizontal
 * layout manager and one MenuCategoryItemAdapter per holder. setCategory then feeds each bound
 * category into that same adapter. setListener hands item clicks to the adapter and see-all clicks
 * to the holder listener by adapter position. It also turns arrow taps into smooth scrolls based
 * on the visible range.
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
import welvania.com.bongo.welvania.home.view.MenuCategoryItemAdapter;

public class MenuCategoryItmesViewHolder extends CategoryHolder{
   @BindView(R.id.rvMenuItems)
    RecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSeeAll)
    TextView tvSeeAll;
    @BindView(R.id.img_LeftScroll)
    ImageView img_LeftScroll;
    @BindView(R.id.img_right_scroll)
    ImageView img_right_scroll;
    /**
     * Kept as a field because the arrow handlers query its visible positions on every tap.
     */
    private LinearLayoutManager horizontalLayoutManagaer ;
    private final Unbinder unbinder;

    private  final MenuCategoryItemAdapter contentAdapter;


    public MenuCategoryItmesViewHolder(@NonNull View itemView) {
        super(itemView);
        // This must come before the recyclerView calls below, which would otherwise hit a null
        // field.
        unbinder = ButterKnife.bind(this,itemView);
        contentAdapter = new MenuCategoryItemAdapter();
        horizontalLayoutManagaer = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(contentAdapter );

    }

    @Override
    public void setCategory(Category category) {
      tvTitle.setText(category.getCategoryName());

       // The same adapter instance is reused across every bind of this holder.
       contentAdapter.addNewItems(category.getDrawerItemList());
    }

    @Override
    public void setListener(HomeContract.OnCategoryClickListener listener , final OnHolderClickListener holderClickListener) {
        super.setListener(listener,holderClickListener);
        // When listener is null, nothing is wired here, including see-all and both arrows, even if
        // holderClickListener is set.
        if (listener != null){
            contentAdapter.setListener(listener);
            tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holderClickListener.onHolderClick(getAdapterPosition());
                }
            });
            img_LeftScroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int firstVisibleItem = horizontalLayoutManagaer.findFirstVisibleItemPosition();
                    // Steps back one item: first visible 3 scrolls to 2, and at 0, or -1 when
                    // nothing is laid out, it scrolls to 0.
                    if (firstVisibleItem > 0){
                        recyclerView.smoothScrollToPosition(firstVisibleItem - 1);
                    }else {
                        recyclerView.smoothScrollToPosition(0);
                    }




                }
            });

            img_right_scroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int lastVisibleItemPosition = horizontalLayoutManagaer.findLastVisibleItemPosition();
                    // Steps forward one item: last visible 5 scrolls to 6, and an empty strip
                    // reports -1 and scrolls to 0.
                    recyclerView.smoothScrollToPosition(lastVisibleItemPosition +1);


                }
            });
        }
    }
}
