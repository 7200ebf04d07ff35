/*
 * Builds a QQ or Qzone share request from fields set in a constructor and hands it to the Tencent
 * SDK, posting a QQ_SESSION success EventShare on the default EventBus when the SDK reports
 * completion. The text constructor fills title, imageUrl, targetUrl and summary for link shares
 * (destinations 0 and 1). The bitmap constructor leaves those empty and stores an image for
 * local-image shares (destinations 3 and 4), which first save the bitmap as a PNG in the external
 * media directory. share returns false only for a null Tencent instance or a type 1 share with a
 * null imageUrl.
 */
package com.zalveren.miaolive.third.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.util.BitmapFiles;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * qq分享
 */

public class QqShare {

    private Tencent tencent;
    private Activity activity;

    //分享内容
    private String title, imageUrl, targetUrl, summary;

    private Bitmap bitmap;

    /**
     * Shared by every share call; only onComplete acts, while warnings, errors and cancels post no
     * event.
     */
    private IUiListener listener = new IUiListener() {

        @Override
        public void onComplete(Object o) {
            EventShare shareEvent = new EventShare();
            shareEvent.setType(EventShare.ShareType.QQ_SESSION);
            shareEvent.setSuccess();
            EventBus.getDefault().post(shareEvent);
        }

        @Override
        public void onWarning(int i) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    public QqShare(Activity activity, Bitmap bitmap) {
        // Delegates with empty strings, so imageUrl is non-null and the type 1 check in share does
        // not reject a bitmap share.
        this(activity, "", "", "", "");
        this.bitmap = bitmap;
    }

    public QqShare(Activity activity, String title, String imageUrl, String targetUrl, String summary) {
        this.activity = activity;
        this.title = title;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.summary = summary;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
    }

    public boolean share(int destination, int type) {
        // Only null fails this check; an empty imageUrl passes.
        if (imageUrl == null && type == 1) {
            return false;
        }
        if (tencent == null) {
            return false;
        }
        // An empty or null imageUrl becomes the server's default head image, and the field itself
        // is overwritten, so later calls reuse it.
        if (type == 2) {
            imageUrl = TextUtils.isEmpty(imageUrl) ? ServerUrls.getBroadUrl("/Content/Images/head_200.png") : imageUrl;
        }
        final Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        // Destination 0 sends one image URL string, while Qzone (1) takes it wrapped in a list; a
        // destination other than 0, 1, 3 or 4 sends nothing but share still returns true.
        if (destination == 0) {
            params.putString("imageUrl", imageUrl);
            tencent.shareToQQ(activity, params, listener);
        } else if (destination == 1) {
            ArrayList<String> list = new ArrayList<>();
            list.add(imageUrl);
            params.putStringArrayList("imageUrl", list);
            tencent.shareToQzone(activity, params, listener);
        } else if (destination == 3) {
            // A millisecond timestamp names the file, so each share writes a new PNG.
            String fileName = System.currentTimeMillis() + ".png";
            String filePath = FileUtils.getExternalMediaDir(activity, 1);

            File file = BitmapFiles.saveBitmap(bitmap, filePath + "/" + fileName);

            // A fresh bundle is used, so title, targetUrl and summary from params are not sent
            // with the local image.
            Bundle imageParams = new Bundle();
            imageParams.putInt("req_type", 5);
            imageParams.putString("imageLocalUrl", file.getPath());
            tencent.shareToQQ(activity, imageParams, listener);
        } else if (destination == 4) {
            String fileName = System.currentTimeMillis() + ".png";
            String filePath = FileUtils.getExternalMediaDir(activity, 1);
            File file = BitmapFiles.saveBitmap(bitmap, filePath + "/" + fileName);
            // publishToQzone takes the saved file path inside a list under the imageUrl key.
            ArrayList<String> list = new ArrayList<>();
            list.add(file.getPath());
            final Bundle imageParams = new Bundle();
            imageParams.putInt("req_type", 3);
            imageParams.putStringArrayList("imageUrl", list);
            tencent.publishToQzone(activity, imageParams, listener);
        }
        return true;
    }
}
