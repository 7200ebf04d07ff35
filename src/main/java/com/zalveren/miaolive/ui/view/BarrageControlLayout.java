package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Queues incoming barrages and hands them out to at most four row views, each playing one barrage
 * at a time. startBarrage appends to the queue and starts the head item in the first visible empty
 * row. When a row finishes it calls onBarrageEnd, which pulls the next item for a free row, but
 * only while the user is logged in. onSizeChanged shows as many rows as fit at 65dp each and fills
 * rows that have just become visible. onFinishInflate must have bound all four rows before any
 * other method runs, since every loop dereferences each slot.
 */
public class BarrageControlLayout extends LinearLayout implements BarrageLayout.BarrageEndListener {

    /**
     * Slots stay null until onFinishInflate binds the rows barrage0 to barrage3; the index order
     * is also the order in which free rows are filled.
     */
    private BarrageLayout[] layouts = new BarrageLayout[4]; //最多四行弹幕
    /**
     * A FIFO queue: items are appended at the tail and taken from index 0.
     */
    private List<Barrage> pending = new LinkedList<>(); //待播放弹幕

    public BarrageControlLayout(Context context) {
        this(context, null);
    }

    public BarrageControlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageControlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 完成充气---绑定弹幕布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layouts[0] = findViewById(R.id.barrage0);
        layouts[1] = findViewById(R.id.barrage1);
        layouts[2] = findViewById(R.id.barrage2);
        layouts[3] = findViewById(R.id.barrage3);
        // Each row reports its end back here, which is what keeps the queue draining.
        for (BarrageLayout layout : layouts) layout.setOnBarrageEndListener(this); //为弹幕布局设置监听器
    }

    /**
     * 测量完成-设置父控件大小宽度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced to exactly 3000px whatever the parent offers, so a long barrage
        // child is laid out at full length rather than squeezed to the screen.
        int referWidth = 3000;//固定宽度,足够容纳弹幕
        int referWidthSpec = MeasureSpec.makeMeasureSpec(referWidth, MeasureSpec.EXACTLY); //精确模式
        super.onMeasure(referWidthSpec, heightMeasureSpec);
    }

    /**
     * 设置监听器
     */
    public void setOnBarrageListener(BarrageLayout.BarrageListener listener) {
        for (BarrageLayout layout : layouts) layout.setBarrageListener(listener);
    }

    /**
     * 动态变化弹幕布局-适配屏幕
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division drops a partly fitting row: if 65dp is 130px and h is 400px, showCount
        // is 3, so rows 0 to 2 are visible and row 3 is INVISIBLE, which still keeps its space.
        int showCount = h / DeviceUtils.dp2px(65); //每行弹幕高度65dp
        for (int i = 0; i < layouts.length; i++) {
            BarrageLayout layout = layouts[i];
            int visibility = (i < showCount) ? View.VISIBLE : View.INVISIBLE;//因为不同的屏幕大小决定了弹幕条数的多少,所以这里重新设置屏幕显示的条数
            // Only rows whose visibility actually changes are touched; a newly shown row is filled
            // here because no end event would ever start it.
            if (layout.getVisibility() != visibility) {
                layout.setVisibility(visibility);
                if (visibility == View.VISIBLE) fillLayout(layout);
            }
        }
    }

    @Override
    public void onBarrageEnd() {
        // A logged-out user's queue is not drained on end; items wait until the next startBarrage
        // call.
        if (!User.get().isLogin()) {
            return;
        }
        fillIdleLayouts();
    }

    private void fillIdleLayouts() {//遍历所有弹幕布局-设置数据
        for (BarrageLayout layout : layouts) {
            if (layout.getVisibility() == View.VISIBLE) {
                // The loop stops after the first successful fill, so each call starts at most one
                // barrage, and lower-indexed rows take priority.
                if (fillLayout(layout)) break;
            }
        }
    }

    private boolean fillLayout(BarrageLayout layout) { //弹幕布局-播放显示
        // A row with any child is still playing, because the end runnable removes all its views;
        // such a row is treated as busy.
        if (layout.getChildCount() != 0) return false;
        Barrage barrage = getNextBarrage();
        if (barrage == null) return false;
        layout.showBarrage(barrage);
        return true;
    }

    private Barrage getNextBarrage() { //弹幕条数取出-1
        List<Barrage> barrage = pending;
        // An empty queue yields null, which makes fillLayout return false.
        if (CommonUtils.isListEmpty(barrage)) return null;
        return barrage.remove(0);
    }

    /**
     * 开始播放弹幕动画
     */
    public void startBarrage(Barrage barrage) { //Barrage--->弹幕布局 待展示的弹幕条数
        pending.add(barrage);
        fillIdleLayouts(); //遍历子布局---弹出首条弹幕信息,若满条,则不动
    }

    /**
     * 切换主播--取消相关弹幕动画
     */
    public void switchAnchor(int anchorId) {
        for (BarrageLayout layout : layouts) {
            Barrage barrage = layout.getBarrage();
            if (barrage == null) continue;
            int type = barrage.getType();
            // Types 2, 4 and 6 always keep playing; type 3 is cancelled only when its anchor id
            // matches; every other type is cancelled unless it is full-server. Cancelling also
            // fires onAnimationEnd, so the row is cleared and refilled.
            if (type == 2 || type == 4 || type == 6) { //这些类型不受切换主播影响
                continue;
            } else if (type == 3) { //转账类型
                if (barrage.getAnchorId() == anchorId) { //主播id取消
                    layout.cancelAnim();
                }
            } else { //非全服弹幕---取消动画
                if (!barrage.isFullServer()) {
                    layout.cancelAnim();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The queue is emptied before detaching, so barrages queued earlier are not played if the
        // view is attached again.
        pending.clear(); //从窗口移除-弹幕移除
        super.onDetachedFromWindow();
    }
}
