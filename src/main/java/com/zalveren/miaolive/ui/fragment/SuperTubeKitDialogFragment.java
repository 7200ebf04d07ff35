/*
 * Shows live-stream diagnostics for one user in a dialog: push node, bandwidth, fps, client IP and
 * its location, play count, server IPs and durations. onCreate reads the user index and pulled
 * stream URL from the arguments and registers for events, and every onResume or refresh-button tap
 * runs refreshAll. refreshAll resets the counters, fires socket lookups and picks one path by URL
 * prefix: HDL URLs query the stream hub and then chain IP-location and publish-node lookups, while
 * others query the stream status service. The onEvent handlers fill the remaining fields from
 * events delivered on the main thread. All HTTP results are bound with RxLife.toMain(this), so
 * they reach the binding on the main thread.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.ViewSupertubeKitBinding;
import com.zalveren.miaolive.model.IP;
import com.zalveren.miaolive.model.NetIp;
import com.zalveren.miaolive.model.QiniuAnchorInfo;
import com.zalveren.miaolive.model.SuperGetAnchorPushInfo;
import com.zalveren.miaolive.model.SuperTubeKitInfo;
import com.zalveren.miaolive.encoding.AuthSigner;
import com.zalveren.miaolive.encoding.Utf8Converter;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 超级水管工具箱
 */
public class SuperTubeKitDialogFragment extends BaseDialogFragment {

    /**
     * Created in onCreateView; every network callback and event handler writes into it.
     */
    private ViewSupertubeKitBinding binding;
    /**
     * Taken from the "liveFlv" argument; getStreamName expects it to end in ".flv", and refreshAll
     * compares its prefix against the HDL host.
     */
    private String streamUrl = "";
    /**
     * User index from the "dialog_idx" argument; it is passed to the online-info request, the
     * socket lookups and ChangeCdnFragment as "userIdx".
     */
    private int dialogIdx;
    /**
     * Built up by loadPublishNodes with a leading ";" before each entry; refreshAll does not clear
     * it, so entries from earlier refreshes stay.
     */
    private String ipList = "";

    /**
     * Only the last decimal digit of phonetype picks the label: 10 % 10 = 0 gives the iOS text,
     * and 21 % 10 = 1 or any other digit gives the Android text.
     */
    private void updatePlayButtonText() {
        LiveApi.getOnlineInfoByUser(dialogIdx)
                .to(RxLife.toMain(this))
                .subscribe(online -> {
                    int phonetype = online.getPhonetype() % 10;
                    if (phonetype == 0) {
                        binding.playPlatformTv.setText(getString(R.string.ios_play));
                    } else if (phonetype == 1) {
                        binding.playPlatformTv.setText(getString(R.string.android_play));
                    } else {
                        binding.playPlatformTv.setText(getString(R.string.android_play));
                    }
                });
    }

    /**
     * Signs a GET with body s, reads the "streams" object from the reply, picks the entry keyed by
     * the stream name and shows its "count" as the play count.
     */
    private void loadPlayStats(AuthSigner authSigner, String s, String name) {
        String requestURI = "http://pili.qiniuapi.com/v2/hubs/miaobolive/stat/play";
        String requestMethod = "GET";
        String contentType = "application/x-www-form-urlencoded";
        String requestBody = s;
        // The signature covers the URI, method, body bytes and content type, so the headers below
        // must send the same method and content type.
        String auth = "" + authSigner.sign(requestURI, requestMethod, requestBody.getBytes(), contentType);
        String header_host = "";
        TypedFactory.parseD(requestURI).addHeader("Host", header_host)
                .addHeader("Authorization", auth)
                .addHeader("Content-Type", contentType)
                .asString()
                .map(info -> {
                    JSONObject jsonObject = new JSONObject(info);
                    JSONObject streams = jsonObject.getJSONObject("streams");
                    JSONObject anchorPlay = streams.optJSONObject(name);
                    return anchorPlay;
                })
                .to(RxLife.toMain(this))
                .subscribe(anchorPlay -> {
                    binding.playCountTv.setText(anchorPlay.optString("count"));
                });
    }

    /**
     * Asks for the publish nodes serving the push host for this client IP and appends each item of
     * the "items" array to ipList.
     */
    private void loadPublishNodes(String clientIp) {
        String hostname = ServerUrls.publishHost;
        String publishUrl = "http://pili-ipswitch.qiniuapi.com/v1/query/publish?" +
                "stream=" + hostname +
                "/&clientIP=" + clientIp;
        TypedFactory.parseD(publishUrl)
                .asString()
                .map(info -> {
                    JSONObject jsonObject = new JSONObject(info);
                    // "items" is read back through its string form to get a JSONArray.
                    return new JSONArray(jsonObject.get("items").toString());
                })
                .to(RxLife.toMain(this))
                .subscribe(jsonArray -> {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        ipList += (";" + jsonObject.get(""));
                    }
                });
    }

    /**
     * Long press copies the shown stream URL when it is non-empty; returning false leaves the long
     * click unconsumed.
     */
    private void setCopyOnLongClick() {
        binding.streamUrlTv.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(binding.streamUrlTv.getText().toString())) {
                DeviceUtils.copyToClipboard(getActivity(), binding.streamUrlTv.getText().toString());
                ToastUtils.showResToast(R.string.copy_success);
            }
            return false;
        });

    }

    /**
     * 获取推流状态信息
     */
    private void loadStreamStatus() {
        // The same timestamp is sent as the "r" parameter and digested into the request id, so
        // both come from one instant.
        long time = System.currentTimeMillis();
        String randomID = DigestUtil.digest(time + "");

        // 获取流名
        String streamName = ServerUrls.pushDomain + "/live" + "/" + getStreamName();
        // The channel is the push domain plus "/live/" plus the stream name, so an empty streamUrl
        // puts the text "null" into the channel.
        String url = "http://qualiter.wscdns.com/api/streamStatusStatistic.jsp?"
                + "n=9158" + "&r=" + time
                + "" + ServerUrls.pushDomain + randomID + "&channel=" + streamName +
                "&d=push&g=10";

        addDisposable(TypedFactory.parseD(url)
                .asString()
                .map(info -> {
                    JSONObject jsonObject = new JSONObject(info);
                    JSONArray jsonArray = new JSONArray(jsonObject.get("dataValue").toString());
                    // Only the first element of "dataValue" is used; an empty array throws inside
                    // map and goes to the error callback, which changes nothing on screen.
                    JSONObject anchorInfo = jsonArray.getJSONObject(0);
                    return anchorInfo;
                })
                .to(RxLife.toMain(this))
                .subscribe(anchorInfo -> {
                    binding.pushNodeTv.setText(anchorInfo.optString("deployaddress"));
                    binding.bandwidthTv.setText(anchorInfo.optString("inbandwidth"));
                    String inaddress = anchorInfo.optString("inaddress");
                    binding.pushClientIpTv.setText(inaddress);
                    binding.delayTv.setText(anchorInfo.optString("delay") + "");
                    binding.playCountTv.setText(anchorInfo.optString("hists"));
                    binding.streamInfoTv.setText(anchorInfo.optString(""));
                    binding.resolutionTv.setText(anchorInfo.optString("resolution"));
                    binding.fpsTv.setText(anchorInfo.optString("fps"));
                    // Chains the location lookup with the client address taken from this reply.
                    loadIpLocation(inaddress);
                }, e -> e.getMessage()));

    }

    /**
     * Runs on every onResume and on the refresh button; the click listener is set again each time,
     * replacing the earlier one.
     */
    private void refreshAll() {
        binding.streamUrlTv.setText(streamUrl);
        binding.resetCountTv.setText("0");
        binding.resetValueTv.setText("0");
        updatePlayButtonText();
        // The three socket requests are sent without waiting for replies; their results are shown
        // only by the onEvent handlers.
        BaseSocket.getInstance().lookupRTMPInfo(dialogIdx);
        BaseSocket.getInstance().getStarLiveInfo(dialogIdx);
        BaseSocket.getInstance().lookupServerIP(dialogIdx);
        binding.openPushNodeView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(binding.pushNodeTv.getText().toString())) {
                // The push node text is opened as a URI with ACTION_VIEW, so it must parse as
                // something an installed app can view.
                Uri uri = Uri.parse("" + binding.pushNodeTv.getText().toString());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } else {
                ToastUtils.showToast("IP null");
            }
        });
        // HDL URLs go to the hub query, and every other URL is treated as RTMP and goes to the
        // status service.
        if (streamUrl.startsWith(ServerUrls.liveHdlHost)) {
            //HDL拉流
            loadAnchorInfo(streamUrl);
            // On the HDL path the push node comes from the value cached in AppHolder, shown as
            // empty when none is stored.
            binding.pushNodeTv.setText(TextUtils.isEmpty(AppHolder.getInstance().getAnchorPushNode()) ? "" : AppHolder.getInstance().getAnchorPushNode());
        } else {
            //RTMP拉流
            loadStreamStatus();
        }
    }

    public String getStreamName() {
        if (TextUtils.isEmpty(streamUrl)) {
            return null;
        }
        int start = streamUrl.lastIndexOf("/") + 1;
        int end = streamUrl.length() - ".flv".length();
        return streamUrl.substring(start, end);
    }

    /**
     * 获取七牛流信息
     */
    public void loadAnchorInfo(String streamUrl) {
        AuthSigner authSigner = AuthSigner.create("", "");
        // Takes the text between the last "/" and the last ".", so ".../live/abc.flv" gives "abc";
        // a URL with no "." after its last "/" makes substring throw.
        String streasmTile = streamUrl.substring(streamUrl.lastIndexOf("/") + 1, streamUrl.lastIndexOf("."));

        // 生成请求签名
        String requestURI = "http://pili.qiniuapi.com/v2/hubs/miaobolive/streams/" + Utf8Converter.reencode(streasmTile) + "/live";
        String requestMethod = "GET";
        String contentType = "application/x-www-form-urlencoded";
        // An empty body is signed here, and the same empty body is reused to sign the play-stats
        // request.
        String requestBody = "";
        String auth = "" + authSigner.sign(requestURI, requestMethod, requestBody.getBytes(), contentType);

        String header_host = "";
        TypedFactory.parseD(requestURI)
                .addHeader("Host", header_host)
                .addHeader("Authorization", auth)
                .addHeader("Content-Type", contentType)
                .asResponse(QiniuAnchorInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(qiniuAnchorInfo -> {
                    binding.bandwidthTv.setText(String.valueOf(qiniuAnchorInfo.getBps()));
                    QiniuAnchorInfo.FPS fps = qiniuAnchorInfo.getFps();
                    binding.fpsTv.setText(TextUtils.isEmpty(String.valueOf(fps.getVideo())) ? "" : String.valueOf(fps.getVideo()));
                    String clientIP = String.valueOf(qiniuAnchorInfo.getClientIP());
                    binding.pushClientIpTv.setText(!TextUtils.isEmpty(clientIP) ? clientIP : "");
                    if (TextUtils.isEmpty(clientIP)) {
                        return;
                    }
                    if (!TextUtils.isEmpty(clientIP) && clientIP.contains(":")) {
                        clientIP = clientIP.substring(0, clientIP.lastIndexOf(":"));
                    }
                    // The location and publish-node lookups both use the port-free IP and run
                    // independently.
                    loadIpLocation(clientIP);
                    loadPublishNodes(clientIP);
                });
        // Play stats are requested right away, in parallel with the hub query, not after it
        // returns.
        loadPlayStats(authSigner, requestBody, streasmTile);
    }

    /**
     * 根据推流ip查询归属地
     */
    public void loadIpLocation(String clientIP) {
        // Sends the client IP as a request parameter to the configured lookup URL and shows the
        // returned address text.
        String url = ServerUrls.ipLookupUrl;
        TypedFactory.parseD(url).setAssemblyEnabled(false)
                .add("", clientIP)
                .asClass(NetIp.class)
                .to(RxLife.toMain(this))
                .subscribe(ip -> binding.ipLocationTv.setText(ip.getAddr()));
    }

    /**
     * Receives clicks through data binding (binding.setOnClick). Refresh also scrolls back to the
     * top, and the CDN dialog closes this dialog as well when it is dismissed.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeTv:
                dismissAllowingStateLoss();
                break;
            case R.id.refreshTv:
                refreshAll();
                binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.changeCdnTv:
                ChangeCdnFragment changeCdnFragment = new ChangeCdnFragment();
                changeCdnFragment.setDismissCallback(SuperTubeKitDialogFragment.this::dismissAllowingStateLoss);
                Bundle bundle = new Bundle();
                bundle.putInt("userIdx", dialogIdx);
                changeCdnFragment.setArguments(bundle);
                changeCdnFragment.show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists; the handlers write to binding, so events are expected
        // only after onCreateView.
        registerEventBus();
        Bundle arguments = getArguments();
        // getArguments must not be null here; the dialog needs both "dialog_idx" and "liveFlv".
        dialogIdx = arguments.getInt("dialog_idx");
        streamUrl = arguments.getString("liveFlv");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_supertube_kit, container, false);
        binding.setOnClick(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuperTubeKitInfo superTubeKitInfo) {
        if (superTubeKitInfo == null) {
            return;
        }
        int validDuration = superTubeKitInfo.getValidDuration();
        int totalDuration = superTubeKitInfo.getTotalDuration();
        binding.totalDurationTv.setText(totalDuration == 0 ? "0" : String.valueOf(totalDuration));
        binding.validDurationTv.setText(validDuration == 0 ? "0" : String.valueOf(validDuration));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Fixed width of 300dp converted to pixels, with the height wrapping the content.
            dialogWindow.setLayout(DeviceUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_guide_follow_dialog));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // binding already exists here because onCreateView runs first.
        setCopyOnLongClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<IP> lseIp) {
        if (lseIp == null) {
            return;
        }
        for (IP ip : lseIp) {
            // Type 0 fills the primary field and type 1 the secondary; other types are ignored,
            // and a later entry of the same type overwrites an earlier one.
            if (ip.getIpType() == 0) {
                binding.primaryIpTv.setText(ip.getIp() + ":" + ip.getIpPort());
            } else if (ip.getIpType() == 1) {
                binding.secondaryIpTv.setText(ip.getIp() + ":" + ip.getIpPort());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuperGetAnchorPushInfo anchorPushInfo) {
        if (anchorPushInfo == null) {
            return;
        }
        // The field count picks the layout: with 8 or 9 fields, index 6 is the IP and index 7 the
        // definition; with 7 fields only the IP at index 6 is shown; with 2 to 6 fields indexes 0
        // and 1 are used; with fewer, nothing changes. split drops trailing empty fields, so
        // "a,b,c,d,e,f,g,," counts as 7 fields.
        String[] serverPushArray = anchorPushInfo.getResult().split(",");
        String serverPushIp = "";
        String serverPushDefinition = "";
        if (serverPushArray.length == 9) {
            serverPushIp = serverPushArray[6] == null ? "" : serverPushArray[6];
            serverPushDefinition = serverPushArray[7] == null ? "" : serverPushArray[7];
            binding.serverPushIpTv.setText(serverPushIp);
            binding.serverPushDefinitionTv.setText(serverPushDefinition);
        } else if (serverPushArray.length == 8) {
            serverPushIp = serverPushArray[6] == null ? "" : serverPushArray[6];
            serverPushDefinition = serverPushArray[7] == null ? "" : serverPushArray[7];
            binding.serverPushIpTv.setText(serverPushIp);
            binding.serverPushDefinitionTv.setText(serverPushDefinition);
        } else if (serverPushArray.length == 7) {
            serverPushIp = serverPushArray[6] == null ? "" : serverPushArray[6];
            binding.serverPushIpTv.setText(serverPushIp);
        } else if (serverPushArray.length >= 2) {
            serverPushIp = serverPushArray[0] == null ? "" : serverPushArray[0];
            serverPushDefinition = serverPushArray[1] == null ? "" : serverPushArray[1];
            binding.serverPushIpTv.setText(serverPushIp);
            binding.serverPushDefinitionTv.setText(serverPushDefinition);
        }
    }

}
