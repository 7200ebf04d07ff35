/*
 * Shares content to Weibo and posts the outcome as an EventShare on the default EventBus. onCreate
 * registers the Weibo API, reads the share type and fields from the launching intent and starts a
 * WeiboShare; results arrive through onNewIntent, or onCreate on recreation, into onResponse,
 * which posts the event and finishes. onResume also finishes the page on its second call.
 */
package com.zalveren.miaolive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.hudong.qianmeng.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.third.share.WeiboShare;
import com.zalveren.miaolive.util.TimeUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

    /**
     * Image for type 4; read in onCreate, so a caller must set it before starting the activity.
     */
    public static Bitmap bitmap;

    private IWeiboShareAPI weiboApi = null;

    private WeiboShare shareHelper;

    /**
     * Starts at 0, becomes 1 in onCreate, and rises again on each onResume.
     */
    private int resumeCount = 0;

    /**
     * Appends the platform name and the current timestamp divided by 1000 with integer division,
     * e.g. 12345 gives sharetime=12; the leading '&' expects shareUrl to carry a query already.
     */
    private String buildShareUrl(String platform,String shareUrl){
        return shareUrl+"&sharetype="+platform+"&sharetime="+TimeUtil.toTimestamp(new Date(System.currentTimeMillis()))/1000L;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_share);
        resumeCount++;

        weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        // Only a recreated instance passes its launch intent to handleWeiboResponse; a first
        // launch leaves responses to onNewIntent.
        if (savedInstanceState != null) {
            weiboApi.handleWeiboResponse(getIntent(), this);
        }

        // Defaults to 1 when the extra is missing; 1 shares the stamped URL with description and
        // photo, 2 and 3 the plain URL with the title, 4 the static bitmap, and other values
        // create no WeiboShare.
        int weiboType = getIntent().getIntExtra("weibo_type", 1);

        String weiboUrl = getIntent().getStringExtra("weibo_url");
        String weiboDesc = getIntent().getStringExtra("weibo_desc");
        String weiboTitle = getIntent().getStringExtra("weibo_title");
        String weiboPhoto = getIntent().getStringExtra("weibo_photo");

        if (weiboType == 1){
            shareHelper = new WeiboShare(this,buildShareUrl(getResources().getString(R.string.share_sinaweibo),weiboUrl),weiboDesc,weiboPhoto);
            shareHelper.share(true,false,true,false,false,false);
        } else if (weiboType == 2) {
            shareHelper = new WeiboShare(this,weiboUrl,weiboTitle,null);
            shareHelper.share(true,false,true,false,false,false);
        } else if (weiboType == 3) {
            shareHelper = new WeiboShare(this,weiboUrl,weiboTitle,null);
            shareHelper.share(true,false,true,false,false,false);
        } else if (weiboType == 4){
            shareHelper = new WeiboShare(this,bitmap);
            shareHelper.share(false,true,false,false,false,false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        weiboApi.handleWeiboResponse(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        EventShare eventShare = new EventShare();
        eventShare.setType(EventShare.ShareType.WEIBO);
        // Codes 0, 1 and 2 set success, cancel and fail; any other code posts the event with only
        // its type set here.
        switch (baseResponse.errCode) {
            case 0:
                eventShare.setSuccess();
                break;
            case 1:
                eventShare.setCancel();
                break;
            case 2:
                eventShare.setFail();
                break;
        }
        EventBus.getDefault().post(eventShare);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //onCreate 计一次，第二次 onResume 时结束页面
        if (++resumeCount == 3) {
            finish();
        }
    }
}
