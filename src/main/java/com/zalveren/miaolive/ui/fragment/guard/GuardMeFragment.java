/*
 * Shows the current user's guard list, fetched from LiveApi with type 2, in a vertical list.
 * onViewCreated calls initList first, which creates the guards list shared with the adapter, and
 * only then loads, and only for users whose star anchor level is above 0; everyone else sees the
 * empty-state text at once. The binding's hidden flag starts true and is set from the loaded count
 * when the request ends. Tapping a row opens that guard's user center, and the copy button copies
 * the guard's contact.
 */
package com.zalveren.miaolive.ui.fragment.guard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.tg.base.net.callback.OnError;
import com.tg.base.util.ToastUtils;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.databinding.FragmentGuardMeBinding;
import com.zalveren.miaolive.model.GuardBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.adapter.GuardMeAdapter;
import com.zalveren.miaolive.util.DeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GuardMeFragment extends BaseFragment implements ItemClickListener<GuardBean>, OnItemClickListener {
    private FragmentGuardMeBinding binding;
    private GuardMeAdapter adapter;
    /**
     * The same instance is given to the adapter, so positions from adapter callbacks index
     * straight into it.
     */
    private List<GuardBean> guards;

    private void loadGuardList() {
        // doFinally runs after success or failure, leaving hidden true only when at least one
        // guard arrived and false otherwise, the value showEmptyState also sets; the error handler
        // returns false and leaves the list as it was.
        LiveApi.getGuardListByType(User.get().getIdx(), 2)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.setHidden(guards.size() > 0))
                .subscribe(info -> {
                    // Appends to guards, which is empty here because this runs once per view,
                    // right after initList creates it.
                    guards.addAll(info.getResult());
                    adapter.notifyDataSetChanged();
                }, (OnError) throwable -> false);
    }


    private void initList() {
        guards = new ArrayList<>();
        binding.setHidden(true);
        adapter = new GuardMeAdapter(getActivity(), guards);
        adapter.setItemClickListener(this);
        // The cast registers the fragment in its OnItemClickListener role, which receives
        // child-view clicks through onClick.
        adapter.setOnItemClickListener((OnItemClickListener) this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private void showEmptyState() {
        binding.setHidden(false);
        binding.emptyText.setText(getString(R.string.guard_me_empty_title));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, GuardBean data, int position) {
        startActivity(UserCenterActivity.getIntent(getActivity(), data.getUseridx()));
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_copy_weixin:
                String weixin = guards.get(position).getContact();
                // The toast appears only when DeviceUtils reports that the copy succeeded.
                if (DeviceUtils.copyToClipboard(getActivity(), weixin)) {
                    ToastUtils.showToast("微信号复制成功");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guard_me, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
        // A null star anchor counts as not eligible, so no request is sent.
        if (User.get().getStarAnchor() != null && User.get().getStarAnchor().getStarLevel() > 0) {
            loadGuardList();
        } else {
            showEmptyState();
        }
    }
}
