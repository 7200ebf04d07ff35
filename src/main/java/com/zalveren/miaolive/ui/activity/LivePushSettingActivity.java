/*
 * Binds FollowPushSettingVM to a list of followed anchors. The view model's page LiveData supplies
 * both the list and the global switch state, and switches toggled in the adapter are sent back to
 * the view model. Only page 1 is requested. Each page that arrives replaces the whole list rather
 * than adding to it.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ActivityLivePushSettingBinding;
import com.zalveren.miaolive.model.AnchorPush;
import com.zalveren.miaolive.ui.adapter.FollowPushAnchorAdapter;
import com.zalveren.miaolive.ui.vm.FollowPushSettingVM;

import java.util.ArrayList;
import java.util.List;

/**
 * The live notifications of the followed anchors (FollowPushSettingVM's pages): a switch per anchor, enabled
 * while the user's push is on (allSwitch 1); a switch turned sets that anchor's push.
 */
public class LivePushSettingActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private final List<AnchorPush> anchors = new ArrayList<>();

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.live_push_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLivePushSettingBinding binding = bindingInflate(R.layout.activity_live_push_setting);
        FollowPushSettingVM viewModel = new ViewModelProvider(this).get(FollowPushSettingVM.class);
        FollowPushAnchorAdapter adapter = new FollowPushAnchorAdapter(anchors);
        // Sends the anchor's user idx and the new status. The list itself is not changed here.
        adapter.setListener((anchor, status) -> viewModel.setFollowPushAnchor(anchor.getUseridx(), status));
        binding.anchorList.setLayoutManager(new LinearLayoutManager(this));
        binding.anchorList.setAdapter(adapter);
        viewModel.getPages().observe(this, page -> {
            // Any allSwitch other than 1, for example 0, disables every switch.
            adapter.setEnabled(page.getAllSwitch() == 1);
            // Cleared and refilled in place, because the adapter shares this list.
            // notifyDataSetChanged then redraws every row.
            anchors.clear();
            anchors.addAll(page.getResult());
            adapter.notifyDataSetChanged();
        });
        // The observer is attached before loading, so the first page is delivered through it.
        // Because observe is tied to this activity's lifecycle, delivery stops when the activity
        // is destroyed.
        viewModel.loadPage(1);
    }
}
