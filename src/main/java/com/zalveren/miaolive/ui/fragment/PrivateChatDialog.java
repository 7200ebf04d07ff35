/*
 * Bottom-sheet list of private chat conversations, headed by three fixed entries (active center,
 * chat helper, complaints) above the real users. It keeps two lists: originalUsers is the caller's
 * list, and users is the displayed copy, rebuilt from it and reordered by sortUsers before each
 * adapter refresh. initData creates the fixed entries and fetches the latest active-center item;
 * whether the fetch succeeds or fails, doFinally rebuilds the list, builds or refreshes the
 * adapter and updates the empty state. An item click passes the user to OnUserSelectListener and
 * closes the sheet. A delete removes the chat from LocalDataStore and from both lists, and the
 * ignore button marks everything read.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.im.adapter.MessageRecyclerAdapter;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PrivateChatDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    private MessageRecyclerAdapter adapter;
    private TextView ignoreView;
    private ScrollView emptyView;
    private RoomUser activeCenterUser;
    private RoomUser complaintUser;
    private RoomUser chatHelperUser;
    private RecyclerView recyclerView;
    private OnUserSelectListener userSelectListener;
    private DialogDismissListener ignoreListener;
    /**
     * The caller's list, held by reference. onDelete removes entries from it as well, so the
     * caller's list reflects deletions.
     */
    private List<RoomUser> originalUsers;
    /**
     * The list handed to the adapter. It is only cleared and refilled, so the adapter keeps the
     * same instance.
     */
    private final List<RoomUser> users = new ArrayList<>();
    /**
     * When false, a placeholder row is created for currentUser if that user is absent, and the
     * empty view is never shown.
     */
    private final boolean allowNewUser;
    private final int chatType;
    private final RoomUser currentUser;

    /**
     * The fixed entries are not built here; initData creates them because they need resources.
     */
    public PrivateChatDialog(List<RoomUser> users, RoomUser currentUser, boolean allowNewUser, int chatType) {
        this.originalUsers = users;
        this.users.addAll(users);
        this.currentUser = currentUser;
        this.allowNewUser = allowNewUser;
        this.chatType = chatType;
    }

    /**
     * Requires initData to have created the fixed entries, and callers clear users first. The
     * three prepends run in reverse, so the order becomes active center, chat helper, complaints,
     * then users. For chatType 0 with a currentUser, that user is moved (or, when allowNewUser is
     * false, synthesized) to index 0, above the fixed entries.
     */
    private void sortUsers(RoomUser currentUser) {
        RoomUser summary = ChatMessageFactory.getInstance().buildUnreadSummary();
        // Copies the unread summary's text, time and count onto the chat-helper row when a summary
        // exists.
        if (summary != null) {
            chatHelperUser.setRecentContent(summary.getRecentContent());
            chatHelperUser.setChatTime(summary.getChatTime());
            chatHelperUser.setUnreadCount(summary.getUnreadCount());
        }
        this.users.add(0, complaintUser);
        this.users.add(0, chatHelperUser);
        this.users.add(0, activeCenterUser);
        if (chatType != 0) {
            return;
        }
        if (currentUser == null) {
            return;
        }

        RoomUser currentRoomUser = null;
        for (RoomUser roomUser : this.users) {
            if (roomUser.getIdx() == currentUser.getIdx()) {
                currentRoomUser = roomUser;
                break;
            }
        }

        if (currentRoomUser != null) {
            this.users.remove(currentRoomUser);
            this.users.add(0, currentRoomUser);
        } else if (!allowNewUser) {
            currentRoomUser = new RoomUser();
            currentRoomUser.setIdx(currentUser.getIdx());
            currentRoomUser.setNickname(currentUser.getNickname());
            currentRoomUser.setSex(currentUser.getSex());
            currentRoomUser.setGrandLevel(currentUser.getGrandLevel());
            currentRoomUser.setLevel(currentUser.getLevel());
            currentRoomUser.setRecentContent(AppHolder.getInstance().getResources().getString(R.string.private_chat_give));
            currentRoomUser.setPhoto(currentUser.getPhoto());
            this.users.add(0, currentRoomUser);
        }
    }

    /**
     * The first call builds the adapter on users; later calls only notify it. onDestroyView nulls
     * the adapter, so a recreated view gets a fresh one bound to its new RecyclerView.
     */
    private void setupAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new MessageRecyclerAdapter(getContext(), users, currentUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItemActionListener(new MessageRecyclerAdapter.OnItemActionListener() {
            @Override
            public void onDelete(RoomUser friend) {
                // Removes the stored chat and drops the row from both lists; originalUsers is
                // matched by idx, and only the first match is removed.
                LocalDataStore.getInstance(getContext()).deleteChatWith(friend.getIdx());
                users.remove(friend);
                for (RoomUser u : originalUsers) {
                    if (u.getIdx() == friend.getIdx()) {
                        originalUsers.remove(u);
                        break;
                    }
                }
                updateEmptyState();
            }

            @Override
            public void onItemClick(View v, RoomUser friend) {
                if (userSelectListener != null) {
                    userSelectListener.onSelect(friend, 0);
                }
                dismiss();
            }
        });
    }

    private void initData() {
        complaintUser = new RoomUser();
        complaintUser.setNickname(getResources().getString(R.string.complaint_suggest));
        complaintUser.setIdx(0);
        complaintUser.setRecentContent(getResources().getString(R.string.service_suggest_content));

        chatHelperUser = new RoomUser();
        chatHelperUser.setNickname(getResources().getString(R.string.cat_helper));
        chatHelperUser.setIdx(0);

        activeCenterUser = new RoomUser();
        activeCenterUser.setNickname(getResources().getString(R.string.active_center));
        activeCenterUser.setIdx(0);

        // Requests page 1 of the active-center list; only its first item's time and title are
        // copied onto the fixed row.
        LiveApi.getActiveCenterList(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    users.clear();
                    users.addAll(originalUsers);
                    sortUsers(currentUser);
                    setupAdapter();
                    updateEmptyState();
                }).to(RxLife.to(this))
                .subscribe(activeCenterDataPageList -> {
                    if (activeCenterDataPageList.getList().size() > 0) {
                        Date date = TimeUtil.parseDateTime(activeCenterDataPageList.getList().get(0).getAddTime());
                        activeCenterUser.setChatTime(date);
                        activeCenterUser.setRecentContent(activeCenterDataPageList.getList().get(0).getTitle());
                    }
                });
    }

    private void updateEmptyState(){
        // && binds tighter than ||, so the list shows whenever users is non-empty or allowNewUser
        // is false.
        if (users != null && users.size() > 0 || !allowNewUser) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the caller list and repeats the doFinally rebuild, but updates the empty state
     * before the adapter.
     */
    public void setUsers(List<RoomUser> users) {
        this.users.clear();
        this.originalUsers = users;
        this.users.addAll(users);
        sortUsers(currentUser);
        updateEmptyState();
        setupAdapter();
    }

    public void setIgnoreListener(DialogDismissListener ignoreListener) {
        this.ignoreListener = ignoreListener;
    }

    public void setOnUserSelectListener(OnUserSelectListener listener) {
        this.userSelectListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            // A dim amount of 0 keeps the content behind the sheet undimmed.
            getDialog().getWindow().setDimAmount(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ignore_message) {
            // Does nothing while the empty view is shown. Otherwise it zeroes the unread counts in
            // memory as well as in storage, so the badges clear without a reload.
            if (emptyView.getVisibility() == View.VISIBLE) {
                return;
            }
            ToastUtils.showResToast(R.string.ignore_message_tip);
            LocalDataStore.getInstance(getContext()).markAllChatRead();
            LocalDataStore.getInstance(getContext()).markSystemMessagesRead();
            //清空小红点
            for (RoomUser user : users) {
                user.setUnreadCount(0);
            }
            adapter.notifyDataSetChanged();
            // Invoked directly, so setIgnoreListener must be called before this button can be
            // tapped.
            ignoreListener.onIgnoreAll();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_private_chat_new, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so that setupAdapter builds a new adapter for the next view's RecyclerView.
        adapter = null;
    }

    /**
     * The views are looked up before initData, because its doFinally touches recyclerView and
     * emptyView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ignoreView = view.findViewById(R.id.tv_ignore_message);
        ignoreView.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.rc_list_message);
        emptyView = view.findViewById(R.id.ll_nodata);
        initData();
    }

    public interface DialogDismissListener {

        void onIgnoreAll();
    }

    public interface OnUserSelectListener {

        /**
         * count is always 0 from onItemClick.
         */
        void onSelect(RoomUser user, int count);
    }
}
