/*
 * Shows a cat house widget: a center animation chosen from the current status, two side buttons,
 * and a stage that plays queued anchor effects with an optional text bubble. The whole layout can
 * be dragged: onTouchEvent feeds a GestureDetector whose scroll callback shifts this view's
 * translation, and a single tap is sent to the child whose touch listener last recorded its id in
 * pendingClickId. setData must supply a status before any effect can play, because effect and icon
 * files are looked up by its face id. startActionOne and startActionCustom share the
 * canStartAction lock and actionQueue, and two Handlers move the queue forward after each effect
 * or text bubble ends.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.tg.base.view.TouchImageView;
import com.tg.base.view.TouchPhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.AnchorEntry;
import com.zalveren.miaolive.manager.CatHouseIconManager;
import com.zalveren.miaolive.manager.CatHouseStatus;
import com.zalveren.miaolive.model.CatHouseCustomAction;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 猫屋区域自定义
 */
public class CatHouseLayout extends RelativeLayout {

    private View rootView;
    private TouchImageView mainImage;
    private TouchImageView funImage;
    private TouchPhotoView centerPhotoView;
    private RelativeLayout statusLayout;
    private RelativeLayout actionLayout;
    private PhotoView actionOneView;
    private PhotoView actionTwoView;
    private TextView textView;


    private PhotoView sceneView;

    private CatClickListener catClickListener;
    /**
     * Set by setIsAnchor: 1 for an anchor, 0 for a viewer; until then it is -1, so the fun button
     * has no role icon and taps on it reach no callback.
     */
    private int role = -1;

    /**
     * lastX/lastY hold the previous drag point and downX/downY the point of the down event, both
     * in the view's frame at the time of the down; onScroll uses their difference to undo the
     * view's own movement.
     */
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private GestureDetector gestureDetector;
    private VelocityTracker velocityTracker;
    private OverScroller scroller;
    /**
     * Id of the child whose touch listener fired most recently; onSingleTapUp sends it to
     * handleClick and resets it to 0, and 0 matches no branch there, so such a tap only performs
     * this view's own click.
     */
    private int pendingClickId = 0;
    /**
     * Last status passed to setData, never replaced by null; reset replays it and the effect
     * lookups read its face id.
     */
    private CatHouseStatus catHouseInfo;
    private AnimatorSet animatorSet;
    /**
     * Anchor entries waiting while an effect or text bubble is playing; startActionCustom empties
     * it.
     */
    private ConcurrentLinkedQueue<AnchorEntry> actionQueue = new ConcurrentLinkedQueue<>();
    /**
     * True from the start of a custom action until it ends or is skipped; while it is set,
     * startActionOne discards entries instead of queueing them.
     */
    private boolean customActionRunning = false;
    /**
     * Lock for the stage, true when idle. startActionOne takes it, and the effect end callback,
     * resetHandler or a skipped effect releases it before the next queued entry is pulled.
     */
    private boolean canStartAction = true;
    /**
     * Receives an empty message after an effect ends and plays the next queued entry through
     * setAction, so the polled entry is dropped if the layout is no longer visible. The Handler
     * uses the looper of the thread that builds the view.
     */
    private Handler nextActionHandler = new Handler(msg -> {
        if (actionQueue.size() > 0) {
            setAction(actionQueue.poll());
        }
        return false;
    });
    /**
     * Fires 2500 ms after a text-only bubble is shown, or at once if the bubble could not be
     * measured: hides the text and clears its offset, swaps the stage back to the status view,
     * releases the lock and starts the next queued entry directly.
     */
    private Handler resetHandler = new Handler(msg -> {
        if (textView!=null){
            textView.setVisibility(View.INVISIBLE);
            textView.setTranslationX(0);
        }
        if (actionLayout!=null){
            actionLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
        }
        canStartAction = true;
        if (actionQueue.size() > 0) {
            startActionOne(actionQueue.poll());
        }
        return false;
    });

    /**
     * Turns raw touches into a drag of the whole layout and a tap on one of its children; onFling
     * only reports the fling as handled and moves nothing.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            velocityTracker.addMovement(e);
            // Both anchors start at the down point, so the first onScroll sees no accumulated
            // offset.
            downX = lastX = e.getX();
            downY = lastY = e.getY();
            // A down stops any scroller animation still running.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // The view has already moved by lastX - downX since the down, and event coordinates
            // are relative to the moved view, so adding that amount back keeps them in the frame
            // of the down. Example: down at x=100; the finger at raw 110 gives an offset of 10 and
            // moves the view 10; the finger at raw 120 then reads 110 locally, becomes 120 here,
            // and the offset is again 10 instead of 0.
            e2.offsetLocation(lastX - downX, lastY - downY);

            velocityTracker.addMovement(e2);

            float currentX = e2.getX();
            float currentY = e2.getY();
            float offsetX = currentX - lastX;
            float offsetY = currentY - lastY;
            moveBy(offsetX, offsetY);
            lastX = currentX;
            lastY = currentY;
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // performClick runs this view's own click listener first; handleClick then routes by
            // the child recorded during this touch.
            performClick();
            handleClick(pendingClickId);
            pendingClickId = 0;
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            return true;
        }
    };


    public CatHouseLayout(Context context) {
        this(context, null);
    }

    public CatHouseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatHouseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this view as root and attach on, inflate returns this view, so rootView is the
        // layout itself and the children below are looked up in it.
        rootView = View.inflate(context, R.layout.view_cat_house_widget, this);
        initTouch(context);
        bindViews();
    }

    /**
     * Creates the gesture detector, a decelerating OverScroller and the velocity tracker that
     * onTouchEvent and the gesture listener use; it must run before any touch arrives.
     */
    private void initTouch(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        DeviceUtils.getScreenWidth(context);
        DeviceUtils.getScreenHeight(context);
        ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        scroller = new OverScroller(context, decelerateInterpolator);
        velocityTracker = VelocityTracker.obtain();
    }

    private void bindViews() {
        mainImage = rootView.findViewById(R.id.iv_cat_house_main);
        funImage = rootView.findViewById(R.id.iv_cat_house_fun);
        centerPhotoView = rootView.findViewById(R.id.pv_cat_house_center);
        statusLayout = rootView.findViewById(R.id.layout_cat_house_status);
        actionLayout = rootView.findViewById(R.id.layout_cat_house_action);
        sceneView = rootView.findViewById(R.id.pv_cat_action_scene);
        actionTwoView = rootView.findViewById(R.id.pv_cat_action_2);
        actionOneView = rootView.findViewById(R.id.pv_cat_action_1);
        textView = rootView.findViewById(R.id.tv_cat_house_text);
        actionMarginView = rootView.findViewById(R.id.v_action_margin_for_text);
        // During construction catHouseInfo is still null and role is still -1; setData and
        // setIsAnchor apply the status and role icon once callers supply them.
        if (catHouseInfo!=null)
            setData(catHouseInfo);


        if (role == 0) {
            funImage.setBackgroundResource(R.mipmap.cat_house_action);
        }
        if (role == 1) {
            funImage.setBackgroundResource(R.mipmap.cat_house_edit);
        }
        setFunStatus();
        // The child touch listeners only record which child was hit; the dispatch waits until the
        // gesture detector confirms a single tap, so a drag that starts on a child does not send a
        // click by itself.
        centerPhotoView.setOnClickTouchListener(() -> pendingClickId = R.id.pv_cat_house_center);

        mainImage.setOnClickTouchListener(() -> pendingClickId = R.id.iv_cat_house_main);

        funImage.setOnClickTouchListener(() -> pendingClickId = R.id.iv_cat_house_fun);
        // Side buttons start disabled; animateLayout enables them only when an expand finishes.
        mainImage.setEnabled(false);
        funImage.setEnabled(false);
    }

    /**
     * Routes a confirmed tap by child id. Center: tourists get onCenterClick and other users
     * toggle the side buttons. Main always reports onMainClick. Fun reports edit for an anchor and
     * action for a viewer; each callback is skipped when no listener is set.
     */
    private void handleClick(int viewId) {

        if (viewId == R.id.pv_cat_house_center) {
            if (User.get().isTourist()) {
                if (catClickListener != null) catClickListener.onCenterClick();
            } else {
                toggleTransition();
            }
        }
        if (viewId == R.id.iv_cat_house_main) {
            if (catClickListener != null) catClickListener.onMainClick();
        }
        if (viewId == R.id.iv_cat_house_fun) {
            if (role == 1) {
                if (catClickListener != null) catClickListener.onEditClick();
            }
            if (role == 0) {
                if (catClickListener != null) catClickListener.onActionClick();
            }

        }
    }

    /**
     * Collapses the side buttons when the main button is visible and expands them otherwise;
     * INVISIBLE and GONE both count as hidden.
     */
    private void toggleTransition() {
        if (mainImage == null) return;
        if (mainImage.getVisibility() == VISIBLE) {
            animateLayout(true);
        } else {
            animateLayout(false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

    }

    /**
     * Drags the whole layout by changing its own translation; the children keep their positions
     * inside it.
     */
    private void moveBy(float dx, float dy) {
        setTranslationX(getTranslationX() + dx);
        setTranslationY(getTranslationY() + dy);
    }

    /**
     * Cancelling the side-button animation runs its cancel branch; removing pending messages stops
     * a queued effect or text reset from firing after teardown. Entries already in actionQueue
     * stay there.
     */
    public void destory() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (nextActionHandler != null) {
            nextActionHandler.removeCallbacksAndMessages(null);
        }
        if (resetHandler != null) {
            resetHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps scrolling parents from taking over the gesture while this view is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean end = event.getAction() == MotionEvent.ACTION_UP;
        // The detector reports downs and taps as unhandled; on an unhandled up, the velocity
        // samples of this gesture are discarded.
        if (!gestureDetector.onTouchEvent(event)) {
            if (end) {
                velocityTracker.clear();
            }
        }
        // Always consumes the event so the whole gesture stream reaches this view.
        return true;
    }

    /**
     * 重置当前状态
     */
    public void reset(){
        // Replays the cached status, which reloads the center animation and swaps the stage back
        // to the status view; does nothing before the first setData.
        setData(catHouseInfo);
    }

    /**
     * Entries are dropped when the views are not bound or the layout is not VISIBLE; otherwise
     * they play or queue through startActionOne.
     */
    public void setAction(AnchorEntry anchorEntry) {
        if (statusLayout != null && getVisibility() == VISIBLE) {
            startActionOne(anchorEntry);
        }
    }
    private View actionMarginView;

    /**
     * 设置自定义动作
     *
     * @param actionCustom
     */
    public void setCustomAction(CatHouseCustomAction actionCustom) {
        // Same gating as setAction; actionCustom must not be null, since its id is read inside the
        // check.
        if (statusLayout != null && getVisibility() == VISIBLE) {
            startActionCustom(actionCustom.getActionId());
        }
    }

    /**
     * Looks up the icon file for the status and, when it is an existing webp, plays it on the
     * center view; the layout turns visible once the drawable is ready, if the shared visibility
     * status is 0, and gone if loading fails. Without such a file the whole layout is hidden.
     */
    public void setData(CatHouseStatus catHouseInfo) {
        if (catHouseInfo==null)return;
        File file = CatHouseIconManager.instance.findIconFile(catHouseInfo);
        // The status is cached even when no icon file is found, so reset and the effect lookups
        // still use it.
        this.catHouseInfo = catHouseInfo;
        if (file != null && file.getName().endsWith("webp") && file.exists()) {
            if (centerPhotoView != null) {
                // Stops the current center animation before the new file is loaded.
                centerPhotoView.stopWebAnim();
                centerPhotoView.setWebpAnimNoPlaceholder(file, -1, new RequestListener<WebpDrawable>() {
                    @Override
                    public boolean onResourceReady(WebpDrawable resource, Object model, Target<WebpDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        // A ready drawable alone does not reveal a hidden layout: the app-wide cat
                        // house visibility must also read 0. Returning false lets Glide put the
                        // drawable into the target as usual.
                        if (CatHouseLayout.this.getVisibility() != VISIBLE &&
                                AppHolder.getInstance().catHouseVisibility.getNStatus() == 0) {
                            CatHouseLayout.this.setVisibility(VISIBLE);
                        }

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<WebpDrawable> target, boolean isFirstResource) {

                        // A failed load hides the layout, whatever the shared visibility status.
                        CatHouseLayout.this.setVisibility(GONE);
                        return false;
                    }
                });

            }
            // Any effect on stage is replaced by the status view.
            if (statusLayout != null) {
                statusLayout.setVisibility(VISIBLE);
                actionLayout.setVisibility(GONE);
            }


        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Hides and disables the fun button for a viewer whose account has a star level above 0;
     * nothing here shows it again, and animateLayout calls this after each phase so the
     * animation's visibility changes do not bring it back.
     */
    public void setFunStatus() {
        if (role == 0 && User.get() != null && User.get().getStarAnchor() != null
                && User.get().getStarAnchor().getStarLevel() > 0) {
            funImage.setVisibility(View.INVISIBLE);
            funImage.setEnabled(false);
        }
    }

    /**
     * Maps the flag to role 1 (anchor) or 0 (viewer) and sets the matching fun icon when the views
     * are bound; handleClick and setFunStatus read the role.
     */
    public void setIsAnchor(boolean isAnchor) {
        if (isAnchor) {
            role = 1;
        } else {
            role = 0;
        }
        if (role == 0 && funImage != null) {
            funImage.setBackgroundResource(R.mipmap.cat_house_action);
        }
        if (role == 1 && funImage != null) {
            funImage.setBackgroundResource(R.mipmap.cat_house_edit);
        }
        setFunStatus();
    }

    public void setOnCatClickListener(CatClickListener catClickListener) {
        this.catClickListener = catClickListener;
    }

    /**
     * Receives the taps routed by handleClick; onCenterClick fires only for tourists.
     */
    public interface CatClickListener {
        void onCenterClick();
        void onMainClick();
        void onEditClick();
        void onActionClick();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Plays a custom action that takes priority over anchor effects: it takes the lock, marks a
     * custom run so startActionOne drops new entries, and empties the queue. Files come from the
     * action type and the status face id; with fewer than two, the stage is restored at once. Each
     * file goes to a view by its name, and after that only the end callback of the file whose name
     * contains boy restores the stage and clears both flags.
     */
    public void startActionCustom(int type) {
        canStartAction = false;
        customActionRunning = true;
        if (actionQueue.size() > 0) {

            actionQueue.clear();
        }
        sceneView.setVisibility(INVISIBLE);
        actionTwoView.setVisibility(INVISIBLE);
        textView.setVisibility(INVISIBLE);

        // catHouseInfo must already be set by setData, since its face id is read here.
        ArrayList<File> files = CatHouseIconManager.instance.loadIconsByType(type, catHouseInfo.getNFaceId());
        if (files.size() < 2) {
            actionLayout.setVisibility(GONE);
            statusLayout.setVisibility(VISIBLE);
            actionTwoView.setVisibility(INVISIBLE);
            sceneView.setVisibility(INVISIBLE);
            customActionRunning = false;
            canStartAction = true;
            return;
        }
        actionLayout.setVisibility(VISIBLE);
        statusLayout.setVisibility(GONE);
        actionOneView.stopWebAnim();
        actionTwoView.stopWebAnim();
        sceneView.stopWebAnim();

        // One file may match several rules; a name ending in scene.webp also passes the other
        // tests if it contains girl or boy.
        for (File file : files) {
            if (file.getName().endsWith("scene.webp")) {
                sceneView.setVisibility(View.VISIBLE);
                sceneView.setWebpAnimNoPlaceholder(file, 1);
            }
            if (file.getName().contains("girl")) {
                actionTwoView.setVisibility(View.VISIBLE);
                actionTwoView.setWebpAnimNoPlaceholder(file, 1);
            }
            if (file.getName().contains("boy")) {
                actionOneView.setVisibility(View.VISIBLE);
                actionOneView.setWebpAnimNoPlaceholder(file, 1, new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        actionLayout.setVisibility(GONE);
                        statusLayout.setVisibility(VISIBLE);
                        actionTwoView.setVisibility(View.INVISIBLE);
                        sceneView.setVisibility(View.INVISIBLE);
                        customActionRunning = false;
                        canStartAction = true;

                    }
                });
            }

        }

    }

    /**
     * Plays one anchor effect or queues it. Nothing happens without an entry or a status, and
     * entries are discarded while a custom action runs. If the stage is busy the entry joins
     * actionQueue. Type 4 with text shows only a text bubble; other entries look up an effect file
     * and play it on actionOneView with the entry text beside it, and the end of the effect
     * releases the lock and pulls the next entry.
     */
    public void startActionOne(AnchorEntry entry) {
        if (entry != null && catHouseInfo != null && !customActionRunning) {
            if (canStartAction) {
                canStartAction = false;
            } else {
                actionQueue.offer(entry);
                return;
            }

            // Text-only entries: the status view stays visible under the action layout, the three
            // effect views are hidden, and the bubble is placed after layout.
            if (entry.getNType() == 4 && entry.getCContent().length() > 0) {
                statusLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                textView.setText(entry.getCContent());
                actionOneView.setVisibility(INVISIBLE);
                actionTwoView.setVisibility(INVISIBLE);
                sceneView.setVisibility(INVISIBLE);
                // post delays the placement until after the pending layout, so the new text has a
                // measured width.
                textView.post(() -> {
                    if (textView != null && textView.getMeasuredWidth() > 0) {
                        // Shifts the text right so its right edge sits 150 dp from its left start:
                        // with 150 dp at 300 px and a 100 px wide text, translationX is 200.
                        float dp13 = DeviceUtils.dp2px(150);
                        float measuredWidth = dp13 - textView.getMeasuredWidth();
                        textView.setTranslationX(measuredWidth);
                        textView.setVisibility(View.VISIBLE);
                        resetHandler.sendMessageDelayed(Message.obtain(), 2500);
                    } else {
                        // An unmeasured bubble is reset at once, which releases the lock and moves
                        // on to the queue.
                        resetHandler.sendMessage(Message.obtain());
                    }


                });

                return;
            }

            // Other entries need an effect file for the entry and face id; a file whose name does
            // not end in webp is skipped.
            File file = CatHouseIconManager.instance.findEffectFile(entry, catHouseInfo.getNFaceId());
            // Skipping releases the lock and either schedules the next queued entry or returns the
            // stage to the status view.
            if (!file.getName().endsWith("webp")) {
                canStartAction = true;
                if (actionQueue.size() > 0) {
                    nextActionHandler.sendEmptyMessage(0);
                } else {
                    actionLayout.setVisibility(GONE);
                    statusLayout.setVisibility(VISIBLE);
                }
                return;
            }

            actionOneView.stopWebAnim();
            String tvContent = entry.getCContent();

            // Text is shown at once and moved by the same 150 dp rule once it has been measured.
            if (tvContent.length() > 0) {
                textView.setVisibility(VISIBLE);
                textView.setText(entry.getCContent());
                textView.post(() -> {
                    if (textView != null) {
                        if (textView.getMeasuredWidth() > 0) {
                            float dp13 = DeviceUtils.dp2px(150);
                            float measuredWidth = dp13 - textView.getMeasuredWidth();
                            textView.setTranslationX(measuredWidth);
                        }
                    }
                });

            }
            actionOneView.setVisibility(View.VISIBLE);
            actionTwoView.setVisibility(View.INVISIBLE);
            sceneView.setVisibility(View.INVISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            // The end callback clears the text, releases the lock and either posts to
            // nextActionHandler for the next entry, leaving the stage up, or swaps back to the
            // status view.
            actionOneView.setWebpAnimNoPlaceholder(file, 1, new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    textView.setVisibility(View.INVISIBLE);
                    textView.setTranslationX(0);
                    canStartAction = true;
                    if (actionQueue.size() > 0) {
                        nextActionHandler.sendEmptyMessage(0);
                    } else {
                        actionLayout.setVisibility(GONE);
                        statusLayout.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }


    /**
     * Animates both side buttons together for 500 ms. isInit true collapses them from their
     * current offsets to 35,58 dp (main) and 60,17 dp (fun) while they fade and shrink to nothing,
     * then leaves them invisible and disabled; false runs the reverse, from those offsets back to
     * 0, and enables them. The center view is disabled during the run so a second tap cannot start
     * an overlapping toggle.
     */
    private void animateLayout(final boolean isInit) {
        float mainX;
        float mainY;
        float funX;
        float funY;
        float fromMainX = mainImage.getTranslationX();
        float fromMainY = mainImage.getTranslationY();
        float fromFunX = funImage.getTranslationX();
        float fromFunY = funImage.getTranslationY();
        float fromMainAlpha;
        float fromFunAlpha;
        float toMainAlpha;
        float toFunAlpha;
        float fromScale;
        float toScale;
        if (isInit) {
            mainX = DeviceUtils.dp2px(35);
            mainY = DeviceUtils.dp2px(58);
            funX = DeviceUtils.dp2px(60);
            funY = DeviceUtils.dp2px(17);
            fromMainAlpha = 1.0f;
            fromFunAlpha = 1.0f;
            toMainAlpha = 0.0f;
            toFunAlpha = 0.0f;
            fromScale = 1.0f;
            toScale = 0.0f;

        } else {
            mainX = 0;
            mainY = 0;
            funX = 0;
            funY = 0;
            // Expanding always starts from the collapsed offsets, not from wherever the buttons
            // currently are.
            fromMainX = DeviceUtils.dp2px(35);
            fromMainY = DeviceUtils.dp2px(58);
            fromFunX = DeviceUtils.dp2px(60);
            fromFunY = DeviceUtils.dp2px(17);
            fromMainAlpha = 0.0f;
            fromFunAlpha = 0.0f;
            toMainAlpha = 1.0f;
            toFunAlpha = 1.0f;
            fromScale = 0.0f;
            toScale = 1.0f;
        }
        final ObjectAnimator mainAlphaAnimator = ObjectAnimator.ofFloat(mainImage, "alpha", fromMainAlpha, toMainAlpha);
        final ObjectAnimator funAlphaAnimator = ObjectAnimator.ofFloat(funImage, "alpha", fromFunAlpha, toFunAlpha);
        final ObjectAnimator mainXAnimtor = ObjectAnimator.ofFloat(mainImage, "translationX", fromMainX, mainX);
        final ObjectAnimator mainYAmimator = ObjectAnimator.ofFloat(mainImage, "translationY", fromMainY, mainY);

        final ObjectAnimator funXAnimator = ObjectAnimator.ofFloat(funImage, "translationX", fromFunX, funX);
        final ObjectAnimator funYAnimator = ObjectAnimator.ofFloat(funImage, "translationY", fromFunY, funY);
        final ObjectAnimator mainScaleAnimatorX = ObjectAnimator.ofFloat(mainImage, "scaleX", fromScale, toScale);
        final ObjectAnimator mainScaleAnimatorY = ObjectAnimator.ofFloat(mainImage, "scaleY", fromScale, toScale);
        final ObjectAnimator funScaleAnimatorX = ObjectAnimator.ofFloat(funImage, "scaleX", fromScale, toScale);
        final ObjectAnimator funScaleAnimatorY = ObjectAnimator.ofFloat(funImage, "scaleY", fromScale, toScale);
        // Replaces the field so destory cancels the most recent run.
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(mainAlphaAnimator, funAlphaAnimator, mainXAnimtor,
                mainYAmimator, funXAnimator, funYAnimator, mainScaleAnimatorX,
                mainScaleAnimatorY, funScaleAnimatorX, funScaleAnimatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Both buttons are made visible first so the fade and scale show in either
                // direction; setFunStatus then hides the fun button again where it applies.
                if (mainImage != null) {
                    mainImage.setEnabled(false);
                    centerPhotoView.setEnabled(false);
                    mainImage.setVisibility(VISIBLE);
                    funImage.setEnabled(false);
                    funImage.setVisibility(VISIBLE);
                    setFunStatus();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mainImage != null) {
                    mainImage.setEnabled(!isInit);
                    funImage.setEnabled(!isInit);
                    centerPhotoView.setEnabled(true);
                    mainImage.setVisibility(isInit ? INVISIBLE : VISIBLE);
                    funImage.setVisibility(!isInit ? VISIBLE : INVISIBLE);
                    setFunStatus();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel, such as one from destory, still restores enablement and lets the
                // center view take taps again.
                if (mainImage != null) {
                    mainImage.setEnabled(!isInit);
                    funImage.setEnabled(!isInit);
                    centerPhotoView.setEnabled(true);
                    mainImage.setVisibility(isInit ? VISIBLE : GONE);
                    funImage.setVisibility(!isInit ? GONE : VISIBLE);
                    setFunStatus();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }
}
