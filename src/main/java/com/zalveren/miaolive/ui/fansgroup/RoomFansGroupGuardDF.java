/*
 * Bottom-sheet dialog that shows an H5 guard page in a WebView for one anchor and lets the page
 * drive native actions through a JavaScript bridge. onCreate picks the anchor, either from the
 * anchor_idx argument or from the view model's watched anchor. It then looks up that anchor's
 * RoomUser and builds the page URL with user, room and socket-token query parameters. onCreateView
 * wires the bridge and URL interception and loads that URL, so onCreate must run first. Bridge
 * callbacks send gifts over the socket, post room events, open the member list or dismiss the
 * dialog, and onDestroy releases the WebView.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.SendGift;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;
import com.zalveren.struct.FixedString;

import org.greenrobot.eventbus.EventBus;

public class RoomFansGroupGuardDF extends BaseDialogFragment {

    /**
     * Created in onCreateView and destroyed in onDestroy.
     */
    private WebView webView;
    /**
     * Built in onCreate and loaded in onCreateView, so it is fixed for the life of this dialog
     * instance.
     */
    private String pageUrl;
    /**
     * Anchor whose guard page is shown; it is sent as toUseridx and used to look up roomUser.
     */
    private int anchorIdx;
    private RoomViewModel viewModel;
    /**
     * Notified only from the bridge close path, not from goBack or other dismissals; may be null.
     */
    private DismissListener dismissListener;
    /**
     * Null when the anchor is not among the room users; the bridge callbacks check it before use.
     */
    private RoomUser roomUser;

    /**
     * get instance
     *
     * @return RoomFansGroupGuardDF
     */
    public static RoomFansGroupGuardDF newInstance() {
        return new RoomFansGroupGuardDF();
    }

    /**
     * get instance with anchor id
     *
     * @param anchorId anchor id
     * @return RoomFansGroupGuardDF
     */
    public static RoomFansGroupGuardDF newInstanceWithAnchor(int anchorId) {
        RoomFansGroupGuardDF dialogFragment = new RoomFansGroupGuardDF();
        Bundle bundle = new Bundle();
        // A non-positive anchorId is stored but ignored by onCreate, which then falls back to the
        // watched anchor.
        bundle.putInt("anchor_idx", anchorId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(RoomViewModel.class);

        // 1 when the anchor id was passed in as an argument, 0 when the watched anchor is used
        int isAnchor = 0;
        Bundle bundle = getArguments();
        // Zero or negative values, which include the default when the key is absent, count as
        // missing. For example, anchor_idx 0 falls back to getWatchAnchorId and leaves isother at
        // 0.
        if (bundle != null && bundle.getInt("anchor_idx") > 0) {
            anchorIdx = bundle.getInt("anchor_idx");
            isAnchor = 1;
        } else {
            anchorIdx = viewModel.getWatchAnchorId();
        }
        roomUser = viewModel.findRoomUserById(anchorIdx);

        // The room id always comes from the view model's anchor, even when anchorIdx was passed in
        // as an argument.
        int anchorRoomId = viewModel.getAnchor().getRoomId();
        // Voice-five rooms pick the IndexV2 page when isMoreInLiveApp is true and the mall QmIndex
        // page otherwise, and they always send roomtype 2 rather than the view model's type.
        if (viewModel.isRoomVoiceFive()) {
            String url = AppPackageUtils.isMoreInLiveApp() ? ServerUrls.getBroadDefaultUrl("/H5/Guard/IndexV2") : ServerUrls.getMallUrl("/H5/Guard/QmIndex");
            pageUrl = TypedFactory.parseD(url)
                    .add("useridx", User.get().getIdx())
                    .add("toUseridx", anchorIdx)
                    .add("roomid", anchorRoomId)
                    .add("token", BaseSocket.getInstance().getToken())
                    .add("roomtype", 2)
                    .add("mbrand", AppPackageUtils.isOverseasOrMoreIn() ? 1 : 0)
                    .add("lv", 1)
                    .getUrl();
        } else {
            // Other rooms always use the mall QmIndex page and pass the real roomType plus
            // isother, the flag derived from the arguments.
            pageUrl = TypedFactory.parseD(ServerUrls.getMallUrl("/H5/Guard/QmIndex"))
                    .add("useridx", User.get().getIdx())
                    .add("toUseridx", anchorIdx)
                    .add("roomid", anchorRoomId)
                    .add("token", BaseSocket.getInstance().getToken())
                    .add("roomtype", viewModel.roomType)
                    .add("isother", isAnchor)
                    .getUrl();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.web_fans_group_fragment, container, false);
        webView = (WebView) v.findViewById(R.id.webView);
        JsInjection jsInjection = new JsInjection(getActivity());
        jsInjection.setCallback(new JsInjection.JsInjectionCallback() {

            @Override
            public void openVipPage(String url) {
                // Loads the given URL inside this same WebView rather than opening a new screen.
                webView.loadUrl(url);
            }

            @Override
            public void goBack() {
                // Dismisses while tolerating saved state and, unlike close, does not notify
                // dismissListener.
                RoomFansGroupGuardDF.this.dismissAllowingStateLoss();
            }

            @Override
            public void close() {
                RoomFansGroupGuardDF.this.dismiss();
                if (dismissListener != null) {
                    dismissListener.onClose();
                }
            }

            @Override
            public void onSendExclGift(SendGift sendGift) {
                Gift gift = GiftManager.getInstance().getGiftById(sendGift.getGiftid());

                // An unknown gift id sends nothing, but the dialog still closes below.
                if (gift != null) {
                    // roomType 0 uses the sendGift socket call, and roomType 2 sends raw message
                    // 31023 with sender, target and gift plus the icon packed into a FixedString
                    // of length 256. Any other room type sends nothing.
                    if (viewModel.roomType == 0) {
                        BaseSocket.getInstance().sendGift(sendGift.getTouser(), gift.getGiftId(), 1,
                                gift.getGiftType(), 0,1);
                    } else if (viewModel.roomType == 2) {
                        BaseSocket.getInstance().sendMsg(31023, User.get().getIdx(), sendGift.getTouser(), gift.getGiftId(), 1, gift.getGiftType(), 1, 1, new FixedString(sendGift.getIcon(), 256)
                        );
                    }

                }
                close();
            }

            @Override
            public void onFansClubTask(SendGift sendGift) {
                // Closes first; only tasks of type gift with a known roomUser also post event
                // 10001 carrying that RoomUser.
                close();
                if (sendGift.getType().equals("gift") && roomUser != null) {
                    EventBus.getDefault().post(new EventRoomMessage(10001, roomUser));
                }
            }

            @Override
            public void onFansList(String anchorId) {
                // The page passes anchorId as text, so a non-numeric value makes parseInt throw
                // NumberFormatException. The nickname falls back to an empty string when roomUser
                // was not found.
                FansGroupMemberDF.newInstance(Integer.parseInt(anchorId), roomUser != null ? roomUser.getNickname() : "")
                        .showDialog(getChildFragmentManager());
            }
        });
        // Registered under the name android before loadUrl so page scripts can reach these
        // callbacks from the first load.
        webView.addJavascriptInterface(jsInjection, "android");
        WebNavigator.configureWebSettings(webView);
        webView.setWebViewClient(new H5WebViewClient(requireContext()) {
            @Override
            public boolean defaultShouldOverrideUrl(WebView view, String url) {
                // Links containing explain?menutype open in a separate WebActivity and return true
                // so this WebView does not navigate; all other URLs get the H5WebViewClient
                // default.
                if (url.contains("explain?menutype")) {
                    WebActivity.startIntent(RoomFansGroupGuardDF.this.getActivity(), url);
                    return true;
                }
                return super.defaultShouldOverrideUrl(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(pageUrl);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran; the WebView is released here rather than in
        // onDestroyView.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog window exists: anchored to the bottom, dialogWidth
        // wide, and 500dp tall converted to pixels.
        setDialogLayout(Gravity.BOTTOM, dialogWidth, DeviceUtils.dp2px(500.0F));
    }

    /**
     * Callback a host can set to learn when the page asked the dialog to close.
     */
    public interface DismissListener {
        void onClose();
    }
}
