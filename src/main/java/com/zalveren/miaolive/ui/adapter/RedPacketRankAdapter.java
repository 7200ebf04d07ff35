/*
 * Feeds a ListView with the red-packet ranking and reuses rows through a tag-stored view holder.
 * getView numbers each row from 1 and styles the first three rows differently from the rest. It
 * loads the avatar, or a default head when there is no photo, sets the nickname and formats the
 * cash amount in two tones. The list is the one passed to the constructor, so later changes to it
 * show once the adapter is notified.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.model.RedPacketRank;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.CommonUtils;

import java.util.List;

public class RedPacketRankAdapter extends BaseAdapter {
    private Context context;
    private List<RedPacketRank> redPackets;

    public RedPacketRankAdapter(Context context, List<RedPacketRank> rank) {
        this.context = context;
        redPackets = rank;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing and does not fail.
        return redPackets == null ? 0 : redPackets.size();
    }

    @Override
    public Object getItem(int position) {
        return redPackets.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedPacketRankViewHolder viewHolder;
        // A convert view without a tag has no holder, so a new row is inflated in place of it.
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_red_packet_rank, null);
            viewHolder = createViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RedPacketRankViewHolder) convertView.getTag();
        }
        // Ranks start at 1, so position 0 shows "1".
        viewHolder.rankNum.setText(String.valueOf(position + 1));
        // Positions 0 to 2, ranks 1 to 3, show the rank background and the highlight colors. Every
        // other row sets white text, which resets any highlight left on a recycled row.
        if (position < 3) {
            viewHolder.rankBg.setVisibility(View.VISIBLE);
            viewHolder.rankNum.setTextColor(context.getResources().getColor(R.color.packet_word));
            viewHolder.userName.setTextColor(context.getResources().getColor(R.color.vip_name));
        } else {
            viewHolder.rankBg.setVisibility(View.GONE);
            viewHolder.rankNum.setTextColor(0xffffffff);
            viewHolder.userName.setTextColor(0xffffffff);
        }

        String bigPic = redPackets.get(position).getPhoto();
        // An empty photo falls back to the default head drawable, so a reused row never shows the
        // previous user's avatar.
        if (CommonUtils.isEmpty(bigPic)) {
            viewHolder.userHead.setImageResource(R.drawable.default_head);
        } else {
            viewHolder.userHead.setImage(bigPic);
        }

        viewHolder.userName.setText(redPackets.get(position).getNickname());
        viewHolder.userName.setSelected(true);

        // The cash value is formatted into the coin string. The split point passed on is two
        // characters before the end; for a 6-character string it is 4. Sizes 16 and 12 and two
        // colors are passed with it.
        String str = context.getString(R.string.coin_num, redPackets.get(position).getCash());
        NumberFormatUtil.setTwoToneText(viewHolder.cashNum, str, str.length() - 2, 16, 0xffffffff, 12, context.getResources().getColor(R.color.vip_name_60));

        return convertView;
    }

    /**
     * Looks up each child view once per inflated row, so later binds read the views from the
     * holder and do not search again.
     */
    private RedPacketRankViewHolder createViewHolder(View convertView) {
        RedPacketRankViewHolder holder = new RedPacketRankViewHolder();
        holder.rankBg = convertView.findViewById(R.id.bg_rank);
        holder.rankNum = convertView.findViewById(R.id.rank_num);
        holder.userHead = convertView.findViewById(R.id.user_head);
        holder.userName = convertView.findViewById(R.id.user_name);
        holder.cashNum = convertView.findViewById(R.id.cash_num);
        return holder;
    }

    static class RedPacketRankViewHolder {
        private TextView rankNum;
        private ImageView rankBg;
        private CircleImageView userHead;
        private TextView userName;
        private TextView cashNum;
    }

}
