/*
 * Shows a dialog of guide views one at a time. Each view can highlight a matching target view
 * taken from a parallel list. The guide lists must be set before the view is created, because
 * onViewCreated shows the first step right away. Every click moves one step forward, and a click
 * after the last step dismisses the dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.GuideSequenceViewBinding;
import com.zalveren.miaolive.ui.view.InnerGuideFrameLayout;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class GuideSequenceFragment extends BaseDialogFragment implements View.OnClickListener {

    private GuideSequenceViewBinding binding;
    private List<View> guideViews;
    private List<View> targetViews;
    /**
     * Index of the next guide to show; it is one past the guide on screen.
     */
    private int currentIndex;
    /**
     * Stays 0 unless setGuideViews gets a non-empty list. In that case nothing is shown and the
     * first click dismisses.
     */
    private int guideCount;
    private OnStepListener stepListener;
    private int statusBarHeight;

    public interface OnStepListener {
        void onStep(int curt, int total);
    }

    /**
     * Does nothing once all guides are shown. Otherwise it replaces the root's children with the
     * current guide and reports the step. Then it advances the index, so the listener gets the
     * shown index before it changes.
     */
    private void showCurrentGuide() {
        if (guideCount > currentIndex) {
            binding.rootLayout.removeAllViews();
            binding.rootLayout.addView(guideViews.get(currentIndex));
            FrameLayout frameLayout = guideViews.get(currentIndex).findViewById(R.id.frameLayout);
            // targetViews is indexed like guideViews, so it needs an entry for every guide that
            // has a frameLayout. The frameLayout is cast to InnerGuideFrameLayout.
            if (frameLayout != null && targetViews != null) {
                View target = targetViews.get(currentIndex);
                // A height of 0 means the target has not been laid out yet, so the highlight is
                // placed in a post() callback once it has a size.
                if (target.getHeight() == 0) {
                    target.post(() -> {
                        ((InnerGuideFrameLayout) frameLayout).setTargetView(target, statusBarHeight);
                        frameLayout.invalidate();
                    });

                } else {
                    ((InnerGuideFrameLayout) frameLayout).setTargetView(target, statusBarHeight);
                    frameLayout.invalidate();
                }
            }
            if (stepListener != null) {
                stepListener.onStep(currentIndex, guideCount);
            }
            currentIndex++;
        }
    }

    public void setStepListener(OnStepListener stepListener) {
        this.stepListener = stepListener;
    }

    public void setGuideViews(List<View> guideViews, List<View> targetViews) {
        this.guideViews = guideViews;
        this.targetViews = targetViews;
        // An empty or null list leaves guideCount unchanged, and the lists are still replaced.
        if (guideViews != null && guideViews.size() > 0) {
            guideCount = guideViews.size();
        }
    }

    // 不需要目标View时使用
    public void setSingleGuideViews(List<View> guideViews) {
        setGuideViews(guideViews, null);
    }

    /**
     * With 3 guides: onViewCreated shows index 0, and the clicks show 1 and then 2. The fourth
     * click finds currentIndex 3 and dismisses; the following showCurrentGuide call then does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (currentIndex >= guideCount) {
            dismiss();
        }
        showCurrentGuide();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.guide_sequence_view, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        stepListener = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog uses no dim and fills the screen, so the guide's own drawing is the only
        // overlay.
        getDialog().getWindow().setDimAmount(0);
        setDialogLayout(Gravity.CENTER, matchParent, matchParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusBarHeight = DeviceUtils.getStatusBarHeight();
        showCurrentGuide();
    }
}
