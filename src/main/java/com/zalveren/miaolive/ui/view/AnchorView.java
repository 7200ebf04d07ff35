/*
 * Floating live-preview card that the user can drag and fling around the screen. It plays a stream
 * in an embedded video view and shows an avatar until video appears. Touches go to a
 * GestureDetector whose listener moves the view by changing its translation and feeds a
 * VelocityTracker. A fling starts an OverScroller, and computeScroll applies its positions frame
 * by frame. If a fling settles with the view fully off screen, the view is flagged, the listener
 * is told, playback pauses and the view hides. resetLocation later clears the flag and the
 * translation. onFinishInflate must run before play, stop or setVisibility, since it looks up the
 * child views and creates the player.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;

public class AnchorView extends FrameLayout {

    private TXLivePlayer player;
    private GestureDetector gestureDetector;
    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private ImageView livingImage;
    private CircleImageView avatarView;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int screenWidth;
    private int screenHeight;
    private int viewWidth;
    private int viewHeight;
    /**
     * Previous position used to compute each step's delta. During a drag it holds offset touch
     * coordinates; during a fling it holds screen coordinates from the scroller.
     */
    private float lastX;
    private float lastY;
    /**
     * Touch-down position; the gap between it and lastX/lastY equals the translation applied so
     * far in the current drag.
     */
    private float downX;
    private float downY;
    /**
     * True only while a fling started by fling() is running; computeScroll returns immediately
     * otherwise.
     */
    private boolean scrolling;
    /**
     * Set when a fling ends off screen and cleared only by resetLocation.
     */
    private boolean outOfScreen;
    private String currentUrl;


    public AnchorView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gestureDetector = new GestureDetector(context, gestureListener);
        velocityTracker = VelocityTracker.obtain();

        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        Interpolator interpolator = new DecelerateInterpolator();
        scroller = new OverScroller(context, interpolator);

        screenWidth = DeviceUtils.getScreenWidth(context);
        screenHeight = DeviceUtils.getScreenHeight(context);
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.
            SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            velocityTracker.addMovement(e);
            downX = lastX = e.getX();
            downY = lastY = e.getY();

            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity comes from the tracker, which holds the offset-corrected events. It is
            // measured in pixels per second and capped at the system maximum, then cleared so the
            // next gesture starts fresh.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            float vX = velocityTracker.getXVelocity();
            float vY = velocityTracker.getYVelocity();
            velocityTracker.clear();
            fling(vX, vY);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Event coordinates are relative to the view, which moves as it is dragged, so the
            // translation already applied is added back. Example: down at x=100, finger moves 30
            // right, giving x=130 and translation 30. The next 10 px move reports x=110 relative
            // to the shifted view; adding 30 gives 140, so the delta is 10.
            e2.offsetLocation(lastX - downX, lastY - downY);
            velocityTracker.addMovement(e2);

            float currentX = e2.getX();
            float currentY = e2.getY();

            float deltaX = currentX - lastX;
            float deltaY = currentY - lastY;

            translateBy(deltaX, deltaY);

            lastX = currentX;
            lastY = currentY;

            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            performClick();
            return true;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asked on every event so that no parent takes over the drag partway through.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean isLift = event.getAction() == MotionEvent.ACTION_UP;
        boolean callSuper = gestureDetector.onTouchEvent(event);

        // An up that the detector did not consume (neither a fling nor a tap) still clears the
        // tracker, so its samples do not leak into the next gesture.
        if (!callSuper && isLift) {
            velocityTracker.clear();
        }

        // Always consumes the event so this view keeps receiving the rest of the gesture.
        return true;
    }

    private void fling(float vX, float vY) {
        // If both axes are below the system minimum fling speed, no fling starts and the view
        // stays where the drag left it.
        if (Math.abs(vX) < minFlingVelocity && Math.abs(vY) < minFlingVelocity) {
            return;
        }

        // The scroller works in screen coordinates, starting from the view's on-screen top-left.
        // Its bounds let the view travel until it is fully past any edge, for example x from
        // -viewWidth to screenWidth. lastX/lastY are reset here so the first computeScroll delta
        // is measured from this start.
        int[] location = new int[2];
        getLocationOnScreen(location);
        int startX = location[0];
        int startY = location[1];
        lastX = startX;
        lastY = startY;

        int minX = -viewWidth;
        int maxX = screenWidth;
        int minY = -viewHeight;
        int maxY = screenHeight;
        scrolling = true;
        scroller.fling(startX, startY, (int) vX, (int) vY, minX, maxX, minY, maxY);
        // The invalidation leads to a draw, and the draw calls computeScroll, which advances the
        // fling.
        postInvalidate();
    }

    private void translateBy(float deltaX, float deltaY) {
        float tempX = getTranslationX();
        tempX += deltaX;
        setTranslationX(tempX);

        float tempY = getTranslationY();
        tempY += deltaY;
        setTranslationY(tempY);
    }

    @Override
    public void computeScroll() {
        if (!scrolling) {
            return;
        }

        // Each frame moves the view by the scroller's change since the previous frame, then posts
        // another invalidation to get the next frame.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();
            float deltaX = currX - lastX;
            float deltaY = currY - lastY;
            translateBy(deltaX, deltaY);
            lastX = currX;
            lastY = currY;
            postInvalidate();
        } else {
            scrolling = false;
            int[] location = new int[2];
            getLocationOnScreen(location);
            int startX = location[0];
            int startY = location[1];
            // Fully off screen means, for a 300 px wide view on a 1080 px screen, a left edge at
            // or below -300 or at or beyond 1080. The same test applies vertically.
            if (startX <= -viewWidth || startX >= screenWidth
                    || startY <= -viewHeight || startY >= screenHeight) {
                outOfScreen = true;
                if (onOutScreenListener != null) {
                    onOutScreenListener.onOutScreen();
                }

                stop();
                setVisibility(View.INVISIBLE);
            }
        }
    }

    public boolean isOutScreen() {
        return outOfScreen;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stop playback when detached so the player releases the stream and decoder off screen.
        player.stopPlay(true);
        // Cleared so that a later play with the same address starts a new stream instead of
        // resuming.
        currentUrl = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        livingImage = findViewById(R.id.iv_living);

        TXCloudVideoView videoView = findViewById(R.id.sv_video);
        player = new TXLivePlayer(getContext());
        player.setPlayerView(videoView);
        // Player events are forwarded to handlePlayEvent; network status callbacks are ignored.
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                handlePlayEvent(event);
            }

            @Override
            public void onNetStatus(Bundle param) {

            }
        });

        avatarView = findViewById(R.id.sd_head);
    }

    /**
     * The avatar is shown first and stays visible until a play event hides it. An empty address
     * only pauses the current stream.
     */
    public void play(String url, String headUrl) {
        avatarView.setImage(headUrl);
        avatarView.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(url)) {
            stop();
            return;
        }

        // With this switch off, nothing is played and the avatar remains.
        if (AppConfigManager.getInstance().isSwitchOn(SwitchId.SHOW_PUBLIC_ANCHOR)) {
            String convertUrl = NumberFormatUtil.convertPlayUrl(url);
            // For the same converted address, a playing stream just hides the avatar and a paused
            // stream is resumed. Any other address starts a new live FLV stream.
            if (TextUtils.equals(convertUrl, currentUrl)) {
                if (player.isPlaying()) {
                    avatarView.setVisibility(View.GONE);
                } else {
                    player.resume();
                }
            } else {
                player.startPlay(convertUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            }
            currentUrl = convertUrl;
        }
    }

    // Hides the avatar once video is playing and shows it again when playback stops or loads
    private synchronized void handlePlayEvent(int event) {
        if (event == 2004 || event == 2014) {
            avatarView.setVisibility(View.GONE);
        } else if (event == 2006 || event == 2007) {
            avatarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility is not changed here, so after an off-screen fling the caller must make the view
     * visible again.
     */
    public void resetLocation() {
        outOfScreen = false;
        setTranslationX(0);
        setTranslationY(0);
    }

    /**
     * Kept for the fling bounds and the off-screen test in computeScroll.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Runs the living indicator animation only while visible. This relies on livingImage having
     * been bound and holding an AnimationDrawable.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        AnimationDrawable animationDrawable = (AnimationDrawable) livingImage.getDrawable();
        if (visibility == View.VISIBLE) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    public void setOnOutScreenListener(OnOutScreenListener listener) {
        onOutScreenListener = listener;
    }

    /**
     * Pauses rather than stops, so a later play with the same address can resume the stream.
     */
    public void stop() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    OnOutScreenListener onOutScreenListener;

    public interface OnOutScreenListener {
        void onOutScreen();
    }
}
