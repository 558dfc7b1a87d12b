// Stand-in for the BongoPlayer video library, which no package registry serves: a player that
// plays nothing. It keeps what it is given, and reports the end of the media and taps on its
// (visible) back button when whoever plays the device's part calls mediaEnded() or
// pressBackButton() on the player the app built (last()).
package com.bongobd.bongoplayerlib;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BongoPlayer {

    private static BongoPlayer last;

    private final Context context;
    private final BongoPlayerView playerView;
    private final List<VideoPlayerEvents.OnErrorListener> errorListeners;
    private final boolean autoPlay;
    private final String userAgent;
    private final int resizeMode;
    private VideoPlayerEvents.OnBackButtonClickListener backButtonClickListener;
    private VideoPlayerEvents.OnCompleteListener completeListener;
    private int backButtonVisibility = View.VISIBLE;
    private boolean fullScreen;
    private String loadedUrl;
    private String title;

    BongoPlayer(Context context, BongoPlayerView playerView,
                List<VideoPlayerEvents.OnErrorListener> errorListeners, boolean autoPlay,
                String userAgent, int resizeMode) {
        this.context = context;
        this.playerView = playerView;
        this.errorListeners = new ArrayList<>(errorListeners);
        this.autoPlay = autoPlay;
        this.userAgent = userAgent;
        this.resizeMode = resizeMode;
        last = this;
    }

    public static BongoPlayer last() {
        return last;
    }

    public void load(String url) {
        loadedUrl = url;
    }

    public String getLoadedUrl() {
        return loadedUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int isFullScreen() {
        return fullScreen ? 1 : 0;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setBackButtonVisibility(int visibility) {
        backButtonVisibility = visibility;
    }

    public void setOnBackButtonClickListener(VideoPlayerEvents.OnBackButtonClickListener listener) {
        backButtonClickListener = listener;
    }

    public void setOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        completeListener = listener;
    }

    public void mediaEnded() {
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    public void pressBackButton() {
        if (backButtonVisibility == View.VISIBLE && backButtonClickListener != null) {
            backButtonClickListener.onBackButtonClicked();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
