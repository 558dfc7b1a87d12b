/*
 * Implements the interactor by creating a Retrofit service from Endpoint on each call and wrapping
 * the returned Call in a Single, which the presenter then subscribes to. No state is kept between
 * calls.
 */
package welvania.com.bongo.welvania.content_player.model;

import android.util.Log;

import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.api.Endpoint;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.content_player.ContentPlayerContract;
import welvania.com.bongo.welvania.content_player.model.Trailer_Modle.Trailer_Model;

import retrofit2.Call;

public class ContentDetailsInteractorImpl implements ContentPlayerContract.Interactor {

    @Override
    public Single<ContentDetails> getContentDetails(int platFormId, String contentId, String consumableType) {

        return Single.from(ApiClient.createApiService(Endpoint.class).getContentDetailsInfo(platFormId, contentId, consumableType));
    }

    @Override
    public Single<RelatedContentRes> getRelatedContent(int platFormId, String consumableType, String contentId, int skip, int limit) {

        // The argument order follows Endpoint, not this method: skip comes first, then a fixed
        // 280, then limit; the fixed 280, "subscription", "Player" and 1 are sent on every call.
        return Single.from(ApiClient.createApiService(Endpoint.class).getRelatedContent(skip, 280, limit, platFormId, contentId, consumableType, "subscription", "Player", 1));
    }

    @Override
    public Single<RelatedContentRes> getGroupRelatedContent(int platFormId, String consumableType, String contentId, String groupID) {
        return Single.from(ApiClient.createApiService(Endpoint.class).getGroupRelatedContents(contentId, groupID, platFormId, consumableType));
    }

    @Override
    public Single<Trailer_Model> getTrailerURL(String trailerId) {
        Call<Trailer_Model> trailerCall = ApiClient.createApiService(Endpoint.class).getTrailerURL(trailerId);


        // Builds a separate Single around the same Call only to log its toString; the Single that
        // is returned is created anew on the next line.
        Log.d("TrailerURL", Single.from(trailerCall).toString());

        return Single.from(trailerCall);
    }
}
