/*
 * Turns Tencent's IUiListener share callbacks into EventShare events on the default EventBus, so
 * share outcomes reach subscribers without a direct reference to this listener. Completion, error
 * and cancel each build a fresh event stamped with the share type given to the constructor, while
 * warnings post nothing.
 */
package com.zalveren.miaolive.callback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zalveren.miaolive.model.event.EventShare;

import org.greenrobot.eventbus.EventBus;

public class ShareListener implements IUiListener {

    /**
     * Set once in the constructor and copied onto every posted event; null is not checked here.
     */
    private EventShare.ShareType shareType;

    public ShareListener(EventShare.ShareType shareType) {
        this.shareType = shareType;
    }

    @Override
    public void onComplete(Object response) {
        EventShare eventShare = new EventShare();
        eventShare.setType(shareType);
        eventShare.setSuccess();
        EventBus.getDefault().post(eventShare);
    }

    @Override
    public void onError(UiError e) {
        EventShare eventShare = new EventShare();
        eventShare.setType(shareType);
        eventShare.setFail();
        EventBus.getDefault().post(eventShare);
    }

    @Override
    public void onCancel() {
        EventShare eventShare = new EventShare();
        eventShare.setType(shareType);
        eventShare.setCancel();
        EventBus.getDefault().post(eventShare);
    }

    @Override
    public void onWarning(int code) {
    }
}
