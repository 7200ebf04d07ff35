/*
 * Sets up the one-tap sign-in page. Two custom views, the app title and a password-login entry,
 * are wrapped in AuthRegisterViewConfig. The built-in elements are styled on a
 * OneLoginThemeConfig.Builder. Everything is placed at fixed top offsets, so custom views and
 * theme elements must be kept from overlapping by hand.
 */
package com.zalveren.miaolive.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.zalveren.miaolive.callback.EventListener;
import com.hudong.qianmeng.R;

/**
 * 一键登录界面相关配置方法
 */
public class LoginViewConfigs {

    /**
     * 动态创建应用title( 这里直接采用应用名称)
     */
    public static AuthRegisterViewConfig createAppTitleViewConfig(Context context) {
        TextView textView = new TextView(context);
        // The text colour matches the 0xFF433F63 used for the number and privacy text in
        // applyLoginTheme.
        textView.setText(context.getString(R.string.app_name));
        textView.setTextColor(Color.parseColor("#433F63"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The view sits 150dp from the top and is centred horizontally; dp2px turns dp into device
        // pixels.
        params.setMargins(0, DeviceUtils.dp2px(150), 0, 0);
        textView.setLayoutParams(params);
        return new AuthRegisterViewConfig.Builder()
                .setRootViewId(0)
                .setView(textView)
                .build();
    }

    /**
     * 添加密码登录按钮
     */
    public static AuthRegisterViewConfig createPwdLoginViewConfig(Context context, final EventListener listener) {
        View inflate = View.inflate(context, com.hudong.qianmeng.R.layout.view_pwd_login, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Recheck this 417dp top margin against the vertical offsets in applyLoginTheme (number
        // 312, login button 349, slogan 382) whenever either side changes.
        params.setMargins(0, DeviceUtils.dp2px(417), 0, 0);
        inflate.setLayoutParams(params);
        // The custom-interface callback calls listener.onEvent, so listener must not be null.
        return new AuthRegisterViewConfig.Builder()
                .setRootViewId(0)
                .setView(inflate).setCustomInterface(clickContext -> listener.onEvent())
                .build();
    }

    /**
     * 一键登录界面主题设置
     */
    public static void applyLoginTheme(OneLoginThemeConfig.Builder builder, boolean isDefaultChecked) {

        //授权页返回按钮图标
        builder.setAuthNavReturnImgView("icon_back_return", 10, 20, false, 15);
        //自定义切换 checkbox 样式
        builder.setSwitchView("", 0xFF3973FF, 14, true, 0, 0, 0);
        //设置 logo 相关方法
        builder.setLogoImgView("ic_login_launcher", 90,
                90, false, 90, 0, 0);
        //设置号码栏相关自定义属性
        builder.setNumberView(0xFF433F63, 20,
                312, 0, 0);
        //设置登录按钮相关自定义
        builder.setLogBtnLayout("shape_bt_login", 300,
                48, 349, 0, 0);
        builder.setLogBtnTextView("本机号码一键登录", 0xffffffff, 17);

        //设置 Slogan 相关自定义属性
        builder.setSloganView(0, 0, 382, 0, 0);

        //协议CheckBox按钮的样式及宽高
        builder.setPrivacyCheckBox("ic_follow_unselect", "ic_follow_select"
                , isDefaultChecked, 16, 16);

        //设置隐私栏相关自定义属性
        builder.setPrivacyClauseView(0xFF433F63, 0xFF825FD4, 10);
        // The clause links come from WebNavigator, so the user agreement and privacy pages shown
        // here match the ones used elsewhere.
        builder.setPrivacyClauseText( "用户协议", WebNavigator.getUserAgreementUrl(),
                "用户隐私协议", WebNavigator.getPrivacyUrl(), null, null);
    }

}
