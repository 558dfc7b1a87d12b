package welvania.com.bongo.welvania.base.model;

import java.util.List;

import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.model.drawer.DataItem;

/**
 * One row of the home list.
 */
public interface Category {

    CategoryType getCategoryType();

    String getCategoryName();

    String getId();

    List<Content> getContentList();

    void setContentList(List<Content> contentList);

    List<Slider> getSliderList();

    List<DataItem> getDrawerItemList();

    /**
     * The ordinal is the row's view type in the home list.
     */
    enum CategoryType {
        TYPE_CONTENT,
        TYPE_FEATURED,
        TYPE_BANNER,
        TYPE_MENU_CATEGORY,
        TYPE_EXCLUSIVE
    }
}
