package welvania.com.bongo.welvania.home.model.content;

import welvania.com.bongo.welvania.content_player.model.RelatedContent;

/**
 * A content group item, read with the fields of RelatedContent.
 */
public class DataItem extends RelatedContent {
}
