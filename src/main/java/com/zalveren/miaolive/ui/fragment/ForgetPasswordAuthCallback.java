/*
 * Listener for the GtAuthHelper check: once it reports success, the forget-password fragment
 * starts its countdown, and the result string is ignored.
 */
package com.zalveren.miaolive.ui.fragment;

import com.zalveren.miaolive.util.GtAuthHelper;

class ForgetPasswordAuthCallback extends GtAuthHelper.GeetListener {
   final ForgetPasswordFragment forgetPasswordFragment;

   ForgetPasswordAuthCallback(ForgetPasswordFragment fragment) {
      this.forgetPasswordFragment = fragment;
   }

   @Override
   public void onSuccess(String result) {
      this.forgetPasswordFragment.startCountdown();
   }
}
