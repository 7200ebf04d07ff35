/*
 * Base screen for a live room. onCreate records the screen size, and onCreateView inflates the
 * room layout and calls initViews. initViews binds the shared views, picks the egg entry's
 * visibility, and creates the blind-box entry and the banner manager, which immediately requests
 * banners. From onStart, game-state changes in roomViewModel hide or show those banners. The
 * remaining helpers close popups, child dialogs and the keyboard. They also toggle the secure
 * window flag and update the task, prop and week-star indicators that subclasses drive.
 */
package com.zalveren.miaolive.live;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.tg.base.util.StringUtils;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.manager.MicManager;
import com.zalveren.miaolive.manager.PropManager;
import com.zalveren.miaolive.manager.TaskManager;
import com.zalveren.miaolive.model.PkInvite;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.WeekStar;
import com.zalveren.miaolive.model.mytask.MyTask;
import com.zalveren.miaolive.ui.adapter.PublicMessageAdapter;
import com.zalveren.miaolive.ui.banner.BlindBoxEntryView;
import com.zalveren.miaolive.ui.banner.PrivateChatManager;
import com.zalveren.miaolive.ui.banner.RoomBannerManager;
import com.zalveren.miaolive.ui.banner.RoomChatInput;
import com.zalveren.miaolive.ui.banner.RoomGiftSender;
import com.zalveren.miaolive.ui.banner.RoomRedPacketManager;
import com.zalveren.miaolive.ui.view.AtEditText;
import com.zalveren.miaolive.ui.view.ChatSoftInputLayout;
import com.zalveren.miaolive.ui.view.GiftChannelLayout;
import com.zalveren.miaolive.ui.view.GiftControlLayout;
import com.zalveren.miaolive.ui.view.PublicMessageRecyclerView;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.view.ShowFullEnterView;
import com.zalveren.miaolive.ui.view.ShowMountsEnterView;
import com.zalveren.miaolive.ui.view.StickerConstrainLayout;
import com.zalveren.miaolive.ui.view.StickerEditConstrainLayout;
import com.zalveren.miaolive.ui.view.StickerUserShowConstrainLayout;
import com.zalveren.miaolive.ui.view.audiorecord.AudioRecordButton;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

public class TopBaseFragment extends BaseFragment {

    protected View rootView;
    public AnimationDrawable animationDrawable;

    protected PkInvite pkInvite;
    protected boolean isInputVisible;


    protected int selfIndex;
    protected int selfRank;
    protected int screenWidth, screenHeight;
    /**
     * 是否进入小窗模式
     */
    protected boolean inPictureInPicture = false;
    protected PublicMessageAdapter messageAdapter;
    protected RoomViewModel roomViewModel;
    /**
     * A null value here counts as not in PK wherever it is read.
     */
    protected MutableLiveData<Boolean> inPkLiveData = new MutableLiveData<>();
    protected RoomUser roomUser;

    protected ImageView closeImage;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    protected Handler handler = new Handler();
    protected FrameLayout contentFrame;
    protected PhotoView secondPhotoView;
    protected LottieAnimationView lottieView;
    protected GiftChannelLayout giftChannelLayout;

    protected TextView noticeText;

    protected RecyclerView roomUserRecycler;
    protected CircleImageView avatarView;

    protected FrameLayout bottomLayout;
    protected ConstraintLayout bottomButtonLayout;
    protected EditText inputEditText;
    protected ImageView headerImage;
    protected LinearLayout extraLayout;

    protected StickerConstrainLayout stickerLayout;
    protected StickerUserShowConstrainLayout stickerUserLayout;
    protected StickerEditConstrainLayout stickerEditLayout;
    protected AudioRecordButton audioRecordButton;

    protected PublicMessageRecyclerView messageRecyclerView;
    protected ImageView propRemindImage;
    protected ImageView maoliaoRemindImage;

    protected ShowFullEnterView fullEnterView;

    protected ViewStub newRoomStub;
    protected RoomBannerManager roomController;

    protected ImageView blindBoxImage;
    protected ImageView eggImage;

    protected BlindBoxEntryView blindBoxController;
    protected RoomRedPacketManager topPanel;

    protected PrivateChatManager privateChatManager;
    protected RoomChatInput chatInput;
    protected TextView backgroundView;
    protected ShowMountsEnterView mountsEnterView;
    protected ImageView giftImage;
    protected RoomGiftSender giftSender;
    protected GiftControlLayout giftControlLayout;

    protected ShareBottomDialogFragment shareDialog;
    protected ChatSoftInputLayout chatInputLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measured once per creation; views sized from these do not follow later rotation unless
        // the fragment is recreated.
        screenWidth = DeviceUtils.getScreenWidth(getActivity());
        screenHeight = DeviceUtils.getScreenHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_room, container, false);
        initViews();
        return rootView;
    }

    public void updateDailyTaskRemind() {
        MyTask myTask = TaskManager.getInstance().getTask();
        boolean taskWhole = myTask.isDailyTaskWhole();
        // noCurrentSign is true when there is no sign record or its state is not 1.
        boolean noCurrentSign = myTask.getCurrentSign() == null || myTask.getCurrentSign().getSignState() != 1;
        // The reminder icon shows and room_task is stored false unless the daily task is whole and
        // noCurrentSign holds; otherwise it hides and stores true.
        if(!(taskWhole&&noCurrentSign)){
            MmkvPrefs.putBoolean("room_task",false);
            maoliaoRemindImage.setVisibility(View.VISIBLE);
        }else {
            MmkvPrefs.putBoolean("room_task",true);
            maoliaoRemindImage.setVisibility(View.GONE);
        }

    }

    public MainDialogFragment getMainDialogFragment() {
        return (MainDialogFragment) getParentFragment();
    }

    /**
     * The keyboard-view panel is always hidden. The soft keyboard is dismissed from both edit
     * texts only while isInputVisible is true.
     */
    public void hideInputs() {
        chatInputLayout.hideKeyBoardView();
        if (isInputVisible) {
            KeyboardUtils.hideKeyboard(atEditText);
            KeyboardUtils.hideKeyboard(inputEditText);
        }
    }

    public void hideWeekStar() {
        weekStarView.setVisibility(View.GONE);
    }

    protected TextView noticeTextView;

    protected void initViews() {
        chatInputLayout = rootView.findViewById(R.id.soft_inputLayout);

        roomUserRecycler = rootView.findViewById(R.id.recycler_room_user);
        bottomLayout = rootView.findViewById(R.id.layout_bottom);

        bottomButtonLayout = rootView.findViewById(R.id.rl_bottom_button);
        // Requires the parent fragment to be a MainDialogFragment whose view already exists;
        // otherwise the cast or requireView throws.
        closeImage = getMainDialogFragment().requireView().findViewById(R.id.iv_close); // the room's close button, in the host's layout
        weekStarView = rootView.findViewById(R.id.week_star);
        propRemindImage = rootView.findViewById(R.id.iv_prop_remind);
        maoliaoRemindImage = rootView.findViewById(R.id.iv_maoliao_sd_remind);
        blindBoxImage = rootView.findViewById(R.id.iv_blind_box);
        eggImage = rootView.findViewById(R.id.iv_egg);

        int isFighting = 0;
        // The egg starts as shown only when the GAME_NDJ switch has data and the user's
        // first-charge value is 0.
        boolean isShowEgg = StringUtils.isNotEmpty(AppConfigManager.getInstance().getSwitchData(SwitchId.GAME_NDJ)) && User.get().getFirstCharge() == 0;
        isFighting = isShowEgg ? 1 : 0;

        if (AppPackageUtils.isMoreInLiveApp()) {
            // In this app variant the egg also needs a grade above 10. For example, switch data
            // present, first charge 0 and grade 8 still gives 0, so it is hidden.
            isFighting = isFighting == 0 || User.get().getGradeLevel() <= 10 ? 0 : 1;
        }
        eggImage.setVisibility(isFighting == 0 ? View.GONE : View.VISIBLE);

        blindBoxController = new BlindBoxEntryView(requireActivity(), blindBoxImage);

        // Reflects the download flag as it is right now; later changes must come through
        // setPropRemindVisible.
        setPropRemindVisible(PropManager.downloading);

        initRoomActivity();
    }

    private void initRoomActivity() {
        newRoomStub = rootView.findViewById(R.id.room_act_new);
        // The banner flag is false when inPkLiveData has no value yet, and it is read only once
        // here.
        roomController = new RoomBannerManager(newRoomStub, roomViewModel, getActivity(), inPkLiveData.getValue() != null && inPkLiveData.getValue());
        roomController.requestBanners();
    }


    /**
     * 打开游戏布局
     */
    protected void openGameLayer() {
        // Opening a game hides the banners. Closing and folding both show them again, so the two
        // are identical here.
        roomController.setBannerVisible(false);
    }

    /**
     * 关闭游戏布局
     */
    protected void closeGameLayer() {
        roomController.setBannerVisible(true);
    }

    /**
     * 折叠游戏布局
     */
    protected void foldGameLayer() {
        roomController.setBannerVisible(true);
    }

    protected void setPropRemindVisible(boolean isVisible) {
        propRemindImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and screen recordings while set. A null
     * argument throws when unboxed.
     */
    protected void setSecureWindow(Boolean isSecureWindow) {
        if (isSecureWindow) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    /**
     * 展示周星
     */
    protected void showWeekStar() {
        // Looks up the star for the anchor being watched. When none is found, the view keeps its
        // current visibility rather than being hidden.
        WeekStar star = MicManager.getInstance().findWeekStarByUserId(roomViewModel.getWatchAnchorId());
        if (star != null) {
            weekStarView.setVisibility(View.VISIBLE);
            weekStarView.setImage(star.getIconUrl());
        }
    }

    /**
     * Dropping the reference after stopping makes repeated calls harmless no-ops.
     */
    public void stopAnimation() {
        if (animationDrawable == null) {
            return;
        }
        animationDrawable.stop();
        animationDrawable = null;
    }

    /**
     * True hides the room-user list and false shows it.
     */
    public void setRoomUserVisible(boolean hide) {
        if (hide) {
            roomUserRecycler.setVisibility(View.GONE);
            if (inPkLiveData.getValue() == null || !inPkLiveData.getValue()) {
            }
        } else {
            roomUserRecycler.setVisibility(View.VISIBLE);
        }
    }

    protected AtEditText atEditText;
    private PhotoView weekStarView;

    @Override
    public void onStart() {
        super.onStart();
        // Tied to the view lifecycle, so the observer stops when the view is destroyed;
        // roomViewModel must be set before this runs. States other than OPEN, CLOSE and FOLD are
        // ignored.
        roomViewModel.getGameState().observe(getViewLifecycleOwner(), gameState -> {
            switch (gameState) {
                case OPEN:
                    openGameLayer();
                    break;
                case CLOSE:
                    closeGameLayer();
                    break;
                case FOLD:
                    foldGameLayer();
                    break;
                default:
                    break;
            }
        });
    }

    protected void dismissPopups(PopupWindow... popupWindows) {
        // Accepts a null array or an empty call, and skips null or already-hidden popups.
        if (popupWindows != null && popupWindows.length > 0) {
            for (PopupWindow pop : popupWindows) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
            }
        }
    }

    protected void dismissChildDialogs() {
        // Dismisses every child dialog and leaves other child fragments alone. The state-loss
        // variant avoids an exception after the state has been saved.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) continue;
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Returns true only when a child with this tag exists, is a DialogFragment and was dismissed.
     * A null tag, no match or a non-dialog returns false.
     */
    protected boolean dismissDialogByTag(String tag) {
        if (tag == null) {
            return false;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a recording in progress is released and reset when the screen pauses; an idle or
        // absent button is left untouched.
        if (audioRecordButton != null) {
            if (audioRecordButton.isRecording()) {
                audioRecordButton.release();
                audioRecordButton.reset();
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Kept in sync with the host so subclasses can check whether the room is in the small
        // window.
        inPictureInPicture = isInPictureInPictureMode;
    }
}
