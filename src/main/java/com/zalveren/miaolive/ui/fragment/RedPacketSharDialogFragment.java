/*
 * Share prompt that shows an optional message from its arguments. The rich button closes it. The
 * send-friend button opens a ShareDialogFragment with task id -1 on top and leaves this prompt
 * open.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.view.ShareDialogFragment;

//分享弹框

public class RedPacketSharDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Defaults to "" when absent; an empty value keeps the layout's own text.
     */
    private String message;
    private View shareView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rich:
                this.dismiss();
                break;
            case R.id.btn_sendFriend:
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                Bundle mBundle = new Bundle();
                // Unlike RedPacketSplitDialogFragment, which forwards a real task id, this share
                // always passes -1.
                mBundle.putInt("redpack_taskid", -1);
                shareDialogFragment.setArguments(mBundle);
                shareDialogFragment.show(getActivity().getSupportFragmentManager(), "shareDialogFragment");

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate, because getArguments() is dereferenced without a
        // check.
        message = getArguments()
                .getString("redpack_message", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dl = getDialog();
        // The title feature is requested before any content is inflated, as the window API
        // requires.
        dl.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dlw = dl.getWindow();
        if (null != dlw) {
            dlw.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.red_shar));
        }
        shareView = inflater.inflate(R.layout.fragment_redpacket, container, false);

        return shareView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnRich = view.findViewById(R.id.btn_rich);
        Button btnSendFriend = view.findViewById(R.id.btn_sendFriend);
        btnSendFriend.setOnClickListener(this);
        btnRich.setOnClickListener(this);
        if (TextUtils.isEmpty(message))
            return;
        tvMessage.setText(message);
    }
}
