package com.zalveren.miaolive.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpJsonArrayParam;
import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

public class SignatureDialogFragment extends BaseDialogFragment {

    /**
     * Confirming the signing failed: errors are ignored.
     */
    static boolean onSigningConfirmError(Throwable throwable) {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_signature, container, false);
        setupWebView(view);
        return view;
    }

    private void setupWebView(View view) {
        WebView webView = view.findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/signing/index.html");
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.thank_support);
            builder.setPositiveButton(R.string.i_know, (dialog, which) -> dismiss())
                    .setCancelable(false)
                    .show();
            uploadInfo();
        });
    }

    public void submitSigning() {
        RxHttpPostEncryptJsonParam e = TypedFactory.createRequest(ServerUrls.getBroadUrl("/UserInfo/SigningConfirm"));
        e.add("useridx", User.get().getIdx());
        e.asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

        }, throwable -> {
            // errors are ignored
        });
    }

    public void uploadInfo() {
        User user = User.get();
        RxHttpJsonArrayParam param = TypedFactory.createFormRequest("http://203.0.113.10/YBQnew/file");
        param.add("username", user.getRealNameAuth().getRealName());
        param.add("Idx", String.valueOf(user.getIdx()));
        param.add("Froms", getString(R.string.app_name));
        param.asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> submitSigning());
    }

}
