/*
 * Opens the Facebook share dialog for a link passed in the intent extras and reports the result as
 * a FACEBOOK EventShare on the default EventBus. onCreate creates the CallbackManager before
 * dispatching, and showLink2Facebook registers the dialog callback on it. When the dialog returns,
 * onActivityResult forwards the result to that manager, which fires the callback, and then closes
 * the activity. Types 1, 2, 4, 6 and 7 share the link; any other type finishes at once, and with
 * no share_url extra onCreate returns without showing a dialog.
 */
package com.zalveren.miaolive.third.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.zalveren.miaolive.model.event.EventShare;

import org.greenrobot.eventbus.EventBus;

public class FacebookShare extends Activity {

    /**
     * Set in onCreate before any dialog opens; onActivityResult needs it set to route the dialog's
     * result to the callback registered in showLink2Facebook.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the FacebookCallback never fires and no share event is posted;
        // finish only runs after it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type defaults to 1 when the extra is absent, so an intent carrying only share_url
        // still shares the link.
        int type = getIntent().getIntExtra("type", 1);
        String shareUrl = getIntent().getStringExtra("share_url");

        //获取回调管理器
        callbackManager = CallbackManager.Factory.create();
        if (shareUrl == null)
            return;
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 6:
            case 7:
                showLink2Facebook(this, shareUrl);
                break;
            default:
                finish();
        }

    }

    public void showLink2Facebook(Activity activity, String url) {
        if (TextUtils.isEmpty(url))
            return;
        // One event object is shared by all three callbacks, and only the status set on it
        // differs.
        final EventShare shareEvent = new EventShare();
        shareEvent.setType(EventShare.ShareType.FACEBOOK);
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                shareEvent.setSuccess();
                EventBus.getDefault().post(shareEvent);
            }

            @Override
            public void onCancel() {
                shareEvent.setCancel();
                EventBus.getDefault().post(shareEvent);
            }

            @Override
            public void onError(@NonNull FacebookException error) {
                shareEvent.setFail();
                EventBus.getDefault().post(shareEvent);
            }
        });

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }
}
