/*
 * Shows a one-to-one chat with a single RoomUser as a popup at the bottom of the anchor's window.
 * The constructor marks the user's messages read, loads stored history from LocalDataStore,
 * registers for EventBus and screen on/off broadcasts, and then builds the views. Sent text goes
 * to BaseSocket by a route chosen from chatType and is appended to the chatList that feeds the
 * ChatMessageAdapter. Swipe-to-refresh prepends older stored messages. Back, more and avatar
 * clicks are passed to ChatPopupListener. A room user idx of 0 selects the system-message branch
 * throughout.
 */
package com.zalveren.miaolive.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.im.adapter.ChatMessageAdapter;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.ChatFollowEvent;
import com.zalveren.miaolive.model.im.IMUserStatus;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MaxLengthInputFilter;
import com.zalveren.struct.FixedString;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 浮框
 */
public class ChatPopupWindow extends PopupWindow
        implements View.OnClickListener, ChatMessageAdapter.OnHeadClickListener, ChatMessageAdapter.AdapterCallback {

    private View contentView;
    private ListView listView;
    private EditText inputEdit;
    private SwipeRefreshLayout refreshLayout;
    private Button sendButton;
    /**
     * Holds the current follow request; it is disposed before a new follow starts and again in
     * dismiss.
     */
    private io.reactivex.rxjava3.disposables.Disposable followDisposable;
    private ChatMessageAdapter adapter;
    /**
     * Messages in display order, oldest first, and the list passed to the adapter. It is null
     * until the constructor loads it, so initView must run after loading. Every add here is
     * followed by notifyDataSetChanged.
     */
    private List<Chat> chatList = null;
    private RoomUser roomUser;
    private FragmentActivity activity;
    private RelativeLayout followLayout;
    private LinearLayout inputLayout;
    /**
     * Caller-supplied value that is handed back unchanged through onReturnClick.
     */
    private int sourceType = 0;
    private ChatPopupListener listener;
    private View anchorView;
    /**
     * Picks the socket route in the send handler: 2, 1 and 0 each use a different call, and any
     * other value sends nothing over the socket while still showing the message locally.
     */
    private int chatType;

    /**
     * Order matters here: read-marking and history loading come before initView, because initView
     * reads chatList for the adapter and the initial scroll.
     */
    public ChatPopupWindow(final FragmentActivity activity, View anchor, RoomUser roomUser, int type, int chatType) {
        super(activity);
        this.activity = activity;
        this.anchorView = anchor;
        this.chatType = chatType;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        this.roomUser = roomUser;
        sourceType = type;
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        // Registered here but released only by unregisterScreenReceiver, not by dismiss, so the
        // owner must call both.
        activity.registerReceiver(screenReceiver, screenFilter);
        // Marking read happens only when the user has unread messages; idx 0 marks system messages
        // instead of a single chat.
        if (roomUser.getUnreadCount() > 0) {
            if (roomUser.getIdx() == 0) {
                LocalDataStore.getInstance(activity).markSystemMessagesRead();
            } else {
                LocalDataStore.getInstance(activity).markChatRead(roomUser.getIdx());
            }
        }
        if (roomUser.getIdx() != 0) {
            // Loads stored history older than now; refresh later pages further back from the
            // oldest loaded message's time.
            chatList = LocalDataStore.getInstance(activity).getChatHistoryBefore(roomUser, User.get(),
                    System.currentTimeMillis());
        } else {
            chatList = LocalDataStore.getInstance(activity).getSystemMessageChats();
        }

        // Paired with the unregister in dismiss; this registration delivers IMUserStatus to
        // receiveUserStatus.
        EventBus.getDefault().register(this);
        // Sends socket request 61007 carrying the user's idx before the views are built.
        BaseSocket.getInstance().sendMsg(61007, roomUser.getIdx());
        initView();
    }

    /**
     * Follows the room user through LiveApi. On success it hides the follow bar, adds a local
     * follow notice from that user to the current user, stores it, updates the chat-list entry and
     * posts ChatFollowEvent. Failures go to FollowErrorHandler.
     */
    private void followUser() {
        // Cancels any earlier follow request, so followDisposable holds at most one subscription.
        CommonUtils.disposeAll(followDisposable);
        followDisposable = LiveApi.followUser(roomUser.getIdx(), 1)
                .subscribe(code -> {
                    followLayout.setVisibility(View.GONE);
                    Chat chat = new Chat();
                    chat.setFromUserIdx(roomUser.getIdx());
                    chat.setFromHead(roomUser.getPhoto());
                    chat.setToUserIdx(User.get().getIdx());
                    chat.setFromLevel(roomUser.getLevel());
                    chat.setToLevel(User.get().getLevel());
                    chat.setContent(activity.getResources().getString(R.string.private_chat_follow));
                    // Status 1 appends this locally built chat as-is instead of reloading it from
                    // storage.
                    addChatMessage(chat, 1);
                    LocalDataStore.getInstance(activity).saveChat(chat);
                    LocalDataStore.getInstance(activity).updateChatListEntry(roomUser, activity.getResources().getString(R.string.private_chat_follow), true);

                    EventBus.getDefault().post(new ChatFollowEvent());

                }, FollowErrorHandler.INSTANCE);
    }

    /**
     * Builds and wires all views. It must run after chatList is set, because both the adapter and
     * the initial selection read it.
     */
    private void initView() {
        // The keyboard starts hidden, and the popup resizes when the keyboard appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView = View.inflate(activity, R.layout.pop_chat, null);
        inputEdit = (EditText) contentView.findViewById(R.id.edit_input);
        listView = (ListView) contentView.findViewById(R.id.lv_chat);
        adapter = new ChatMessageAdapter(activity, chatList);
        adapter.setOnHeadClickListener(this);

        adapter.setCallback(this);

        contentView.findViewById(R.id.tv_addfollow).setOnClickListener(this);
        followLayout = (RelativeLayout) contentView.findViewById(R.id.ll_follow);
        updateFollowVisibility(); // asks for a follow only when the user is not followed yet
        TextView title = (TextView) contentView.findViewById(R.id.iv_title);
        ImageView back = (ImageView) contentView.findViewById(R.id.iv_return);
        final ImageView more = (ImageView) contentView.findViewById(R.id.iv_chat_more);
        inputLayout = (LinearLayout) contentView.findViewById(R.id.linearLayout_input);
        sendButton = (Button) contentView.findViewById(R.id.bt_send);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.srf_layout_chat);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        listView.setAdapter(adapter);
        // Scrolls to the newest message at the bottom.
        listView.setSelection(chatList.size() - 1);

        // With idx 0 the input bar and more button are hidden, so that conversation can only be
        // read.
        if (roomUser.getIdx() == 0) {
            inputLayout.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
        } else {
            inputLayout.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
        }

        title.setText(roomUser.getNickname());
        back.setOnClickListener(this);
        more.setOnClickListener(this);
        inputEdit.setOnClickListener(sendClickListener);
        sendButton.setOnClickListener(sendClickListener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup spans the full width and has a fixed height of 315 dp.
        setHeight(DeviceUtils.dp2px(315f));
        setFocusable(true);
        setOutsideTouchable(false);
        // 设置动画效果
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView.setOnClickListener(v -> KeyboardUtils.hideKeyboard(inputEdit));
        listView.setOnItemClickListener((parent, view, position, id) -> KeyboardUtils.hideKeyboard(inputEdit));

        // Caps input at 100 through MaxLengthInputFilter, which is given the chat_too_long
        // message.
        inputEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(100, activity.getString(R.string.chat_too_long))});

        // showPopup turns focusability off. Touching the field turns it back on and opens the
        // keyboard after 100 ms. Returning false lets the EditText still handle the touch itself.
        inputEdit.setOnTouchListener((v, event) -> {
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            KeyboardUtils.showKeyboardDelayed(inputEdit, 100);
            return false;
        });

        // The IME send action reuses the send button's click path. False is returned in both
        // branches, so the editor's default handling still runs.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendButton.performClick();
                return false;
            }
            return false;
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //根据内容启用发送按钮
                sendButton.setEnabled(editable.length() > 0);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only pages history for a real user with at least one loaded, timestamped
                // message; otherwise it just stops the spinner.
                if (roomUser.getIdx() != 0) {
                    if (chatList != null && chatList.size() > 0 && chatList.get(0).getTime() != null) {
                        // Example: with 20 messages loaded and 15 older ones found, the older ones
                        // are inserted at index 0, and selecting 15 keeps the previously first
                        // message in view.
                        long before = chatList.get(0).getTime().getTime();
                        List<Chat> chats = LocalDataStore.getInstance(activity).getChatHistoryBefore(roomUser, User.get(), before);
                        if (chats != null && chats.size() > 0) {
                            chatList.addAll(0, chats);
                            adapter.notifyDataSetChanged();
                            listView.setSelection(chats.size());
                        }
                    }
                }
                // The spinner is always stopped, even when nothing older was found or idx is 0.
                refreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * 监听屏幕开关
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        // Screen-on makes the input focusable again, undoing the setFocusable(false) from
        // showPopup. Screen-off does nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {        // 开屏
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {    // 锁屏
            }
        }
    };

    /**
     * Releases the EventBus registration and the follow request; the screen receiver stays
     * registered.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        CommonUtils.disposeAll(followDisposable);
        EventBus.getDefault().unregister(this);
    }

    public RoomUser getRoomUser() {
        return roomUser;
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                KeyboardUtils.hideKeyboard(inputEdit);
                // Dismiss runs before the listener is called, so the popup is already closed when
                // onReturnClick receives sourceType.
                this.dismiss();
                if (listener != null) {
                    listener.onReturnClick(sourceType);
                }
                break;
            case R.id.iv_chat_more:
                if (listener != null) {
                    listener.onChatMoreClick(roomUser.getIdx());
                }
                break;
            case R.id.tv_addfollow:
                // Taps that ClickThrottle reports as too fast are ignored, so no new follow
                // request starts.
                if (ClickThrottle.isFastClickDefault()) {
                    break;
                }
                followUser();
            default:
                break;

        }

    }

    @Override
    public void onHeadClick(int userIdx) {
        // A head with idx 0 is ignored, and neither the keyboard nor the listener is touched.
        if (userIdx == 0) {
            return;
        }
        KeyboardUtils.hideKeyboard(inputEdit);
        if (listener != null) {
            listener.onAvatarClick(userIdx);
        }
    }

    /**
     * Runs on the main thread and only copies the event's user id into roomUser's IM id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUserStatus(IMUserStatus iMUserStatus) {
        roomUser.setImId(iMUserStatus.getUser_id());
    }

    /**
     * Statuses 0 and 1 append the given chat. Any other status ignores its content and appends the
     * latest stored chat for this conversation, or the latest system message when idx is 0. In
     * every case the list is refreshed and scrolled to the newest item.
     */
    public void addChatMessage(Chat chat, int dwStatus) {
        if (dwStatus == 0 || dwStatus == 1) {
            this.chatList.add(chat);
        } else {
            Chat temp;
            if (roomUser.getIdx() != 0) {
                temp = LocalDataStore.getInstance(activity).getLastChat(chat, roomUser);
            } else {
                temp = LocalDataStore.getInstance(activity).getLastSystemMessage();
            }
            this.chatList.add(temp);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(chatList.size() - 1);
    }

    /**
     * 查询是否是粉丝和根据查询结果更新关注按钮可见性
     */
    public void updateFollowVisibility() {
        followLayout.setVisibility(FansManager.getInstance().containsFan(roomUser.getIdx()) ? View.GONE : View.VISIBLE);
    }

    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit_input: {
                    inputEdit.setFocusable(true);
                    inputEdit.setFocusableInTouchMode(true);
                    KeyboardUtils.showKeyboardDelayed(inputEdit, 100);
                }
                break;
                case R.id.bt_send: {
                    // The text is trimmed and the field is cleared before the empty check, so
                    // blank input is discarded as well.
                    String message = inputEdit.getText().toString().trim();
                    inputEdit.setText("");
                    if (TextUtils.isEmpty(message)) {
                        return;
                    }
                    // The local Chat is built before sending and appended with status 0 whichever
                    // socket route runs.
                    Chat chat = ChatMessageFactory.getInstance().createMessage(message, roomUser);
                    if (chatType == 2) {
                        // Both fixed-string routes pass an empty field of length 32 and the
                        // message sized by its byte count in the platform charset. A multi-byte
                        // character therefore adds more than one to the length.
                        BaseSocket.getInstance().sendMsg(31006,
                                User.get().getIdx(),
                                roomUser.getIdx(),
                                1,
                                new FixedString("", 32),
                                new FixedString(message, message.getBytes().length));
                    } else if (chatType == 1) {
                        BaseSocket.getInstance().sendMsg(30023,
                                User.get().getIdx(),
                                roomUser.getIdx(),
                                1,
                                new FixedString("", 32),
                                new FixedString(message, message.getBytes().length));
                    } else if (chatType == 0) {
                        // chatType 0 sends the raw message bytes together with the user's platform
                        // through BaseSocket.chat.
                        BaseSocket.getInstance().chat(roomUser.getIdx(), 1, message.getBytes(), roomUser.getPlatform());
                    }
                    addChatMessage(chat, 0);

                    AnalyticsEvents.trackPrivateChat();
                    MobclickAgent.onEvent(activity, "room_privateChat_send_click");
                }
            }
        }
    };

    /**
     * Receives the popup's more, back and avatar clicks; each call is skipped while no listener is
     * set.
     */
    public interface ChatPopupListener {
        void onChatMoreClick(int userIdx);

        void onReturnClick(int sourceType);

        void onAvatarClick(int userIdx);
    }

    public void setOnChatPopupListener(ChatPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup only if it is not already showing. It then makes the input unfocusable, so
     * the keyboard stays closed until the field is touched or clicked.
     */
    public void showPopup() {
        if (!isShowing()) {
            this.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            inputEdit.setFocusable(false);
        }

    }


    /**
     * 反注册屏幕监听广播
     */
    public void unregisterScreenReceiver() {
        // Undoes the registerReceiver call made in the constructor.
        if (screenReceiver != null) {
            activity.unregisterReceiver(screenReceiver);
        }
    }

}
