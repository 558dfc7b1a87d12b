/*
 * An empty interface, used as the listener type of showNetworkErrorDialog.
 */
package welvania.com.bongo.welvania.base;

public interface OnClickBaseDialogListener {
}
