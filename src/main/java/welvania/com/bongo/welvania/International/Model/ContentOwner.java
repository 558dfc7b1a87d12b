/*
 * Has no fields or methods; an instance holds nothing to read.
 */
package welvania.com.bongo.welvania.International.Model;

public class ContentOwner {
}
