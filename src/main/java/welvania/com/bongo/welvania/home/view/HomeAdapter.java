/*
 * Feeds the home RecyclerView with one row per Category and picks each row's holder from the
 * ordinal of its category type. The activity adds rows through showBanner, showExclusive,
 * addAndShowSingleCategory and showCategory, and each of these refreshes the whole list. Rows that
 * have no contents are filled on their first bind: the adapter asks the repository for that
 * category's contents and adds them to the category's own list. Clicks inside a row go to the
 * listener passed to setListener, and a row-level click becomes onSeeAllClick for that row's
 * category.
 */
package welvania.com.bongo.welvania.home.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.model.HomeCategory;
import welvania.com.bongo.welvania.home.model.content.DataItem;
import welvania.com.bongo.welvania.home.model.drawer.DrawerResponse;
import welvania.com.bongo.welvania.home.view.view_holder.CategoryHolder;
import welvania.com.bongo.welvania.home.view.view_holder.HomeHolderFactory;

public class HomeAdapter extends RecyclerView.Adapter<CategoryHolder>
{

    /**
     * Row order is display order. showBanner inserts at index 0, the other add methods append, and
     * duplicate rows are kept.
     */
    private List<Category> mCategoryList;
    private HomeContract.OnCategoryClickListener mListener;
    private HomeContract.HomeView homeView;
    private HomeContract.Repository homeRepository;

    public HomeAdapter(HomeContract.HomeView homeView, HomeContract.Repository homeRepository)
    {
        mCategoryList = new ArrayList<>();
        this.homeView = homeView;
        this.homeRepository = homeRepository;
    }

    public void setListener(HomeContract.OnCategoryClickListener listener)
    {
        mListener = listener;
    }

    @Override
    @NonNull
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the CategoryType ordinal returned by getItemViewType, turned back into
        // the enum here so the factory can choose the holder.
        CategoryHolder holder = HomeHolderFactory.createViewHolder(parent, Category.CategoryType.values()[viewType]);
        holder.setListener(mListener, new OnHolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                // The holder reports a position, which is looked up in the current list;
                // setListener must have been called before any click.
                mListener.onSeeAllClick(getCategory(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position)
    {
        Category category = getCategory(position);
        // Menu rows, rows that already have contents, and banner rows are bound at once; other
        // rows may start a load instead.
        if (category.getCategoryType().name().equals(Category.CategoryType.TYPE_MENU_CATEGORY.name())) {
            holder.setCategory(category);
        } else if ((category.getContentList() != null && !category.getContentList().isEmpty()) || category.getCategoryType().compareTo(Category.CategoryType.TYPE_BANNER) == 0)
        {
            holder.setCategory(category);
        } else
        {
            // load the category's contents only once; the empty list marks it as loading
            if (category.getContentList() == null) {
                category.setContentList(new ArrayList<Content>());
                // On success, every item is appended to the category's own list, the holder is
                // bound and the whole list is refreshed. On error the list stays empty but
                // non-null, so later binds neither reload nor bind this row.
                homeRepository.getContentData(category.getId(), 0).subscribe(new Single.Subscriber<List<DataItem>>() {
                    @Override
                    public void onSuccess(List<DataItem> data) {

                        for (Content content : data) {
                            category.getContentList().add(content);
                        }
                        holder.setCategory(category);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                        homeView.onError(error);
                    }

                });
            }
        }
    }

    public Category getCategory(int position)
    {
        return mCategoryList.get(position);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returns the enum ordinal that onCreateViewHolder maps back to a CategoryType.
        return mCategoryList.get(position).getCategoryType().ordinal();
    }

    @Override
    public int getItemCount()
    {
        return mCategoryList.size();
    }

    public void showBanner(ArrayList<Slider> sliderList)
    {
        // An empty list adds no banner row. A non-empty list goes to position 0, and a second call
        // adds a second banner row.
        if (!sliderList.isEmpty())
        {
            mCategoryList.add(0, HomeCategory.builder().setType(Category.CategoryType.TYPE_BANNER).setSliderList(sliderList).build());
            notifyDataSetChanged();
        }
    }

    public void showExclusive()
    {
        // Appends a fixed exclusive row with a hard-coded id and name; each call adds another
        // copy.
        mCategoryList.add(HomeCategory.builder().setId("225").setName("Streamio Exclusive")
                .setType(Category.CategoryType.TYPE_EXCLUSIVE).build());
        notifyDataSetChanged();
    }

    public void showCategory(List<welvania.com.bongo.welvania.home.model.category.DataItem> categoryList)
    {
        for (welvania.com.bongo.welvania.home.model.category.DataItem category : categoryList)
        {
            // Each category becomes a content row with no content list, so its items load the
            // first time it is bound.
            mCategoryList.add(HomeCategory.builder().setId(category.getCategoryId()).setName(category.getCategoryName())
                    .setType(Category.CategoryType.TYPE_CONTENT).build());
        }
        notifyDataSetChanged();

    }

    public void addAndShowSingleCategory(DrawerResponse categoryTitle)
    {
        if (mCategoryList.size() > 0)
        {
            // The response object itself is stored as a row, so DrawerResponse must be a Category.
            // It is appended at the end in both branches.
            mCategoryList.add(categoryTitle);
        } else {
            mCategoryList.add(categoryTitle);
        }
        notifyDataSetChanged();
    }

    public void clear()
    {
        // Does not notify the RecyclerView, so the rows shown change only at the next refresh.
        mCategoryList.clear();
    }


}
