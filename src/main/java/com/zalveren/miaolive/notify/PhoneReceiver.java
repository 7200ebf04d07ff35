/*
 * Turns phone call state broadcasts into EventBus Action events: 1 when a call rings or goes
 * off-hook, and 2 when the line becomes idle again. A static flag remembers ringing across
 * broadcasts, so answering an incoming call does not post a second 1.
 */
package com.zalveren.miaolive.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zalveren.miaolive.model.Action;

import org.greenrobot.eventbus.EventBus;

public class PhoneReceiver extends BroadcastReceiver {
    /**
     * This flag is static because each broadcast may get a new receiver instance.
     */
    private static boolean ringing = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int callState = tm.getCallState();
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                ringing = false;
                EventBus.getDefault().post(new Action(2));
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                ringing = true;
                EventBus.getDefault().post(new Action(1));
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // an outgoing call goes off-hook without ringing first
                if (!ringing) {
                    EventBus.getDefault().post(new Action(1));
                }
                break;
            default:
                break;
        }
    }
}
