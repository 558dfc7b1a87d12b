/*
 * Declares no fields or methods; an instance carries no data at all.
 */
package welvania.com.bongo.welvania.International.Model.VideoDetails;

public class Content {
}
