// Stand-in for the BongoPlayer video library, which no package registry serves: collects the
// player's settings and builds a BongoPlayer from them.
package com.bongobd.bongoplayerlib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BongoPlayerBuilder {

    private final Context context;
    private final List<VideoPlayerEvents.OnErrorListener> errorListeners = new ArrayList<>();
    private BongoPlayerView playerView;
    private boolean autoPlay;
    private String userAgent;
    private int resizeMode;

    public BongoPlayerBuilder(Context context) {
        this.context = context;
    }

    public BongoPlayerBuilder setBongoPlayerView(BongoPlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    public BongoPlayerBuilder addOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        errorListeners.add(listener);
        return this;
    }

    public BongoPlayerBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BongoPlayerBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public BongoPlayerBuilder setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        return this;
    }

    public BongoPlayer build() {
        return new BongoPlayer(context, playerView, errorListeners, autoPlay, userAgent, resizeMode);
    }
}
