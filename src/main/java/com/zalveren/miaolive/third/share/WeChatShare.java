/*
 * Sends a webpage or image message to WeChat through the open SDK, either to a chat (wx 0) or to
 * the moments feed (wx 1). The constructor creates and registers the IWXAPI. share checks that
 * WeChat is installed, builds the media object for the type and passes it to sendMessage.
 * sendMessage sets title, description and scene for the destination, then sends the request. Types
 * 2 and 3 send right away; every other type first loads a thumbnail with Glide and sends from the
 * load callback.
 */
package com.zalveren.miaolive.third.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hudong.qianmeng.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tg.base.util.ToastUtils;

/**
 * 微信分享
 */

public class WeChatShare {

    private IWXAPI api;
    private Activity activity;

    /**
     * Captured at construction and read later by share and by sendMessage when it sets title and
     * description.
     */
    private String url, title, description, thumbUrl;

    /**
     * Only the type 3 image share reads this.
     */
    private Bitmap bitmap;

    public WeChatShare(Activity activity, String url, String title, String description, String thumbUrl, Bitmap bitmap) {
        this.activity = activity;
        this.description = description;
        this.url = url;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.bitmap = bitmap;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");//注册到微信
    }

    public WeChatShare(Activity activity, String url, String title, String description, String thumbUrl) {
        // Leaves bitmap null; only the type 3 path reads it.
        this(activity, url, title, description, thumbUrl, null);
    }

    /**
     * @param wx   scene 0：好友  1:朋友圈
     * @param type type 2：网页分享  3：图片分享  其他：带缩略图的网页分享
     * @return 未安装微信时返回 false
     */
    public boolean share(final int wx, final int type) {

        // Checked first, so nothing is built and no thumbnail is loaded when WeChat is missing;
        // the user gets a toast and the caller gets false.
        if (!api.isWXAppInstalled()) {

            ToastUtils.showResToast(R.string.register_weixin_fail);
            return false;
        }

        if (type == 3) {
            WXImageObject imgObj = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // The full bitmap is the image payload, and a 100x100 scaled copy is the thumbnail.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            msg.setThumbImage(thumbBmp);

            sendMessage(msg, type, wx);
        } else if (type == 2) {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webPage);

            sendMessage(msg, type, wx);
        } else {
            // This is the default type. The 100x100 thumbnail loads asynchronously, so share()
            // returns true before sending. The message is sent from onResourceReady, with the
            // default head as the thumbnail when the thumbnail URL fails to load.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap().error(Glide.with(activity).asBitmap().load(R.drawable.head_default));
            requestBuilder.load(thumbUrl);
            requestBuilder.into(new CustomTarget<Bitmap>(100, 100) {


                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    WXWebpageObject webPage = new WXWebpageObject();
                    webPage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webPage);

                    msg.setThumbImage(bitmap);

                    sendMessage(msg, type, wx);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

        return true;
    }


    private void sendMessage(WXMediaMessage msg, int type, int wx) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request as its transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;


        // For moments the title depends on type: type 1 uses the description, type 2 the title,
        // and type 4 joins them, e.g. title Live and description Tonight give Live(Tonight); type
        // 3 and any other type leave the title unset.
        if (wx == 1) {//朋友圈
            if (type == 1) {
                msg.title = description;
            } else if (type == 2) {
                msg.title = title;
            } else if (type == 4) {
                msg.title = title + "(" + description + ")";
            }

            req.scene = 1;

        } else if (wx == 0) {//好友
            // Chats get both title and description whatever the type.
            msg.description = description;
            msg.title = title;
            req.scene = 0;
        }

        api.sendReq(req);
    }
}
