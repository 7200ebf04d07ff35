/*
 * Shows a centered dialog that renders one of two VIP offers from a VipSysChargeInfo passed in the
 * arguments under "vip_charge_info", and opens the recharge web page when the charge button is
 * tapped. onViewCreated reads that object into the vipChargeInfo field. It then fills the money,
 * date, charge and level views according to whether the object's type is 1, coloring the numeric
 * or title part of each text differently from the rest. onClick reuses the same field, so the
 * charge click depends on onViewCreated having read the arguments first. onStart sizes the window
 * from the screen width each time the dialog starts.
 */
package com.zalveren.miaolive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.util.LevelResources;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VipSysChargeInfo;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

public class VipChargeSystemDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set only in onViewCreated when arguments are present; both UI branches and the charge click
     * read its type and para values.
     */
    private VipSysChargeInfo vipChargeInfo;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_charge:
                // The analytics event name and the recharge parameters both switch on type 1
                // versus any other type, matching the two layouts built in onViewCreated.
                MobclickAgent.onEvent(getActivity(), vipChargeInfo.getType() == 1 ? "recharge_stay_click" : "recharge_storage_click");
                // For type 1 the third value sent is para3 and the fourth is the current user's
                // level; for other types they are para1 and para2, so one getIntent call serves
                // both offers.
                int para3 = vipChargeInfo.getType() == 1 ? vipChargeInfo.getPara3() : vipChargeInfo.getPara1();
                int para2 = vipChargeInfo.getType() == 1 ? User.get().getLevel() : vipChargeInfo.getPara2();
                startActivity(RechargeH5Activity.getIntent(getActivity(), vipChargeInfo.getType(), para3, para2, false));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_vip_charge_sys, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both dimensions derive from the screen width: on a 1080 px wide screen the window is 972
        // px wide and 864 px tall.
        int width = (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.9);
        int height = (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.8);
        configureWindow(Gravity.CENTER, width, height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvDate = view.findViewById(R.id.tv_date);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvCharge = view.findViewById(R.id.tv_charge);
        ImageView ivLevel = view.findViewById(R.id.iv_level);
        TextView tvLevelMessage = view.findViewById(R.id.tv_level_message);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast expects the argument to be a VipSysChargeInfo, and the next line
            // dereferences it, so a bundle without this key fails here.
            vipChargeInfo = (VipSysChargeInfo) bundle.getSerializable("vip_charge_info");
            if (vipChargeInfo.getType() == 1) {
                final String leveDay = String.format(getResources().getString(R.string.vip_level_day), vipChargeInfo.getPara1());
                SpannableString leveMessage = new SpannableString(leveDay);
                // Three spans split the text at fixed offsets: characters 0 to 8 white, then the
                // digits of para1 highlighted, then white to the end. With para1 = 30 the
                // highlight covers 8 to 10, so the format string must put its placeholder exactly
                // at index 8.
                leveMessage.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                leveMessage.setSpan(new ForegroundColorSpan(Color.parseColor("#FADFA1")), 8, String.valueOf(vipChargeInfo.getPara1()).length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                leveMessage.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), String.valueOf(vipChargeInfo.getPara1()).length() + 8, leveDay.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                final String infoText = String.format(getResources().getString(R.string.vip_level_info_msg), vipChargeInfo.getPara2());
                SpannableString info = new SpannableString(infoText);
                // Same three-part coloring with the value starting at index 7: para2 = 100
                // highlights characters 7 to 10.
                info.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                info.setSpan(new ForegroundColorSpan(Color.parseColor("#FADFA1")), 7, String.valueOf(vipChargeInfo.getPara2()).length() + 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                info.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), String.valueOf(vipChargeInfo.getPara2()).length() + 7, infoText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                String chargeText = String.format(getResources().getString(R.string.vip_charge_save), vipChargeInfo.getPara3());
                tvMoney.setText(leveMessage);
                tvDate.setText(info);
                tvCharge.setText(chargeText);

                // Type 1 shows the current user's own level icon and code, whereas the other
                // branch takes the level from para2.
                ivLevel.setImageResource(LevelResources.getLevelIcon(User.get().getLevel()));
                tvLevelMessage.setText(String.format(getResources().getString(R.string.vip_level_info_seat), LevelResources.getLevelCode(User.get().getLevel())));
            } else {
                String tvMoneyText = String.format(getString(R.string.vip_level_info_money), vipChargeInfo.getPara1());
                SpannableString tvMoneySpan = new SpannableString(tvMoneyText);
                // Here the amount in para1 starts at index 5; para1 = 6 highlights only character
                // 5.
                tvMoneySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvMoneySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FADFA1")), 5, String.valueOf(vipChargeInfo.getPara1()).length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvMoneySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), String.valueOf(vipChargeInfo.getPara1()).length() + 5, tvMoneyText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                String levelName = LevelResources.getLevelTitle(vipChargeInfo.getPara2());
                String tvDateText = String.format(getResources().getString(R.string.vip_level_info_month), levelName);
                SpannableString tvDateSpan = new SpannableString(tvDateText);
                // The highlighted part is the level title, not a number, so its length comes from
                // levelName; a four-character title is colored from index 3 to 7.
                tvDateSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDateSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FADFA1")), 3, levelName.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDateSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), levelName.length() + 3, tvDateText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                String tvChargeText = getResources().getString(R.string.vip_goto_charge);

                tvMoney.setText(tvMoneySpan);
                tvDate.setText(tvDateSpan);
                tvCharge.setText(tvChargeText);

                ivLevel.setImageResource(LevelResources.getLevelIcon(vipChargeInfo.getPara2()));
                tvLevelMessage.setText(String.format(getResources().getString(R.string.vip_level_msg), LevelResources.getLevelCode(vipChargeInfo.getPara2())));
            }

        }
        // Listeners are attached outside the arguments check, so they are set whether or not
        // vipChargeInfo was loaded.
        ivClose.setOnClickListener(this);
        tvCharge.setOnClickListener(this);

    }
}
