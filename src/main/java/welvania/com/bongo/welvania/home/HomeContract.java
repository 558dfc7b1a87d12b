/*
 * Contract for the home screen, split into view, presenter and repository. The repository returns
 * drawer, banner, category and content data as Single results. The view has one callback for each
 * kind of data. The listener interfaces carry clicks on content, banners, see-all and drawer
 * items.
 */
package welvania.com.bongo.welvania.home;

import android.os.Bundle;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.base.BaseView;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.banner.model.SliderRes;
import welvania.com.bongo.welvania.home.model.category.DataItem;
import welvania.com.bongo.welvania.home.model.drawer.DrawerResponse;
import welvania.com.bongo.welvania.home.view.HomeAdapter;

public interface HomeContract {

    interface HomeView extends BaseView {

        Presenter getPresenter();

        void onShowBanner(ArrayList<Slider> sliderList);

        void onShowCategory(List<DataItem> categoryList);

        /**
         * Uses the drawer DataItem, a different type from the category DataItem imported above.
         */
        void showDrawerMenu(List<welvania.com.bongo.welvania.home.model.drawer.DataItem> drawerDataList);

        void onShowMenuCategory(DrawerResponse menuData);
    }

    interface OnContentClickListener {

        void onContentClick(Content content);
    }

    /**
     * Extends the content click, so one listener can serve a whole row, including banners and
     * see-all.
     */
    interface OnCategoryClickListener extends OnContentClickListener {

        void onBannerClick(BaseSliderView sliderView, Bundle bundle);

        void onSeeAllClick(Category category);

        void onDataItemClick(welvania.com.bongo.welvania.home.model.drawer.DataItem content);
    }

    interface HomeFragmentListener {

        void setPresenter(Presenter presenter);

        Presenter getPresenter();

        void setHomeAdapter(HomeAdapter homeAdapter);
    }

    interface Presenter {

        Repository getRepository();

        void fetchDrawerData();

        void fetchBannerData();

        void fetchCategoryData();
    }

    interface Repository {

        Single<DrawerResponse> getDrawerData(int platformId);

        /**
         * categoryId is passed as a string, but HomeRepository parses it as an int, so it must
         * hold only digits.
         */
        Single<SliderRes> getBannerData(int platformId, String categoryId, int page);

        Single<List<DataItem>> getCategoryData(int platformId);

        /**
         * Content items use the content DataItem, a third type with that name.
         */
        Single<List<welvania.com.bongo.welvania.home.model.content.DataItem>> getContentData(String categoryId, int page);
    }
}
