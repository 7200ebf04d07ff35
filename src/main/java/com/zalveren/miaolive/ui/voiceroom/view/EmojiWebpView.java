/*
 * Plays emoji animations one at a time from a queue. addEmoji either starts showEmoji at once or,
 * while playing is set, appends the emoji to pendingEmojis. showEmoji registers
 * AnimationEndCallback and decodes the emoji's URL. When decoding completes, a 6-second timer
 * starts and the animation plays once, with three text slots filled from the emoji's numbers. The
 * end callback (after a 500 ms delay), the timer or a decode error then calls reset, which hides
 * the view, clears playing and starts the next queued emoji. playNetSvga and playSvga skip the
 * queue, the playing flag and the timer, and apply their own loop rules.
 */
package com.zalveren.miaolive.ui.voiceroom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.miaolive.callback.SvgaCallbackAdapter;
import com.zalveren.miaolive.ui.voiceroom.model.Emoji;

import io.reactivex.rxjava3.core.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EmojiWebpView extends SVGAImageView {
    private final SVGAParser svgaParser;
    /**
     * Loaded once in the constructor and used only for the number text drawn into the animation.
     */
    private final Typeface emojiTypeface;
    /**
     * FIFO queue: filled only while an emoji plays, and drained one entry per reset.
     */
    private final List<Emoji> pendingEmojis = new LinkedList<>();
    /**
     * Set by showEmoji and cleared only by reset; addEmoji uses it to choose between queueing and
     * playing now.
     */
    private boolean playing;
    private AnimationEndCallback animationCallback;
    /**
     * Read by getSVGADynamicEntity when a drawable is built, so it must already hold the emoji
     * being decoded.
     */
    private Emoji currentEmoji;
    private io.reactivex.rxjava3.disposables.Disposable timeoutTimer;

    public EmojiWebpView(Context context) {
        this(context, null);
    }

    public EmojiWebpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiWebpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        svgaParser = new SVGAParser(getContext());
        emojiTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/font_emoji.ttf");
    }

    /**
     * Fills the animation's text slots "number1" to "number3" with getNums()[0..2], drawn black,
     * centred, at 33 px in the emoji font; for example nums {3, 1, 6} gives "3", "1", "6".
     * getNums() must hold at least three values. With no current emoji the entity is empty and the
     * animation shows its own content.
     */
    private SVGADynamicEntity getSVGADynamicEntity() {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        if (currentEmoji == null) {
            return dynamicEntity;
        }
        int[] nums = currentEmoji.getNums();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(33);
        textPaint.setTypeface(emojiTypeface);
        dynamicEntity.setDynamicText(String.valueOf(nums[0]), textPaint, "number1");
        dynamicEntity.setDynamicText(String.valueOf(nums[1]), textPaint, "number2");
        dynamicEntity.setDynamicText(String.valueOf(nums[2]), textPaint, "number3");
        return dynamicEntity;
    }

    /**
     * Posted by AnimationEndCallback so that reset runs 500 ms after an animation ends.
     */
    Runnable emojiRunnable = this::reset;

    /**
     * Disposes a pending timer so it cannot call reset a second time once the animation has ended
     * or failed.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
            timeoutTimer.dispose();
            timeoutTimer = null;
        }
    }

    /**
     * Returns the view to idle before it advances: dropping animationCallback makes showEmoji
     * create a fresh one for the next emoji.
     */
    private void reset() {
        setImageDrawable(null);
        setVisibility(GONE);
        playing = false;
        animationCallback = null;

        // When the next emoji's URL is invalid, setSvgaAnim calls reset again, so a run of bad
        // entries is drained within this single call.
        Emoji emoji = pollPendingEmoji();
        if (emoji != null) {
            showEmoji(emoji);
        }
    }

    private Emoji pollPendingEmoji() {
        if (pendingEmojis != null && pendingEmojis.size() > 0) {
            return pendingEmojis.remove(0);
        }
        return null;
    }

    /**
     * playing is set before the asynchronous decode, so emojis added while it downloads are queued
     * rather than played over it.
     */
    private void showEmoji(Emoji emoji) {
        playing = true;
        setVisibility(VISIBLE);
        if (animationCallback == null) {
            animationCallback = new AnimationEndCallback();
        }
        setCallback(animationCallback);
        currentEmoji = emoji;
        setSvgaAnim(emoji.getEmojiSvga());
    }

    // Stops the animation and moves on if it has not finished within 6 seconds
    private void startTimeout() {
        // Started only from onComplete, so the 6 seconds count playback and not download time;
        // ticks are observed on the main thread because the handler changes the view.
        timeoutTimer = Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    stopAnimation();
                    reset();
                });
    }

    private void setSvgaAnim(String path) {
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A missing or malformed URL resets here, so the queue advances to the next emoji.
        if (url == null) {
            reset();
            return;
        }

        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity l) {
                startTimeout();
                SVGADrawable drawable = new SVGADrawable(l, getSVGADynamicEntity());
                setImageDrawable(drawable);
                // A single loop makes onFinished fire after one pass, which is what advances the
                // queue.
                setLoops(1);
                startAnimation();
            }

            @Override
            public void onError() {
                cancelTimeout();
                reset();
            }
        }, null);
    }

    /**
     * Null is ignored.
     */
    public void addEmoji(Emoji emoji) {
        if (emoji == null) {
            return;
        }
        if (playing) {
            pendingEmojis.add(emoji);
        } else {
            showEmoji(emoji);
        }
    }

    /**
     * Drops only the queued emojis; the one playing finishes, and reset then finds the queue
     * empty.
     */
    public void clearEmoji() {
        pendingEmojis.clear();
    }

    /**
     * Plays one emoji outside the queue: it sets neither playing nor the end callback, and starts
     * no timer. A null, empty or malformed URL returns without changing the drawable, but
     * currentEmoji has already been replaced.
     */
    public void playNetSvga(Emoji emoji) {
        currentEmoji = emoji;
        URL url = null;
        try {
            if (emoji.getEmojiSvga() == null || emoji.getEmojiSvga().isEmpty()) {
                return;
            }
            url = new URL(emoji.getEmojiSvga());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return;
        }
        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity l) {
                SVGADrawable drawable = new SVGADrawable(l, getSVGADynamicEntity());
                setImageDrawable(drawable);
                // Type above 1 plays once; type 0 or 1 loops for Integer.MAX_VALUE passes, in
                // effect without end.
                setLoops(emoji.getType() > 1 ? 1 : Integer.MAX_VALUE);
                setClearsAfterDetached(false);
                // The first play animates and marks the emoji static; a later call with that
                // static emoji jumps to the final frame instead, unless its type is 1, which
                // always animates.
                if (currentEmoji.isStatic() && currentEmoji.getType() != 1) {
                    stepToPercentage(100, false);
                } else {
                    startAnimation();
                    currentEmoji.setStatic(true);
                }
            }
        }, null);
    }

    /**
     * Plays a bundled asset file: loopType 1 or less loops for Integer.MAX_VALUE passes, anything
     * higher plays once, and FillMode.Clear clears the view afterwards.
     */
    public void playSvga(String svgaName, int loopType) {
        svgaParser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity l) {
                SVGADrawable drawable = new SVGADrawable(l, getSVGADynamicEntity());
                setImageDrawable(drawable);
                setLoops(loopType <= 1 ? Integer.MAX_VALUE : 1);
                setFillMode(FillMode.Clear);
                startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    /**
     * Ends one queued emoji: it cancels the timeout and leaves a 500 ms gap before reset hides the
     * view and starts the next emoji.
     */
    private class AnimationEndCallback extends SvgaCallbackAdapter {
        @Override
        public void onFinished() {
            cancelTimeout();
            postDelayed(emojiRunnable, 500);
        }
    }
}
