/*
 * Shows a prompt asking the current user to complete real-name verification, in either an optional
 * or a forced form. onCreate reads the force flag and the remaining count from the user's
 * RealNameAuth, and a photo flag from the arguments. onViewCreated uses these to choose the form.
 * The forced form hides the remind-later button and fetches a customer-service contact to fill in
 * its description text. The go_auth click sends the user to RealNameActivity when a bound phone is
 * not required or is present, and to EditProfileActivity otherwise.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.model.Custom;
import com.zalveren.miaolive.model.CustomContact;
import com.zalveren.miaolive.model.RealNameAuth;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.EditProfileActivity;
import com.zalveren.miaolive.ui.activity.RealNameActivity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.umeng.analytics.MobclickAgent;

public class RealNameDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set only from the loadCustomerContact subscription, so it stays null until that request
     * delivers a matching contact.
     */
    private CustomContact customerContact;
    /**
     * Together with residueNum this selects the forced form: forceAuth true with residueNum 0 or
     * less is forced, while forceAuth true with residueNum 2 still shows the remind-later button.
     */
    private boolean forceAuth;
    private int residueNum;
    private TextView forceDescView;
    private boolean isPhotoAuth;

    public interface RemindLaterListener {
        void onRemindLater();
    }

    private RemindLaterListener remindListener;

    /**
     * Flattens the returned contact list, keeps only contacts with id 2, and delivers them on the
     * main thread tied to this fragment's lifecycle. If several contacts match, each one
     * overwrites the last. Errors are ignored, so the layout text stays.
     */
    private void loadCustomerContact() {
        LiveApi.getOfficialInfo(User.get().getIdx())
                .flatMapIterable(Custom::getContact)
                .filter(customContact -> customContact.getId() == 2)
                .to(RxLife.toMain(this))
                .subscribe(customContact -> {
                    customerContact = customContact;
                    // The view may already be gone, or not yet bound, when the result arrives.
                    if (forceDescView != null && customerContact != null) {
                        forceDescView.setText(getString(R.string.real_name_customer_service,
                                customerContact.getWeiXin()));
                    }
                }, throwable -> {
                });
    }

    /**
     * Loading the contact failed: ignored, the layout text stays.
     */
    static boolean onCheckError(Throwable throwable) {
        return true;
    }

    public void setRemindListener(RemindLaterListener remindListener) {
        this.remindListener = remindListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_remind_me_later:
                if (remindListener != null) {
                    remindListener.onRemindLater();
                }
                break;
            case R.id.go_auth:
                MobclickAgent.onEvent(getActivity(), "show_certification_click");
                User user = User.get();
                // Phone binding is skipped as a requirement when the overseas-or-more-in check
                // passes.
                if (AppPackageUtils.isOverseasOrMoreIn() || user.isBindPhone()) {
                    RealNameAuth authInfo = user.getRealNameAuth();
                    // With no RealNameAuth, no screen is started, but the dialog is still
                    // dismissed at the end of onClick.
                    if (authInfo != null) {
                        if (authInfo.isRealNameAuth()) {
                            // Returning here skips the final dismiss, so the dialog stays open for
                            // a user who is already verified.
                            return;
                        }
                        int status = authInfo.getStatus();
                        Intent intent = new Intent(getActivity(), RealNameActivity.class);
                        // Status 0 gives isAuditFlag true; any other status gives false.
                        intent.putExtra("isAuditFlag", status == 0);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("no_phone", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    dismiss();
                }
                break;
        }
        // Reached from remind-later, from the go_auth paths that do not return, and from any other
        // view id.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = User.get();
        // When the user or the auth info is missing, the defaults (false and 0) select the
        // optional form.
        if (user != null && user.getRealNameAuth() != null) {
            forceAuth = user.getRealNameAuth().isForce();
            residueNum = user.getRealNameAuth().getResidueNum();
        }
        if (getArguments() != null) {
            // A missing key reads as false.
            isPhotoAuth = getArguments().getBoolean("photo_isphoto");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_real_name, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // defaultDimension comes from BaseDialogFragment.
        setWindowParams(Gravity.CENTER, defaultDimension, defaultDimension);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.go_auth).setOnClickListener(this);
        View remindBtn = view.findViewById(R.id.btn_remind_me_later);
        forceDescView = view.findViewById(R.id.tv_force_desc);
        TextView descView = view.findViewById(R.id.tv_auth_desc);
        if (forceAuth && residueNum <= 0) {
            // In the photo variant forceDescView keeps its layout visibility; only the non-photo
            // variant forces it visible.
            if (isPhotoAuth) {
                descView.setText(R.string.real_name_photo);
            } else {
                descView.setText(R.string.real_name_desc);
                forceDescView.setVisibility(View.VISIBLE);
            }
            remindBtn.setVisibility(View.GONE);
            if (customerContact != null) {
                forceDescView.setText(getString(R.string.real_name_customer_service,
                        customerContact.getWeiXin()));
            }
        } else {
            forceDescView.setVisibility(View.GONE);
            remindBtn.setVisibility(View.VISIBLE);
            // The remind-later button gets a click listener only in the optional form.
            remindBtn.setOnClickListener(this);
        }

        // The same forced condition as above; the contact request is made only in that form, and
        // its callback fills forceDescView when it arrives.
        if (forceAuth && residueNum <= 0) {
            loadCustomerContact();
        }
    }
}
