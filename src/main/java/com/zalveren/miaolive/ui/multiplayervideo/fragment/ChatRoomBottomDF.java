/*
 * Bottom sheet of actions on one room user or seat: manager and owner grants, mic invite or
 * removal, mute, seat lock, messaging, block, report, seal and kick-out. onCreate reads the
 * arguments and resolves the target from the shared RoomViewModel, checking the seat list before
 * the room-user list. onViewCreated then chooses which buttons to show and records the toggle
 * values (managerState, ownState, audioState, voiceAudioState, lockState). onClick sends those
 * values as numeric socket messages and then dismisses the sheet.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment;
import com.zalveren.miaolive.databinding.ChatBottomHandleBinding;
import com.zalveren.miaolive.manager.UserListManager;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.ReportActivity;
import com.zalveren.miaolive.ui.fragment.SealDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomBottomDF extends BaseBottomSheetDialogFragment {

    private FragmentActivity activity;
    private ChatBottomHandleBinding binding;
    private RoomViewModel viewModel;
    /**
     * User id of the target. An id of 0 or less means there is no real user, such as an empty
     * seat.
     */
    private int dialogIdx;
    /**
     * Seat index of the target. The factory passes -1 when it is unknown, and onCreate then looks
     * it up from dialogIdx.
     */
    private int voiceIndex;
    /**
     * True only when dialogIdx is positive and that user is found in the seat list.
     */
    private boolean isAnchorMode;
    private boolean isSealed;
    /**
     * Value sent by the mute action: 0 while the target's audio is on, 1 while it is off.
     */
    private int audioState;

    private UserInfo userInfo;
    private RoomUser roomUser;
    private ActionListener listener;
    private int managerState;
    private int ownState;
    private int lockState;
    private int voiceAudioState;
    /**
     * 0, 1 or 2 as passed to the factory. Type 2 skips most button setup in onViewCreated.
     */
    private int dialogType;


    public interface ActionListener {
        void onAction();
    }

    public static ChatRoomBottomDF newInstance(int navDialogType, int userId, @Nullable UserInfo userInfo) {
        // A voiceIndex of -1 makes onCreate resolve the seat from the target's id.
        return ChatRoomBottomDF.newInstanceWithVoice(navDialogType, userId, userInfo, -1);
    }

    public static ChatRoomBottomDF newInstanceWithVoice(int navDialogType, int userId, @Nullable UserInfo userInfo, int voiceIndex) {
        ChatRoomBottomDF bottomDF = new ChatRoomBottomDF();
        Bundle args = new Bundle();
        args.putInt("dialog_idx", userId);
        args.putSerializable("dialog_userInfo", userInfo);
        args.putInt("voice_index", voiceIndex);
        args.putInt("bottom_dialog_type", navDialogType);

        bottomDF.setArguments(args);
        return bottomDF;
    }

    public static ChatRoomBottomDF newVoiceInstance(int userId, @Nullable UserInfo userInfo, int voiceIndex) {
        // Voice instances always use dialog type 1.
        return ChatRoomBottomDF.newInstanceWithVoice(1, userId, userInfo, voiceIndex);
    }

    /**
     * Nothing is fetched when userInfo came in through the arguments or is already loaded. The
     * platform comes from roomUser, or 1 when roomUser is null. RxLife delivers the result on the
     * main thread, tied to this fragment's lifecycle.
     */
    private void requestUserInfo(int userIdx) {
        if (userInfo != null) {
            return;
        }

        LiveApi.getUserInfoWithPlatform(userIdx, roomUser != null ? roomUser.getPlatform() : 1).to(RxLife.toMain(this))
                .subscribe(userInfo -> ChatRoomBottomDF.this.userInfo = userInfo,
                        ChatRoomBottomErrorHandler.INSTANCE);
    }

    /**
     * Always reports the error as not handled.
     */
    static boolean handleRequestError(Throwable throwable) {
        return false;
    }

    /**
     * Checked at click time because the target may have left the seat since the sheet opened. When
     * absent, it shows a toast and returns false.
     */
    private boolean isAnchorPresent() {
        RoomUser anchor = viewModel.findAnchorById(dialogIdx);
        if (anchor == null) {
            ToastUtils.showResToast(R.string.user_leave_mic);
            return false;
        }
        return true;
    }

    private boolean isUserPresent() {
        RoomUser anchor = viewModel.findRoomUserById(dialogIdx);
        if (anchor == null) {
            ToastUtils.showResToast(R.string.user_leave);
            return false;
        }
        return true;
    }

    /**
     * The button is shown only in room type 1 for a seated target. The label offers the opposite
     * of the current audio state. When roomUser is null, audioState keeps its previous value.
     */
    private void refreshAudioButton() {
        binding.bottomHandleMute.setVisibility(viewModel.roomType == 1 && isAnchorMode ? View.VISIBLE : View.GONE);
        if (roomUser != null) {
            if (roomUser.isAudioOn()) {
                audioState = 0;
                binding.bottomHandleMute.setText(R.string.chat_close_voice);
            } else {
                audioState = 1;
                binding.bottomHandleMute.setText(R.string.chat_open_voice);
            }
        }
    }

    /**
     * Visibility depends only on room type 2 and the user's manager rights. When no one sits at
     * voiceIndex, the label and voiceAudioState are left as they were.
     */
    private void refreshVoiceButton() {
        binding.bottomOpenMic.setVisibility(viewModel.roomType == 2 && User.get().isManagerVoiceNoSuper() ? View.VISIBLE : View.GONE);
        RoomUser anchor = viewModel.getAnchorWithPhoneNo(voiceIndex);
        if (anchor == null) {
            return;
        }

        if (anchor.isAudioOn()) {
            voiceAudioState = 0;
            binding.bottomOpenMic.setText(R.string.voice_close_voice);
        } else {
            voiceAudioState = 1;
            binding.bottomOpenMic.setText(R.string.chat_open_voice);
        }
    }

    private void refreshLockButton() {
        binding.bottomCloseSeat.setVisibility(viewModel.roomType == 2 && User.get().isManagerVoiceNoSuper() ? View.VISIBLE : View.GONE);
        RoomUser anchor = viewModel.getAnchorWithPhoneNo(voiceIndex);
        if (anchor == null) {
            return;
        }

        // lockState becomes 0 for a locked seat, so the click unlocks it, and 1 otherwise.
        if (anchor.isLock()) {
            lockState = 0;
            binding.bottomCloseSeat.setText(R.string.unlock_mic);
        } else {
            lockState = 1;
            binding.bottomCloseSeat.setText(R.string.lock_mic);
        }
    }


    private void showSealDialog() {
        SealDialogFragment sealDF = new SealDialogFragment();
        Bundle args = new Bundle();
        args.putInt("seal_idx", dialogIdx);
        args.putBoolean("seal_is_seal", isSealed);

        sealDF.setArguments(args);
        sealDF.show(getParentFragmentManager(), "dialog_seal_fragment");
        // The callback first updates the local list to match the old flag and then flips the flag.
        // A sealed user is removed; otherwise userInfo is added if it has loaded, and if it has
        // not, the list is unchanged but the flag still flips.
        sealDF.setSealCallback(() -> {
            if (isSealed) {
                UserListManager.getInstance().removeUser(dialogIdx);
            } else {
                if (userInfo != null) {
                    UserListManager.getInstance().addUser(userInfo);
                }
            }

            isSealed = !isSealed;
            ToastUtils.showResToast(isSealed ? R.string.seal_success : R.string.already_dispelling);
        });
    }

    private void sendInviteMessage() {
        // Sends code 31016 with the current user as both sender and target, the seat index and a
        // 32-byte zero buffer, then dismisses.
        BaseSocket.getInstance().sendMsg(31016,
                User.get().getIdx(),
                User.get().getIdx(),
                voiceIndex, 0, 1, new byte[32], 1);
        dismissAllowingStateLoss();
    }

    public void setListener(ActionListener l) {
        this.listener = l;
    }

    /**
     * Each case that breaks reaches the dismiss at the end. Cases that return skip that dismiss:
     * the phone-type 5 refusals and the empty-seat invite, which dismisses itself.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_handle_manager:

                // roomUser is dereferenced here, so this action depends on the target resolved in
                // onCreate or onViewCreated.
                if (roomUser.getPhoneType() == 5) {
                    ToastUtils.showToast(getString(R.string.char_room_admin_limit));
                    return;
                }

                // Room type 1 sends code 1070 and room type 2 sends code 1075 with 50. Any other
                // room type sends nothing, but the sheet still dismisses.
                if (viewModel.roomType == 1) {
                    BaseSocket.getInstance().sendMsg(1070, viewModel.getRoomId(), viewModel.getServerId(), User.get().getIdx(), dialogIdx, managerState);
                } else if (viewModel.roomType == 2) {
                    BaseSocket.getInstance().sendMsg(1075, viewModel.getRoomId(), viewModel.getServerId(), User.get().getIdx(), dialogIdx, managerState, 50);
                }
                break;

            case R.id.bottom_handle_own:

                if (roomUser.getPhoneType() == 5) {
                    ToastUtils.showToast(getString(R.string.char_room_admin_limit));
                    return;
                }

                // Sends code 1075 with 90 and the ownState computed in onViewCreated.
                BaseSocket.getInstance().sendMsg(1075, viewModel.getRoomId(), viewModel.getServerId(), User.get().getIdx(), dialogIdx, ownState, 90);
                break;

            case R.id.bottom_open_mic:
                BaseSocket.getInstance().sendMsg(31025, voiceIndex, voiceAudioState);
                break;

            case R.id.bottom_close_seat:
                BaseSocket.getInstance().sendMsg(31027, voiceIndex, lockState);
                break;

            case R.id.bottom_handle_send:
                if (!isUserPresent()) {
                    break;
                }
                if (listener != null) {
                    listener.onAction();
                }
                EventBus.getDefault().post(new EventRoomMessage(10001, roomUser));

                break;
            case R.id.bottom_handle_invite:
                // Empty seat in a voice room: a manager sends the invite directly
                if (viewModel.roomType == 2 && roomUser.getIdx() == 0 && User.get().isManagerVoiceNoSuper()) {
                    sendInviteMessage();
                    return;
                }

                if (!isUserPresent()) {
                    break;
                }

                // For a seated target the code is 31018 (voice room) or 30021. Otherwise it is an
                // invite, 31016 or 30015. Example: in room type 1 with a target not seated, 30015
                // is sent with inviteType 1.
                if (isAnchorMode) {
                    int action = viewModel.roomType == 2 ? 31018 : 30021;
                    if (!isAnchorPresent()) {
                        break;
                    }
                    BaseSocket.getInstance().sendMsg(action, User.get().getIdx(), dialogIdx, voiceIndex);

                } else {
                    int action = viewModel.roomType == 2 ? 31016 : 30015;
                    int inviteType = viewModel.roomType == 2 ? 0 : 1;
                    BaseSocket.getInstance().sendMsg(action, User.get().getIdx(), dialogIdx, voiceIndex, inviteType, 1, new byte[32], 1);
                }

                break;
            case R.id.block:
                if (!isUserPresent()) {
                    break;
                }
                BaseSocket.getInstance().blockChat(dialogIdx);
                dismissAllowingStateLoss();

                break;
            case R.id.bottom_handle_mute:

                // Muting needs the target both in the room and on a seat. The code is 31025 for
                // voice rooms, otherwise 30020, and audioState carries the new state.
                if (!isUserPresent() || !isAnchorPresent()) {
                    break;
                }

                int action = viewModel.roomType == 2 ? 31025 : 30020;
                BaseSocket.getInstance().sendMsg(action, voiceIndex, audioState);
                break;

            case R.id.bottom_handle_report:

                activity.startActivity(new Intent(activity, ReportActivity.class));
                break;

            case R.id.bottom_handle_seal:
                showSealDialog();
                break;

            case R.id.kick_out:

                if (getActivity() == null || !isUserPresent()) {
                    break;
                }
                // The confirm dialog is shown before the sheet dismisses. This case has no break
                // and runs on into default, which breaks. The OK handler calls the listener and
                // then kicks roomUser by its id.
                new AlertDialog.Builder(getActivity())
                        .setMessage(getResources().getString(R.string.kick_out_confirm))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            if (listener != null) {
                                listener.onAction();
                            }
                            BaseSocket.getInstance().kickOutUser(roomUser.getIdx());
                        })
                        .show();

            default:
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = new WeakReference<>(getActivity()).get();

        // Without arguments, viewModel and roomUser stay unset.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        dialogIdx = args.getInt("dialog_idx", 0);
        userInfo = (UserInfo) args.getSerializable("dialog_userInfo");

        viewModel = getViewModel(RoomViewModel.class);
        dialogType = args.getInt("bottom_dialog_type", 0);

        voiceIndex = args.getInt("voice_index", -1);
        // The seat is resolved from the target id when the caller passed -1.
        voiceIndex = voiceIndex == -1 ? viewModel.getIndexAnchor(dialogIdx) : voiceIndex;
        isAnchorMode = dialogIdx > 0 && viewModel.findAnchorById(dialogIdx) != null;
        if (isAnchorMode) {
            roomUser = viewModel.findAnchorById(dialogIdx);
        } else {
            roomUser = viewModel.findRoomUserById(dialogIdx);
        }

        // The led value is copied from the room-user entry so that the permission checks in
        // onViewCreated see it even when roomUser came from the seat list.
        RoomUser anchor = viewModel.findRoomUserById(dialogIdx);
        if (anchor != null) {
            roomUser.setLed(anchor.getLed());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.chat_bottom_handle, container, false);
        // Every button in the layout routes through onClick.
        binding.setOnClick(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The seal label is taken from the local seal list, not from the server.
        isSealed = UserListManager.getInstance().containsUser(dialogIdx);
        if (isSealed) {
            binding.bottomHandleSeal.setText(R.string.dispelling);
        } else {
            binding.bottomHandleSeal.setText(R.string.seal);
        }

        // Type 2 only hides invite and fetches the profile. Every other button keeps its layout
        // default.
        if (dialogType == 2) {
            binding.bottomHandleInvite.setVisibility(View.GONE);
            requestUserInfo(dialogIdx);

        } else {

            // For a voice-room manager, an empty seat gets a placeholder user so that invite and
            // lock stay usable.
            if (roomUser == null && viewModel.roomType == 2 && User.get().isManagerVoiceNoSuper()) {
                roomUser = new RoomUser();
            }

            if (roomUser != null) {
                // User info is fetched only for real users who are not sealed. Seal and report are
                // hidden for placeholders.
                if (roomUser.getIdx() > 0) {
                    if (!isSealed) {
                        requestUserInfo(dialogIdx);
                    }
                } else {
                    binding.bottomHandleSeal.setVisibility(View.GONE);
                    binding.bottomHandleReport.setVisibility(View.GONE);
                }

                User u = User.get();
                int myLed = u.getLed();
                int hisLed = roomUser.getLed();

                // 满足这个条件的才显示邀请/下麦按钮
                if ((viewModel.roomType == 1 && User.get().isManagerNoSuper()) || (viewModel.roomType == 2 && User.get().isManagerVoiceNoSuper())) {
                    binding.bottomHandleInvite.setVisibility(View.VISIBLE);
                    if (isAnchorMode) {
                        binding.bottomHandleInvite.setText(viewModel.roomType == 1 ? R.string.chat_downmic : R.string.down_mic_voice);
                    } else {
                        if (viewModel.roomType == 2 && User.get().isManagerVoiceNoSuper()) {
                            if (roomUser.getIdx() != 0) {
                                binding.bottomHandleInvite.setText(R.string.invite_mic_voice);
                            } else {
                                binding.bottomHandleInvite.setText(R.string.invite);
                            }
                        } else {
                            binding.bottomHandleInvite.setText(viewModel.roomType == 1 ? R.string.invite_mic : R.string.invite_mic_voice);
                        }
                    }

                    refreshAudioButton();
                } else {
                    binding.bottomHandleInvite.setVisibility(View.GONE);
                }

                // The send button is shown only for a seated target opened with dialog type 0.
                if (isAnchorMode && dialogType == 0) {
                    binding.bottomHandleSend.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomHandleSend.setVisibility(View.GONE);
                }


                // The manager toggle needs my led to be 100 or 90, a target level above 0, and my
                // level not 130. managerState becomes 0 when the target's led is already 50.
                if ((myLed == 100 || myLed == 90) && roomUser.getLevel() > 0 && User.get().getLevel() != 130) {
                    binding.bottomHandleManager.setVisibility(View.VISIBLE);
                    if (hisLed == 50) {
                        managerState = 0;
                        binding.bottomHandleManager.setText(R.string.chat_cancel_manager);
                    } else {
                        managerState = 1;
                        binding.bottomHandleManager.setText(R.string.chat_do_manager);
                    }
                }

                if (myLed == 100 && User.get().getLevel() != 130 && roomUser.getLevel() > 0 && viewModel.roomType == 2) {
                    binding.bottomHandleOwn.setVisibility(View.VISIBLE);
                    if (hisLed == 90) {
                        ownState = 0;
                        binding.bottomHandleOwn.setText(R.string.chat_cancel_own);
                    } else {
                        ownState = 1;
                        binding.bottomHandleOwn.setText(R.string.chat_do_own);
                    }
                }


                // && binds tighter than ||, so each led rule is its own alternative, and every
                // alternative also needs a positive target id. Examples: myLed 60 with hisLed 50
                // shows the buttons; myLed 50 with hisLed 50 hides them; myLed 50 in room type 2
                // hides them; level 130 shows them whatever the leds.
                if (roomUser.getIdx() > 0 && ((myLed == 100 && dialogIdx != u.getIdx()) || (myLed == 60 && hisLed != 100 && hisLed != 60) || myLed == 50 && hisLed != 100 && hisLed != 60 && hisLed != 50 && viewModel.roomType != 2 || User.get().getLevel() == 130)) {
                    binding.kickOut.setVisibility(View.VISIBLE);
                    binding.block.setVisibility(View.VISIBLE);
                }

                // These refreshes run for every resolved target, including empty-seat
                // placeholders.
                refreshVoiceButton();
                refreshLockButton();
            } else {
                // 说明roomUser已经离开
                ToastUtils.showToast("用户已经离开");
                dismissAllowingStateLoss();
            }
        }
    }

}
