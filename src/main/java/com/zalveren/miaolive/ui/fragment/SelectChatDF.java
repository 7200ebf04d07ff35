/*
 * A full-screen dialog that lists room users in a four-column grid, filters them by typed text,
 * and passes the chosen user to a RoomUserListener. The "from" flag picks the mode. When it is
 * true, a tap opens a UserCardDF child dialog whose action callbacks come back into this class and
 * are forwarded to the listener. When it is false, a tap hands the user straight to the listener.
 * Two lists are kept: chatAllList holds every user, and roomUserList is the filtered set the
 * adapter shows, rebuilt from chatAllList on each text change. KickOut events remove a user from
 * both lists.
 */
package com.zalveren.miaolive.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.hudong.qianmeng.R;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.callback.RoomUserListener;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.callback.UserActionListener;
import com.zalveren.miaolive.manager.GuardManager;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.event.KickOut;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.adapter.SelectChatAdapter;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectChatDF extends BaseDialogFragment implements UserActionListener, DialogInterface.OnKeyListener, ItemClickListener<RoomUser> {

    private TextInputEditText searchInput;
    /**
     * isLord is read from the "from" argument; numericSearch holds whether the current search text is
     * numeric.
     */
    private boolean isLord, numericSearch;
    /**
     * Filtered list given to the adapter; it is cleared and refilled in place rather than
     * replaced, then the adapter is notified.
     */
    private ArrayList<RoomUser> roomUserList = new ArrayList<>();
    private SelectChatAdapter selectChatAdapter;
    /**
     * Unfiltered copy of the initial users; every search reads from it, and it is never shown
     * directly.
     */
    private List<RoomUser> chatAllList;
    private ImageView ivDelete;
    private TextView tvTourist;
    /**
     * Card open in lord mode; kept so that a confirmed kick can close it.
     */
    private UserCardDF userCardDF;
    /**
     * Every forwarding call checks this for null, so without setSelectionListener the dialog
     * simply closes.
     */
    private RoomUserListener listener;
    private RoomViewModel roomViewModel;

    /**
     * Closes the open card, tolerating state loss, and forgets it; does nothing when no card is
     * open.
     */
    private void dismissUserCard() {
        if (userCardDF != null) {
            userCardDF.dismissAllowingStateLoss();
            userCardDF = null;
        }
    }

    /**
     * The room argument is not stored; only the user list, total count and mode flag go into the
     * arguments that onViewCreated reads.
     */
    public static SelectChatDF newInstance(Room room, ArrayList<RoomUser> data, int totalNum, boolean from) {
        SelectChatDF df = new SelectChatDF();
        Bundle args = new Bundle();
        args.putParcelableArrayList("room_user_list", data);
        args.putInt("totalNum", totalNum);
        args.putBoolean("from", from);
        df.setArguments(args);
        return df;
    }

    @Override
    public void onClose() {
        dismissAllowingStateLoss();
    }

    /**
     * Called from the user card. It asks for confirmation, and on OK sends a kick request over the
     * socket for that user's idx and closes the card, leaving this dialog open; the grid itself
     * changes only when a KickOut event arrives.
     */
    @Override
    public void onUserFollow(RoomUser roomUser) {
        //房主踢人
        new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.kick_out_confirm))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    BaseSocket.getInstance().kickOutUser(roomUser.getIdx());
                    dismissUserCard();
                })
                .show();
    }

    /**
     * Like the next three card callbacks, this forwards the user to a listener method of a
     * different name (here onUserEnter) and then closes this dialog.
     */
    @Override
    public void onUserMute(RoomUser roomUser) {
        if (listener != null) {
            listener.onUserEnter(roomUser);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onUserRank(RoomUser roomUser,int seatRank) {
        // The seat rank is passed through unchanged along with the user.
        if (listener != null){
            listener.onUserSeatChanged(roomUser,seatRank);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onUserClick(RoomUser roomUser) {
        if (listener != null) {
            listener.onUserKick(roomUser);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onUserLongClick(RoomUser roomUser) {
        if (listener != null) {
            listener.onUserUpdate(roomUser);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen platform theme with no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE,android.R.style.Theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // A window feature has to be requested before the dialog's content is set, so this runs
        // before inflation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // The status bar helpers are applied only on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setTranslucentStatusBar(window);
                StatusBarUtils.setLightStatusBar(window);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.PopupWindowAnimStyle;
            window.setAttributes(params);
        }
        View root = inflater.inflate(R.layout.fragment_select_chat, container, false);
        // Event-bus registration happens here, before the view is returned; onEvent below relies
        // on it.
        registerEventBus();
        return root;
    }

    /**
     * Runs on the main thread. It removes the first user with the kicked idx from the shown list,
     * refreshing the grid, and from the full list so a later search cannot bring them back. Each
     * loop breaks right after its removal, so the for-each iterator is never advanced past the
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KickOut event) {
        int idx = event.getKickOutIdx();
        for (RoomUser roomUser :roomUserList){
            if (roomUser.getIdx() == idx) {
                roomUserList.remove(roomUser);
                selectChatAdapter.notifyDataSetChanged();
                break;
            }
        }
        for (RoomUser roomUser : chatAllList) {
            if (roomUser.getIdx() == idx) {
                chatAllList.remove(roomUser);
                break;
            }
        }
    }

    /**
     * Back closes the dialog and consumes the event, calling the listener's onClear first in chat
     * mode (from false); other keys return false and are handled normally.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isLord && listener != null){
                listener.onClear();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the method stops here, leaving the grid, search box and back button
        // unset.
        if (bundle == null) {
            return;
        }
        int totalNum = bundle.getInt("totalNum", 0);
        // The list from the arguments goes straight into addAll, so the "room_user_list" entry
        // must be present.
        roomUserList.addAll(bundle.getParcelableArrayList("room_user_list"));
        // A missing flag defaults to lord mode.
        isLord = bundle.getBoolean("from", true);
        roomViewModel = getViewModel(RoomViewModel.class);
        chatAllList = new ArrayList<>();
        chatAllList.addAll(roomUserList);
        ImageView back = view.findViewById(R.id.back_iv);
        back.setImageResource(R.drawable.icon_arrow_back);
        ivDelete = view.findViewById(R.id.tv_delete);
        tvTourist = view.findViewById(R.id.tv_tourist);
        TextView chatTitle = view.findViewById(R.id.chat_title);
        chatTitle.setText(isLord ? R.string.selectUser : R.string.selectChat);
        // Users not in the list count as tourists: totalNum 10 with 7 listed shows 3, and zero or
        // fewer hides the label.
        int touristNum=totalNum - roomUserList.size();
        if (touristNum<=0){
            tvTourist.setVisibility(View.GONE);
        }else {
            tvTourist.setText(getString(R.string.tourist_num, touristNum));
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        selectChatAdapter = new SelectChatAdapter(getContext(),roomUserList);
        selectChatAdapter.setOnItemClickListener(this);
        selectChatAdapter.setGuardLevels(GuardManager.getInstance().getGuardLevels());
        recyclerView.setAdapter(selectChatAdapter);
        searchInput = view.findViewById(R.id.username);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String editable = searchInput.getText().toString();
                roomUserList.clear();
                // An empty box restores the full list and shows the tourist label; otherwise each
                // user is kept when the text matches their idx or their nickname.
                if (TextUtils.isEmpty(editable)) {
                    tvTourist.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.GONE);
                    roomUserList.addAll(chatAllList);
                } else {
                    tvTourist.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.VISIBLE);
                    numericSearch = NumberFormatUtil.isNumeric(editable);
                    int size = chatAllList.size();
                    for (int i = 0; i < size; i++) {
                        // For example, "12" keeps idx 3120 and also a nickname "a12". Numeric text
                        // that misses the idx still falls through to the nickname test, and
                        // non-numeric text such as "ab" skips the idx test entirely.
                        if (numericSearch && String.valueOf(chatAllList.get(i).getIdx()).contains(editable)) {
                            roomUserList.add(chatAllList.get(i));
                        } else if (chatAllList.get(i).getNickname().contains(editable)) {
                            roomUserList.add(chatAllList.get(i));
                        }
                    }
                }
                selectChatAdapter.notifyDataSetChanged();
            }
        });
        ivDelete.setOnClickListener(v -> {
            ivDelete.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged, which restores the full list.
            searchInput.setText(null);
        });
        back.setOnClickListener(v -> {
            if (!isLord && listener != null){
                listener.onClear();
            }
            dismissAllowingStateLoss();
        });
        back.setColorFilter(Color.parseColor("#000000"));
        // Sends key presses, including Back, to onKey.
        getDialog().setOnKeyListener(this);

    }

    /**
     * Null items are ignored. In lord mode the tapped user opens a UserCardDF that reports back
     * through this class's UserActionListener methods, and the card is given the currently
     * filtered list. Otherwise the user goes to the listener's onUserExit and the dialog closes.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, RoomUser bean, int position) {
        if (bean == null) {
            return;
        }
        if (isLord) {
            userCardDF = UserCardDF.newInstance(roomViewModel,bean.getIdx(), false, roomUserList);
            userCardDF.setListener(this);
            userCardDF.show(getChildFragmentManager());
        } else{
            if (listener != null){
                listener.onUserExit(bean);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Must be set before the user acts; it is not kept in the arguments, so a recreated dialog has
     * no listener.
     */
    public void setSelectionListener(RoomUserListener listener){
        this.listener = listener;
    }
}
