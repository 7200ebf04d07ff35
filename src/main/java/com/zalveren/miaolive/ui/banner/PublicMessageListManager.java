/*
 * Wires one RecyclerView per channel to its adapter, kept in parallel arrays indexed by channel
 * number, with reversed linear layouts so position 0 sits at the bottom. The room adds chats to
 * its shared lists first and then calls onNewChat or insertMainMessage. These notify the matching
 * adapters at position 0, then keep the view at the newest item, count the chat as unread, or
 * light a channel dot when the list is hidden. One unread counter serves every list and is cleared
 * when a channel is switched to or a list is brought back to its newest chat.
 */
package com.zalveren.miaolive.ui.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.ItemClickListener;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.ui.adapter.PublicMessageAdapter;
import com.zalveren.miaolive.ui.adapter.PublicMessageAllAdapter;
import com.zalveren.miaolive.ui.adapter.PublicMessagePlaceAdapter;
import com.zalveren.miaolive.ui.adapter.PublicMessageWorldAdapter;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import java.util.List;

/**
 * The room's public message lists. The room keeps its chats newest first, so each list is laid
 * out from the bottom with item 0, the newest, at the bottom. A live or multi-guest room has one
 * list; a voice room has one per channel, in channel order: 0 room, 1 place, 2 world, 3 all.
 * A new message keeps a list that shows its newest item at the bottom; if the user has scrolled
 * back, the message is counted instead and the unread label shows how many arrived. New place or
 * world messages light that channel's dot while neither it nor the "all" list is shown.
 */
public class PublicMessageListManager {

    static final int CHANNEL_PLACE = 1;
    static final int CHANNEL_WORLD = 2;
    static final int CHANNEL_ALL = 3;

    /**
     * The index equals the channel number; a live or multi-guest room has only index 0.
     */
    private final RecyclerView[] lists;
    private final MultiItemAdapter<Chat>[] adapters;
    private final PublicMessageAdapter messageAdapter;
    private final TextView unreadText;
    private ImageView placeDot;
    private ImageView worldDot;
    /**
     * Shared by all lists; counts chats that arrived while the visible list was scrolled back.
     */
    private int unreadCount;

    @SuppressWarnings("unchecked")
    public PublicMessageListManager(FragmentActivity activity, RecyclerView messageList, TextView unreadText,
                                    List<Chat> chats, RoomViewModel room) {
        this.unreadText = unreadText;
        messageAdapter = new PublicMessageAdapter(activity, chats);
        lists = new RecyclerView[]{messageList};
        adapters = new MultiItemAdapter[]{messageAdapter};
        setUp(activity);
    }

    @SuppressWarnings("unchecked")
    public PublicMessageListManager(FragmentActivity activity, RecyclerView roomList, RecyclerView allList,
                                    RecyclerView placeList, RecyclerView worldList, TextView unreadText,
                                    List<Chat> chats, RoomViewModel room) {
        this.unreadText = unreadText;
        messageAdapter = new PublicMessageAdapter(activity, chats);
        // The arrays are in channel order, which differs from the parameter order: allList goes
        // last, at index 3.
        lists = new RecyclerView[]{roomList, placeList, worldList, allList};
        adapters = new MultiItemAdapter[]{messageAdapter,
                new PublicMessagePlaceAdapter(activity, room.getPublicChatPlace()),
                new PublicMessageWorldAdapter(activity, room.getPublicChatWorld()),
                new PublicMessageAllAdapter(activity, room.getPublicChatAll())};
        setUp(activity);
    }

    private void setUp(FragmentActivity activity) {
        for (int i = 0; i < lists.length; i++) {
            // reverseLayout true puts item 0, the newest chat, at the bottom.
            lists[i].setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
            lists[i].setAdapter(adapters[i]);
        }
    }

    public PublicMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void setClickListener(ItemClickListener<Chat> listener) {
        for (MultiItemAdapter<Chat> adapter : adapters) {
            adapter.setItemClickListener(listener);
        }
    }

    public void setBadges(ImageView placeDot, ImageView worldDot) {
        this.placeDot = placeDot;
        this.worldDot = worldDot;
    }

    /**
     * A chat the room has just put at the top of its lists: every list that now starts with it
     * shows it.
     */
    public void onNewChat(Chat chat) {
        for (int i = 0; i < lists.length; i++) {
            List<Chat> data = adapters[i].getData();
            // Compared by identity, so only lists whose first element is this very object are
            // notified. For example, a chat the room put into the world and all lists notifies
            // channels 2 and 3.
            if (data != null && !data.isEmpty() && data.get(0) == chat) {
                insertFirst(i);
            }
        }
    }

    /**
     * The room's main list got a new first chat, or a new entry line in place of its newest one.
     */
    public void insertMainMessage() {
        insertFirst(0);
    }

    private void insertFirst(int channel) {
        RecyclerView list = lists[channel];
        // Measured before notifying, because the insert moves the first visible position.
        boolean atNewest = isAtNewest(list);
        List<Chat> data = adapters[channel].getData();
        // The replaced-first-item case is checked only on channel 0; an empty main list goes
        // straight to the insert.
        if (channel == 0 && !data.isEmpty() && data.get(0).isItemChanged()) {
            adapters[0].notifyItemChanged(0); // the room's list replaced its newest entry line: it did not grow
        } else {
            adapters[channel].notifyItemInserted(0);
        }
        // A hidden list neither scrolls nor counts unread; only the place and world channels get a
        // dot.
        if (list.getVisibility() != View.VISIBLE) {
            if (channel == CHANNEL_PLACE) {
                showDot(placeDot);
            } else if (channel == CHANNEL_WORLD) {
                showDot(worldDot);
            }
            return;
        }
        // Example: a first visible position of 0 keeps the newest chat in view, while position 5
        // means the user scrolled back, so the count goes from 2 to 3 and the label shows it.
        if (atNewest) {
            list.scrollToPosition(0);
        } else {
            unreadCount++;
            unreadText.setText(unreadText.getContext().getString(R.string.num, String.valueOf(unreadCount)));
            unreadText.setVisibility(View.VISIBLE);
        }
    }

    private void showDot(ImageView dot) {
        // Skipped when setBadges never supplied the dot, or while the all list is on screen.
        if (dot != null && lists[CHANNEL_ALL].getVisibility() != View.VISIBLE) {
            dot.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isAtNewest(RecyclerView list) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        // A layout manager other than LinearLayoutManager counts as at newest; an empty list
        // reports -1 and also counts as at newest.
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).findFirstVisibleItemPosition() <= 0;
    }

    public void scrollMainToTop() {
        lists[0].scrollToPosition(0);
        clearUnread();
    }

    /**
     * A channel was switched to: the unread count starts again and its list shows its newest chat.
     */
    public void hideUnread(int channel) {
        clearUnread();
        // A channel out of range only clears the count, e.g. channel 1 in a room with a single
        // list.
        if (channel >= 0 && channel < lists.length) {
            lists[channel].scrollToPosition(0);
        }
    }

    /**
     * Back to the newest chat of the list on show, if messages came in while scrolled back.
     */
    public void scrollToTopIfNeeded() {
        // With nothing counted, a user who scrolled back keeps the position.
        if (unreadCount == 0) {
            return;
        }
        // Every visible list is scrolled, whichever one collected the count.
        for (RecyclerView list : lists) {
            if (list.getVisibility() == View.VISIBLE) {
                list.scrollToPosition(0);
            }
        }
        clearUnread();
    }

    private void clearUnread() {
        unreadCount = 0;
        unreadText.setVisibility(View.GONE);
    }
}
