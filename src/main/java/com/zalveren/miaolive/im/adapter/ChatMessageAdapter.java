/*
 * Renders a conversation's chat rows in a ListView. Each Chat in the caller's list becomes an
 * item_im_list_chat row, laid out as sent by the current user or received from someone else. Rows
 * are recycled through a view holder stored in the view tag. Taps on either avatar go through
 * HeadClickListener to the OnHeadClickListener with that row's sender idx.
 */
package com.zalveren.miaolive.im.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.view.HtmlTextView;
import com.zalveren.miaolive.util.TimeUtil;

import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
	/**
	 * Held by reference, so the owner changes this same list and must call notifyDataSetChanged
	 * afterwards.
	 */
	private List<Chat> chatList;
    private Context context;
    private OnHeadClickListener listener;

    public ChatMessageAdapter(Context context, List<Chat> chatList) {
		inflater = LayoutInflater.from(context);
		this.chatList = chatList;
		this.context = context;
	}

    public void setCallback(AdapterCallback callback) {
    }

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.listener = onHeadClickListener;
    }

    public interface OnHeadClickListener{
        void onHeadClick(int userIdx);
    }

    public interface AdapterCallback {

    }

	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when older messages are prepended.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ChatItemViewHolder chatItemViewHolder;
		Chat chat = (Chat) getItem(position);
		// On first use a row is inflated and its holder stored in the tag; recycled rows reuse
		// that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_im_list_chat, null);
			chatItemViewHolder = new ChatItemViewHolder(convertView);
			convertView.setTag(chatItemViewHolder);
		} else {
            chatItemViewHolder = (ChatItemViewHolder) convertView.getTag();
            chatItemViewHolder.remindView.setTag(chat);
		}

		if (chat != null) {

            // Messages sent by the current user show on the self side with the self avatar; all
            // others show on the other side.
            if (chat.getFromUserIdx() == User.get().getIdx()) {   //自己发送的消息
                chatItemViewHolder.remindView.setVisibility(View.GONE);
                chatItemViewHolder.noSendIcon.setVisibility(View.GONE);
                chatItemViewHolder.otherHead.setVisibility(View.GONE);
                chatItemViewHolder.selfHead.setVisibility(View.VISIBLE);
                chatItemViewHolder.textHe.setVisibility(View.GONE);
                chatItemViewHolder.textMe.setVisibility(View.VISIBLE);
                chatItemViewHolder.textMe.setText(chat.getContent());
                if (chat.getFromHead()!= null) {
                    chatItemViewHolder.selfHead.setImageURI(Uri.parse(chat.getFromHead()));
                }

            } else {
				chatItemViewHolder.remindView.setVisibility(View.GONE);
                chatItemViewHolder.noSendIcon.setVisibility(View.GONE);
                chatItemViewHolder.otherHead.setVisibility(View.VISIBLE);
                chatItemViewHolder.selfHead.setVisibility(View.GONE);
                chatItemViewHolder.textMe.setVisibility(View.GONE);
                chatItemViewHolder.textHe.setVisibility(View.VISIBLE);
                // Content from sender idx 0 is rendered as HTML in black; content from other
                // senders is plain text.
                if (chat.getFromUserIdx() == 0) {
                    chatItemViewHolder.textHe.setHtmlText(chat.getContent(), Color.parseColor("#000000"));
                } else {
                    chatItemViewHolder.textHe.setText(chat.getContent());
                }

                // The avatar comes from fromHead when present. With no head, sender 0 gets the
                // message-handler icon and other senders keep whatever image the view already has.
                if (chat.getFromHead() != null) chatItemViewHolder.otherHead.setImage(chat.getFromHead());
                else if (chat.getFromUserIdx() == 0){
                    chatItemViewHolder.otherHead.setImageResource(R.drawable.ic_message_handler);
                }
            }
            // The time header is shown only when tab_time is 1; its text is set only if the chat
            // has a time.
            chatItemViewHolder.timeView.setVisibility(chat.getTab_time() == 1 ? View.VISIBLE : View.GONE);
            if (chat.getTime() != null) {
                chatItemViewHolder.timeView.setText(TimeUtil.formatChatTime(context, chat.getTime().getTime()));
            }
		}
		// A new listener is created on each bind and tied to this position, so a recycled view
		// reports the row it currently shows.
		HeadClickListener headClickListener=new HeadClickListener(position);
		chatItemViewHolder.otherHead.setOnClickListener(headClickListener);
		chatItemViewHolder.selfHead.setOnClickListener(headClickListener);
		return convertView;
	}
    /**
     * Looks up the sender in chatList at the stored position when the click happens, and reports
     * it only if a listener is set.
     */
    public class HeadClickListener implements View.OnClickListener
    {
    	public int position;
    	public HeadClickListener(int position)
    	{
    		this.position=position;
    	}
		@Override
		public void onClick(View v) {
			if (listener!=null) {
				listener.onHeadClick(chatList.get(position).getFromUserIdx());
			}
		}
    }
	/**
	 * Caches the row's views so findViewById runs once per inflated row.
	 */
	private class ChatItemViewHolder {
		TextView textMe;
		HtmlTextView textHe;
        TextView noSendIcon;
		TextView remindView;
        TextView timeView;
        CircleImageView otherHead;
        CircleImageView selfHead;
		public ChatItemViewHolder(View view) {
			textMe = (TextView) view.findViewById(R.id.tv_chatMe);
			textHe = (HtmlTextView) view.findViewById(R.id.tv_chatHe);
			noSendIcon = view.findViewById(R.id.tv_noSend);
			remindView = view.findViewById(R.id.tv_remind);
            otherHead=view.findViewById(R.id.iv_otherHead);
            selfHead=view.findViewById(R.id.iv_selfHead);
            timeView = view.findViewById(R.id.tv_time);
		}
	}

}
