/*
 * Shows one user's profile: the title gets the anchor name and a single-page pager hosts
 * AnchorBaseInfoFragment, which receives the loaded details. loadUserInfo is the only path that
 * fetches data. It runs on create, on pull-to-refresh and whenever an EventShare or EventCash
 * arrives on the event bus. The platform sent with the request is 1 unless a RoomUser extra
 * supplies its own.
 */
package com.zalveren.miaolive.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.ui.activity.MobileActivity;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.UserCenterActivityBinding;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.event.EventCash;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.AnchorBaseInfoFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Another user's page (extra "user_idx", and "room_user" when opened from a room, whose platform the
 * request uses): the name and the user's details page; pull to load again.
 */
public class UserCenterActivity extends MobileActivity implements View.OnClickListener {

    private UserCenterActivityBinding binding;
    private final AnchorBaseInfoFragment infoFragment = new AnchorBaseInfoFragment();
    /**
     * Read once in onCreate; it is 0 when the extra is missing.
     */
    private int userIdx;
    /**
     * Used when the page is not opened from a room; a RoomUser extra replaces it in onCreate.
     */
    private int platform = 1;

    public static Intent getIntent(Context context, int userIdx) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("user_idx", userIdx);
        return intent;
    }

    /**
     * Same intent with the RoomUser added, so onCreate takes the platform from it.
     */
    public static Intent getIntent(Context context, int userIdx, RoomUser roomUser) {
        return getIntent(context, userIdx).putExtra("room_user", roomUser);
    }

    /**
     * Errors of the page's requests (index 0: the user's details) are shown as a toast.
     */
    public static boolean handleError(int index, Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        // Always returns true after the toast.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_center_activity);
        binding.setClickListener(this);
        eventBusRegister();
        userIdx = getIntent().getIntExtra("user_idx", 0);
        RoomUser roomUser = getIntent().getParcelableExtra("room_user");
        if (roomUser != null) platform = roomUser.getPlatform();
        // The adapter always returns the one fragment instance held in infoFragment, so
        // loadUserInfo can hand each result straight to it.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return infoFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // One tab title for the one page.
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{getString(R.string.user_center_tab_info)});
        binding.swipeLayout.setOnRefreshListener(this::loadUserInfo);
        // First load; later loads come from the swipe listener and the two event handlers.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Results move to the main thread before doFinally, so the refresh spinner is stopped
        // there on success and on error alike. RxLife ties the subscription to this activity's
        // lifecycle. Errors go to UserCenterErrorHandler with index 0, the details request.
        LiveApi.getUserInfoWithPlatform(userIdx, platform)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.swipeLayout.setRefreshing(false))
                .to(RxLife.toMain(this))
                .subscribe(userInfo -> {
                    binding.title.setText(userInfo.getUserBase().getAnchorName());
                    infoFragment.updateUserInfo(userInfo);
                }, new UserCenterErrorHandler(0));
    }

    /**
     * The toolbar's back image closes the page.
     */
    @Override
    public void onClick(View v) {
        // Other views bound to this listener do nothing when clicked.
        if (v == binding.mContainer) finish();
    }

    /**
     * After a share or a cash event the details are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShare event) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCash event) {
        loadUserInfo();
    }
}
