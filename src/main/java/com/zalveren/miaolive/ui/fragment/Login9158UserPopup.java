/*
 * Saved-account popup for Login9158Fragment. The chosen entry's name and password go into the
 * inputs, with skipAutoFill set first so it is already true while the texts change, and the cursor
 * is placed after the name.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Context;

class Login9158UserPopup extends LoginUserPopupBase {
    final Login9158Fragment loginFragment;

    Login9158UserPopup(Login9158Fragment loginFragment, Context context) {
        super(context);
        this.loginFragment = loginFragment;
    }

    @Override
    public void fillLoginFields(String name, String pwd) {
        loginFragment.skipAutoFill = true;
        loginFragment.accountInput.editText.setText(name);
        loginFragment.passwordInput.editText.setText(pwd);
        loginFragment.accountInput.editText.setSelection(name.length());
    }
}
