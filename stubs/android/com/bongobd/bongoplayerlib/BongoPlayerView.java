// Stand-in for the BongoPlayer video library, which no package registry serves: the view the
// player renders into. It draws nothing and keeps the seek steps it is given.
package com.bongobd.bongoplayerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BongoPlayerView extends FrameLayout {

    private int fastForwardIncrementMs;
    private int rewindIncrementMs;

    public BongoPlayerView(Context context) {
        super(context);
    }

    public BongoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFastForwardIncrementMs(int fastForwardIncrementMs) {
        this.fastForwardIncrementMs = fastForwardIncrementMs;
    }

    public void setRewindIncrementMs(int rewindIncrementMs) {
        this.rewindIncrementMs = rewindIncrementMs;
    }
}
