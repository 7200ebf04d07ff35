/*
 * Shows the signed-in user's account security rows: bound phone, password change, real-name
 * verification and account logout. onViewCreated registers for EventBus, caches User.get() and
 * fills the phone row. onResume refreshes the real-name row from the cached user when the
 * REAL_NAME_AUTH switch is on, and hides that row otherwise. Two main-thread event handlers write
 * new phone or verification data back into the cached user and redraw the rows. onClick reads the
 * same cached state to choose where each row leads, and sends tourists to the bind dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.FragmentAccountSafeBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.RealNameAuth;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.PhoneBindInfo;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.AccountLogoutActivity;
import com.zalveren.miaolive.ui.activity.AccountSafeActivity;
import com.zalveren.miaolive.ui.activity.RealNameActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DialogUtils;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号相关设置，相关信息.
 */
public class AccountSafeFragment extends BaseFragment {

    /**
     * Set in onViewCreated; every handler and click reads it, so it must be assigned before events
     * or resumes arrive.
     */
    private User currentUser;
    /**
     * realNameAuthed and authStatus are written together by onResume and the RealNameAuth event,
     * and onClick reads both.
     */
    private boolean realNameAuthed;//是否实名认证
    private int authStatus;
    private FragmentAccountSafeBinding binding;

    /**
     * A verified user sees the ID number in black_60 whatever the status. Otherwise the text is
     * red and chosen by status: 0 gives in_audit, 2 gives failed_audit, and any other value gives
     * no_authentication. Example: status 2 while not verified shows failed_audit in red.
     */
    private void updateRealNameStatus(String idCardNumber, int status) {
        if (realNameAuthed) {
            binding.textThree.setText(idCardNumber);
            binding.textThree.setTextColor(getResources().getColor(R.color.black_60));
        } else {
            if (status == 0) {
                binding.textThree.setText(R.string.in_audit);
            } else if (status == 2) {
                binding.textThree.setText(R.string.failed_audit);
            } else {
                binding.textThree.setText(R.string.no_authentication);
            }
            binding.textThree.setTextColor(Color.RED);
        }
    }

    /**
     * Disables rowThree so a bound number cannot be rebound from this screen, and shows the masked
     * number in green.
     */
    private void updatePhoneStatus() {
        binding.rowThree.setEnabled(false);
        binding.textTwo.setText(CommonUtils.maskPhone(currentUser.getPhoneNum()));
        binding.textTwo.setTextColor(Color.parseColor("#2ac800"));
    }

    /**
     * 单击事件
     */
    public void onClick(View view) {
        // Returns early when detached, since several branches below need the host activity.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.phone_layout: // 绑定手机
                if (currentUser.isTourist()) {
                    TouristBindDialogFragment.showBindDialog(getActivity());
                } else {
                    // getParentFragmentManager throws when the fragment is not attached, hence the
                    // isAdded check.
                    if (isAdded()) {
                        DialogUtils.showBindPhonePage(getParentFragmentManager());
                    }
                }
                break;
            // The host must be AccountSafeActivity; the cast below fails for any other activity.
            case R.id.edit_password: // 修改登陆密码
                ((AccountSafeActivity) activity).showEidtPassword();
                break;
            case R.id.real_name_layout: // 实名认证
                if (currentUser.isTourist()) {
                    TouristBindDialogFragment.showBindDialog(getActivity());
                } else {
                    // Verification requires a bound phone; without one, only an informational
                    // alert is shown.
                    if (!currentUser.isBindPhone()) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.auth_tip)
                                .setPositiveButton(R.string.i_know, null)
                                .show();
                    } else {
                        if (!realNameAuthed) {
                            Intent intentReal = new Intent(activity, RealNameActivity.class);
                            // isAuditFlag is true only when a verification record exists and its
                            // status is 0, the same value that shows in_audit.
                            intentReal.putExtra("isAuditFlag", currentUser.getRealNameAuth() != null && authStatus == 0);
                            startActivity(intentReal);
                        } else {
                            // Already verified users get the verification details page, built from
                            // the mall base URL with the user index, the socket token and menuType
                            // 0 as query parameters.
                            String url = TypedFactory.parseD(ServerUrls.getMallUrl("/H5/User/VerifiedInfo"))
                                    .add("useridx", User.get().getIdx())
                                    .add("token", BaseSocket.getInstance().getToken())
                                    .add("menuType", 0).getUrl();
                            WebActivity.startIntent(getActivity(), url);
                        }
                    }
                }
                break;
            case R.id.account_logout:
                startActivity(new Intent(activity, AccountLogoutActivity.class));
                break;
            default:
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_safe, container, false);
        // The layout's data binding routes every row click to onClick.
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealNameAuth realName) {
        // Stores the record on the cached user so the next onResume redraws from the same data.
        currentUser.setRealNameAuth(realName);
        authStatus = realName.getStatus();
        realNameAuthed = realName.isRealNameAuth();
        updateRealNameStatus(realName.getIdCard(), realName.getStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfigManager.getInstance().isSwitchOn(SwitchId.REAL_NAME_AUTH)) {
            RealNameAuth realName = currentUser.getRealNameAuth();
            // With the switch on but no record, the row keeps its layout text and the flags keep
            // their previous values.
            if (realName == null) {
                return;
            }
            authStatus = realName.getStatus();
            realNameAuthed = realName.isRealNameAuth();
            updateRealNameStatus(realName.getIdCard(), realName.getStatus());
        } else {
            binding.rowFour.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        currentUser = User.get();
        //如果手机号已经绑定，那么就显示手机号
        if (currentUser.isBindPhone()) {
            //绑定手机
            updatePhoneStatus();
            // rowTwo is shown only for login type 0; for other types it keeps its layout
            // visibility.
            if (currentUser.getLoginType() == 0) {
                binding.rowTwo.setVisibility(View.VISIBLE);
            }
        } else {
            //未绑定，可以绑定手机
            binding.rowThree.setEnabled(true);
            // Unbound users see a red not_bind label, and rowThree stays enabled.
            binding.textTwo.setText(R.string.not_bind);
            binding.textTwo.setTextColor(Color.RED);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindInfo info) {
        // Events with isBind false are ignored, so an unbind does not reset the row.
        if (info.isBind()) {
            currentUser.setPhoneNum(info.getPhoneNum());
            currentUser.setBindPhone(true);
            updatePhoneStatus();
        }
    }

}
