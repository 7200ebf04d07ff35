/*
 * Dialog for sending a red packet: the user types an amount, which is checked against a minimum
 * price from the app's switch config and then sent over the shared socket. onCreateView sets up
 * the dialog window, and onViewCreated wires the views and shows the minimum in the tip. onClick
 * either closes the dialog or validates the amount and sends it.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.net.BaseSocket;

public class LaunchPacketDialogFragment extends DialogFragment implements View.OnClickListener {


    private EditText packetInput;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These calls act on the dialog's window before the layout is inflated, and the keyboard
        // is asked to stay visible so the amount can be typed at once.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_win_gift));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return inflater.inflate(R.layout.view_red_packet, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView mClosePacket = view.findViewById(R.id.iv_close);
        TextView mTip = view.findViewById(R.id.red_packet_tip);
        packetInput = view.findViewById(R.id.packet);
        packetInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text starting with 0 is wiped, so leading zeros cannot stay. Typing 0 then 5
                // leaves just 5, and pasting 05 clears the field.
                if (s.toString().startsWith("0")) {
                    packetInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        View launchPacket = view.findViewById(R.id.launch_packet);

        mTip.setText(getString(R.string.packet_least_coin, AppConfigManager.getInstance().getSwitchData(SwitchId.RED_PACKET_PRICE)));
        mClosePacket.setOnClickListener(this);
        launchPacket.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.launch_packet:
                // The price is read from the config string on every tap, so a changed price
                // applies immediately.
                int price = Integer.parseInt(AppConfigManager.getInstance().getSwitchData(SwitchId.RED_PACKET_PRICE));

                if (getActivity() == null) {
                    return;
                }

                // A very long entry can go past the int range; such an entry is not sent.
                int amount = 0;
                if (!TextUtils.isEmpty(packetInput.getText())) {
                    try {
                        amount = Integer.parseInt(packetInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                // An empty field or an amount below the price shows the tip. With a price of 100,
                // an entry of 50 is refused, while 100 or more is sent.
                if (TextUtils.isEmpty(packetInput.getText()) || (amount < price)) {
                    ToastUtils.showToast(this.getString(R.string.packet_not_enough_tip, price));
                } else {
                    // The dialog closes before the amount is handed to the socket, and nothing
                    // here waits for a reply.
                    dismiss();
                    BaseSocket.getInstance().sendRedPackage(amount);
                }

                break;
        }

    }

}
