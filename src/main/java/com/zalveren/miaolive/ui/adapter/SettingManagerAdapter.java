/*
 * Binds live rooms into manager rows: a head photo with a default fallback, a nickname whose width
 * depends on screen density, a gender icon and a resized grade-level view. bindItem passes
 * straight to bindRoom. bindRoom also hooks a long press that reports the position, user idx and
 * room id to the listener from setLongClickListener.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemSettingManagerBinding;
import com.zalveren.miaolive.model.LiveRoom;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class SettingManagerAdapter extends BaseAdapter<LiveRoom, ItemSettingManagerBinding> {

    /**
     * Read at long-press time, so it may be set after rows are bound; while it is null, presses
     * are consumed with no callback.
     */
    private LongClickListener listener;
    private Context context;

    public SettingManagerAdapter(List<LiveRoom> list, Context context) {
        super(list, R.layout.item_setting_manager);
        this.context = context;
    }

    private void bindRoom(final ItemSettingManagerBinding viewBinding, final LiveRoom liveRoom, final int position) {
        viewBinding.setRoom(liveRoom);
        String photo = liveRoom.getPhoto();
        if (TextUtils.isEmpty(photo)) {
            viewBinding.userHead.setImageResource(R.drawable.default_head);
        } else {
            viewBinding.userHead.setImage(photo);
        }

        // Density must match exactly: 1.5 gives 10 ems, 2.0 gives 11, 3.0 gives 12 and 4.0 gives
        // 13. Any other value, such as 2.75, keeps 14.
        double density = DeviceUtils.getDensity(context);
        int num = 14;  //限制字体数目,根据分辨率可能需要动态
        if (density == 1.5) {
            num = 10;
        } else if (density == 2.0) {
            num = 11;
        } else if (density == 3.0) {
            num = 12;
        } else if (density == 4.0) {
            num = 13;
        }
        // These children are looked up inside backgroundView on every bind rather than taken from
        // the binding.
        TextView userNick = viewBinding.backgroundView.findViewById(R.id.user_nick);
        ImageView userSex = viewBinding.backgroundView.findViewById(R.id.user_sex);
        GradeLevelView gradeLevelView = viewBinding.backgroundView.findViewById(R.id.user_grade_level);


        //暴力解决尺寸问题
        userNick.setMaxEms(num);
        userNick.setText(liveRoom.getNickname());
        // Any gender other than 1, including 0, shows the girl icon.
        if (liveRoom.getGender() == 1) {
            userSex.setImageResource(R.drawable.boy);
        } else {
            userSex.setImageResource(R.drawable.girl);
        }
        gradeLevelView.initLevelRes(liveRoom.getLevel(), 0);

        //下面代码是关键所在
        ViewGroup.LayoutParams layoutParams = gradeLevelView.getLayoutParams();
        // The outer level view is forced to 50x20dp, converted to pixels, and setLayoutParams is
        // called so the new size takes effect.
        layoutParams.width = DeviceUtils.dp2px(50); //50--等级职业头像ImageView的width
        layoutParams.height = DeviceUtils.dp2px(20);//20--等级职业头像ImageView的height
        gradeLevelView.setLayoutParams(layoutParams);
        //暴力解决尺寸问题
        ViewGroup.LayoutParams ls = gradeLevelView.getUserLevel().getLayoutParams();
        // These 30x20dp params come from the inner level image and are set back on that image.
        ls.width = DeviceUtils.dp2px(30); //30---等级ImageViewWidth
        ls.height = DeviceUtils.dp2px(20);//20----等级ImageViewrHeight
        gradeLevelView.getUserLevel().setLayoutParams(ls);
        //长按
        viewBinding.rootLayout.setOnLongClickListener(v -> {
            // Returning true below consumes the press even when no listener is set.
            if (listener != null) {
                listener.onLongClick(position, liveRoom.getUserIdx(), liveRoom.getRoomId());
            }
            return true;
        });

    }

    @Override
    protected void bindItem(@NonNull ItemSettingManagerBinding settingManagerBinding, LiveRoom liveRoom, int position) {
        bindRoom(settingManagerBinding, liveRoom, position);
    }

    /**
     * 长按监听
     */
    public interface LongClickListener {
        /**
         * Receives the row position plus the user idx and room id read from the bound LiveRoom.
         */
        void onLongClick(int position, int userIdx, int roomId);
    }

    public void setLongClickListener(SettingManagerAdapter.LongClickListener listener) {
        this.listener = listener;
    }

}
