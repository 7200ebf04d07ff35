/*
 * Shows the full-screen preview before a broadcast starts. From it the anchor picks at most one
 * share channel, toggles local sharing, switches the camera, opens the gift-room or beauty panels,
 * and then starts or exits. onCreate builds two icon arrays and onViewCreated builds shareButtons
 * in the same order, so channel n always maps to index n-1 in all three arrays. onViewCreated
 * hides the channels that don't apply to the region and preselects a default. Start and exit go to
 * the StateListener, so setLiveListener must be called before either button is clicked.
 */
package com.zalveren.miaolive.live;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.DismissListener;
import com.zalveren.miaolive.callback.StateListener;
import com.zalveren.miaolive.databinding.FragmentLivePreviewBinding;
import com.zalveren.miaolive.model.event.EventLive;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.fragment.BeautyFragment;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.fragment.giftroom.GiftRoomAnchorDF;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 开始直播
 */

public class LiveDialogFragment extends BaseDialogFragment implements View.OnClickListener, DismissListener {

    //当前选中的分享渠道，从1开始，0表示未选中
    private int selectedShare = 0;

    /**
     * Sent with selectedShare to onStateChanged on start; only the local button flips it.
     */
    private boolean localShareOn = true;
    private FragmentLivePreviewBinding binding;
    /**
     * Set while the camera icon shows its switching image, so repeated taps within the 500 ms
     * window are ignored.
     */
    private boolean cameraSwitching;
    /**
     * Seven entries, one per channel; entry i belongs to channel i+1, and the two icon arrays use
     * the same indexing.
     */
    private ImageView[] shareButtons;
    private int[] disabledShareIcons;
    private int[] enabledShareIcons;
    private StateListener liveListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        //无选中状态
        disabledShareIcons = new int[]{R.drawable.start_share_weixin_disable, R.drawable.start_share_friend_disable,
                R.drawable.start_share_qq_disable, R.drawable.start_share_qzone_disable,
                R.drawable.start_share_weibo_disable, R.drawable.start_share_facebook_disable, R.drawable.line_enable};

        //选中状态
        enabledShareIcons = new int[]{R.drawable.start_share_weixin, R.drawable.start_share_friend,
                R.drawable.start_share_qq, R.drawable.start_share_qzone, R.drawable.start_share_weibo,
                R.drawable.start_share_facebook, R.drawable.line_enable2};
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On back, the whole host activity is finished before the default dialog handling runs, so
        // the anchor cannot go back to an earlier screen from the preview.
        Dialog dialog = new Dialog(getActivity(), R.style.ActivityDialog_Transparent) {
            @Override
            public void onBackPressed() {
                getActivity().finish();
                super.onBackPressed();
            }
        };
        // The dialog draws under the status bar; the top padding set in onViewCreated keeps
        // content below it.
        StatusBarUtils.setTranslucentStatusBar(dialog.getWindow());
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_preview, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDismiss(String tag) {
        // Shows the share group again, which hideBeautyGroup hid, but only when the dismissed
        // dialog's tag is BeautyFragment's simple name.
        if (BeautyFragment.class.getSimpleName().equals(tag)) {
            if (binding.shareGroup != null)
                binding.shareGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClickListener(this);
        shareButtons = new ImageView[]{
                binding.imageNine,
                binding.imageSeven,
                binding.imageEight,
                binding.imageEleven,
                binding.imageTen,
                binding.imageThree,
                binding.imageFive};
        // Hidden before the default is picked, and in both branches the default channel (6 or 2)
        // stays visible.
        hideShareOptions();

        //如果主播房间已设置密码,显示上锁房间icon
        RoomViewModel roomViewModel = getViewModel(RoomViewModel.class);
        // The lock icon is only made visible here; the gift-room callback later only changes its
        // image.
        if (roomViewModel.getAnchor().isHasPwd())
            binding.imageFour.setVisibility(View.VISIBLE);
        binding.setTopPadding(DeviceUtils.getStatusBarHeight());
        //默认选中的分享渠道
        selectShareChannel(AppPackageUtils.isOverseasOrMoreIn() ? 6 : 2);
    }

    /**
     * Tapping the selected channel clears it; tapping another moves the highlight. For example,
     * with 2 selected, idx 2 sets index 1 back to disabled and leaves selectedShare 0; idx 3
     * instead disables index 1, then enables index 2 and stores 3. idx must be 1 to 7.
     */
    private void selectShareChannel(int idx) {
        if (selectedShare != 0) {
            shareButtons[selectedShare - 1].setImageResource(disabledShareIcons[selectedShare - 1]);
        }

        if (idx == selectedShare) {
            selectedShare = 0;
            return;
        }

        selectedShare = idx;
        shareButtons[selectedShare - 1].setImageResource(enabledShareIcons[selectedShare - 1]);
    }

    private void switchCamera() {
        if (cameraSwitching) return;
        cameraSwitching = true;
        if (binding.imageOne != null) {
            binding.imageOne.setImageResource(R.drawable.icon_change_camering);
            // After 500 ms the normal icon comes back and the guard is released, which allows the
            // next switch.
            binding.imageOne.postDelayed(() -> {
                if (binding.imageOne != null) {
                    binding.imageOne.setImageResource(R.drawable.icon_change_camera);
                }
                cameraSwitching = false;
            }, 500);
        }
        // Posts EventLive(272) on the default EventBus each time the guard passes, even if the
        // camera icon view is null.
        postEvent(new EventLive(272));
    }

    private void exitLive() {
        liveListener.onRefresh();
    }

    private void startLive() {
        // selectedShare is 0 here when the anchor deselected every channel.
        liveListener.onStateChanged(selectedShare, localShareOn);
    }

    private void hideShareOptions() {
        // Overseas hides indices 2–4 (qq, qzone, weibo); other builds hide indices 5–6 (facebook,
        // line). Indices 0 and 1 stay visible in both cases.
        if (AppPackageUtils.isOverseasOrMoreIn()) {
            for (int i = 2; i <= 4; i++) {
                shareButtons[i].setVisibility(View.GONE);
            }
        } else {
            shareButtons[5].setVisibility(View.GONE);
            shareButtons[6].setVisibility(View.GONE);
        }
    }

    public void postEvent(EventLive event) {
        EventBus.getDefault().post(event);
    }

    public void setLiveListener(StateListener listener) {
        liveListener = listener;
    }

    /**
     * Needs the binding from onCreateView; onDismiss shows the group again when the beauty dialog
     * closes.
     */
    public void hideBeautyGroup() {
        binding.shareGroup.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The channel buttons map to 1–7 in icon-array order; line is 7 even though it is listed
        // after local.
        switch (v.getId()) {
            case R.id.wechat:
                selectShareChannel(1);
                break;
            case R.id.moments:
                selectShareChannel(2);
                break;
            case R.id.qq:
                selectShareChannel(3);
                break;
            case R.id.zone:
                selectShareChannel(4);
                break;
            case R.id.weibo:
                selectShareChannel(5);
                break;
            case R.id.facebook:
                selectShareChannel(6);
                break;
            case R.id.local:
                // Local sharing is independent of the channel choice and only swaps the icon on
                // imageSix.
                localShareOn = !localShareOn;
                binding.imageSix.setImageResource(localShareOn ? R.drawable.share_local : R.drawable.share_local_no);
                break;
            case R.id.line:
                selectShareChannel(7);
                break;
            case R.id.exit:
                exitLive();
                break;
            case R.id.start:
                // The analytics event is recorded before the listener is told to start.
                MobclickAgent.onEvent(getActivity(), "show_start_click");
                startLive();
                break;
            case R.id.camera:
                switchCamera();
                break;
            case R.id.iv_gift_room:
                GiftRoomAnchorDF giftRoomAnchorDF = GiftRoomAnchorDF.newInstance();
                giftRoomAnchorDF.showSafely(getParentFragmentManager());
                // Once the room is set, the preview shows the second lock icon; the callback
                // returns null as its result.
                giftRoomAnchorDF.setOnSetCallback(() -> {
                    binding.imageFour.setImageResource(R.drawable.preview_lock_room_icon_2);
                    return null;
                });
                break;
            case R.id.btn_beauty_face:
                // The parent is found by its class simple name as the tag; if nothing is
                // registered under that tag, the tap does nothing.
                LiveBroadcastFragment parentFragment = (LiveBroadcastFragment) getParentFragmentManager().findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
                if (parentFragment != null) {
                    parentFragment.showBeautyDialog();
                }
                break;
        }
    }
}
