/*
 * Shows a red packet in one of two modes chosen by arguments: infoType 1 for a returned amount,
 * with cashType 0 for coins or 1 for withdrawal, and infoType 2 for an invite packet described by
 * packageInfo. The OK button plays a coin animation, dismisses, or sends unpackInviteRedPkg. The
 * answer to that request arrives as a SplitPackInviteRedInfo event, which triggers either a toast
 * and dismiss or the animation. The animation posts 30 animator steps from a background thread,
 * and when animLayout reports dismissal the dialog closes. Showing and dismissing both allow state
 * loss.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.manager.RedPacketManager;
import com.zalveren.miaolive.model.RedPackageInfo;
import com.zalveren.miaolive.model.SplitPackInviteRedInfo;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.view.SBRedPacketRelativeLayout;
import com.zalveren.miaolive.ui.view.ShareDialogFragment;
import com.zalveren.miaolive.util.ClickThrottle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketSplitDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private Button okButton;
    private Button invitationButton;
    private int infoType; // 0：无  1 : 直播间抢红包(可能是返还；也可能是微信提现)  2 : 其他直播间 的红包
    private int taskId;
    private int money;
    private int cashType; // 返还的类型   0 : 美锞   1 : 微信提现
    private DismissListener dismissListener;
    private SBRedPacketRelativeLayout animLayout;
    private RedPackageInfo packageInfo;
    private RelativeLayout redLayout;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; the animation
     * thread posts through it so addAnimator runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Read on the calling thread before the worker starts, so the worker only passes a fixed
     * width.
     */
    private int layoutWidth;
    private View rootView;

    /**
     * The visibility check makes the animation run once: a second trigger, such as OK followed by
     * an nRet 1 event, returns here.
     */
    private void startAnimation() {
        if (animLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        animLayout.setVisibility(View.VISIBLE);
        layoutWidth = redLayout.getWidth();
        animLayout.setOnDismissListener(v -> dismiss());
        new Thread(
                () -> {
                    // 30 posts at 30 ms intervals take roughly 900 ms; an interrupt stops posting
                    // early.
                    for (int i = 0; i < 30; i++) {
                        try {
                            if (animLayout != null) {
                                handler.post(
                                        () -> animLayout.addAnimator(layoutWidth));
                                Thread.sleep(30);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }).start();
    }

    @Override
    public void showDialog(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, "redPacketSplitDialogFragment");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismiss in this class, including animLayout's listener, goes through this
        // state-loss-tolerant path.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // 快速点击不接受 防止重复点击
        if (ClickThrottle.isFastClickDefault())
            return;
        switch (v.getId()) {
            case R.id.btn_invitation:
                // 分享红包
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                Bundle mBundle = new Bundle();
                // The real task id is passed on, so the share is tied to this packet.
                mBundle.putInt("redpack_taskid", taskId);
                shareDialogFragment.setArguments(mBundle);
                shareDialogFragment.show(getActivity().getSupportFragmentManager(), "shareDialogFragment");
                break;
            case R.id.btn_ok:
                // infoType 1 with coins animates; with withdrawal it just closes. An infoType of 0
                // or any other value makes OK do nothing.
                if (infoType == 1) {
                    if (cashType == 0) {
                        startAnimation();
                    } else {
                        dismiss();
                    }

                } else if (infoType == 2) {
                    // 邀请红包
                    if (packageInfo != null) {
                        // Only the request is sent here; the dialog stays open until onEvent
                        // handles the reply.
                        BaseSocket.getInstance().unpackInviteRedPkg(packageInfo.getPkgID());
                    } else {
                        this.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is required for the SplitPackInviteRedInfo replies.
        registerEventBus();
        // getArguments() must be non-null. A missing "redpack_type" leaves packageInfo null, and
        // then OK in infoType 2 simply dismisses.
        packageInfo = (RedPackageInfo) getArguments()
                .getSerializable("redpack_type");
        infoType = getArguments().getInt("redpack_info");
        taskId = getArguments().getInt("redpack_taskid");
        money = getArguments().getInt("redpack_money");
        getArguments().getString(
                "redpack_message");
        cashType = getArguments().getInt("redpack_cashtype");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // Translucent status is added only on KITKAT and later, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_split_redpacket, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        animLayout.clearAnimation();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SplitPackInviteRedInfo info) {
        // nRet values -1, 0 and -2 each show their own toast and close; 1 starts the animation;
        // any other value changes nothing on screen.
        int nRet = info.getnRet();
        switch (nRet) {
            case -1:
                ToastUtils.showResToast(R.string.to_redpack_no);
                this.dismiss();
                break;
            case 0:
                ToastUtils.showResToast(R.string.to_redpack_failure);
                this.dismiss();
                break;
            case 1:
                startAnimation();
                break;
            case -2:
                ToastUtils.showResToast(R.string.to_redpack_ok);
                this.dismiss();
                break;
            default:
                break;
        }
        // The packet is removed from RedPacketManager for every reply code, including unknown
        // ones.
        RedPacketManager.getInstance().removeRedPacket(info.getnPkgID());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the buttons or the animation's end can close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        okButton = view.findViewById(R.id.btn_ok);
        invitationButton = view.findViewById(R.id.btn_invitation);
        animLayout = view.findViewById(R.id.rl_sdAnim);
        animLayout.setJinbi(true);
        View rlContainer = view.findViewById(R.id.rl_content);
        // rl_content and rl_red reach the default branch, so their clicks only pass through the
        // throttle.
        rlContainer.setOnClickListener(this);
        redLayout = view.findViewById(R.id.rl_red);
        TextView tvmoney = view.findViewById(R.id.tv_money);
        TextView tvmessage = view.findViewById(R.id.tv_message);
        invitationButton.setOnClickListener(this);
        redLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Coins show coin_num with the raw amount. Withdrawal divides by 100 before formatting, so
        // 150 is shown as 1.5, and relabels both buttons.
        if (infoType == 1) {
            // 直播间抢红包
            if (cashType == 0) {
                // 返还美锞
                tvmoney.setText(getString(R.string.coin_num, money));
                tvmessage.setText(R.string.ready_coin);
                invitationButton.setVisibility(View.GONE);
            } else {
                // 微信提现
                tvmoney.setText(getString(R.string.my_withdraw, money / 100F));
                tvmessage.setText(R.string.ready_money);
                invitationButton.setText(R.string.shar_friend);
                okButton.setText(R.string.headstrong_no);
            }
        } else if (infoType == 2) {
            // 其他直播间 的红包
            if (packageInfo == null)
                return;
            tvmoney.setText(packageInfo.getCash());
            // Mark 0 names the sender in red_message1 and shows the invitation text; any other
            // mark uses the generic message and i_invitation.
            if (packageInfo.getMark() == 0) {
                tvmessage.setText(getString(R.string.red_message1,
                        packageInfo.getNickName()));
                invitationButton.setText(R.string.invitation);
            } else {
                tvmessage.setText(R.string.red_message2);
                invitationButton.setText(R.string.i_invitation);
            }

        }


    }


    public interface DismissListener {
        void onDismiss();
    }
}
