/*
 * Shared message strings for reporting API responses that came back null or empty.
 */
package welvania.com.bongo.welvania;

public interface Constant {

    String API_ERROR_MSG_NULL_OBJECT = "Api returned null or empty list.";
    String API_ERROR_MSG_NULL_EMPTY_LIST = "Api returned null or empty list.";
}
