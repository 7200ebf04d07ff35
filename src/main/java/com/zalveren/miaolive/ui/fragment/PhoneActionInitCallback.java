/*
 * After a successful GtAuthHelper check, posts a PhoneAction carrying the fragment's action and
 * phone to the default EventBus.
 */
package com.zalveren.miaolive.ui.fragment;

import com.zalveren.miaolive.model.PhoneAction;
import com.zalveren.miaolive.util.GtAuthHelper;

import org.greenrobot.eventbus.EventBus;

class PhoneActionInitCallback extends GtAuthHelper.GeetListener {

    final PhoneActionInitFragment fragment;

    PhoneActionInitCallback(PhoneActionInitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // When the fragment is detached from its activity, the result is dropped and nothing is
        // posted.
        if (fragment.getActivity() == null) {
            return;
        }

        PhoneAction action = new PhoneAction();
        action.setAction(fragment.action);
        action.setStep(1);
        action.setPhone(fragment.phone);
        action.setNeedCheckQuestion(false);
        EventBus.getDefault().post(action);
    }
}
