/*
 * Read-only view of one content item: its ids, titles and thumbnail.
 */
package welvania.com.bongo.welvania.base.model;

public interface Content {

    String getId();

    String getTitle();

    String getSubTitle();

    String getThumbUrl();

    String getContentGroupID();
}
