/*
 * Turns Endpoint calls into Single results for the home screen. Each method builds a Retrofit call
 * on the service from ApiClient.getApiService and wraps it with Single.from. The category and
 * content methods then map each response to its data list. Nothing is sent until the returned
 * Single is subscribed.
 */
package welvania.com.bongo.welvania.home.model;

import java.util.List;

import welvania.com.bongo.welvania.BuildConfig;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.banner.model.SliderRes;
import welvania.com.bongo.welvania.home.model.category.CategoryResponse;
import welvania.com.bongo.welvania.home.model.category.DataItem;
import welvania.com.bongo.welvania.home.model.content.ContentResponse;
import welvania.com.bongo.welvania.home.model.drawer.DrawerResponse;

/**
 * Home data from the portal API. Content groups are asked for with msisdn "1", as in the fixed
 * content group queries of Endpoint.
 */
public class HomeRepository implements HomeContract.Repository {

    private final Endpoint endpoint;

    public HomeRepository() {
        // The service is fetched once per repository and reused for every call.
        endpoint = ApiClient.getApiService();
    }

    @Override
    public Single<DrawerResponse> getDrawerData(int platformId) {
        return Single.from(endpoint.getDrawerMenu(platformId));
    }

    @Override
    public Single<SliderRes> getBannerData(int platformId, String categoryId, int page) {
        // categoryId is parsed here, so a non-numeric id throws NumberFormatException before any
        // request is built. The remaining fixed arguments are passed as they are.
        return Single.from(endpoint.getSliders(page, 480, 10, platformId, Integer.parseInt(categoryId),
                "1", "Subscription", "Player", 1));
    }

    @Override
    public Single<List<DataItem>> getCategoryData(int platformId) {
        // The mapped list goes through Single's checks again, so a null or empty data list arrives
        // as an error, not as success.
        return Single.from(endpoint.getCategory(platformId))
                .map(new Single.Mapper<CategoryResponse, List<DataItem>>() {
                    @Override
                    public List<DataItem> map(CategoryResponse categoryResponse) {
                        return categoryResponse.getData();
                    }
                });
    }

    @Override
    public Single<List<welvania.com.bongo.welvania.home.model.content.DataItem>> getContentData(String categoryId, int page) {
        // The query uses this build's PLATFORM_ID, because this method takes no platform argument.
        return Single.from(endpoint.getContent(ApiClient.getQueryMapContent(page, BuildConfig.PLATFORM_ID, categoryId, "1")))
                .map(new Single.Mapper<ContentResponse, List<welvania.com.bongo.welvania.home.model.content.DataItem>>() {
                    @Override
                    public List<welvania.com.bongo.welvania.home.model.content.DataItem> map(ContentResponse contentResponse) {
                        return contentResponse.getData();
                    }
                });
    }
}
