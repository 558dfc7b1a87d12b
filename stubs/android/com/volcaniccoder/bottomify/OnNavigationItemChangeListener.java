// Stand-in for the Bottomify bottom navigation bar library, which no package registry serves:
// told which item of the bar was tapped.
package com.volcaniccoder.bottomify;

public interface OnNavigationItemChangeListener {
    void onNavigationItemChanged(BottomifyNavigationView.NavigationItem item);
}
