/*
 * Shows a horizontally paged banner in a ViewPager2, fed either by a list of AdInfo items through
 * BannerAdapter or by fragments through BannerFragmentStatePager, with a RadioGroup of dots
 * marking the selected page. When canLoop is set, an RxJava interval advances the pager one page
 * per tick. Turning pauses while a finger is down, on detach and on the activity's onStop, and
 * restarts on touch release, attach and onStart. The pager and dot group are found in
 * onFinishInflate, so the setters only work on an inflated layout that contains those ids.
 */
package com.zalveren.miaolive.ui.view.viewpager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.tg.base.model.AdInfo;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.util.CommonUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewPager2Banner extends ConstraintLayout {

	private OnItemClickListener itemClickListener;
	private RadioGroup pointGroup;
	private boolean canLoop;
	private long turnInterval;
	private int turnCount;
	private Context context;
	private Disposable disposable;
	private ViewPager2 viewPager;
	private List<AdInfo> adInfos;
	/**
	 * Used as a once-only flag so the lifecycle observer is added to the activity a single time
	 * even if the view is attached repeatedly.
	 */
	private int observerAdded = 0;
	private BannerFragmentStatePager fragmentPager;

	public ViewPager2Banner(@NonNull Context context) {
		this(context, null);
	}

	public ViewPager2Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewPager2Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setContext(context);
	}

	/**
	 * Rebuilds one radio button per page and checks the first; with zero or one page the whole
	 * group is hidden instead. isSmall picks the smaller drawable and a 5 px rather than 10 px
	 * left padding.
	 */
	private void updatePoints(int length, boolean isSmall) {
		if (length > 1) {
			pointGroup.setVisibility(VISIBLE);
			if (pointGroup.getChildCount() > 0) {
				pointGroup.removeAllViews();
			}
			for (int i = 0; i < length; i++) {
				RadioButton radioButton = new AppCompatRadioButton(context);
				radioButton.setPadding(isSmall ? 5 : 10, 0, 0, 0);
				int drawableRes = isSmall ? R.drawable.selector_activity_radiobutton_out_small : R.drawable.selector_activity_radiobutton_out;
				radioButton.setButtonDrawable(drawableRes);
				pointGroup.addView(radioButton, i);
			}
			if (pointGroup.getChildCount() > 0) {
				((RadioButton) pointGroup.getChildAt(0)).setChecked(true);
			}
		} else {
			pointGroup.setVisibility(GONE);
		}
	}

	private void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Returns null for a non-activity context, which makes onAttachedToWindow skip lifecycle
	 * registration.
	 */
	private ComponentActivity getActivityContext() {
		if (context != null && context instanceof ComponentActivity) {
			return (ComponentActivity) context;
		}
		return null;
	}

	/**
	 * Pauses turning on ACTION_DOWN and restarts it with the saved interval on up, cancel or
	 * outside, then passes the event on so the pager still scrolls.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_OUTSIDE) {
			if (canLoop) {
				startTurning(turnInterval, turnCount);
			}
		} else if (action == MotionEvent.ACTION_DOWN) {
			if (canLoop) {
				stopTurning();
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public ViewPager2 getViewPager() {
		return viewPager;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (canLoop) {
			startTurning(turnInterval, turnCount);
		}
		ComponentActivity activityContext = getActivityContext();
		if (activityContext == null) {
			return;
		}
		if (observerAdded == 0) {
			observerAdded = 1;
			activityContext.getLifecycle().addObserver(new DefaultLifecycleObserver() {
				@Override
				public void onStart(@NonNull LifecycleOwner owner) {
					if (canLoop) {
						startTurning(turnInterval, turnCount);
					}
				}

				@Override
				public void onStop(@NonNull LifecycleOwner owner) {
					if (canLoop) {
						stopTurning();
					}
				}
			});
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopTurning();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Every other method dereferences these two fields, so both ids must exist among the
		// inflated children.
		viewPager = findViewById(R.id.viewpage);
		pointGroup = findViewById(R.id.radioGroup_activity);
		viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				if (CommonUtils.isNotEmptyList(adInfos)) {
					// Taking the position modulo the ad count keeps the dot index in range;
					// position 7 with 3 ads checks dot 1.
					int initPos = position % adInfos.size();
					if (pointGroup.getChildCount() > 0) {
						((RadioButton) pointGroup.getChildAt(initPos)).setChecked(true);
					}
				}
			}
		});
	}

	public void setAdapter(List<AdInfo> list) {
		setAdapter(list, false);
	}

	/**
	 * Keeps the list for the dot mapping above, forwards item clicks to whichever listener is set
	 * when the click happens, and rebuilds the dots for the list size.
	 */
	public void setAdapter(List<AdInfo> list, boolean isSmallPoint) {
		this.adInfos = list;
		BannerAdapter adapter = new BannerAdapter(context, list);
		viewPager.setAdapter(adapter);
		adapter.setOnItemClickListener((view, position) -> {
			if (itemClickListener != null) {
				itemClickListener.onClick(view, position);
			}
		});
		updatePoints(list.size(), isSmallPoint);
	}

	public void setCanLoop(boolean canLoop) {
		this.canLoop = canLoop;
	}

	public void setFirstItemPos(int pos) {
		viewPager.setCurrentItem(pos);
	}


	/**
	 * Needs a FragmentActivity context and must run before setFragmentData, which fills the pager
	 * created here.
	 */
	public void setFragmentAdapter() {
		fragmentPager = new BannerFragmentStatePager((FragmentActivity) context);
		viewPager.setAdapter(fragmentPager);
	}

	public void setFragmentData(List<BaseFragment> fragments) {
		fragmentPager.setFragments(fragments);
		updatePoints(fragments.size(), false);
	}

	public void setOnItemChildClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setPointViewVisible(boolean visible) {
		pointGroup.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * firstDelay is the tick period in seconds and duration only matters as zero versus non-zero,
	 * where zero stops turning. Nothing starts unless canLoop is true; an earlier timer is
	 * disposed first, and both values are saved so touch and lifecycle callbacks can restart with
	 * them. The first tick comes after a fixed 5 seconds, and each tick posts the page change
	 * because the interval emits off the main thread.
	 */
	public void startTurning(long firstDelay, int duration) {
		if (duration == 0) {
			stopTurning();
			return;
		}
		if (canLoop) {
			stopTurning();
			turnInterval = firstDelay;
			turnCount = duration;
			// advance to the next page on every tick
			disposable = Observable.interval(5L, firstDelay, TimeUnit.SECONDS)
					.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(l -> {
						post(() -> {
							int position = viewPager.getCurrentItem();
							viewPager.setCurrentItem(position + 1);
						});
					});
		}
	}

	/**
	 * Does nothing when no timer exists or it is already disposed, so it can be called repeatedly.
	 */
	public void stopTurning() {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

}
