/*
 * End-of-stream screen for a viewer that shows the anchor's avatar, name and id, plus a follow
 * button. When any anchor in the passed list is online, it also runs a five-second countdown that
 * hands the first online anchor to the listener. onCreate reads the list and anchor id from
 * arguments and fetches profile data when the anchor is not in the list. onCreateView binds the
 * view, starts the countdown and observes the fans data to keep the follow button current. The
 * shared handler drives the countdown and is cleared on pause and when the view is destroyed.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.WatchEndFragmentBinding;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.UserBase;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.util.ClickThrottle;

import java.util.ArrayList;

public class WatchEndFragment extends EndFragment {
    private WatchEndFragmentBinding binding;
    private RoomUser anchorUser;// 主播信息，不在列表中时为null
    private ArrayList<RoomUser> anchorList;// 主播列表
    /**
     * Id of the ended room's anchor; used to match anchorList, to follow, and to open the user
     * center.
     */
    private int anchorIdx;

    private Handler handler;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The remaining seconds live only as the text of tvTime, so each tick parses it;
            // starting at "5", the ticks show 4, 3, 2, 1, 0.
            int second = Integer.parseInt(binding.tvTime.getText().toString());
            if (second > 0) {
                second--;
                binding.tvTime.setText(String.valueOf(second));      // 倒计时
                if (second <= 0) {
                    // At zero it picks the first user in list order whose online value is not 0,
                    // calls onStayRoom once and stops; with no online user nothing happens.
                    for (RoomUser user : anchorList) {
                        if (user.getOnline() == 0) {
                            continue;
                        }
                        if (listener != null) {
                            listener.onStayRoom(user);        // 5秒内无操作，自动跳转在线主播
                        }
                        break;
                    }
                } else {
                    // Re-posts itself only while seconds remain, so the chain ends after the tick
                    // that reaches 0.
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    private void updateFollowButton(boolean followed) {
        // Does nothing when the fragment has no activity.
        if (getActivity() == null) return;
        if (followed) {
            binding.tvFollow.setText(R.string.followed);
            binding.tvFollow.setEnabled(false);
            binding.ivFollow.setVisibility(View.GONE);
        } else {
            binding.tvFollow.setText(R.string.follow);
            binding.tvFollow.setEnabled(true);
            binding.ivFollow.setVisibility(View.VISIBLE);
        }
    }

    private void followAnchor() {
        // Follows anchorIdx; the success callback changes nothing here, and a failure shows the
        // followedError toast.
        LiveApi.followUser(anchorIdx, 1)
                .to(RxLife.toMain(this))
                .subscribe(followResult -> {
                }, throwable -> ToastUtils.showResToast(R.string.followedError));
    }

    private void loadAnchorInfo(int anchorIdx, int platForm) {
        LiveApi.getUserInfoWithPlatform(anchorIdx, platForm)
                .to(RxLife.toMain(this))
                .subscribe(userInfo -> {
                    // Used when the anchor was not in anchorList; fills the header with the
                    // profile's small picture, anchor name and user id.
                    UserBase userBase = userInfo.getUserBase();
                    showAnchorInfo(userBase.getSmallPic(), userBase.getAnchorName(), userBase.getUserIdx());
                });
    }

    public static WatchEndFragment newInstance(ArrayList<RoomUser> roomUsers, int anchorIdx, int platForm) {
        WatchEndFragment fragment = new WatchEndFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("plat_form", platForm);
        bundle.putParcelableArrayList("anchor_list", roomUsers);
        bundle.putInt("anchor_idx", anchorIdx);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showAnchorInfo(String photo, String name, int idx) {
        binding.tvName.setText(name);
        binding.tvId.setText(getString(R.string.id, idx));
        binding.ivAvatar.setImage(photo);
    }

    public void onClick(View v) {
        // Drops clicks that come too soon after the previous one.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_follow:
                followAnchor();
                break;
            case R.id.tv_home:
                // Opens the anchor's user center and also ends the room through the listener.
                startActivity(UserCenterActivity.getIntent(getActivity(), anchorIdx));
                if (listener != null) {
                    listener.onEndRoom();
                }
                break;
            case R.id.btn_back:
                if (listener != null) {
                    listener.onEndRoom();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        anchorList = bundle.getParcelableArrayList("anchor_list");
        anchorIdx = bundle.getInt("anchor_idx");
        int platForm = bundle.getInt("plat_form");
        // Finds the anchor in the list by idx; anchorUser stays null when no entry matches.
        for (RoomUser user : anchorList) {
            if (user.getIdx() == anchorIdx) {
                anchorUser = user;
                break;
            }
        }
        if (anchorUser == null) {
            // 主播不在列表中，拉取主播信息
            loadAnchorInfo(anchorIdx, platForm);
        }
        // Created on the thread that runs onCreate, so the countdown ticks run on the main thread.
        handler = new Handler();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.watch_end_fragment, container, false);
        binding.setClickListener(this::onClick);
        if (anchorUser != null) {
            showAnchorInfo(anchorUser.getPhoto(), anchorUser.getNickname(), anchorUser.getIdx());
        }
        // Shows the countdown only when at least one anchor is online; it starts at 5 and the
        // first tick runs one second later.
        for (RoomUser user : anchorList) {      // 有在线主播时显示倒计时
            if (user.getOnline() != 0) {
                binding.getRoot().findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
                binding.tvTime.setText("5");
                handler.postDelayed(runnable, 1000);
                break;
            }
        }

        // Tied to the view lifecycle; on every change to the fans set it recomputes whether
        // anchorIdx is followed.
        FansManager.getInstance().getFansLiveData().observe(getViewLifecycleOwner(), idSet -> updateFollowButton(FansManager.getInstance().containsFan(anchorIdx)));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops all pending callbacks so no tick runs against a destroyed view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending tick; nothing in this class posts it again after a pause, so the
        // countdown stays at its current number.
        handler.removeCallbacks(runnable);
    }

    /**
     * A request of the end page failed: not handled here, the default error handling shows it.
     */
    public static boolean onRulerError(Throwable throwable) {
        return false;
    }
}
