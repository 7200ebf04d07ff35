package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.app.ui.activity.MobileActivity;
import com.rxjava.rxlife.RxLife;
import com.tg.base.crypto.CryptoHelper;
import com.tg.base.model.AdInfo;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.DismissListener;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.SimpleUser;
import com.zalveren.miaolive.model.Update;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.notify.NotificationHelper;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.fragment.SplashAdDF;
import com.zalveren.miaolive.ui.fragment.SplashTipDF;
import com.zalveren.miaolive.ui.fragment.UpdateDF;
import com.zalveren.miaolive.ui.fragment.UpdateTipDF;
import com.zalveren.miaolive.util.CrashHandler;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ServerUrls;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The launcher: consent on a first start, the update check, the start-up ad, then auto-login with the saved
 * account (LoginController calls back loginSuccess or, when it fails, goLoginPage) or the login screen.
 */
public class SplashActivity extends MobileActivity implements SplashTipDF.SplashTipListener, DismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityTracker finishes a splash that is not the first activity.
        if (isFinishing()) return;
        BaseSocket.getInstance().setAppInfo(DeviceUtils.getSerialAndAndroidId(this), "",
                "com.hudong.qianmeng", "1.0.0", false);
        if (MmkvPrefs.getBoolean("key_splash_agree", false)) {
            agree();
        } else {
            showTip(0);
        }
    }

    private void showTip(int mode) {
        SplashTipDF tip = SplashTipDF.newInstance();
        Bundle args = new Bundle();
        args.putInt(SplashTipDF.getArgKey(), mode);
        tip.setArguments(args);
        tip.setListener(this);
        tip.showIfAbsent(getSupportFragmentManager(), mode);
    }

    /**
     * Consent given: the crash log and push (its notification channel) start, then the update check.
     */
    private void agree() {
        MmkvPrefs.putBoolean("key_splash_agree", true);
        CrashHandler.getInstance().init(getApplicationContext());
        NotificationHelper.initPush();
        checkUpdate();
    }

    @Override
    public void onDisagreeWelcome() {
        showTip(1);
    }

    @Override
    public void onAgreeWelcome() {
        agree();
    }

    @Override
    public void onExitReminder() {
        finish();
    }

    @Override
    public void onAgreeReminder() {
        agree();
    }

    private void checkUpdate() {
        TypedFactory.parseD(ServerUrls.getBroadUrl("/config/Update"))
                .asResponse(Update.class)
                .onErrorReturnItem(new Update(false))
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(update -> {
                    if (!update.isNeedUpdate() || TextUtils.isEmpty(update.getAndroidUrl())) {
                        showAd();
                        return;
                    }
                    UpdateDF updateDF = UpdateDF.newInstance(update);
                    // A forced update leaves only the download; an optional one goes on.
                    updateDF.setListener(forced -> {
                        if (forced) {
                            UpdateTipDF.newInstance().showSafely(getSupportFragmentManager());
                        } else {
                            showAd();
                        }
                    });
                    updateDF.showSafely(getSupportFragmentManager());
                });
    }

    private void showAd() {
        HomeAdManager.getInstance().loadAdList()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    ArrayList<AdInfo> ads = data.getStartupAdList();
                    if (ads == null || ads.isEmpty()) {
                        login();
                    } else {
                        SplashAdDF.newInstance(ads).showSafely(getSupportFragmentManager());
                    }
                });
    }

    /**
     * The ad closes by its countdown, skip or a tap on an ad with a link.
     */
    @Override
    public void onDismiss(String tag) {
        if (SplashAdDF.class.getSimpleName().equals(tag)) login();
    }

    private void login() {
        SimpleUser user = LocalDataStore.getInstance(this).getCurrentLogin();
        if (user == null) {
            goLoginPage();
            return;
        }
        LoginController controller = LoginController.getInstance(this);
        controller.setAutoLogout(true);
        controller.loginAccount(user.getUid(), savedPassword(user), user.getLoginType(), false, true);
    }

    /**
     * LoginController saves the password (or a platform's token) AES-encrypted and Base64-encoded.
     */
    static String savedPassword(SimpleUser user) {
        String password = user.getPassword();
        byte[] plain = TextUtils.isEmpty(password) ? null : CryptoHelper.getInstance()
                .decrypt("YOUR_32_BYTE_PASSWORD_CIPHER_KEY".getBytes(), Base64.decode(password, Base64.NO_WRAP));
        return plain == null ? password : new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Also called by LoginController when the auto-login fails; the deep link waits in AppHolder for home.
     */
    public void goLoginPage() {
        AppHolder.getInstance().setUri(getIntent().getData());
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void loginSuccess() {
        HomeActivity.startActivity(this, false, getIntent().getData());
        finish();
    }
}
