/*
 * Shows the result of a red-packet grab: the sender's name and photo, the amount this user won,
 * and a ranking list, all read from the arguments. A zero amount shows the sorry text; any other
 * amount shows congratulations with a styled coin count. The "know" button closes the dialog even
 * when no arguments were given.
 */
package com.zalveren.miaolive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.ui.adapter.RedPacketRankAdapter;
import com.zalveren.miaolive.util.NumberFormatUtil;

import java.util.ArrayList;

/**
 * 红包排行榜
 */
public class RedPacketRankDialogFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both window calls rely on getDialog() being non-null, which holds only when the fragment
        // is shown as a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                getActivity().getResources().getDrawable(R.drawable.shape_win_gift));
        return inflater.inflate(R.layout.view_red_packet_rank, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            String nickname = args.getString("nickname");
            String photo = args.getString("photo");
            TextView nameView = view.findViewById(R.id.user_name);
            nameView.setSelected(true);
            nameView.setText(nickname);
            CircleImageView headView = view.findViewById(R.id.user_head);
            headView.setImage(photo);
            TextView tipView = view.findViewById(R.id.packet_tip);
            TextView coinView = view.findViewById(R.id.coin_num);
            ListView rankList = view.findViewById(R.id.packet_rank);

            //自己抢到的金额
            int cash = args.getInt("red_packet_own_cash");
            // A cash value of 0, which is also the default when the key is missing, means nothing
            // was grabbed.
            if (cash == 0) {
                // 未抢到
                tipView.setText(R.string.packet_sorry);
                coinView.setTextColor(Color.WHITE);
                coinView.setText(R.string.packet_nothing);
            } else {
                tipView.setText(R.string.packet_congratulation);
                String content = getString(R.string.coin_num, cash);
                // The split point passed to setSpanText is the text length minus 10 for English
                // and minus 2 otherwise; for example, a 12-character non-English string gives 10.
                int lenght = AppHolder.getInstance().isEnglish() ? content.length() - 10 : content.length() - 2;
                NumberFormatUtil.setSpanText(coinView, content, lenght, 24, -1, 12, getResources().getColor(R.color.vip_name_60));
            }
            // The raw list is handed to the adapter; a missing key gives a null list.
            ArrayList rankInfoList = args.getParcelableArrayList("red_packet_rank_list");
            RedPacketRankAdapter rankAdapter = new RedPacketRankAdapter(getActivity(), rankInfoList);
            rankList.setAdapter(rankAdapter);
        }
        view.<Button>findViewById(R.id.know).setOnClickListener((v) -> {
            dismissAllowingStateLoss();
        });
    }
}
