/*
 * Renders an anchor profile page as a list of typed rows, where each UserInfoBean's item type
 * picks one of the layouts registered in the constructor. For every row, convert first fills the
 * shared tv_title view when the type is a titled one. It then fills the type-specific views from
 * the bean's content array, its rank list or its UserInfo. Rank rows pass clicks to the listener
 * set through setOnItemClickListener, and the listener field is read at click time, so it can be
 * set after rows are bound.
 */
package com.zalveren.miaolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.hudong.qianmeng.R;
import com.tg.base.view.AnchorLevelView;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;
import com.tg.base.view.TwoLineTextView;
import com.zalveren.miaolive.model.Guard;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.model.UserInfoBean;
import com.zalveren.miaolive.model.UserOther;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnchorDetailAdapter extends BaseMultiItemQuickAdapter<UserInfoBean, ViewHolder> {

    private OnItemClickListener clickListener;

    /**
     * Each integer is an item type code that UserInfoBean.getItemType returns to get that layout,
     * and the same codes drive the switch in convert.
     */
    public AnchorDetailAdapter(List<UserInfoBean> data) {
        super(data);
        addItemType(1, R.layout.item_user_info_title);
        addItemType(2, R.layout.item_user_impression);
        addItemType(3, R.layout.item_user_info_content);
        addItemType(4, R.layout.item_user_evaluation_title);
        addItemType(5, R.layout.item_user_evaluation_content);
        addItemType(6, R.layout.item_user_empty);
        addItemType(8, R.layout.item_user_rank);
        addItemType(9, R.layout.item_user_level);
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, UserInfoBean item) {
        // Empty rows (6 and 7) and level rows (9) get no title here, and every other type's layout
        // must contain tv_title.
        if (item.getItemType() != 6 && item.getItemType() != 7) {
            if (item.getItemType() != 9) {
                helper.setText(R.id.tv_title, item.getTitle());
            }
        }

        switch (item.getItemType()) {
            case 1:
            case 3:
                // Types 1 and 3 show only the first content string, and an empty array leaves
                // tv_content with whatever text it already held.
                if (item.getContent().length > 0) {
                    helper.setText(R.id.tv_content, item.getContent()[0]);
                }
                break;
            case 4:
                // Evaluation title rows need two strings, the like text first and the unlike text
                // second; with fewer than two, neither view is changed.
                if (item.getContent().length > 1) {
                    helper.setText(R.id.tv_like, item.getContent()[0]);
                    helper.setText(R.id.tv_unlike, item.getContent()[1]);
                }
                break;
            case 8:
                // The avatars are collected in display order, so entry i of rankInfo fills avatar
                // i; a two-entry list fills iv_fan1 and iv_fan2.
                List<CircleImageView> imageList = new ArrayList<>();
                imageList.add((CircleImageView) helper.getView(R.id.iv_fan1));
                imageList.add((CircleImageView) helper.getView(R.id.iv_fan2));
                imageList.add((CircleImageView) helper.getView(R.id.iv_fan3));
                List<Guard> rankInfo = item.getRankInfo();
                // Only three fan avatars exist, so rankInfo entries beyond the third are not shown;
                // avatars beyond the list size keep whatever visibility the
                // layout or a recycled row gave them.
                for (int i = 0; i < Math.min(rankInfo.size(), imageList.size()); i++) {
                    imageList.get(i).setVisibility(View.VISIBLE);
                    imageList.get(i).setImage(rankInfo.get(i).getSmallPic());
                }

                // The click listener is set again on every bind, replacing the one from a recycled
                // row, and getAdapterPosition is read when the click happens so the position
                // matches the row's current place.
                helper.itemView.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(helper.getAdapterPosition());
                    }
                });
                break;
            case 9:
                TwoLineTextView tv_follow = helper.getView(R.id.tv_user_follow);
                TwoLineTextView tv_fans = helper.getView(R.id.tv_user_fans);
                GradeLevelView grade_level = helper.getView(R.id.glv_user_level);
                AnchorLevelView alv_anchor_level = helper.getView(R.id.alv_anchor_level);

                //潜力
                ImageView iv_potential = helper.getView(R.id.iv_potential);

                UserInfo userInfo = item.getUserInfo();
                // Both counters come from UserOther, with the follow count taken from getFriendNum
                // and the fan count from getFansNum.
                tv_follow.setTextNum(String.valueOf(userInfo.getUserOther().getFriendNum()));
                tv_fans.setTextNum(String.valueOf(userInfo.getUserOther().getFansNum()));
                grade_level.initLevelRes(userInfo.getUserBase().getLevel(), userInfo.getUserBase().getGradeLevel());

                UserOther userOther = userInfo.getUserOther();

                // The potential badge is made visible only when the star level is 0 and the
                // first-pay state is set.
                if (userOther.getStarLevel() == 0 && userOther.isFirstPayState()) {
                    iv_potential.setVisibility(View.VISIBLE);
                }

                alv_anchor_level.initLevelRes(userOther.getAnchorLevel());
                break;
        }
    }

    @NotNull
    @Override
    protected ViewHolder createBaseViewHolder(@NonNull View view) {
        // Builds the project's ViewHolder type, so the base adapter hands that type to convert.
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for clicks on rank rows, given the adapter position read at click time.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

    }

}
