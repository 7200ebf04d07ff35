// Stands in for the native player of Tencent LiteAV's TXLivePlayer (its libraries can't load on the
// JVM): a play of a stream URL returns 0 and reports to the app's listener, on the main thread,
// connected, first frame and play begun, as the SDK would; the player plays until stopped. No
// media flows.
package com.hudong.qianmeng.shadows;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TXLivePlayer.class)
public class ShadowTXLivePlayer {
    /**
     * Events go through the main looper, so they arrive only after startPlay returns and the
     * looper runs.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    @Implementation
    protected void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected int startPlay(String url, int playType) {
        // A null or empty URL returns -1 and leaves the player's state unchanged.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playing = true;
        // Three events are queued in this order, each with a fresh empty Bundle. playType is
        // ignored.
        for (int event : new int[]{TXLiveConstants.PLAY_EVT_CONNECT_SUCC,
                TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, TXLiveConstants.PLAY_EVT_PLAY_BEGIN}) {
            main.post(() -> {
                // These are checked when each event runs, so calling stopPlay or clearing the
                // listener before the looper runs drops the remaining events.
                if (playing && listener != null) {
                    listener.onPlayEvent(event, new Bundle());
                }
            });
        }
        return 0;
    }

    @Implementation
    protected int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    @Implementation
    protected boolean isPlaying() {
        return playing;
    }
}
