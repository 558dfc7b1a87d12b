/*
 * Connects the home screen to its repository: each fetch method asks the repository for one kind
 * of data using BuildConfig.PLATFORM_ID, then forwards either the result or the error message to
 * the view. Only the category fetch drives the loading indicator; it shows the indicator before
 * the request and hides it on both success and error. The drawer fetch feeds the view twice from a
 * single response, once as a menu list and once as a menu category.
 */
package welvania.com.bongo.welvania.home.presenter;

import androidx.annotation.NonNull;

import java.util.List;

import welvania.com.bongo.welvania.BuildConfig;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.banner.model.SliderRes;
import welvania.com.bongo.welvania.home.model.category.DataItem;
import welvania.com.bongo.welvania.home.model.drawer.DrawerResponse;

public class HomePresenter implements HomeContract.Presenter {

	private static final String TAG = "HomePresenter";

	HomeContract.HomeView homeView;
	HomeContract.Repository homeRepository;

	public HomePresenter(@NonNull HomeContract.HomeView homeView, @NonNull HomeContract.Repository homeRepository) {
		this.homeView = homeView;
		this.homeRepository = homeRepository;
	}

	@Override
	public HomeContract.Repository getRepository() {
		return homeRepository;
	}

	@Override
	public void fetchDrawerData() {
		// The data list goes to the drawer menu, and the whole response, a Category titled Explore
		// More, goes to the category display.
		getRepository().getDrawerData(BuildConfig.PLATFORM_ID)
				.subscribe(new Single.Subscriber<DrawerResponse>() {
					@Override
					public void onSuccess(DrawerResponse drawerResponse) {
						homeView.showDrawerMenu(drawerResponse.getData());
						homeView.onShowMenuCategory(drawerResponse);

					}

					@Override
					public void onError(String errorMsg) {
						homeView.onError(errorMsg);
					}
				});
	}

	@Override
	public void fetchBannerData() {
		getRepository().getBannerData(BuildConfig.PLATFORM_ID, "0", 0)
				.subscribe(new Single.Subscriber<SliderRes>() {
					@Override
					public void onSuccess(SliderRes sliderRes) {
						homeView.onShowBanner(sliderRes.getData());
					}

					@Override
					public void onError(String errorMsg) {
						homeView.onError(errorMsg);
					}
				});
	}

	@Override
	public void fetchCategoryData() {
		homeView.showLoading();
		// DataItem here is the category model type imported at the top, not the drawer DataItem.
		getRepository().getCategoryData(BuildConfig.PLATFORM_ID)
				.subscribe(new Single.Subscriber<List<DataItem>>() {
					@Override
					public void onSuccess(List<DataItem> dataItems) {
						homeView.hideLoading();
						homeView.onShowCategory(dataItems);
					}

					@Override
					public void onError(String errorMsg) {
						homeView.hideLoading();
						homeView.onError(errorMsg);
					}
				});
	}
}
