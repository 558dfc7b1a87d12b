/*
 * Drives the content player screen. getContentDetails fetches one item; processData then hands its
 * getContentLoc480 value and the full details to the view, and chains straight into
 * getRelatedContents with the item's wapcat, group id and content id. Trailer URLs are fetched
 * separately, and errors or malformed responses there become an empty string. Each request first
 * asks the view whether the network is connected, and the view and interactor are fixed at
 * construction and shared by all calls.
 */
package welvania.com.bongo.welvania.content_player.Presenter;

import android.util.Log;

import welvania.com.bongo.welvania.BuildConfig;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.base.data.prefs.PreferencesHelper;
import welvania.com.bongo.welvania.content_player.ContentPlayerContract;
import welvania.com.bongo.welvania.content_player.model.ContentDetails;
import welvania.com.bongo.welvania.content_player.model.RelatedContentRes;
import welvania.com.bongo.welvania.content_player.model.Trailer_Modle.Trailer_Model;

public class ContentPlayerPresenterImpl implements ContentPlayerContract.Presenter {

    private ContentPlayerContract.ContentPlayerView contentPlayerView;
    private ContentPlayerContract.Interactor interactor;
    private PreferencesHelper preferencesHelper;
    private static final String TAG = "ContentPlayerPresenterI";

    public ContentPlayerPresenterImpl(ContentPlayerContract.ContentPlayerView contentPlayerView,
                                      ContentPlayerContract.Interactor interactor, PreferencesHelper preferencesHelper) {
        this.contentPlayerView = contentPlayerView;
        this.interactor = interactor;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void getContentDetails(String contentId) {
        // Without a connection the interactor is never called, and the view gets a fixed message
        // through onError instead.
        if (contentPlayerView.isNetworkIsConnected()) {

            // The third argument is the literal "0" in this call; the platform id comes from the
            // build configuration.
            interactor.getContentDetails(BuildConfig.PLATFORM_ID, contentId, "0")
                    .subscribe(new Single.Subscriber<ContentDetails>() {
                        @Override
                        public void onSuccess(ContentDetails contentDetails) {
                            processData(contentDetails);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            contentPlayerView.onError(errorMsg);
                        }
                    });

        } else {
            contentPlayerView.onError("No network Connection");
        }

    }

    @Override
    public void getContentTrailerURL(String trailerId) {
        // Unlike the other requests, a missing network leaves the view with no callback at all:
        // onGetTrailerURL is not called.
        if (contentPlayerView.isNetworkIsConnected()) {

            interactor.getTrailerURL(trailerId).subscribe(new Single.Subscriber<Trailer_Model>() {
                @Override
                public void onSuccess(Trailer_Model trailer_model) {
                    // Only the first entry's streaming URL is used. A null or empty list throws
                    // inside this try; the view then gets "", as on the failure path below.
                    try {
                        Log.d("Trailer_URL", trailer_model.getStatusCode());
                        contentPlayerView.onGetTrailerURL(trailer_model.getData().get(0).getStreamingUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                        contentPlayerView.onGetTrailerURL("");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    contentPlayerView.onGetTrailerURL("");
                }
            });

        }
    }

    @Override
    public void getRelatedContents(String wapCatId, String contentGroupId, String contentId) {
        if (contentPlayerView.isNetworkIsConnected()) {
            // matches("0") requires the whole string to be exactly 0, so "00" or "10" take the
            // group branch; a null group id throws NullPointerException here.
            if (contentGroupId.matches("0")) {
                // Requests the first ten items (skip 0, limit 10) by category; wapCatId goes into
                // the interactor's contentId parameter.
                interactor.getRelatedContent(BuildConfig.PLATFORM_ID, "1", wapCatId, 0, 10).subscribe(new Single.Subscriber<RelatedContentRes>() {
                    @Override
                    public void onSuccess(RelatedContentRes relatedContentRes) {
                        contentPlayerView.onGetRelatedContent(relatedContentRes.getData());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        contentPlayerView.onError(errorMsg);
                    }
                });

            } else {
                // The group branch passes the item's own id together with the group id and sends
                // no paging values.
                interactor.getGroupRelatedContent(BuildConfig.PLATFORM_ID, "1", contentId, contentGroupId).subscribe(new Single.Subscriber<RelatedContentRes>() {
                    @Override
                    public void onSuccess(RelatedContentRes relatedContentRes) {
                        contentPlayerView.onGetRelatedContent(relatedContentRes.getData());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        contentPlayerView.onError(errorMsg);
                    }
                });
            }


        } else {
            contentPlayerView.onError("No network Connection");
        }
        // Logged after either branch, including the no-network case; the asynchronous results
        // arrive later.
        Log.d(TAG, "getRelatedContents() called with: wapCatId = [" + wapCatId + "]");
    }


    /**
     * Runs on a successful details response. Order matters here: the view receives the playable
     * URL and the details before the related-content request starts. A null response is ignored
     * silently, so the view gets neither data nor an error.
     */
    private void processData(ContentDetails contentDetails) {
        if (contentDetails != null) {
            contentPlayerView.onGetContentUrl(contentDetails.getContentLoc480());
            contentPlayerView.onContentDetailsInfo(contentDetails);
            getRelatedContents(contentDetails.getWapcat(), contentDetails.getContentGroupId(), contentDetails.getContentId());
        }

    }


}
