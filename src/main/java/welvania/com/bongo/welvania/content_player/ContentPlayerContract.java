/*
 * Defines the three roles of the content player screen: the presenter asks the interactor for
 * data, each interactor call returns a Single that reports success or an error message, and the
 * presenter pushes the results into the view. The view extends BaseView, so it also receives the
 * shared loading, error and network-check callbacks.
 */
package welvania.com.bongo.welvania.content_player;

import java.util.List;

import welvania.com.bongo.welvania.base.BaseView;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.content_player.model.ContentDetails;
import welvania.com.bongo.welvania.content_player.model.RelatedContent;
import welvania.com.bongo.welvania.content_player.model.RelatedContentRes;
import welvania.com.bongo.welvania.content_player.model.Trailer_Modle.Trailer_Model;

public interface ContentPlayerContract {

    interface ContentPlayerView extends BaseView {

        void onGetContentUrl(String url);

        void onGetRelatedContent(List<RelatedContent> relatedContents);

        void onContentDetailsInfo(ContentDetails contentDetails);

        void onGetTrailerURL(String trailerURL);

    }

    interface Presenter {

        void getContentDetails(String contentId);

        /**
         * contentGroupId decides between a category-based and a group-based related list; the
         * presenter treats "0" as having no group.
         */
        void getRelatedContents(String wapCatId, String contentGroupId, String contentId);

        void getContentTrailerURL(String trailerId);


    }

    interface Interactor {

        Single<ContentDetails> getContentDetails(int platFormId, String contentId, String consumableType);

        Single<RelatedContentRes> getRelatedContent(int platFormId, String consumableType, String contentId, int skip, int limit);

        Single<RelatedContentRes> getGroupRelatedContent(int platFormId, String consumableType, String contentId, String groupID);

        Single<Trailer_Model> getTrailerURL(String trailerId);
    }

}
