/*
 * Binds a list of conversations (RoomUser) into rows built from item_friend, where each row's root
 * is a SlidingButtonView that can slide open to reveal a delete action. Every row reports its
 * sliding state back to the adapter, which keeps the one open row in openedMenuView so that
 * opening another row closes the previous one. While a row is open, a tap on any row's content
 * only closes it. Chat taps and deletes are forwarded to the OnChatActionListener given through
 * setOnChatActionListener. When chatUser is set and matches the first row, that row is pinned: it
 * shows a go-chat label instead of the time and cannot slide.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.view.RecyclerviewItemTouch.SlidingButtonView;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.TimeUtil;

import java.util.List;

public class PrivateChatRecyclerAdapter extends RecyclerView.Adapter<PrivateChatRecyclerAdapter.ViewHolder> implements SlidingButtonView.OnSlidingMenuListener {

    public Context context;
    /**
     * The row whose menu is currently open, or null. It is set by onMenuOpened and cleared by
     * closeOpenMenu.
     */
    private SlidingButtonView openedMenuView;

    private List<RoomUser> users;
    private SlidingButtonView currentView;
    private PrivateChatRecyclerAdapter.OnChatActionListener listener;
    /**
     * The user being chatted with. It is compared by idx only against the row at position 0.
     */
    private RoomUser chatUser;

    public PrivateChatRecyclerAdapter(Context context, List<RoomUser> users, RoomUser chatUser) {
        this.context = context;
        this.users = users;
        this.chatUser = chatUser;
    }

    public void setOnChatActionListener(PrivateChatRecyclerAdapter.OnChatActionListener listener) {
        this.listener = listener;
    }

    public interface OnChatActionListener {
        void onDelete(RoomUser user);

        void onChatClick(View v, RoomUser roomUser);

    }

    /**
     * Requires openedMenuView to be non-null, since it is dereferenced directly. Clearing the
     * field afterwards makes hasOpenMenu report false again.
     */
    private void closeOpenMenu() {
        openedMenuView.closeMenu();
        openedMenuView = null;

    }

    private Boolean hasOpenMenu() {
        return null != openedMenuView;
    }


    /**
     * Called by a row once its menu is open; remembering the row lets a later content tap or
     * another row's slide close it.
     */
    @Override
    public void onMenuOpened(View view) {
        openedMenuView = (SlidingButtonView) view;
    }

    /**
     * Keeps at most one menu open: a different row starting to slide closes the old one, while
     * sliding the same row again leaves it as is.
     */
    @Override
    public void onMenuOpening(SlidingButtonView view) {
        if (hasOpenMenu()) {
            if (openedMenuView != view) {
                closeOpenMenu();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(PrivateChatRecyclerAdapter.ViewHolder holder, int position) {
        // The cast holds because every holder comes from item_friend and its constructor already
        // casts the root. Touch is re-enabled on every bind because a recycled view may have been
        // the pinned row, where it was turned off.
        currentView = (SlidingButtonView) holder.itemView;
        currentView.setCanTouch(true);
        // The content is forced to the full screen width on each bind, so the rest of the sliding
        // row lies beyond the visible width until the row is slid.
        ViewGroup.LayoutParams layoutParams = holder.contentLayout.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(context);
        holder.contentLayout.setLayoutParams(layoutParams);
        RoomUser user = users.get(position);
        // The divider is hidden only when the list has exactly one row.
        holder.divider.setVisibility(getItemCount() == 1 ? View.GONE : View.VISIBLE);
        // Only position 0 can be the pinned row. For example, with a chatUser idx of 42 and a
        // first user idx of 42, that row shows go-chat, hides the time and cannot slide. The same
        // user at position 1 is drawn as a normal row.
        if (chatUser != null && position == 0 && user.getIdx() == chatUser.getIdx()) {
            holder.timeText.setVisibility(View.GONE);
            holder.goChatText.setVisibility(View.VISIBLE);
            currentView.setCanTouch(false);
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.goChatText.setVisibility(View.GONE);
            if (user.getChatTime() != null) {
                holder.timeText.setText(TimeUtil.formatTime(context, user.getChatTime().getTime()));
            }
        }

        // An idx of 0 is drawn as the system account, with a fixed name, the launcher icon and no
        // sex or level.
        if (user.getIdx() == 0) {
            holder.nameText.setText(context.getString(R.string.system_name));
            holder.sexIcon.setVisibility(View.GONE);
            holder.levelView.setVisibility(View.GONE);
            holder.headImage.setImageResource(R.mipmap.ic_launcher);
        } else {
            holder.headImage.setImage(user.getPhoto());
            holder.nameText.setText(user.getNickname());
            // A sex of 1 gives the boy icon; any other value gives the girl icon.
            holder.sexIcon.setImageResource(user.getSex() == 1 ? R.drawable.boy : R.drawable.girl);
            holder.levelView.initLevelRes(user.getLevel(), user.getGrandLevel());
        }
        holder.messageText.setText(user.getRecentContent());
        // The unread badge is hidden at zero, but its text is still set.
        holder.countText.setVisibility(user.getUnreadCount() == 0 ? View.GONE : View.VISIBLE);
        holder.countText.setText(String.valueOf(user.getUnreadCount()));

        // Without a listener, no content click handler is attached.
        if (null != listener) {
            holder.contentLayout.setOnClickListener(view -> {
                if (hasOpenMenu()) {
                    closeOpenMenu();
                } else {
                    listener.onChatClick(holder.itemView, user);
                }
            });
        }

        holder.goChatText.setOnClickListener(view -> listener.onChatClick(holder.itemView, user));

        // Removing the user from the list is left to the listener. The adapter only closes the
        // menu and redraws all rows.
        holder.deleteText.setOnClickListener(view -> {
            listener.onDelete(user);
            closeOpenMenu();
            notifyDataSetChanged();
        });
    }

    @Override
    public PrivateChatRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Child views are looked up in field initializers, which run after super(itemView), so
     * itemView is already set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headImage = (CircleImageView) itemView.findViewById(R.id.iv_friend_head);
        TextView nameText = (TextView) itemView.findViewById(R.id.tv_friend_name);
        ImageView sexIcon = (ImageView) itemView.findViewById(R.id.user_sex);
        GradeLevelView levelView = (GradeLevelView) itemView.findViewById(R.id.iv_star);
        TextView messageText = (TextView) itemView.findViewById(R.id.tv_message);
        TextView timeText = (TextView) itemView.findViewById(R.id.tv_time);
        TextView countText = (TextView) itemView.findViewById(R.id.tv_count);
        TextView deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
        ConstraintLayout contentLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
        TextView goChatText = (TextView) itemView.findViewById(R.id.tv_gochat);
        View divider = itemView.findViewById(R.id.line);

        /**
         * Registers the adapter as the sliding listener of every row it creates.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ((SlidingButtonView) itemView).setSlidingButtonListener(PrivateChatRecyclerAdapter.this);
        }

    }
}
