// Stands in for Geetest OneLogin's AuthRegisterViewConfig (com.geetest.onelogin.config): a view the
// app adds to the sign-in page, and what a tap on it does.
package com.geetest.onelogin.config;

import android.view.View;

import com.geetest.onelogin.listener.CustomInterface;

public class AuthRegisterViewConfig {
    public final int rootViewId;
    public final View view;
    public final CustomInterface customInterface;

    AuthRegisterViewConfig(Builder builder) {
        rootViewId = builder.rootViewId;
        view = builder.view;
        customInterface = builder.customInterface;
    }

    public static class Builder {
        private int rootViewId;
        private View view;
        private CustomInterface customInterface;

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
