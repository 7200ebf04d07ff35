/*
 * Shows a notice for a blocked account as a centered dialog. When the argument index is nonzero,
 * onViewCreated fetches official contact data through LiveApi, keeps the first contact in a field
 * and builds the body text from the index and that contact. A zero index skips the request and
 * shows only an enlarged title. The click handler reads the same contact field: the appeal buttons
 * copy the WeChat or LINE ID to the clipboard and then try to open that app.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.CustomContact;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.DeviceUtils;

public class AccountFreezeDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    private TextView contentView;
    private TextView titleView;
    private Button appealButton;
    private Button appealLineButton;

    /**
     * Filled only by the result of loadContact; refreshContent and the two appeal clicks read it.
     */
    private CustomContact contact;
    /**
     * Read from the "by_letter_idx" argument in onViewCreated; zero selects the title-only layout
     * and suppresses the contact request.
     */
    private int letterIndex;


    /**
     * Keeps only the first entry of the returned contact list; RxLife.toMain delivers it on the
     * main thread tied to this fragment's lifecycle, so refreshContent runs on the UI thread after
     * the views are bound.
     */
    private void loadContact() {
        LiveApi.getOfficialInfo(letterIndex)
                .map(v -> v.getContact().get(0))
                .to(RxLife.toMain(this))
                .subscribe(v -> {
                    contact = v;
                    refreshContent();
                });
    }

    /**
     * Stores the views that later code changes; the acknowledge button stays a local because it
     * only needs its click listener.
     */
    private void bindViews(View view) {
        contentView = view.findViewById(R.id.bl_content);
        titleView = view.findViewById(R.id.bl_title);
        Button mKnowButton = view.findViewById(R.id.bl_know);
        appealButton = view.findViewById(R.id.bl_appeal);
        appealLineButton = view.findViewById(R.id.bl_appeal_line);
        mKnowButton.setOnClickListener(this);
        appealButton.setOnClickListener(this);
        appealLineButton.setOnClickListener(this);
    }

    /**
     * The index is stored under "by_letter_idx". Index 0 means no contact lookup; in that case the
     * title text is read from "user_block_content", which this factory never puts, so the title
     * is the generic block message.
     */
    public static AccountFreezeDialogFragment newInstance(int letterIndex) {
        Bundle args = new Bundle();
        args.putInt("by_letter_idx", letterIndex);
        AccountFreezeDialogFragment fragment = new AccountFreezeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns what openWXApp reports when the app is installed; otherwise shows a failure toast
     * and returns false without trying to launch anything.
     */
    private boolean openWeChat() {
        IWXAPI weixinApp = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        boolean isRegisToWx = weixinApp.isWXAppInstalled();
        if (isRegisToWx) {
            return weixinApp.openWXApp();
        } else {
            ToastUtils.showResToast(R.string.register_weixin_fail);
            return false;
        }
    }

    /**
     * Used once in onViewCreated to decide whether the WeChat appeal button is shown.
     */
    private boolean isWeChatInstalled() {
        IWXAPI weixinApp = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        return weixinApp.isWXAppInstalled();
    }


    /**
     * For index 3 the body is bl_content formatted with "3" and the WeChat ID; if the LINE ID is
     * non-empty, the LINE button becomes visible and bl_content_line with that ID is appended,
     * otherwise the button keeps its layout visibility.
     */
    private void refreshContent() {
        String content = getString(R.string.bl_content, String.valueOf(letterIndex), contact.getWeiXin());
        if (!TextUtils.isEmpty(contact.getLine())) {
            appealLineButton.setVisibility(View.VISIBLE);
            content += getString(R.string.bl_content_line, contact.getLine());
        }
        contentView.setText(content);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_by_letter, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The background drawable is applied only when the base helper returns a window.
        Window window = applyWindowLayout(Gravity.CENTER, wrapContentSize, wrapContentSize);
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_white_5dp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments no views are bound and no listeners are attached, so the buttons do
        // nothing.
        if (bundle != null) {
            letterIndex = bundle.getInt("by_letter_idx");
            bindViews(view);
            // The WeChat appeal button needs both an installed app and a nonzero index.
            if (isWeChatInstalled() && letterIndex != 0) {
                appealButton.setVisibility(View.VISIBLE);
            } else {
                appealButton.setVisibility(View.GONE);
            }

            if (letterIndex != 0) {
                loadContact();
            } else {
                contentView.setVisibility(View.GONE);
                // Falls back to the generic bl_title string when the arguments hold no block
                // message.
                titleView.setText(bundle.getString("user_block_content", getString(R.string.bl_title)));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                // The body is hidden in this branch, so the title gets a fixed 100dp height to
                // fill the dialog.
                params.height = DeviceUtils.dp2px(100.0F);
                titleView.setLayoutParams(params);
            }

        }
    }

    private void openLine() {
        try {
            Intent lineIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://nv/addFriends"));
            startActivity(lineIntent);
        } catch (Exception e) {
            ToastUtils.showResToast(R.string.not_line);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bl_know:
                dismiss();
                break;
            case R.id.bl_appeal_line:
                // The ID is copied first, so it is on the clipboard even if opening the app then
                // fails.
                DeviceUtils.copyToClipboard(getActivity(), contact.getLine());
                ToastUtils.showResToast(R.string.copy_line_success);
                openLine();
                break;
            case R.id.bl_appeal:
                DeviceUtils.copyToClipboard(getActivity(), contact.getWeiXin());
                ToastUtils.showResToast(R.string.copy_weixin_success);
                openWeChat();
                break;
            default:
                break;
        }
    }
}
