/*
 * One static MediaPlayer shared by all callers. Both methods lock the class, so a play and a stop
 * never interleave.
 */
package com.zalveren.miaolive.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one short sound at a time; a new sound stops the one before.
 */
public class SoundPlayer {

    private static MediaPlayer player;

    /**
     * Plays a raw resource, looping or once; onComplete runs when a single play ends.
     */
    public static synchronized void play(Context context, boolean looping, int rawRes, Runnable onComplete) {
        // The old player is always released first, so a failed create leaves no sound playing and
        // no player held.
        stopPlayer();
        if (context == null) return;
        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawRes);
        if (mediaPlayer == null) return;
        mediaPlayer.setLooping(looping);
        // A looping player does not report completion, so onComplete runs only after a single
        // play. The player stays held until the next play or stop.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onComplete != null) onComplete.run();
        });
        player = mediaPlayer;
        mediaPlayer.start();
    }

    public static synchronized void stopPlayer() {
        if (player == null) return;
        try {
            // isPlaying can throw in an error state; the catch lets release still run.
            if (player.isPlaying()) player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
        player = null;
    }
}
