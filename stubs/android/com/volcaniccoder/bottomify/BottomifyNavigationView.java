// Stand-in for the Bottomify bottom navigation bar library, which no package registry serves: a
// plain bar whose child views are its items; a tap on child N reports position N.
package com.volcaniccoder.bottomify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomifyNavigationView extends LinearLayout {

    private OnNavigationItemChangeListener listener;

    public BottomifyNavigationView(Context context) {
        super(context);
    }

    public BottomifyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNavigationItemChangedListener(OnNavigationItemChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(v);
                if (listener != null && position >= 0) {
                    listener.onNavigationItemChanged(new NavigationItem(position));
                }
            }
        });
    }

    public static class NavigationItem {

        private final int position;

        NavigationItem(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
