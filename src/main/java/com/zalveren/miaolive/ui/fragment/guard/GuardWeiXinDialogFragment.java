/*
 * Shows a bottom dialog where the current user enters or edits a WeChat contact for another user.
 * That user is given by the to_useridx argument, and the field is prefilled from
 * room_guard_weixin. The submit button checks the input, then posts it with both user indexes to
 * the /guard/upWchat endpoint. On success, when a WechatUpdateListener has been set, it passes the
 * trimmed text to that listener, closes the dialog and shows a success toast.
 */
package com.zalveren.miaolive.ui.fragment.guard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GuardWeiXinDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private EditText wechatInput;
    /**
     * Stored contact read from the arguments. It is empty when none was passed, and onClick uses
     * it to decide whether an empty input may be submitted.
     */
    private String contact;
    private int toUserIdx;
    private WechatUpdateListener listener;

    public static GuardWeiXinDialogFragment newInstance(Bundle args) {
        GuardWeiXinDialogFragment fragment = new GuardWeiXinDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(WechatUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * The input is read again inside the success callback, so the listener gets the text as it is
     * when the response arrives, trimmed like the posted value. RxLife.toMain ties the request to
     * this fragment's lifecycle, and a failure shows the throwable's message as a toast.
     */
    public void submitWechat() {
        TypedFactory.parseD(ServerUrls.getBroadUrl("/guard/upWchat"))
                .add("useridx", User.get().getIdx())
                .add("toUseridx", toUserIdx)
                .add("wechat", wechatInput.getText().toString().trim())
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    if (listener != null) {
                        listener.onWechatUpdated(wechatInput.getText().toString().trim());
                        dismiss();
                        ToastUtils.showResToast(R.string.guard_update_wx_success);
                    }

                }, throwable -> ToastUtils.showToast(throwable.getMessage()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            // Blocks submission only when both the stored contact and the input are empty. If a
            // contact already exists, an empty input is still sent: with contact "abc" and a
            // cleared field, an empty wechat value is posted.
            if (TextUtils.isEmpty(contact) && TextUtils.isEmpty(wechatInput.getText().toString().trim())) {
                ToastUtils.showResToast(R.string.guard_input_wx);
            } else {
                submitWechat();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to an empty contact and a target index of 0.
            contact = args.getString("room_guard_weixin", "");
            toUserIdx = args.getInt("to_useridx");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_guard_weixin, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog at the bottom with a height of 120 dp, using the base class's
        // animation style.
        setDialogLayout(Gravity.BOTTOM, animStyle, DeviceUtils.dp2px(120.0F));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wechatInput = view.findViewById(R.id.et_weixin_input);
        TextView submit = view.findViewById(R.id.tv_submit);
        submit.setOnClickListener(this);

        // Prefills the field only when a contact was passed in.
        if (!TextUtils.isEmpty(contact)) {
            wechatInput.setText(contact);
        }
    }

    public interface WechatUpdateListener {
        void onWechatUpdated(String contact);
    }
}
