/*
 * Centered dialog confirming a VIP charge, whose title and text come from a VipChargePopup in the
 * arguments. The popup type picks the title and whether a message line or a VIP link is shown, and
 * the link opens the VIP content page in a WebActivity. The close button dismisses the dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.VipChargePopup;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ServerUrls;

public class VipChargeSuccessDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The arguments are expected to hold a VipChargePopup under "vip_charge_success".
     */
    public static VipChargeSuccessDialogFragment newInstance(Bundle args) {
        VipChargeSuccessDialogFragment fragment = new VipChargeSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vip_link:
                // Opens the VIP content page from the pay server in a web screen and leaves the
                // dialog open.
                WebActivity.startIntent(getActivity(), ServerUrls.getPayUrl("/vip/vipcontent.html"), "星河VIP");
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_vip_charge_success, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A square window 65% of the screen width, e.g. 702x702 pixels on a 1080-pixel-wide
        // screen.
        setWindowLayout(Gravity.CENTER, (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.65), (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.65));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        TextView closeTv = view.findViewById(R.id.tv_close);
        TextView messageTv = view.findViewById(R.id.tv_message);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView linkTv = view.findViewById(R.id.tv_vip_link);

        if (arguments != null) {
            VipChargePopup chargePopup = (VipChargePopup) arguments.getSerializable("vip_charge_success");
            // Type 1 shows a fixed message, type 2 the popup's charge text, and type 3 the VIP
            // link; any other type keeps the layout's defaults.
            if (chargePopup.getType() == 1) {
                titleTv.setText(R.string.vip_level_charge_suc);
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText(R.string.vip_level_info_day);
            } else if (chargePopup.getType() == 2) {
                titleTv.setText(R.string.vip_level_pay_suc);
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText(chargePopup.getChargeinfo());
            } else if (chargePopup.getType() == 3) {
                titleTv.setText(R.string.vip_level_pay_suc);
                linkTv.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are set even when the link stays hidden, so it works as soon as type 3 shows
        // it.
        linkTv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
    }
}
