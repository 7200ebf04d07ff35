/*
 * Shares text, an image or a webpage card to Weibo through the Weibo share SDK. The constructor
 * creates and registers the API and, when an image URL is given, starts loading that image into
 * the bitmap field for a later image share. share takes the multi-message path when the client
 * reports an API level of at least 10351 and the single-message path otherwise. Webpage shares
 * wait for a 100x100 thumbnail from Glide and are sent from the load callback, while text and
 * image shares are sent at once. Both send methods stamp the request with the current time as its
 * transaction and pass it to the API with the activity.
 */
package com.zalveren.miaolive.third.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hudong.qianmeng.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.ui.activity.WeiboShareActivity;

/**
 * 微博分享
 */
public class WeiboShare {

    private Activity activity;
    private IWeiboShareAPI api;

    /**
     * url becomes the webpage action URL, text fills the text object and the webpage description,
     * and imageUrl is the source for both the preloaded bitmap and the webpage thumbnail.
     */
    private String url, text, imageUrl;

    /**
     * Set by the bitmap constructor or asynchronously by loadImage, and read by createImageObject
     * at share time.
     */
    private Bitmap bitmap;

    public WeiboShare(Activity activity, String url, String text, String imageUrl) {
        this.activity = activity;
        this.url = url;
        this.text = text;
        this.imageUrl = imageUrl;

        api = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        api.registerApp();

        if (imageUrl != null) {
            loadImage();
        }
    }

    public WeiboShare(Activity activity, Bitmap bitmap) {
        this(activity, "", "", "");
        this.bitmap = bitmap;
    }


    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject createImageObject() {
        ImageObject imageObject = new ImageObject();
        // When bitmap is still null the ImageObject is returned without image data.
        if (bitmap != null) {
            imageObject.setImageObject(bitmap);
        }
        return imageObject;
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject createTextObject() {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }


    private WebpageObject createWebpageObject(Bitmap bitmap) {
        WebpageObject mediaObject = new WebpageObject();
        // Each webpage object gets a fresh GUID, and text fills both description and default text
        // while the title stays empty.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "";
        mediaObject.description = text;

        // 设置 Bitmap 类型的缩略图到网页对象里
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = url;
        mediaObject.defaultText = text;
        return mediaObject;
    }


    /**
     * The webpage message is sent once the thumbnail loads, with the default head when it fails to.
     */
    private void sendSingleWithThumb(final WeiboMessage message) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        requestBuilder.load(imageUrl);
        // The error request loads the default head into the same target, and its result also
        // arrives in onResourceReady, so the message is sent whether or not imageUrl loads.
        requestBuilder.error(Glide.with(activity).asBitmap().load(R.drawable.head_default)).into(new CustomTarget<Bitmap>(100, 100) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                message.mediaObject = createWebpageObject(bitmap);
                sendMessage(message);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * 加载缩略图后分享网页消息，加载失败时使用应用图标
     *
     * @param multiMessage 待发送的消息
     */
    private void sendMultiWithThumb(final WeiboMultiMessage multiMessage) {
        if (imageUrl != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
            requestBuilder.load(imageUrl);
            // This error form takes a drawable resource, which Glide reports through onLoadFailed
            // rather than onResourceReady, so onLoadFailed below decodes the launcher icon and
            // sends the message itself.
            requestBuilder.error(R.drawable.head_default).into(new CustomTarget<Bitmap>(100, 100) {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    multiMessage.mediaObject = createWebpageObject(bitmap);
                    sendMultiMessage(multiMessage);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                            R.mipmap.ic_launcher);
                    multiMessage.mediaObject = createWebpageObject(bitmap);
                    sendMultiMessage(multiMessage);
                }
            });
        } else {
            // With no image URL the launcher icon is decoded synchronously, and the message is
            // sent before this method returns.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    R.mipmap.ic_launcher);
            multiMessage.mediaObject = createWebpageObject(bitmap);
            sendMultiMessage(multiMessage);
        }

    }

    // 预先加载图片，供图片消息使用
    private void loadImage() {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        requestBuilder.load(imageUrl);
        requestBuilder.error(R.drawable.head_default).into(new CustomTarget<Bitmap>(100, 100) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Loaded at the 100x100 target size and kept for a later image share.
                WeiboShare.this.bitmap = bitmap;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    private void sendMessage(WeiboMessage message) {
        // 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = message;

        // 发送请求消息到微博，唤起微博分享界面
        api.sendRequest(activity, request);
    }

    /**
     * A single message carries one media object, so text, image and webpage are tried in that
     * order and only the first flag set is sent; hasMusic and hasVideo are not read, and with no
     * flag set nothing is sent.
     */
    private void buildSingleMessage(boolean hasText, boolean hasImage,
                                    boolean hasWebpage, boolean hasMusic, boolean hasVideo) {
        WeiboMessage weiboMessage = new WeiboMessage();
        if (hasText) {
            weiboMessage.mediaObject = createTextObject();
            sendMessage(weiboMessage);
            return;
        }

        if (hasImage) {
            weiboMessage.mediaObject = createImageObject();
            sendMessage(weiboMessage);
            return;
        }

        if (hasWebpage) {
            sendSingleWithThumb(weiboMessage);
        }
    }


    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    public void share(boolean hasText, boolean hasImage,
                      boolean hasWebpage, boolean hasMusic, boolean hasVideo, boolean hasVoice) {
        // 检查微博客户端是否支持分享 API
        if (api.isWeiboAppSupportAPI()) {
            // Clients reporting 10351 or above get a multi message that can hold text, image and
            // webpage together; lower levels get one object.
            int supportApi = api.getWeiboAppSupportAPI();
            if (supportApi >= 10351) {
                buildMultiMessage(hasText, hasImage,
                        hasWebpage, hasMusic, hasVideo, hasVoice);
            } else {
                buildSingleMessage(hasText, hasImage,
                        hasWebpage, hasMusic, hasVideo);
            }
        } else {
            ToastUtils.showResToast(R.string.weibo_not_support_api);
            // Only a WeiboShareActivity host is closed; any other activity stays open and just
            // shows the toast.
            if (activity instanceof WeiboShareActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Text and image are attached first. With hasWebpage the message is sent through sendMultiWithThumb.
     * Without hasWebpage, a message with text or image is sent directly. hasMusic, hasVideo and hasVoice are unused.
     */
    private void buildMultiMessage(boolean hasText, boolean hasImage,
                                   boolean hasWebpage, boolean hasMusic, boolean hasVideo, boolean hasVoice) {
        // 初始化微博对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // 设置文本
        if (hasText) {
            TextObject textObject = createTextObject();
            weiboMessage.textObject = textObject;
        }

        // 设置图片
        if (hasImage) {
            // 设置 Image 对象
            ImageObject imageObject = createImageObject();
            weiboMessage.imageObject = imageObject;
        }

        if (hasWebpage) {
            sendMultiWithThumb(weiboMessage);
        } else if (hasText || hasImage) {
            sendMultiMessage(weiboMessage);
        }
    }

    /**
     * 发送请求消息到微博，唤起微博分享界面
     */
    private void sendMultiMessage(WeiboMultiMessage weiboMessage) {
        // 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // 发送请求消息到微博，唤起微博分享界面
        api.sendRequest(activity, request);
    }
}
