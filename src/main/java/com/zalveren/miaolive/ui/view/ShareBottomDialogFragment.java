/*
 * Shows a bottom-sheet share panel and sends the current content to the share target the user
 * taps. Each constructor stores its data in the fragment arguments. onCreate reads them back and,
 * for share types 1, 6 and 7, starts a LiveApi request whose reply overwrites title, photo, desc
 * and shareUrl. onViewCreated builds the row of share targets for the app variant and shows the
 * share-task reminder. onClick then sends the fields as they are at tap time to WeChat, QQ, Weibo,
 * Facebook, the clipboard or LINE, mostly through buildShareUrl.
 */
package com.zalveren.miaolive.ui.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.app.check.LineLogin;
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment;
import com.zalveren.miaolive.manager.ShareTaskManager;
import com.zalveren.miaolive.model.ShareTask;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.third.share.FacebookShare;
import com.zalveren.miaolive.third.share.QqShare;
import com.zalveren.miaolive.third.share.WeChatShare;
import com.zalveren.miaolive.ui.activity.WeiboShareActivity;
import com.zalveren.miaolive.util.TimeUtil;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;

public class ShareBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Subscription of the one load started in onCreate; the switch there starts at most one, so a
     * single field is enough.
     */
    private Disposable disposable;

    /**
     * Captured at the end of onCreate; share items, resources, intents and toasts all go through
     * it.
     */
    private FragmentActivity activity;
    /**
     * The first firstRowCount share items go here and the rest go to secondRow.
     */
    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private View rootView;

    /**
     * Base link, taken from the arguments and replaced by the load result for types 1, 6 and 7.
     * When it is empty, onClick refuses every target except for image shares.
     */
    private String shareUrl;
    private String title;
    private String photo = null;
    private String desc;
    /**
     * Read from the "bitmap" argument and used only by the image-share (type 4) branches of
     * onClick.
     */
    private Bitmap bitmap;
    private int roomId;
    private int shareType;
    /**
     * -1 makes loadAnchorShare share the current user's own index instead of an anchor's.
     */
    private int watchAnchorId;
    /**
     * The server link before any query parameters are added; for types 6 and 7, shareUrl is set to
     * it unchanged.
     */
    private String linkUrl;
    /**
     * Number of items in the first row and also the divisor for each item's width, so a 1080 px
     * wide screen gives items of 270 px.
     */
    private int firstRowCount = 4;
    /**
     * If it is non-null when the view is built, initView copies it into the panel title.
     */
    private String pendingTitle;
    /**
     * Holds the last QqShare built in onClick, so that object stays referenced after the click
     * handler returns.
     */
    private QqShare qqShare;

    private TextView titleView;

    /**
     * One map reused for every click; each analytics branch overwrites its single
     * "room_sharePanel_click" key before sending.
     */
    private HashMap<String, String> eventParams = new HashMap<>();

    /**
     * Anchor share (type 1) with no URL or title; onCreate fetches both, and an id of -1 means the
     * current user.
     */
    public ShareBottomDialogFragment(int watchAnchorId) {
        this(watchAnchorId, 1, null, null);
    }

    /**
     * Room share for types such as 6 and 7, whose loads look up their share info by roomId; the
     * URL and title stay null until that reply arrives.
     */
    public ShareBottomDialogFragment(int shareType, int roomId) {
        this(0, shareType, null, null, roomId);
    }

    /**
     * Web page share (type 2): onCreate starts no load for this type, so the URL, title, desc and
     * photo given here are shared exactly as passed.
     */
    public ShareBottomDialogFragment(String shareUrl, String title, String desc, String photo) {
        Bundle bundle = new Bundle();
        bundle.putString("share_url", shareUrl);
        bundle.putString("title", title);
        bundle.putInt("shareType", 2);
        bundle.putString("desc", desc);
        bundle.putString("photo", photo);
        setArguments(bundle);
    }

    /**
     * Keeps every value in the arguments Bundle rather than in fields, so onCreate can rebuild the
     * state when the framework recreates the fragment.
     */
    public ShareBottomDialogFragment(int watchAnchorId, int shareType, String shareUrl, String title, int roomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("watchAnchorId", watchAnchorId);
        bundle.putString("share_url", shareUrl);
        bundle.putString("title", title);
        bundle.putInt("shareType", shareType);
        bundle.putInt("roomId", roomId);
        setArguments(bundle);
    }

    /**
     * Same as the five-argument form without roomId, which getInt then reads back as 0.
     */
    public ShareBottomDialogFragment(int watchAnchorId, int shareType, String shareUrl, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("watchAnchorId", watchAnchorId);
        bundle.putString("share_url", shareUrl);
        bundle.putString("title", title);
        bundle.putInt("shareType", shareType);
        setArguments(bundle);
    }

    /**
     * Missing keys read back as null or 0. Any load started here runs before the view exists, so
     * its reply may arrive before or after the panel is shown.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareUrl = bundle.getString("share_url");
            watchAnchorId = bundle.getInt("watchAnchorId");
            bitmap = bundle.getParcelable("bitmap");
            photo = bundle.getString("photo");
            desc = bundle.getString("desc");
            shareType = bundle.getInt("shareType");
            title = bundle.getString("title");
            roomId = bundle.getInt("roomId");
            // share types: 1 anchor, 2 web page, 4 image, 5 one-to-one; 6 and 7 load their info by room id
            switch (shareType) {
                case 1:
                    loadAnchorShare();
                    break;
                case 5:
                    // Type 5 loads nothing; its description is replaced by a fixed string
                    // resource.
                    desc = AppHolder.getInstance().getString(R.string.share_1v1_content);
                    break;
                case 6:
                    loadRoomShare();
                    break;
                case 7:
                    loadVoiceRoomShare();
                    break;
                default:
                    break;
            }
        }
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.share_popup, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
    }

    /**
     * Each layoutId row is {icon, label, target tag}, and the tag is the number onClick switches
     * on. The variants give 5 items (the only one with copy link, tag 6), 4 for overseas, none for
     * the Qianmeng app, and 7 otherwise.
     */
    private void addShareItems() {
        int[][] layoutId;
        if (AppPackageUtils.isMoreInLiveApp()) {
            layoutId = new int[][]{{R.drawable.share_weixin, R.string.share_weixin, 0},
                    {R.drawable.share_friend, R.string.share_friend, 1},
                    {R.drawable.share_facebook, R.string.facebook, 5},
                    {R.drawable.share_copylink, R.string.copylink, 6},
                    {R.drawable.line, R.string.line_name, 7}};
        } else if (AppHolder.getInstance().isOverseas()) {
            layoutId = new int[][]{{R.drawable.share_weixin, R.string.share_weixin, 0},
                    {R.drawable.share_friend, R.string.share_friend, 1},
                    {R.drawable.share_facebook, R.string.facebook, 5},
                    {R.drawable.line, R.string.line_name, 7}};
        } else if (AppPackageUtils.isQianmengApp()) {
            // An empty table leaves both rows empty, so the panel shows no targets.
            layoutId = new int[][]{};
        } else {
            layoutId = new int[][]{{R.drawable.share_weixin, R.string.share_weixin, 0},
                    {R.drawable.share_friend, R.string.share_friend, 1},
                    {R.drawable.share_qq, R.string.share_qq, 2},
                    {R.drawable.share_qzone, R.string.share_qzone, 3},
                    {R.drawable.share_weibo, R.string.share_sina, 4},
                    {R.drawable.share_facebook, R.string.facebook, 5},
                    {R.drawable.line, R.string.line_name, 7}};
        }

        // With 7 items and firstRowCount 4, indices 0–3 go to the first row and 4–6 to the second.
        int len = layoutId.length;
        TextView[] shareTvs = new TextView[len];

        for (int i = 0; i < layoutId.length; i++) {
            TextView shareView = new TextView(activity);
            shareView.setGravity(Gravity.CENTER);
            shareView.setTextSize(12);
            shareView.setTextColor(activity.getResources().getColor(R.color.black_60));
            // The icon is set as the top compound drawable, so it sits above the label.
            shareView.setCompoundDrawablesWithIntrinsicBounds(0, layoutId[i][0], 0, 0);
            shareView.setText(layoutId[i][1]);
            // The int is autoboxed to Integer, which is the type onClick checks for before
            // unboxing it.
            shareView.setTag(layoutId[i][2]);
            shareView.setOnClickListener(this);

            // Dividing the screen width by firstRowCount makes exactly four items fill a row's
            // width.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(DeviceUtils.getScreenWidth(activity) / firstRowCount,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            shareView.setLayoutParams(lp);
            shareTvs[i] = shareView;
        }

        for (int i = 0; i < len; i++) {
            if (i < firstRowCount) {
                firstRow.addView(shareTvs[i]);
            } else {
                secondRow.addView(shareTvs[i]);
            }
        }
    }

    /**
     * The share data could not be loaded: the default error handling shows it; shareUrl stays as
     * given to the constructor.
     */
    static boolean onShareDataError(Throwable throwable) {
        return false;
    }

    static boolean onShareNetError(Throwable throwable) {
        return false;
    }

    static boolean onShareRetryError(Throwable throwable) {
        return false;
    }

    /**
     * Fetches share info for roomId and the current user. On success, title, photo and desc are
     * replaced and shareUrl becomes the bare link; failures go to
     * ShareDialogErrorHandler.INSTANCE.
     */
    private void loadRoomShare(){
        disposable = LiveApi.getRoomShareInfo(roomId, User.get().getIdx())
                .subscribe(shareInfo ->{
                    title = shareInfo.getTitle();
                    photo = shareInfo.getPhoto();
                    desc = shareInfo.getDesc();
                    linkUrl = shareInfo.getLinkURL();
                    shareUrl = linkUrl;
                }, ShareDialogErrorHandler.INSTANCE);
    }

    /**
     * If there is no current anchor, nothing is loaded and shareUrl keeps its argument value,
     * which is null for the anchor constructor.
     */
    private void loadAnchorShare(){
        Anchor anchor = AppHolder.getInstance().getCurrentAnchor();
        if (anchor == null){
            return;
        }
        // This local roomId hides the field: the current anchor's room is used, not the one from
        // the arguments.
        int roomId = anchor.getRoomId();
        int myIdx = User.get().getIdx();
        int shareIdx = watchAnchorId == -1 ? myIdx : watchAnchorId;

        disposable = LiveApi.getShareIndex(roomId, shareIdx)
                .subscribe(shareInfo ->{
                    title = shareInfo.getUser();
                    photo = shareInfo.getPhoto();
                    desc = shareInfo.getDesc();
                    linkUrl = shareInfo.getLinkURL();
                    // With link L, room 12, shareIdx 34, myIdx 56 and server 7, the result is
                    // "L?Idx=12&UserIdx=34&shareuseridx=56&serverid=7". Because the URL now
                    // contains '?', buildShareUrl adds its parameters with '&'.
                    shareUrl = linkUrl + "?Idx=" + roomId + "&UserIdx=" + shareIdx + "&shareuseridx=" + myIdx + "&serverid=" + anchor.getServerId();
                }, ShareDialogNetErrorHandler.INSTANCE);
    }

    /**
     * Same as loadRoomShare but against the voice-room endpoint, with
     * ShareDialogRetryErrorHandler.INSTANCE handling failures.
     */
    private void loadVoiceRoomShare() {
        disposable = LiveApi.getVoiceRoomShareInfo(roomId, User.get().getIdx())
                .subscribe(shareInfo ->{
                    title = shareInfo.getTitle();
                    photo = shareInfo.getPhoto();
                    desc = shareInfo.getDesc();
                    linkUrl = shareInfo.getLinkURL();
                    shareUrl = linkUrl;
                }, ShareDialogRetryErrorHandler.INSTANCE);
    }

    /**
     * The rows must be found before addShareItems fills them, and updateShareTask uses the
     * rootView field set in onCreateView.
     */
    private void initView(View rootView) {
        firstRow = rootView.findViewById(R.id.ll_share1);
        secondRow = rootView.findViewById(R.id.ll_share2);
        titleView = rootView.findViewById(R.id.tv_share_title);
        addShareItems();
        updateShareTask();
        if (pendingTitle != null) {
            titleView.setText(pendingTitle);
        }
    }

    /**
     * Returns null when there is no shareUrl; otherwise it adds the share source and a time in
     * seconds. "L?Idx=12" with "copy" gives "L?Idx=12&sharetype=copy&sharetime=T", and a plain "L"
     * gives "L?sharetype=copy&sharetime=T".
     */
    private String buildShareUrl(String shareArg) {
        if (shareUrl == null) {
            return null;
        }
        // The millisecond value is divided by 1000, so sharetime is in seconds.
        long shareTime = TimeUtil.getTimeMillis(new Date(System.currentTimeMillis())) / 1000;
        if (shareUrl.contains("?")) {
            return shareUrl + "&sharetype=" + shareArg + "&sharetime=" + shareTime;
        } else {
            return shareUrl + "?sharetype=" + shareArg + "&sharetime=" + shareTime;
        }
    }

    /**
     * The whole URL is UTF-8 encoded so that its '?' and '&' become part of the message text
     * rather than the query of the line: URI. The success event is posted as soon as the activity
     * is started.
     */
    private void shareToLine(String shareURL) {
        EventShare event = new EventShare(EventShare.ShareType.LINE);
        try {
            Uri uri = Uri.parse("line://msg/text/" + URLEncoder.encode(shareURL, "UTF-8"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivityForResult(intent, 999);
            event.setSuccess();
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            event.setFail();
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }

    /**
     * Public, so callers can refresh the reminder; it needs rootView and activity, so it only
     * works after the view is created. The reminder shows only for type 1 shares whose task still
     * has shares left.
     */
    public void updateShareTask() {
        RelativeLayout shareRemind = rootView.findViewById(R.id.rl_share_remind);
        ShareTask shareTask = ShareTaskManager.getInstance().getShareTask();
        if (shareTask != null
                && shareTask.getTotalCount() > shareTask.getSharedCount()
                && shareType == 1) {
            shareRemind.setVisibility(View.VISIBLE);
            TextView tvTaskTitle = rootView.findViewById(R.id.tv_task_title);
            TextView tvTaskCount = rootView.findViewById(R.id.tv_task_count);
            // For example, 1 share done out of 3 shows "1/3".
            tvTaskCount.setText(shareTask.getSharedCount() + "/" + shareTask.getTotalCount());

            // If the next share time is 150000 ms away, remain is 150 s, which is formatted as 2
            // minutes and 30 seconds; when it is zero or negative, the plain title is shown
            // instead.
            long remain = (shareTask.getNextShareTime() - System.currentTimeMillis()) / 1000;
            if (remain > 0) {
                tvTaskTitle.setText(activity.getResources().getString(R.string.share_task_time_title, remain / 60, remain % 60));
            } else {
                tvTaskTitle.setText(activity.getResources().getString(R.string.share_task_title));
            }
        } else {
            shareRemind.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: the tag must be an Integer, the click must not be throttled, the
     * network must be up and a URL must exist. After that, the tag chooses the target and
     * shareType chooses what is sent.
     */
    @Override
    public void onClick(View v) {
        int id;
        if (v.getTag() instanceof Integer) {
            id = (int) v.getTag();
        } else {
            id = -1;
        }
        if (id == -1) return;
        // Returns when ClickThrottle reports a fast click, so quick repeat taps start no second
        // share.
        if (ClickThrottle.isFastClickDefault()) return;

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showResToast(R.string.network_error);
            return;
        }

        // only image sharing works without a share url
        if (TextUtils.isEmpty(shareUrl) && shareType != 4) {
            ToastUtils.showResToast(R.string.shar_error);
            return;
        }

        Intent intent;
        switch (id) {
            // Tags 0 and 1 both use WeChatShare and differ in the first share() argument. The
            // second argument picks the payload: 1 for a room link built with tracking parameters,
            // 2 for the raw web URL, 3 for the bitmap.
            case 0:
                AnalyticsEvents.trackShareRoom("weixin");
                switch (shareType) {
                    case 1:
                    case 6:
                    case 7:
                    case 3:
                    case 5:
                        eventParams.put("room_sharePanel_click", "moment");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        new WeChatShare(activity, buildShareUrl(activity.getResources().getString(R.string.share_wx)), title,
                                desc, photo).share(0, 1);
                        break;
                    case 2:
                        // Web page shares pass shareUrl unchanged, without sharetype or sharetime.
                        new WeChatShare(activity, shareUrl, title, desc, photo).share(0, 2);
                        break;
                    case 4:
                        // Image shares send no text or link, only the bitmap.
                        new WeChatShare(activity, "", "", "", "", bitmap).share(0, 3);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                AnalyticsEvents.trackShareRoom("friend");
                switch (shareType) {
                    case 1:
                    case 6:
                    case 7:
                        eventParams.put("room_sharePanel_click", "weixin");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        new WeChatShare(activity, buildShareUrl(activity.getResources().getString(R.string.share_wx)), title,
                                desc, photo).share(1, 1);
                        break;
                    // On this target, types 3 and 5 use payload kind 4, while on tag 0 they use
                    // kind 1 like room shares.
                    case 3:
                    case 5:
                        eventParams.put("room_sharePanel_click", "weixin");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        new WeChatShare(activity, buildShareUrl(activity.getResources().getString(R.string.share_wx)), title,
                                desc, photo).share(1, 4);
                        break;
                    case 2:
                        new WeChatShare(activity, shareUrl, title, desc, photo).share(1, 2);
                        break;
                    case 4:
                        new WeChatShare(activity, "", "", "", "", bitmap).share(1, 3);
                        break;
                    default:
                        break;
                }
                break;
            // QqShare takes title, photo, url, desc, an order different from WeChatShare. Image
            // shares use the bitmap constructor with share(3, 0) here and share(4, 0) for tag 3.
            case 2:
                AnalyticsEvents.trackShareRoom("qq");
                switch (shareType) {
                    case 1:
                    case 6:
                    case 7:
                    case 3:
                    case 5:
                        eventParams.put("room_sharePanel_click", "qq");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        qqShare = new QqShare(activity, title, photo, buildShareUrl(activity.getResources()
                                .getString(R.string.share_q)), desc);
                        qqShare.share(0, 1);
                        break;
                    case 2:
                        qqShare = new QqShare(activity, title, photo, shareUrl, desc);
                        qqShare.share(0, 2);
                        break;
                    case 4:
                        eventParams.put("room_sharePanel_click", "qq");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        qqShare = new QqShare(activity, bitmap);
                        qqShare.share(3, 0);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                AnalyticsEvents.trackShareRoom("qzone");
                switch (shareType) {
                    case 1:
                    case 6:
                    case 7:
                    case 3:
                    case 5:
                        eventParams.put("room_sharePanel_click", "qzone");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        qqShare = new QqShare(activity, title, photo, buildShareUrl(activity.getResources()
                                .getString(R.string.share_q)), desc);
                        qqShare.share(1, 1);
                        break;
                    case 2:
                        qqShare = new QqShare(activity, title, photo, shareUrl, desc);
                        qqShare.share(1, 2);
                        break;
                    case 4:
                        eventParams.put("room_sharePanel_click", "qzone");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        qqShare = new QqShare(activity, bitmap);
                        qqShare.share(4, 0);
                        break;
                    default:
                        break;
                }
                break;
            // Weibo is handed to WeiboShareActivity through extras. Unlike the other targets it
            // always gets the raw shareUrl, and weibo_type tells it which group of fields to use.
            case 4:
                AnalyticsEvents.trackShareRoom("sina");
                intent = new Intent(activity, WeiboShareActivity.class);
                intent.putExtra("weibo_url", shareUrl);
                switch (shareType) {
                    case 1:
                    case 6:
                    case 7:
                        intent.putExtra("weibo_type", 1);
                        eventParams.put("room_sharePanel_click", "weibo");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        intent.putExtra("weibo_desc", desc);
                        intent.putExtra("weibo_photo", photo);
                        break;
                    case 3:
                        intent.putExtra("weibo_type", 3);
                        eventParams.put("room_sharePanel_click", "weibo");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        intent.putExtra("weibo_desc", desc);
                        intent.putExtra("weibo_title", title);
                        break;
                    case 4:
                        // The bitmap is passed through a static field on the activity rather than
                        // as an intent extra.
                        WeiboShareActivity.bitmap = bitmap;
                        intent.putExtra("weibo_type", 4);
                        break;
                    default:
                        // Reached by types 2 and 5, and by any type not listed above.
                        intent.putExtra("weibo_type", 2);
                        intent.putExtra("weibo_title", title);
                        break;
                }
                activity.startActivity(intent);
                break;
            // FacebookShare gets shareType as "type" and a URL built with the share_fb source.
            // desc is always sent; title and photo go only with types 1, 6 and 7, and types 2 and
            // 4 send the title as "h5_title".
            case 5:
                AnalyticsEvents.trackShareRoom("facebook");
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showResToast(R.string.network_error);
                    return;
                }
                intent = new Intent(activity, FacebookShare.class);
                intent.putExtra("type", shareType);
                intent.putExtra("share_url", buildShareUrl(activity.getString(R.string.share_fb)));
                intent.putExtra("desc", desc);
                switch (shareType) {
                    case 1:
                    case 6:
                    case 7:
                        eventParams.put("room_sharePanel_click", "facebook");
                        MobclickAgent.onEvent(activity, "room_sharePanel_click", eventParams);
                        intent.putExtra("title", title);
                        intent.putExtra("photo", photo);
                        break;
                    case 2:
                    case 4:
                        intent.putExtra("h5_title", title);
                        break;
                    default:
                        break;
                }
                activity.startActivity(intent);
                break;
            // The copied text is the title, or a fixed literal when the title is empty, followed
            // by the URL tagged "copy" and a resource suffix. Analytics are recorded only when the
            // copy succeeds.
            case 6:
                String shareContent;
                if (title == null || title.isEmpty()) {
                    shareContent = "猫播";
                } else {
                    shareContent = title;
                }
                String extraMsg = activity.getString(R.string.copy_from_maolive);
                String copyContent = shareContent + " " + buildShareUrl("copy") + "  " + extraMsg;
                if (DeviceUtils.copyToClipboard(activity, copyContent)) {
                    ToastUtils.showResToast(R.string.link_copyed);
                    AnalyticsEvents.trackShareRoom("copy");
                }
                break;
            // Because the URL check above lets type 4 through with no shareUrl, buildShareUrl can
            // return null here, and that case shows the share error instead.
            case 7:
                // Checks that the LINE package is installed before building the URL; if it is not,
                // only a toast is shown.
                if (LineLogin.isAppInstalled(activity, "jp.naver.line.android")) {
                    AnalyticsEvents.trackShareRoom("line");
                    String linkLine = activity.getString(R.string.share_line);
                    String lineUrl = buildShareUrl(linkLine);
                    if (lineUrl == null) {
                        ToastUtils.showResToast(R.string.shar_error);
                    } else {
                        shareToLine(lineUrl);
                    }
                } else {
                    ToastUtils.showResToast(R.string.not_line);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Setting the dim amount to 0 leaves the screen behind the sheet undarkened.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.getWindow().setDimAmount(0.0f);
        }
    }

    /**
     * After the dialog closes, the subscription from onCreate is passed to CommonUtils.disposeAll.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        CommonUtils.disposeAll(disposable);
    }

    /**
     * False before the dialog has been created as well as after it is hidden.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
