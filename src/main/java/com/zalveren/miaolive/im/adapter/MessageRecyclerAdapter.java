/*
 * Lists conversations in a RecyclerView, one swipeable SlidingButtonView row per RoomUser. The
 * adapter tracks the one row whose slide-out menu is open: onMenuOpened records it, touching
 * another row or tapping content closes it, and delete also closes it after reporting. Rows with
 * idx 0 are fixed entries told apart by nickname. If the current user passed in is first in the
 * list, that row gets a go-chat button instead of a time. Clicks and deletes are reported through
 * OnItemActionListener.
 */
package com.zalveren.miaolive.im.adapter;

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
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.TimeUtil;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.ViewHolder>
        implements SlidingButtonView.OnSlidingMenuListener {

    private List<RoomUser> users;
    private OnItemActionListener itemActionListener;

    /**
     * The user last chatted with; it is compared only with the row at position 0.
     */
    private RoomUser currentUser;
    /**
     * The one row whose sliding menu is open, or null when none is.
     */
    private SlidingButtonView openMenuView = null;

    /**
     * dp subtracted from the screen width for each row's content; at 0 the content spans the full
     * screen width.
     */
    private int reservedWidth = 0;

    /**
     * Overwritten on every bind, so it refers only to the most recently bound row.
     */
    private SlidingButtonView boundItemView;

    public Context mContext;

    /**
     *@param currentUser 用来标记上一次聊天的用户
     * */

    public MessageRecyclerAdapter(Context context, List<RoomUser> list, RoomUser currentUser) {
        this.users = list;
        this.mContext = context;
        this.currentUser=currentUser;
    }

    /**
     * 关闭已展开的菜单
     */
    private void closeOpenMenu() {
        openMenuView.closeMenu();
        openMenuView = null;
    }

    /**
     * 记录当前展开菜单的Item
     *
     * @param v SlidingButtonView
     */
    @Override
    public void onMenuOpened(View v) {
        openMenuView = (SlidingButtonView) v;
    }

    /**
     * 触摸其他Item时，关闭已展开的菜单
     *
     * @param v SlidingButtonView
     */
    @Override
    public void onTouchDown(SlidingButtonView v) {
        // Touching a row other than the open one closes the open menu; touching the open row
        // itself leaves it open.
        if (hasOpenMenu() && openMenuView != v) {
            closeOpenMenu();
        }
    }

    private Boolean hasOpenMenu() {
        return openMenuView != null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_im_message_chat, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        boundItemView = (SlidingButtonView) holder.itemView;
        // Sliding is turned back on first because rows are recycled; the branches below turn it
        // off for the last-chat row and for idx 0 rows.
        boundItemView.setCanTouch(true);

        ViewGroup.LayoutParams params = holder.contentLayout.getLayoutParams();
        params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(reservedWidth);
        holder.contentLayout.setLayoutParams(params);

        final RoomUser roomUser = users.get(position);
        // The divider is hidden only when the list has exactly one row.
        if (getItemCount() == 1){
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        
        //上次聊天用户无未读消息
        if (currentUser != null && position == 0 && roomUser.getIdx() == currentUser.getIdx() ){
            // The last-chat user at the top shows go-chat instead of the time and cannot be
            // swiped.
            holder.timeView.setVisibility(View.GONE);
            holder.goChatView.setVisibility(View.VISIBLE);
            boundItemView.setCanTouch(false);
        }else {
            //非上次聊天用户无未读消息
            holder.timeView.setVisibility(View.VISIBLE);
            holder.goChatView.setVisibility(View.GONE);
        }

        // Rows with idx 0 are fixed entries with no sex or level. The nickname picks the icon and
        // background for the helper, activity-center or complaint entry. A nickname matching none
        // of them leaves the avatar and background as they were.
        if (roomUser.getIdx() == 0) {
            boundItemView.setCanTouch(false);
            holder.sexView.setVisibility(View.GONE);
            holder.levelView.setVisibility(View.GONE);
            holder.chatBgView.setVisibility(View.VISIBLE);
            if (mContext.getResources().getString(R.string.cat_helper).equals(roomUser.getNickname())){
                holder.avatarView.setImageResource(R.drawable.ic_message_handler);
                holder.chatBgView.setBackgroundResource(android.R.color.white);
            }else if (mContext.getResources().getString(R.string.active_center).equals(roomUser.getNickname())){
                holder.avatarView.setImageResource(R.drawable.ic_message_active);
                holder.chatBgView.setBackgroundResource(R.drawable.shape_white_bg_10_top);
            }else if (mContext.getResources().getString(R.string.complaint_suggest).equals(roomUser.getNickname())){
                holder.avatarView.setImageResource(R.drawable.ic_message_suggest);
                holder.chatBgView.setBackgroundResource(R.drawable.shape_white_bg_10_bottom);
            }
        } else {
            holder.sexView.setVisibility(View.VISIBLE);
            holder.levelView.setVisibility(View.VISIBLE);
            holder.chatBgView.setVisibility(View.GONE);
            holder.avatarView.setImage(roomUser.getPhoto());
            // Sex 1 shows the boy icon; any other value shows the girl icon.
            holder.sexView.setImageResource(roomUser.getSex() == 1 ? R.drawable.boy : R.drawable.girl);
            holder.levelView.initLevelRes(roomUser.getLevel(), roomUser.getGrandLevel());
            holder.rareNumberView.setVisibility(roomUser.getRareIdx() == 1 ? View.VISIBLE : View.GONE);
        }

        // Unread messages override the go-chat state above: the badge shows the count and the time
        // comes back, while sliding stays as set earlier.
        if (roomUser.getUnreadCount() > 0) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.VISIBLE);
            holder.goChatView.setVisibility(View.GONE);
            holder.countView.setText(String.valueOf(roomUser.getUnreadCount()));
        } else {
            holder.countView.setVisibility(View.GONE);
        }

        // The nickname goes through NumberFormatUtil.truncate with limit 8 before it is shown.
        holder.nameView.setText(NumberFormatUtil.truncate(roomUser.getNickname(), 8));
        holder.messageView.setText(roomUser.getRecentContent());

        if (roomUser.getChatTime() != null) {
            holder.timeView.setText(TimeUtil.formatChatTime(mContext, roomUser.getChatTime().getTime()));
        }

        if (itemActionListener != null) {
            // While any row's menu is open, a tap on content only closes it; the next tap opens
            // the chat.
            holder.contentLayout.setOnClickListener(v -> {
                if (hasOpenMenu()) {
                    closeOpenMenu();
                } else {
                    itemActionListener.onItemClick(holder.itemView, roomUser);
                }
            });
        }

        // Go-chat opens the chat directly, without checking for an open menu.
        holder.goChatView.setOnClickListener(v -> {
            itemActionListener.onItemClick(holder.itemView, roomUser);
        });
        // Removing the user from users is left to onDelete; the adapter then closes the menu and
        // redraws every row.
        holder.deleteView.setOnClickListener(v -> {
            itemActionListener.onDelete(roomUser);
            closeOpenMenu();
            notifyDataSetChanged();
        });
    }

    public void setItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Looks up the row's views once and registers the adapter as the row's sliding listener, so
     * the item root must be a SlidingButtonView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;
        TextView nameView;
        ImageView sexView;
        ImageView rareNumberView;
        GradeLevelView levelView;
        TextView messageView;
        TextView timeView;
        TextView countView;
        TextView deleteView;
        ConstraintLayout contentLayout;
        TextView goChatView;
        View lineView;
        View chatBgView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_friend_head);
            nameView = itemView.findViewById(R.id.tv_friend_name);
            sexView = itemView.findViewById(R.id.user_sex);
            rareNumberView = itemView.findViewById(R.id.iv_rare_number);
            levelView = itemView.findViewById(R.id.iv_star);
            messageView = itemView.findViewById(R.id.tv_message);
            timeView = itemView.findViewById(R.id.tv_time);
            countView = itemView.findViewById(R.id.tv_count);
            deleteView = itemView.findViewById(R.id.tv_delete);
            contentLayout = itemView.findViewById(R.id.cl_content);
            goChatView = itemView.findViewById(R.id.tv_gochat);
            lineView = itemView.findViewById(R.id.line);
            chatBgView = itemView.findViewById(R.id.view_chat_bg);
            ((SlidingButtonView) itemView).setSlidingButtonListener(MessageRecyclerAdapter.this);
        }
    }

    /**
     * Receives row taps, with the row view, and delete requests for a RoomUser.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, RoomUser roomUser);

        void onDelete(RoomUser roomUser);
    }

}
