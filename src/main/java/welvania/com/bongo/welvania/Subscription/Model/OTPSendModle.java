/*
 * An empty class with no members; it holds nothing.
 */
package welvania.com.bongo.welvania.Subscription.Model;

public class OTPSendModle {
}
