/*
 * Plays a descending sequence of SVGA asset animations, from a starting index down to 1, then
 * reports the end to a listener. startAni decodes the asset for one index and plays it. The finish
 * callback then calls startAni with the next lower index until index 1 has played. currentIndex
 * holds the step in progress, and 0 or -1 means idle.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.miaolive.callback.SvgaCallbackAdapter;
import com.zalveren.miaolive.util.LogUtil;

public class PKSVGAImageView extends SVGAImageView {

    private SVGAParser svgaParser;
    private EndListener endListener;
    private int currentIndex;

    public PKSVGAImageView(@NonNull Context context) {
        this(context,null);
    }

    public PKSVGAImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PKSVGAImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupCallback();
    }

    private void setupCallback() {
        setCallback(new SvgaCallbackAdapter() {
            @Override
            public void onFinished() {
                // A chain started at 3 plays 3s, 2s and then 1s. The end listener is told only
                // after index 1 finishes, and the index is reset to -1 only when a listener is
                // set.
                if (currentIndex > 1) {
                    startAni(currentIndex - 1, false);
                } else {
                    if (endListener != null) {
                        currentIndex = -1;
                        endListener.onAnimationEnd();
                    }
                }
            }
        });
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    public void startAni(int index, boolean isNew) {
        // While a chain is running, a new request does not interrupt the current clip. It stores
        // index + 1 so that the finish callback's minus-one step plays the requested index next.
        if (currentIndex > 0 && isNew) {
            currentIndex = index + 1;
        } else {
            currentIndex = index;
            LogUtil.log("暴击", index + "");
            if (svgaParser == null) {
                svgaParser = SVGAParser.Companion.shareParser();
            }
            // Loads assets named like svga/2s.svga. The view becomes visible only once decoding
            // completes.
            String name = "svga/" + index + "s.svga";
            svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    PKSVGAImageView.this.setVisibility(VISIBLE);
                    PKSVGAImageView.this.setVideoItem(videoItem);
                    PKSVGAImageView.this.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        }
    }

    public void stopAni() {
        // Stops playback only while a chain is active, then marks the view idle so the next
        // startAni plays at once.
        if (currentIndex > 0) {
            stopAnimation();
        }
        currentIndex = -1;
    }

    /**
     * 回调
     */
    public interface EndListener {
        void onAnimationEnd();
    }
}
