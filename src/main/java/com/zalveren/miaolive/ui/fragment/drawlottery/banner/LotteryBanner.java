/*
 * Horizontal banner that pages through RoomTurnInfo items in a ViewPager2, with a row of
 * radio-button dots found among its inflated children. The items list is filled in place by
 * setMyData or trimmed by deletLotteryItem, and each change rebuilds the dots and notifies the
 * adapter. An optional RxJava interval moves one page per tick and wraps back to the first page,
 * and every page change checks the matching dot. onFinishInflate must run before the other
 * methods, since it looks up both views and creates the adapter they use.
 */
package com.zalveren.miaolive.ui.fragment.drawlottery.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager2.widget.ViewPager2;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.RoomTurnInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LotteryBanner extends LinearLayout {
    private ViewPager2 viewPager;
    private RadioGroup pointGroup;
    /**
     * Created once and handed to the adapter in onFinishInflate; later changes mutate this same
     * list in place and never replace it.
     */
    private ArrayList<RoomTurnInfo> items = new ArrayList<>();
    private LotteryBannerAdapter adapter;
    private OnBannerClickListener clickListener;
    private boolean canLoop;
    private Disposable turnDisposable;
    /**
     * Every started timer is added here, so clearing this composite is what stops auto-turning.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds one dot per item and checks the first; with one item or none the dot row is hidden
     * and the old dots are not rebuilt.
     */
    private void updatePoints(int pointSize) {
        if (pointSize > 1) {
            if (pointGroup.getChildCount() > 0) {
                pointGroup.removeAllViews();
            }
            for (int i = 0; i < pointSize; i++) {
                AppCompatRadioButton rb = new AppCompatRadioButton(AppHolder.getInstance());
                rb.setPadding(10, 0, 0, 0);
                rb.setButtonDrawable(R.drawable.selector_activity_radiobutton_out);
                pointGroup.addView(rb, i);
            }
            if (pointGroup.getChildCount() > 0) {
                ((AppCompatRadioButton) pointGroup.getChildAt(0)).setChecked(true);
            }
            pointGroup.setVisibility(VISIBLE);
        } else {
            pointGroup.setVisibility(GONE);
        }
    }

    /**
     * Runs on the UI thread through post, so callers on any thread may use it; only the first item
     * whose type is 1 is removed.
     */
    public void deletLotteryItem() {
        post(() -> {
            for (RoomTurnInfo roomTurnInfo : items) {
                if (roomTurnInfo.getType() == 1) {
                    items.remove(roomTurnInfo);
                    // Breaking right after the removal stops the for-each before its iterator
                    // steps over the changed list.
                    break;
                }
            }
            updatePoints(items.size());
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * Posted to the UI thread; rewrites the countdown on the attached lottery page without
     * rebinding any item.
     */
    public void notifyLotteryItem() {
        post(() -> adapter.refreshLotteryCount(viewPager));
    }


    public LotteryBanner(Context context) {
        this(context, null);
    }

    public LotteryBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LotteryBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = findViewById(R.id.viewpage);
        pointGroup = findViewById(R.id.radioGroup);
        // Keeps the checked dot in step with the current page, whether the page changed by swipe,
        // by the timer or by setFirstItemPos.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
                if (pointGroup.getChildCount() > 0) {
                    ((AppCompatRadioButton) pointGroup.getChildAt(position)).setChecked(true);
                }
            }
        });
        adapter = new LotteryBannerAdapter(items);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side attached, so the tagged lottery page can still be
        // found while another page is shown.
        viewPager.setOffscreenPageLimit(3);
        // Adapter clicks reach the banner listener only when one is set; otherwise the click is
        // dropped.
        adapter.setItemClickListener((group, view, data, position) -> {
            if (clickListener != null) {
                clickListener.onBannerClick(data);
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setFirstItemPos(int position) {
        viewPager.setCurrentItem(position);
    }

    public void setMyData(List<RoomTurnInfo> newItems) {
        items.clear();
        items.addAll(newItems);
        updatePoints(items.size());
        adapter.notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPointViewVisible(boolean visible) {
        pointGroup.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Waits a fixed 5 seconds, then turns every delay seconds; with canLoop false nothing changes,
     * and a bannerSize of 0 stops any running timer.
     */
    public void startTurning(long delay, int bannerSize) {
        if (bannerSize != 0) {
            if (canLoop) {
                // Disposes any earlier timer first, so calling this twice leaves one timer rather
                // than two.
                disposables.clear();
                // The interval runs on a background scheduler, so each tick posts back to the UI
                // thread before touching the pager.
                turnDisposable = Observable.interval(5L, delay, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe(tick -> post(() -> {
                            int current = viewPager.getCurrentItem();
                            // Wraps at the bannerSize the caller passed, not at items.size(); with
                            // bannerSize 3, page 2 advances to page 0.
                            viewPager.setCurrentItem((current + 1) % bannerSize);
                        }));
                disposables.add(turnDisposable);
            }
        } else {
            stopTurning();
        }
    }

    public void stopTurning() {
        disposables.clear();
    }

    public interface OnBannerClickListener {
        void onBannerClick(RoomTurnInfo data);
    }
}
