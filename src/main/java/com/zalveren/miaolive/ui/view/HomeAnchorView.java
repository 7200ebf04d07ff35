/*
 * Plays a live stream inside the view, with a still cover image on top that hides once playback
 * starts. The cover and player are created when inflation finishes, and the player's event
 * listener feeds handlePlayEvent, which toggles the cover. play always shows the cover, but only
 * starts or resumes the stream when the app config switch is on. stop pauses the stream, so a
 * later play of the same address can resume it instead of restarting.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.util.NumberFormatUtil;

public class HomeAnchorView extends FrameLayout {

    private TXLivePlayer player;
    private String currentUrl;
    private PhotoView coverView;

    public HomeAnchorView(@NonNull Context context) {
        this(context, null);
    }

    public HomeAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the player's event callback; event codes not listed leave the cover as it is.
     */
    private synchronized void handlePlayEvent(int event) {
        // hide the cover once playback shows frames, show it again when playback stops
        switch (event) {
            case 2004:
            case 2014:
                coverView.setVisibility(GONE);
                break;
            case 2006:
            case 2007:
                coverView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Valid only after onFinishInflate has created the player.
     */
    public boolean isPlayVideo() {
        return player.isPlaying();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        TXCloudVideoView videoView = findViewById(R.id.videoView);
        coverView = findViewById(R.id.sd_head);
        player = new TXLivePlayer(getContext());
        player.setPlayerView(videoView);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                handlePlayEvent(event);

            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });

    }

    public void play(String url, String previewUrl) {
        coverView.setImage(previewUrl);
        coverView.setVisibility(VISIBLE);
        if (AppConfigManager.getInstance().isSwitchOn(SwitchId.SHOW_PUBLIC_ANCHOR)) {
            url = NumberFormatUtil.getPlayUrl(url);
            // The same address as last time keeps the existing stream instead of restarting it. If
            // it is still playing, the cover is hidden at once; otherwise the paused stream is
            // resumed.
            if (TextUtils.equals(url, currentUrl)) {
                if (player.isPlaying()) {
                    coverView.setVisibility(GONE);
                } else {
                    player.resume();
                }
            } else {
                player.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            }
            // Recorded only when the switch is on, so the comparison always uses the converted
            // address.
            currentUrl = url;
        }
    }

    public void stop() {
        if (player.isPlaying()) {
            player.pause();
        }
    }
}
