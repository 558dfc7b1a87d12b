/*
 * Callback that hands the position of a clicked item to its listener.
 */
package welvania.com.bongo.welvania.base.view;

public interface OnHolderClickListener {

    void onHolderClick(int position);

}
