/*
 * Handles push-service callbacks by extending the SDK's GTIntentService base. Only two callbacks
 * act: the assigned client id becomes the push token on the shared BaseSocket instance, and each
 * transmitted message payload is logged and then shown as a notification.
 */
package com.zalveren.miaolive.services;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.notify.NotificationHelper;
import com.zalveren.miaolive.util.LogUtil;

public class GTMessageService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The received client id is passed as the push token and also written to the log below.
        BaseSocket.getInstance().setPushToken(clientid.getBytes());
        LogUtil.log(TAG, "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        LogUtil.log(TAG, "GTTransmitMessage -> msg = " + new String(msg.getPayload()));

        // The payload is decoded again here and the full text goes to the notification unparsed.
        NotificationHelper.showNotification(new String(msg.getPayload()));
    }

    /**
     * This callback and the ones below are empty, so these events are ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }
}
