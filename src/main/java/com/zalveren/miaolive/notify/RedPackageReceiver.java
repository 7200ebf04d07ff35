/*
 * Reacts to a red packet broadcast based on the foreground activity held by AppHolder. On
 * HomeActivity it posts EventHomeTab, and on LoginActivity it does nothing. On any other
 * FragmentActivity it shows a RedPacketSplitDialogFragment built from RedPacketManager's latest
 * packet, unless one is already attached. Activities that are not FragmentActivity, and the case
 * of no current activity, get nothing.
 */
package com.zalveren.miaolive.notify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.RedPacketManager;
import com.zalveren.miaolive.model.event.EventHomeTab;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.fragment.RedPacketSplitDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class RedPackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = AppHolder.getInstance().getCurrentActivity();
        if (activity instanceof HomeActivity) {
            EventBus.getDefault().post(new EventHomeTab());
        } else if (activity instanceof LoginActivity) {
            // nothing is shown on the login screen
        } else if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // The simple class name is also the fragment tag, so this lookup stops a second dialog
            // from stacking when broadcasts repeat.
            if (fragmentActivity.getSupportFragmentManager().
                    findFragmentByTag(RedPacketSplitDialogFragment.class.getSimpleName()) != null)
                return;
            RedPacketSplitDialogFragment splitDialogFragment = new RedPacketSplitDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("redpack_type", RedPacketManager.getInstance().getLatest());
            bundle.putSerializable("redpack_info", 2);
            bundle.putInt("redpack_taskid", -1);
            splitDialogFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction =
                    fragmentActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(splitDialogFragment, RedPacketSplitDialogFragment.class.getSimpleName());
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, though the dialog may then be lost when that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
