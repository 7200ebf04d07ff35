/*
 * Drives the chat input bar of a room screen, turning typed text, emoji picks, @ mentions and
 * voice-recognition results into chat or barrage messages sent over BaseSocket. bind must run
 * first: it derives the room type from the concrete soft-input layout and resolves the host
 * fragment from RoomActivity, and bindViews then looks up the views and wires the listeners. Each
 * outgoing line passes through sendMessage, which picks the socket call from the barrage switch,
 * chatMode, roomType and, in voice rooms, the static chatChannel. The horn button and the barrage
 * switch drive updateInputMode, which rewrites the hint and the record button for one banner mode
 * and advances chatMode. refreshHint later redraws the mode on screen.
 */
package com.zalveren.miaolive.ui.banner;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.tg.base.util.TextFilter;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.callback.RoomUserListener;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.live.TopLayerFragment;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.manager.PositionHolder;
import com.zalveren.miaolive.model.BarrageLimit;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.fragment.SelectChatDF;
import com.zalveren.miaolive.ui.multiplayervideo.MultiplayerRoomCallback;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomFragment;
import com.zalveren.miaolive.ui.multiplayervideo.view.ChatRoomSoftInputLayout;
import com.zalveren.miaolive.ui.view.AtEditText;
import com.zalveren.miaolive.ui.view.BaseChatSoftInputLayout;
import com.zalveren.miaolive.ui.view.ChatSoftInputLayout;
import com.zalveren.miaolive.ui.view.FasterLayout;
import com.zalveren.miaolive.ui.view.SlideSwitch;
import com.zalveren.miaolive.ui.view.audiorecord.AudioRecordButton;
import com.zalveren.miaolive.ui.voiceroom.fragment.EmojiDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceRoomFragment;
import com.zalveren.miaolive.ui.voiceroom.view.VoiceRoomSoftInputLayout;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.struct.FixedString;
import com.umeng.analytics.MobclickAgent;

public class RoomChatInput implements View.OnClickListener {

    /**
     * Static, so all instances share one channel; bind resets it to 0, selectChannel and the
     * radio-group listener change it, and sendMessage reads it only when roomType is 2.
     */
    public static int chatChannel;//房间频道 0房间  1当前位置  2地图

    /**
     * bind also sets 2 for a voice-room layout; the value chooses the socket call in sendMessage,
     * whether the emoji dialog gets the anchor id, and whether the channel selector is visible.
     */
    private int roomType = 0; //0 直播间 1 连麦
    private RoomUser atUser;
    private AtEditText editInput;
    private Button sendButton;
    private ImageView keyboardButton;
    private AudioRecordButton recordButton;
    private TextView hornButton;
    /**
     * 0 means the text box is shown, 1 means the hold-to-talk record button replaces it;
     * toggleKeyboard flips between the two and mentionUser forces 0.
     */
    private int inputMode;
    private ImageView emojiButton;
    private BaseChatSoftInputLayout softInputLayout;
    private View rootView;
    private FasterLayout moreLayout;
    private Room room;
    private SlideSwitch barrageSwitch;

    /**
     * Receives the user picked in the @ selection dialog; bind sets it to the same host fragment
     * as the two fields below.
     */
    private RoomUserListener chatHost;
    /**
     * Supplies the selected user, the values behind getGuardCount and getChatChannel, and the
     * voice-record start and end callbacks; while it is null those getters return null or 0.
     */
    private MultiplayerRoomCallback multiplayerHost;
    /**
     * Passed to PermissionX when the record button is long-pressed.
     */
    private Fragment hostFragment;//fragment 拥有者

    /**
     * Cached by updateInputMode when it shows banner mode 3, then reused by refreshHint to pick
     * the same hint branch without asking the host again.
     */
    private int guardCount;
    /**
     * Last hint written to the input box; focusInput puts it back when it is not empty.
     */
    private String hint;
    /**
     * 0 is plain chat. Otherwise it holds the banner mode updateInputMode will show on its next
     * call, and sendMessage routes barrage sends by it: 1 calls shotBarrage to the recipient, 2
     * sendFullServerMsg, 3 sendWormhole.
     */
    private int chatMode;
    /**
     * Holds the mode now on screen, 0 to 3; after updateInputMode shows a banner mode, chatMode is
     * one step ahead of it: shown 1 leaves chatMode 2, shown 2 leaves 3, shown 3 leaves 1.
     */
    private int hintMode;//记录点击横幅前模式
    //新手提示
    private TextView hintView;
    /**
     * The isLimited flags in updateInputMode and refreshHint are true only when this is set and
     * reports a limit; its content then replaces the priced hint.
     */
    private BarrageLimit barrageLimit;
    private FragmentActivity activity;

    private RelativeLayout channelLayout; //语音房频道选择

    private RadioGroup channelGroup;
    private RadioButton roomRadio;
    private RadioButton placeRadio;
    private RadioButton worldRadio;
    private TextView topLine;
    /**
     * Reached only from the radio-group listener, and only for changes not marked by
     * selectChannel.
     */
    private ChannelSelectListener channelListener;

    //代码选中频道时跳过回调
    private boolean suppressChannelCallback = false;

    /**
     * Keeps the room used for anchor and user lookups; view methods still need bind before they
     * can run.
     */
    public RoomChatInput(Room room) {
        this.room = room;
    }

    /**
     * Receives 0, 1 or 2 for the room, place and world radios, the same values stored in
     * chatChannel.
     */
    public interface ChannelSelectListener {
        void onChannelSelected(int channel);
    }

    /**
     * Opens the emoji picker; only in a live room (roomType 0) does it receive the watched anchor
     * id as its "anchor_id" argument.
     */
    private void showEmojiDialog() {
        EmojiDialogFragment dialogFragment = EmojiDialogFragment.newInstance(false);
        if (roomType == 0) {
            Bundle args = new Bundle();
            args.putInt("anchor_id", room.getWatchAnchorId());
            dialogFragment.setArguments(args);
        }
        dialogFragment.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * From mode 0 the record button replaces the box and the keyboard hides; from mode 1 the box
     * returns, takes focus and the keyboard opens after 100 ms. The button icon always shows the
     * mode a tap would switch to.
     */
    private void toggleKeyboard(View keyboardButton) {
        ImageView keyboard_view = (ImageView) keyboardButton;
        EditText edittext = editInput;
        if (inputMode == 0) {
            recordButton.setVisibility(View.VISIBLE);
            edittext.setVisibility(View.GONE);
            keyboard_view.setImageResource(R.drawable.keyboard);
            keyboard_view.setContentDescription(getContext().getString(R.string.room_input_type));
            KeyboardUtils.hideKeyboard(edittext);
            inputMode = 1;
            softInputLayout.hideKeyBoardView();
        } else if (inputMode == 1) {
            recordButton.setVisibility(View.GONE);
            // Re-pinning the box left of the keyboard button undoes the text watcher's rule that
            // pins it left of the send button.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edittext.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_keyboard);
            edittext.setLayoutParams(layoutParams);
            edittext.setVisibility(View.VISIBLE);
            edittext.requestFocus();
            keyboard_view.setImageResource(R.drawable.vol_record);
            keyboard_view.setContentDescription(getContext().getString(R.string.room_input_voice));
            KeyboardUtils.showKeyboardDelayed(edittext, 100);
            inputMode = 0;
        }
    }

    /**
     * Looks the dialog up by its class-name tag, so another '@' while one is showing opens no
     * second dialog; the pick goes to chatHost, and the keyboard is hidden so it does not cover
     * the dialog.
     */
    private void showAtSelectDialog() {
        BaseDialogFragment selectChatDF = (SelectChatDF) activity.getSupportFragmentManager().findFragmentByTag(SelectChatDF.class.getSimpleName());
        if (selectChatDF == null || !selectChatDF.isShowing()) {
            SelectChatDF dialogFragment = SelectChatDF.newInstance(room, room.getRoomUserList(), getChatChannel(), false);
            dialogFragment.setSelectionListener(chatHost);
            dialogFragment.showDialog(activity.getSupportFragmentManager());
            KeyboardUtils.hideKeyboard(editInput);
        }
    }

    /**
     * Sends one chat line. Blank or whitespace-only text is dropped. currentUser is the target;
     * null means no target. Returns false when nothing was sent.
     */
    public boolean sendMessage(String msg, RoomUser currentUser) {
        // Together the two checks reject null, "" and whitespace: "   " passes isEmpty but trims
        // to length 0.
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        if (msg.trim().length() == 0) {
            return false;
        }
        // The watched anchor is the default recipient; in a voice room whose list has no anchor
        // entry the sender's own entry is used instead, and with neither the line is dropped.
        RoomUser anchor = room.findRoomUserById(room.getWatchAnchorId());
        if (anchor == null && roomType == 2) {
            anchor = room.findRoomUserById(User.get().getIdx());
        }
        if (anchor == null)
            return false;

        // An explicit target is looked up again in the room list, so a user who has left yields
        // null and the branches below report it instead of sending.
        RoomUser recipient = anchor;
        if (currentUser != null) {
            recipient = room.findRoomUserById(currentUser.getIdx());
        }

        //未指定对象时在直播间内@主播
        boolean addAtAnchor = currentUser == null
                && !room.isLive()
                && room.roomType == 0
                && chatMode != 2;

        // The mention prefix is added before filtering, so it is filtered with the text: anchor
        // "Mia" and msg "hi" give "@Mia，hi" before TextFilter runs.
        String event_txt = TextFilter.filter(addAtAnchor ? ("@" + anchor.getNickname() + "，" + msg) : msg);

        // With the barrage switch on, chatMode picks the barrage call; otherwise roomType picks
        // the plain chat call.
        if (barrageSwitch != null && barrageSwitch.isSwitchState()) {
            // When the sender is the watched anchor and filtering leaves nothing, the raw box text
            // is sent instead of msg.
            if (room.getWatchAnchorId() == User.get().getIdx() && TextUtils.isEmpty(event_txt)) {
                event_txt = editInput.getText().toString();
            }
            // The 40-character limit counts the filtered text with any mention prefix: a
            // 36-character line plus the 5-character "@Mia，" is 41 and is rejected.
            if (event_txt.length() > 40) {
                ToastUtils.showToastWithContext(getContext(), getContext().getResources().getString(R.string.msg_content));
                return false;
            }
            if (chatMode == 1) {
                if (recipient != null) {
                    BaseSocket.getInstance().shotBarrage(recipient.getIdx(), event_txt.getBytes(), recipient.getPlatform());
                } else {
                    ToastUtils.showToastWithContext(getContext(), AppHolder.getInstance().getString(R.string.user_leave));
                    return false;
                }
            } else if (chatMode == 2) {
                // Full-server messages carry the anchor's platform, not the recipient's.
                BaseSocket.getInstance().sendFullServerMsg(event_txt.getBytes(), anchor.getPlatform());
            } else if (chatMode == 3) {
                BaseSocket.getInstance().sendWormhole(event_txt.getBytes());
            }
        } else {
            // Plain chat needs a recipient still in the room; the text is filtered a second time
            // and the length is checked again on that result.
            if (recipient != null) {
                String content = TextFilter.filter(event_txt);
                if (content.length() > 40) {
                    ToastUtils.showToastWithContext(getContext(), getContext().getString(R.string.msg_content));
                    return false;
                }
                // Live rooms call chat with the recipient id; the other types use sendMsg with a
                // fixed message code and an empty 32-byte field, the content sized by its byte
                // length, not its character count.
                if (roomType == 0) {
                    BaseSocket.getInstance().chat(recipient.getIdx(), 0, content.getBytes(), recipient.getPlatform());
                } else if (roomType == 1) {
                    BaseSocket.getInstance().sendMsg(30023, User.get().getIdx(), recipient.getIdx(), 0,
                            new FixedString("", 32), new FixedString(content, content.getBytes().length));
                } else if (roomType == 2) {
                    if (chatChannel == 0) {
                        // Room-channel messages go to the chosen target, or to 0 with none; the
                        // place and world channels below always pass target 0 and differ only in
                        // the fourth argument, 3 or 4.
                        int targetIdx = currentUser == null ? 0 : currentUser.getIdx();
                        BaseSocket.getInstance().sendMsg(31006, User.get().getIdx(), targetIdx, 0, new FixedString("", 32),
                                new FixedString(content, content.getBytes().length));
                    } else if (chatChannel == 1) {
                        // Senders below grade level 20 and below level 30 get a notice and
                        // nothing is sent on channel 1.
                        if (User.get().getGradeLevel() < 20 && User.get().getLevel() < 30) {
                            com.hjq.toast.ToastUtils.show("等级达到20级或超冠及以上才能在江湖上发言");
                            return false;
                        }
                        BaseSocket.getInstance().sendMsg(31006, User.get().getIdx(), 0, 3,
                                new FixedString("", 32), new FixedString(content, content.getBytes().length));
                    } else if (chatChannel == 2) {
                        BaseSocket.getInstance().sendMsg(31006, User.get().getIdx(), 0, 4,
                                new FixedString("", 32), new FixedString(content, content.getBytes().length));
                    }
                }
                // Counted for non-barrage sends that reached this point, whatever the room type.
                AnalyticsEvents.trackPublicChat();
            } else {
                ToastUtils.showToast(getContext().getString(R.string.user_leave));
                return false;
            }
        }
        return true;
    }

    /**
     * 发送公聊
     */
    public void sendPublicChat(@Nullable String msg) {
        // Adds msg after the typed text. After sending, the box is reset to "@name," when a
        // mention is active, so the next line keeps the same target; a line not sent stays.
        MobclickAgent.onEvent(getContext(), "room_publicChat_send_click");
        AtEditText edittext = editInput;
        String msgBody = edittext.getText().toString();
        // A failed send returns here, so the typed text stays in the box for editing.
        if (!sendMessage(msg != null ? msgBody + msg : msgBody, atUser)) {
            return;
        }
        // The refill uses an ASCII comma, the same "@name," form the text watcher searches for to
        // keep atUser.
        String atName = (atUser == null ? "" : ("@" + atUser.getNickname() + ","));
        edittext.setText(atName);
        edittext.setSelection(edittext.getText().length());
    }

    /**
     * Checks the radio for channel 0, 1 or 2 when it is not already checked, setting the flag
     * first so the group listener swallows the change instead of calling channelListener. Channel
     * 3 checks no radio and leaves chatChannel as it was.
     */
    public void selectChannel(int channel) {
        suppressChannelCallback = true;
        if (!roomRadio.isChecked() && channel == 0) {
            roomRadio.setChecked(true);
        } else if (!placeRadio.isChecked() && channel == 1) {
            placeRadio.setChecked(true);
        } else if (!worldRadio.isChecked() && channel == 2) {
            worldRadio.setChecked(true);
        }
        if (channel != 3) {
            chatChannel = channel;
        }
    }

    public void setChannelListener(ChannelSelectListener listener) {
        channelListener = listener;
    }

    /**
     * A null listener keeps whatever click listener the top line already had.
     */
    public void setTopLine(boolean showTopLine, View.OnClickListener clickListener) {
        topLine.setVisibility(showTopLine ? View.VISIBLE : View.GONE);
        if (clickListener != null) {
            topLine.setOnClickListener(clickListener);
        }
    }

    /**
     * Forces text mode as toggleKeyboard would, inserts the mention through AtEditText.at and
     * stores the user, so later sends and the post-send refill target them.
     */
    public void mentionUser(RoomUser user) {
        inputMode = 0;
        recordButton.setVisibility(View.GONE);
        editInput.setVisibility(View.VISIBLE);
        editInput.requestFocus();
        editInput.at(user);
        atUser = user;
        KeyboardUtils.showKeyboardDelayed(editInput, 100);//@后弹出键盘
    }

    /**
     * 重设hint及聚焦状态
     */
    public void focusInput() {
        // Restores the last hint, e.g. one set for a banner mode; the box only takes focus and
        // opens the keyboard in text mode, since in voice mode it is hidden.
        if (editInput != null && !TextUtils.isEmpty(hint)) {
            editInput.setHint(hint);
        }
        if (inputMode == 0) {
            EditText edittext = editInput;
            if (edittext != null) {
                edittext.requestFocus();
                KeyboardUtils.showKeyboardDelayed(edittext, 100);
            }
        }
    }

    /**
     * Mode 0 shows plain chat; for 1 to 3 it shows that banner mode and then advances chatMode, so
     * repeated horn taps cycle 1, 2, 3, 1. Each branch sets the hint, the record button's text and
     * enabled state, and records the shown mode in hintMode.
     */
    public void updateInputMode() {
        boolean isLimited;
        String inputClue;
        AudioRecordButton v_recordButton = recordButton;
        AtEditText v_editInput = editInput;
        TextView v_hornButton = hornButton;
        if (chatMode == 0) {
            // The horn button sits over the left of the input, so the left padding follows its
            // visibility: 10 dp without it, 42 dp with it; padding changes only when the
            // visibility flips.
            if (v_hornButton.getVisibility() == View.VISIBLE) {
                v_hornButton.setVisibility(View.GONE);
                v_editInput.setPadding(DeviceUtils.dp2px(10.0F), 0, 0, 0);
                v_recordButton.setPadding(DeviceUtils.dp2px(10.0F), 0, 0, 0);
            }
            v_editInput.setBackgroundResource(R.drawable.shape_send_msg);
            hint = getContext().getString(R.string.edt_hint);
            v_editInput.setHint(hint);
            // Plain chat re-enables the record button that a limited banner mode disabled.
            v_recordButton.setEnabled(true);
            v_recordButton.setDefaultText(getContext().getString(R.string.press_speak));
            hintMode = 0;
        } else {
            if (barrageLimit != null && barrageLimit.isLimit()) {
                isLimited = true;
            } else {
                isLimited = false;
            }
            if (v_hornButton.getVisibility() == View.GONE) {
                v_hornButton.setVisibility(View.VISIBLE);
                v_editInput.setPadding(DeviceUtils.dp2px(42.0F), 0, 0, 0);
                v_recordButton.setPadding(DeviceUtils.dp2px(42.0F), 0, 0, 0);
            }
            if (chatMode == 1) {
                v_hornButton.setText(getContext().getString(R.string.horn));
                v_hornButton.setBackgroundResource(R.drawable.shape_bt_horn);

                // Prices of five or more characters lose their last four and get the barrage_count
                // string appended: "50000" becomes "5" plus that string, while "1200" stays as it
                // is.
                String barragePrice = AppConfigManager.getInstance().getSwitchData(SwitchId.FULL_BARRAGE_PRICE);
                if (barragePrice.length() >= 5) {
                    barragePrice = barragePrice.substring(0, barragePrice.length() - 4) + getContext().getString(R.string.barrage_count);
                }
                v_editInput.setBackgroundResource(R.drawable.shape_full_send_msg);
                // A positive PositionHolder index selects the free-VIP hint; when limited, the
                // record button is disabled and shows that same text instead of a price.
                if (PositionHolder.getInstance().getIndex() > 0) {
                    hint = getContext().getString(R.string.barrage_free_vip, PositionHolder.getInstance().getIndex());
                    v_editInput.setHint(hint);
                    if (isLimited) {
                        hint = getContext().getString(R.string.barrage_free_vip, PositionHolder.getInstance().getIndex());
                        v_editInput.setHint(hint);
                        v_recordButton.setEnabled(false);
                        v_recordButton.setText(getContext().getString(R.string.barrage_free_vip, PositionHolder.getInstance().getIndex()));
                    } else {
                        v_recordButton.setDefaultText(getContext().getString(R.string.press_speak) + "(" + barragePrice + getContext().getString(R.string.barrage_price) + ")");
                    }
                } else {
                    hint = getContext().getString(R.string.full_barrage) + barragePrice + getContext().getString(R.string.barrage_price);
                    v_editInput.setHint(hint);
                    if (isLimited) {
                        hint = barrageLimit.getContent();
                        v_editInput.setHint(hint);
                        v_recordButton.setEnabled(false);
                        v_recordButton.setText(barrageLimit.getContent());
                    } else {
                        v_recordButton.setDefaultText(getContext().getString(R.string.press_speak) + "(" + barragePrice + getContext().getString(R.string.barrage_price) + ")");
                    }
                }
                // Mode 1 is now shown and mode 2 is next, so sendMessage routes barrage sends
                // through sendFullServerMsg.
                hintMode = 1;
                chatMode = 2;
            } else if (chatMode == 2) {
                // The "first" flag lives in MMKV storage, so the tip appears on the first
                // delivery-mode display while that stored flag persists, and hideHintTask hides it
                // 5 seconds later.
                if (MmkvPrefs.getBoolean("first", true)) {
                    MmkvPrefs.putBoolean("first", false);
                    hintView.setVisibility(View.VISIBLE);
                    hintView.postDelayed(hideHintTask, 5000L);
                }
                v_hornButton.setText(getContext().getString(R.string.delivery));
                v_hornButton.setBackgroundResource(R.drawable.shape_bt_delivery);
                v_editInput.setBackgroundResource(R.drawable.shape_delivery_send_msg);
                String barragePrice = AppConfigManager.getInstance().getSwitchData(SwitchId.TRANSFER_PRICE);
                if (barragePrice.length() >= 5) {
                    barragePrice = barragePrice.substring(0, barragePrice.length() - 4) + getContext().getString(R.string.barrage_count);
                }
                hint = getContext().getString(R.string.delivery_barrage, barragePrice);
                v_editInput.setHint(hint);

                // Limited users get the limit text on both hint and record button, which is
                // disabled; otherwise the button is enabled with the transfer price in its label.
                if (isLimited) {
                    hint = barrageLimit.getContent();
                    v_editInput.setHint(hint);
                    v_recordButton.setEnabled(false);
                    v_recordButton.setText(barrageLimit.getContent());
                } else {
                    inputClue = barragePrice + getContext().getString(R.string.barrage_price);
                    v_recordButton.setEnabled(true);
                    v_recordButton.setDefaultText(getContext().getString(R.string.press_speak) + "(" + inputClue + ")");
                }
                // Mode 2 is now shown, so sendMessage uses sendWormhole until the next tap.
                hintMode = 2;
                chatMode = 3;
            } else if (chatMode == 3) {
                v_hornButton.setText(getContext().getString(R.string.room));
                v_hornButton.setBackgroundResource(R.drawable.shape_bt_room_horn);
                v_editInput.setBackgroundResource(R.drawable.shape_send_msg);
                String barragePrice = AppConfigManager.getInstance().getSwitchData(SwitchId.BARRAGE_PRICE);
                // Read from the host on each display; 0 when bind found no host.
                guardCount = getGuardCount();
                // Precedence: a positive guard count, then a positive PositionHolder count, then
                // the priced hint. Only the priced case swaps in the limit text; the first two
                // show their own text on the disabled record button.
                if (guardCount > 0) {
                    hint = getContext().getString(R.string.barrage_guard, guardCount);
                    v_editInput.setHint(hint);
                    if (isLimited) {
                        v_recordButton.setEnabled(false);
                        hint = getContext().getString(R.string.barrage_guard, guardCount);
                        v_editInput.setHint(hint);
                        v_recordButton.setText(getContext().getString(R.string.barrage_guard, guardCount));
                    } else {
                        v_recordButton.setDefaultText(getContext().getString(R.string.press_speak));
                    }
                } else if (guardCount == 0 && PositionHolder.getInstance().getCount() > 0) {
                    hint = getContext().getString(R.string.barrage_free_vip, PositionHolder.getInstance().getCount());
                    v_editInput.setHint(hint);
                    if (isLimited) {
                        v_recordButton.setEnabled(false);
                        hint = getContext().getString(R.string.barrage_free_vip, PositionHolder.getInstance().getCount());
                        v_editInput.setHint(hint);
                        v_recordButton.setText(getContext().getString(
                                R.string.barrage_free_vip, PositionHolder.getInstance().getCount()));
                    } else {
                        v_recordButton.setDefaultText(getContext().getString(R.string.press_speak));
                    }
                } else {
                    hint = getContext().getString(R.string.barrage, barragePrice);
                    v_editInput.setHint(hint);
                    if (isLimited) {
                        v_recordButton.setEnabled(false);
                        hint = barrageLimit.getContent();
                        v_editInput.setHint(hint);
                        v_recordButton.setText(barrageLimit.getContent());
                    } else {
                        v_recordButton.setDefaultText(getContext().getString(R.string.press_speak) + "(" + barragePrice + getContext().getString(R.string.barrage_price) + ")");
                    }
                }
                // Mode 3 is now shown and the next tap returns to mode 1; sendMessage now sends
                // shotBarrage to the recipient.
                hintMode = 3;
                chatMode = 1;
            }
        }
    }

    /**
     * Strings and toasts use the application context from AppHolder, not the bound activity.
     */
    public Context getContext() {
        return AppHolder.getInstance();
    }

    /**
     * The host's currently selected user, or null without a host; the text watcher uses it to
     * rebuild atUser after deletions.
     */
    public RoomUser getCurrentUser() {
        if (multiplayerHost != null) {
            return multiplayerHost.getSelectedUser();
        }
        return null;
    }

    /**
     * Reports the host's getRoomState value, or 0 without a host; updateInputMode uses it to
     * choose the guard hint.
     */
    public int getGuardCount() {
        if (multiplayerHost != null) {
            return multiplayerHost.getRoomState();
        }
        return 0;
    }

    public int getInputMode() {
        return inputMode;
    }

    /**
     * Returns the host's seat index, passed to the @ selection dialog; it is separate from the
     * static chatChannel.
     */
    public int getChatChannel() {
        if (multiplayerHost != null) {
            return multiplayerHost.getSeatIndex();
        }
        return 0;
    }

    public AtEditText getEditInput() {
        return editInput;
    }

    @Override
    public void onClick(View v) {
        // The horn button advances the banner mode, the send button goes through sendPublicChat
        // like the editor's own send action, and the emoji button also hides the custom keyboard
        // panel.
        switch (v.getId()) {
            case R.id.bt_room_horn:
                updateInputMode();
                break;

            case R.id.bt_send:
                sendPublicChat(null);
                break;

            case R.id.iv_keyboard:
                toggleKeyboard(v);
                break;

            case R.id.iv_emoji:
                showEmojiDialog();
                if (softInputLayout != null) {
                    softInputLayout.hideKeyBoardView();
                }
                break;
        }
    }

    /**
     * Must run before any method that touches views. The concrete layout class picks roomType 0, 1
     * or 2; another subclass keeps the current value, 0 for a new instance. With a RoomActivity
     * the host fragment for that type becomes chatHost, multiplayerHost and hostFragment together;
     * with another activity, or no fragment, the three keep their previous values, null on first
     * bind.
     */
    public void bind(FragmentActivity ctx, View view, BaseChatSoftInputLayout chatLayout, TextView hint_clue) {
        // Because the field is static, binding any instance also resets the channel seen by every
        // other instance.
        chatChannel = 0;
        rootView = view;
        activity = ctx;
        softInputLayout = chatLayout;
        if (softInputLayout instanceof ChatSoftInputLayout) {
            roomType = 0;
        } else if (softInputLayout instanceof ChatRoomSoftInputLayout) {
            roomType = 1;
        } else if (softInputLayout instanceof VoiceRoomSoftInputLayout) {
            roomType = 2;
        }
        softInputLayout.setRoomType(roomType);
        hintView = hint_clue;
        if (ctx instanceof RoomActivity) {
            RoomActivity roomContext = (RoomActivity) ctx;
            if (roomType == 0)// 直播间
            {
                TopLayerFragment topLayerFragment = roomContext.getLiveBraFragment().getLiveRoomFragment().getTopLayerFragment();
                if (topLayerFragment != null) {
                    multiplayerHost = topLayerFragment;
                    chatHost = topLayerFragment;
                    hostFragment = topLayerFragment;
                }
            } else if (roomType == 1)//连麦
            {
                ChatRoomFragment shotBarrageFragment = roomContext.getChatRoomFragment();
                if (shotBarrageFragment != null) {
                    multiplayerHost = shotBarrageFragment;
                    chatHost = shotBarrageFragment;
                    hostFragment = shotBarrageFragment;
                }
            } else if (roomType == 2)//语音房
            {
                VoiceRoomFragment voiceRoomFragment = roomContext.getVoiceRoomFragment().getRoomFragment();
                if (voiceRoomFragment != null) {
                    multiplayerHost = voiceRoomFragment;
                    chatHost = voiceRoomFragment;
                    hostFragment = voiceRoomFragment;
                }
            }
        }

        bindViews();
    }

    /**
     * Needs rootView from bind; the layout must hold all these ids, since the listeners below are
     * attached to each view directly.
     */
    public void bindViews() {
        moreLayout = rootView.findViewById(R.id.flow_layout_more);
        barrageSwitch = rootView.findViewById(R.id.ss_switch);

        sendButton = rootView.findViewById(R.id.bt_send);//发送按钮
        channelLayout = rootView.findViewById(R.id.rl_select_chat_channel_rom);//语音房 频道选择UI
        // The channel selector appears only in voice rooms.
        channelLayout.setVisibility(roomType == 2 ? View.VISIBLE : View.GONE);
        keyboardButton = rootView.findViewById(R.id.iv_keyboard);//键盘输入切换按钮
        editInput = rootView.findViewById(R.id.edit_input);//输入框
        recordButton = rootView.findViewById(R.id.record_button);//语音按钮
        hornButton = rootView.findViewById(R.id.bt_room_horn);//切换横幅按钮
        emojiButton = rootView.findViewById(R.id.iv_emoji);//表情按钮

        channelGroup = rootView.findViewById(R.id.rg_select_chat_channel_rom);
        topLine = rootView.findViewById(R.id.tv_top_line);
        roomRadio = rootView.findViewById(R.id.rb_select_chat_channel_room);
        placeRadio = rootView.findViewById(R.id.rb_select_chat_channel_place);
        worldRadio = rootView.findViewById(R.id.rb_select_chat_channel_world);

        //频道切换
        channelGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A change caused by selectChannel is consumed here and the flag is cleared, so only
            // user taps reach channelListener.
            if (suppressChannelCallback) {
                suppressChannelCallback = false;
                return;
            }
            // Without a listener a tap also leaves chatChannel unchanged, since the assignments
            // below come after this return.
            if (channelListener == null) return;
            if (checkedId == R.id.rb_select_chat_channel_room) {
                channelListener.onChannelSelected(0);
                chatChannel = 0;
            } else if (checkedId == R.id.rb_select_chat_channel_place) {
                channelListener.onChannelSelected(1);
                chatChannel = 1;
            } else if (checkedId == R.id.rb_select_chat_channel_world) {
                channelListener.onChannelSelected(2);
                chatChannel = 2;
            }
        });

        sendButton.setOnClickListener(this);
        hornButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);

        // Turning the switch on sets mode 3, so the first display is the room banner and the next
        // horn tap moves to mode 1; turning it off returns to plain chat.
        barrageSwitch.setOnChangeListener((switchView, checked) -> {
            MobclickAgent.onEvent(getContext(), "room_publicChat_change_click");
            //SlideSwitch onchange 实现
            if (checked) {
                barrageSwitch.setBackgroundResource(R.drawable.shape_me_btn_bg);
                chatMode = 3;
            } else {
                barrageSwitch.setBackgroundResource(R.drawable.bg_no_barrage);
                chatMode = 0;
            }
            updateInputMode();
        });

        editInput.setMsgListener(() -> sendPublicChat(null));

        editInput.addTextChangedListener(new SimpleTextWatcher() {
            // Length before each edit, compared with the length after it to tell deletions from
            // insertions.
            int beforeLen;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeLen = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int afterLen = s.length();
                // Any text replaces the keyboard button with the send button and pins the box left
                // of it.
                if (afterLen > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editInput.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.bt_send);
                    editInput.setLayoutParams(layoutParams);
                    keyboardButton.setVisibility(View.GONE);

                    // On deletion atUser is rebuilt from the host's selected user and kept only
                    // while "@name," is still present: deleting the comma of "@Mia,hi" leaves
                    // "@Miahi" and drops it. Deletions never open the selection dialog.
                    if (afterLen < beforeLen) {
                        atUser = getCurrentUser();
                        if (atUser != null && !s.toString().contains("@" + atUser.getNickname() + ",")) {
                            atUser = null;
                        }
                        return;
                    }
                    // Only a single typed '@' at the end opens the user picker; a paste ending in
                    // '@' has count above 1. The place and world channels skip it, matching
                    // sendMessage, which sends them with target 0.
                    if (s.charAt(afterLen - 1) == '@' && count == 1) {
                        if (chatChannel == 1 || chatChannel == 2) {
                            return;
                        }
                        showAtSelectDialog();
                    }
                } else {
                    // With the box emptied, it is pinned left of the keyboard button again and the
                    // send button hides. The keyboard button shows again.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editInput.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_keyboard);
                    editInput.setLayoutParams(layoutParams);
                    sendButton.setVisibility(View.GONE);
                    keyboardButton.setVisibility(View.VISIBLE);
                    keyboardButton.setTag(272);
                    keyboardButton.setImageResource(R.drawable.vol_record);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 录音事件监听
        recordButton.setOnRecognitionListener(new AudioRecordButton.OnRecognitionListener() {
            @Override
            public void onRecognitionStart() {
                // The host hears when recognition starts and, below, when a result arrives, before
                // that text is sent.
                if (multiplayerHost != null) {
                    multiplayerHost.onVoiceRecordStart();
                }
            }

            @Override
            public void onRecognitionResult(String content) {
                if (multiplayerHost != null) {
                    multiplayerHost.onVoiceRecordEnd();
                }
                // Recognised speech goes out with no explicit target, so it follows the same
                // routing as typed text to the anchor, without touching the text box or atUser.
                sendMessage(content, null);
                MobclickAgent.onEvent(getContext(), "room_sendVoice_click");
            }
        });

        //长按申请录音权限，授权后开始识别
        recordButton.setOnLongClickListener(view -> {
            // The request is tied to hostFragment from bind; one dialog explains a denial, the
            // other points to system settings, and recognition starts only when all requested
            // permissions are granted.
            PermissionBuilder permissionBuilder = com.permissionx.guolindev.PermissionX.init(hostFragment).permissions("android.permission.RECORD_AUDIO");
            permissionBuilder.onExplainRequestReason((explainScope, deniedList) -> explainScope.showRequestReasonDialog(deniedList, getResString(R.string.permission_audio_record), getResString(R.string.ok), getResString(R.string.cancel)));
            permissionBuilder.onForwardToSettings((forwardScope, deniedList) -> forwardScope.showForwardToSettingsDialog(deniedList, getResString(R.string.permission_setting), getResString(R.string.ok), getResString(R.string.cancel)));
            permissionBuilder.request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    recordButton.startRecognition();
                } else {
                    ToastUtils.showResToast(R.string.no_permission);
                }
            });
            // Returning false leaves the long press unconsumed, so the view's own touch handling
            // still runs.
            return false;
        });
    }

    private String getResString(int res) {
        return getContext().getString(res);
    }

    /**
     * Hides the first-use tip; updateInputMode posts it on hintView with a 5-second delay.
     */
    Runnable hideHintTask = new Runnable() {
        @Override
        public void run() {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 避免泄漏
     */
    public void cancelHintTask() {
        // Drops a hide still waiting on hintView; does nothing before bind has set hintView.
        if (hintView != null) {
            hintView.removeCallbacks(hideHintTask);
        }
    }

    /**
     * Rebuilds the hint for the mode on screen with the same precedence as updateInputMode,
     * leaving the record button alone. When the box exists, copying hintMode into chatMode and
     * calling updateInputMode redraws that same mode and puts chatMode one step ahead again:
     * hintMode 2 redraws delivery and leaves chatMode 3, and that call writes hint once more.
     */
    public void refreshHint() {
        int mode = hintMode;
        boolean isLimited;
        if (barrageLimit != null && barrageLimit.isLimit()) {
            isLimited = true;
        } else {
            isLimited = false;
        }
        if (mode == 0) {
            hint = getContext().getString(R.string.edt_hint);
        } else if (mode == 1) {
            String barragePrice = AppConfigManager.getInstance().getSwitchData(SwitchId.FULL_BARRAGE_PRICE);
            if (barragePrice.length() >= 5) {
                barragePrice = barragePrice.substring(0, barragePrice.length() - 4) + getContext().getString(R.string.barrage_count);
            }
            if (PositionHolder.getInstance().getIndex() > 0) {
                hint = getContext().getString(R.string.barrage_free_vip, PositionHolder.getInstance().getIndex());
            } else {
                hint = getContext().getString(R.string.full_barrage) + barragePrice + getContext().getString(R.string.barrage_price);
                if (isLimited) {
                    hint = barrageLimit.getContent();
                }
            }
        } else if (mode == 2) {
            String barragePrice = AppConfigManager.getInstance().getSwitchData(SwitchId.TRANSFER_PRICE);
            if (barragePrice.length() >= 5) {
                barragePrice = barragePrice.substring(0, barragePrice.length() - 4) + getContext().getString(R.string.barrage_count);
            }
            hint = getContext().getString(R.string.delivery_barrage, barragePrice);
            if (isLimited) {
                hint = barrageLimit.getContent();
            }
        } else if (mode == 3) {
            String barragePrice = AppConfigManager.getInstance().getSwitchData(SwitchId.BARRAGE_PRICE);
            // Uses the guard count cached by the last mode-3 display instead of asking the host.
            if (guardCount > 0) {
                hint = getContext().getString(R.string.barrage_guard, guardCount);
            } else if (guardCount == 0 && PositionHolder.getInstance().getCount() > 0) {
                hint = getContext().getString(R.string.barrage_free_vip, PositionHolder.getInstance().getCount());
            } else {
                hint = getContext().getString(R.string.barrage, barragePrice);
                if (isLimited) {
                    hint = barrageLimit.getContent();
                }
            }
        }
        // Before bind has set the box, only the hint field changes.
        if (editInput != null) {
            chatMode = hintMode;
            updateInputMode();
        }
    }

}
