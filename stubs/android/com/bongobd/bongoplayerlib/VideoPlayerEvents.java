// Stand-in for the BongoPlayer video library, which no package registry serves: the listener
// interfaces the player reports its events through.
package com.bongobd.bongoplayerlib;

public final class VideoPlayerEvents {

    private VideoPlayerEvents() {
    }

    public interface OnErrorListener {
        void onError(String errorCode);
    }

    public interface OnBackButtonClickListener {
        void onBackButtonClicked();
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
