/*
 * Turns a category type into a ready row holder for the home list. createViewHolder first asks
 * getViewResId for a layout, then inflates it against the parent. It then lets getViewHolder wrap
 * the view in the holder class for that type. Content and featured rows share one layout and one
 * holder class, differing only by the boolean passed in, and a type with no layout mapping yields
 * null.
 */
package welvania.com.bongo.welvania.home.view.view_holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.model.Category;

public class HomeHolderFactory {

    @NonNull
    public static CategoryHolder createViewHolder(ViewGroup parent, Category.CategoryType type){

        int viewResId = getViewResId(type);
        // Zero is never a valid Android resource id, so it marks a type with no layout and skips
        // inflation.
        if (viewResId != 0){
            return getViewHolder(getView(viewResId,parent),type);

        }

        return null;

    }

    public static View getView(int resId, ViewGroup parent){
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent lets the root's layout params resolve, while false leaves attaching
        // the view to the RecyclerView.
        return layoutInflater.inflate(resId,parent,false);
    }

    private static CategoryHolder getViewHolder(View itemView, Category.CategoryType type){
           CategoryHolder categoryHolder = null;

          switch (type) {
              case TYPE_CONTENT:
                  categoryHolder = new ContentsViewHolder(itemView, false);
                  break;
              case TYPE_FEATURED:
                  categoryHolder = new ContentsViewHolder(itemView, true);
                  break;
              case TYPE_BANNER:
                  categoryHolder = new BannerViewHolder(itemView);
                  break;
              case TYPE_MENU_CATEGORY:
                  categoryHolder = new MenuCategoryItmesViewHolder(itemView);
                  break;
              case TYPE_EXCLUSIVE:
                  categoryHolder = new ExclusiveItemViewHolder(itemView, true);
                  break;
              default:
                  categoryHolder = null;
          }


           return  categoryHolder;
    }

    private static int getViewResId(Category.CategoryType type){

        switch (type) {
            case TYPE_CONTENT:
            case TYPE_FEATURED:
                return R.layout.view_contents;
            case TYPE_BANNER:
                return R.layout.view_banner;
            case TYPE_MENU_CATEGORY:
                return R.layout.view_menu_categores;
            case TYPE_EXCLUSIVE:
                return R.layout.view_exclusive;
            default:
                // Any type not listed above lands here, and createViewHolder then returns null.
                return 0;
        }

    }

}
