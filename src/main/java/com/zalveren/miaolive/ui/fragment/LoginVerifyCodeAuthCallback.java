/*
 * Once the GtAuthHelper check succeeds, the verify-code login fragment starts its countdown; the
 * success result string goes unused.
 */
package com.zalveren.miaolive.ui.fragment;

import com.zalveren.miaolive.util.GtAuthHelper;

class LoginVerifyCodeAuthCallback extends GtAuthHelper.GeetListener {
   final LoginVerifyCodeFragment loginVerifyCodeFragment;

   LoginVerifyCodeAuthCallback(LoginVerifyCodeFragment fragment) {
      this.loginVerifyCodeFragment = fragment;
   }

   @Override
   public void onSuccess(String result) {
      this.loginVerifyCodeFragment.startCountdown();
   }
}
