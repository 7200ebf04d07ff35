/*
 * Hosts the anchor's camera preview and RTMP push for a live room through a PushEngine created in
 * onViewCreated. Push starts through requestPlayUrls, which tags the stored stream URL with a
 * fresh key, resolves it into one or more push addresses and starts pushing after an optional
 * delay. After each start, a short frame-rate probe runs. Lifecycle stops, connectivity changes
 * and game-panel state pause, resume or resize the push. Beauty settings are applied to the
 * engine, saved in MMKV under one key and restored when the view is next created.
 */
package com.zalveren.miaolive.live;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.live.stream.PushEngine;

import com.app.ui.fragment.BaseFragment;
import com.bumptech.glide.Glide;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.glide.GlideTransformation;
import com.zalveren.deliver.RTMPDeliver;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.callback.BeautyTypeListener;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.AnchorBeautyType;
import com.zalveren.miaolive.model.LiveParameter;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.AppLogger;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends BaseFragment implements BeautyTypeListener {

    private FrameLayout liveRoot = null;
    private ImageView gameBgView = null;

    private PushEngine pusher = null;
    /**
     * Set once a push has been started; pausePush and resumePush act only when it is true.
     */
    private boolean streamStarted = false;
    /**
     * Set by stopLive and never cleared here, so resumePush and onStop do nothing after the live
     * has ended.
     */
    private boolean liveStopped = false;
    /**
     * Cleared when the engine reports a denied permission; from then on tryStartPlay returns false
     * and startStream returns early.
     */
    private boolean allowStart = true;
    private boolean keepLiveInBackground;

    /**
     * Full-size preview dimensions, captured on the first updateGameLayout call so that closing
     * the game can restore the original size.
     */
    private int rootWidth = 0;
    private int rootHeight = 0;

    private RoomViewModel roomViewModel;

    private AnchorBeautyType beautyType;

    /**
     * Highest frame rate sampled by checkFps during the current probe.
     */
    private int peakFps;
    private boolean fpsWarningShown;

    /**
     * Samples the engine's frame rate every 100 ms for loopCount 0 to 4, then judges at 5: a peak
     * under 15 shows a one-time warning. The chain stops early if the engine becomes null, and the
     * probe repeats after each later start until the warning has been shown.
     */
    private void checkFps(int loopCount) {
        if (fpsWarningShown) return;
        if (loopCount >= 5) {
            if (peakFps < 15 && getActivity() != null) {
                fpsWarningShown = true;
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.fps_low)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        } else if (pusher != null) {
            int nextFps = pusher.getFps();
            if (nextFps > peakFps) peakFps = nextFps;
            liveRoot.postDelayed(() -> checkFps(loopCount + 1), 100);
        }
    }

    private void pausePush() {
        if (streamStarted && pusher != null) {
            pusher.stopPush();
        }
    }

    /**
     * Called when connectivity returns; it restarts the push through startPlay so the stored URL
     * gets a fresh key, then resumes the socket live.
     */
    private void resumePush() {
        if (!liveStopped) {
            if (streamStarted) {
                startPlay(RTMPDeliver.streamUrl);
            }
            BaseSocket.getInstance().resumeLive();
        }
    }


    /**
     * Same as startPlay but waits 2000 ms after URL resolution before pushing.
     */
    public void startPlayDelayed(String name) {
        tryStartPlay(name, 2000);
    }

    /**
     * 开始推流
     *
     * @param domain 推流地址
     */
    public void startStream(String domain) {
        // With the push host, domain is inserted as a path segment before the push domain. With
        // the publish host, the publish domain is swapped for domain and passed back as the domain
        // query parameter. Both variants add the user index and socket token.
        String url = null;
        if (RTMPDeliver.streamUrl.startsWith(ServerUrls.rtmpPushHost)) {
            String newIp = RTMPDeliver.streamUrl.replace(ServerUrls.pushDomain, domain + "/" + ServerUrls.pushDomain);
            url = newIp + "?useridx=" + User.get().getIdx() + "&token=" + BaseSocket.getInstance().getToken();
        } else if (RTMPDeliver.streamUrl.startsWith(ServerUrls.rtmpPublishHost)) {
            String newIp = RTMPDeliver.streamUrl.replace(ServerUrls.publishDomain, domain);
            url = newIp + "?useridx=" + User.get().getIdx() + "&token=" + BaseSocket.getInstance().getToken() + "&domain=" + ServerUrls.publishDomain;
        }

        // The permission check comes after URL building, so a denied permission still skips
        // stopping and restarting the push.
        if (!allowStart) return;

        pusher.stopPush();
        String finalUrl = url;
        // The 2 s timer is bound to the fragment lifecycle through RxLife, so the restart only
        // runs while the fragment is alive.
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(i -> {
                    pusher.startPush(finalUrl);
                    checkFps(0);
                    streamStarted = true;
                });
    }

    /**
     * 停止直播
     */
    public void stopLive() {
        // Marks the live as ended before stopping, so the connectivity observer and onStop no
        // longer pause or resume it.
        liveStopped = true;
        if (pusher != null) {
            pusher.stopPreview();
            pusher.stopPush();
        }
    }

    public boolean isStopped() {
        return pusher == null || pusher.isReady();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        liveRoot = view.findViewById(R.id.live_root);
        gameBgView = view.findViewById(R.id.iv_game_bg);
        LiveParameter parameter = LiveParameter.getInstance();
        // A recreated view would otherwise leave the previous engine holding the camera.
        if (pusher != null) {
            pusher.release();
        }
        pusher = new PushEngine(getActivity(), liveRoot, parameter.getCaptureWidth(),
                parameter.getCaptureHeight(), parameter.getMaxRate(), parameter.getFrame() == 0 ? 20 : parameter.getFrame());
        pusher.configure(User.get().getIdx(), "", "", 3, AppPackageUtils.getChannelName());
        pusher.setSourcePath(AppConfigManager.getInstance().getStringConfig());
        pusher.setListener(new PushEngine.PushListener() {
            @Override
            public void onStreamEvent(int message) {
                // 6: 推流连接需要重新获取地址
                if (message == 6) {
                    AppLogger.logInfo(AppConfigManager.getInstance().getIp() + ":RTMP_CONNECT_NEED_REQUEST_IP");
                    startPlay(RTMPDeliver.streamUrl);
                }
            }

            @Override
            public void onPermissionDenied(int state) {
                // Posted with runOnUiThread so the dialog is built on the main thread whichever
                // thread delivers the callback.
                allowStart = false;
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> showPermissionDialog(state));
            }
        });

        pusher.startPreview();

        // Restores the settings that onBeautyType saved; a missing or unparsable value yields
        // null, which is replaced by default settings after 500 ms.
        String beautyTypeJson = MmkvPrefs.getString("beauty_params", "");
        beautyType = GsonUtils.fromJson(beautyTypeJson, AnchorBeautyType.class);
        liveRoot.postDelayed(() -> {
            beautyType = beautyType == null ? new AnchorBeautyType() : beautyType;
            onBeautyType(beautyType);
        }, 500);

        // Observed with the view lifecycle owner, so the observer stops when the view is
        // destroyed.
        AppHolder.getInstance().getConnectionLiveData().observe(getViewLifecycleOwner(), connected -> {
            if (connected) {
                resumePush();
            } else {
                pausePush();
            }
        });

        // 游戏状态变化通知
        roomViewModel = new ViewModelProvider(requireActivity()).get(RoomViewModel.class);
        roomViewModel.getGameState().observe(getViewLifecycleOwner(), state -> {
            // OPEN shrinks the preview to make room for the game; CLOSE and FOLD restore the full
            // size.
            switch (state) {
                case OPEN:
                    updateGameLayout(false);
                    break;
                case CLOSE:
                case FOLD:
                    updateGameLayout(true);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 更新游戏界面
     *
     * @param isCloseGame 游戏是否已关闭或收起
     */
    public void updateGameLayout(boolean isCloseGame) {
        // With no running game there is no ratio to lay out against, so the layout is left
        // unchanged.
        if (roomViewModel.getRoomRunningGame() == null) {
            return;
        }
        float ratio = roomViewModel.getRoomRunningGame().getGame_ratio();
        // 预览缩放比例，上方留出 0.05 高度的间距
        float floatRatio = (float) (1 - Resources.getSystem().getDisplayMetrics().widthPixels / ratio / Resources.getSystem().getDisplayMetrics().heightPixels - 0.1);
        if (rootWidth == 0) {
            rootWidth = liveRoot.getWidth();
            rootHeight = liveRoot.getHeight();
        }
        ConstraintLayout.LayoutParams cview = (ConstraintLayout.LayoutParams) liveRoot.getLayoutParams();
        if (isCloseGame) {
            cview.height = rootHeight;
            cview.width = rootWidth;
            cview.setMargins(0, 0, 0, 0);
            gameBgView.setVisibility(View.GONE);
            pusher.setPreviewSize(rootWidth, rootHeight);
        } else {
            Glide.with(gameBgView).load(User.get().getBigPic())
                    .transform(new GlideTransformation(15, 50))
                    .into(gameBgView);
            // Margin m is half of 10% of the current height. The preview width and height are
            // scaled by the same factor, which keeps its aspect.
            int m = (int) (liveRoot.getHeight() * 0.1 / 2);
            float h = (liveRoot.getHeight() * floatRatio);
            float w = (liveRoot.getWidth() * floatRatio);
            pusher.setPreviewSize(w, h);
            cview.height = (int) h;
            cview.width = (int) w;
            cview.setMargins(0, m, 0, 0);
            gameBgView.setVisibility(View.VISIBLE);
        }
        liveRoot.setLayoutParams(cview);
    }

    public void setKeepLiveInBackground(boolean keepLiveInBackground) {
        this.keepLiveInBackground = keepLiveInBackground;
    }

    /**
     * 显示权限未打开提示框
     */
    public void showPermissionDialog(int state) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage(getString(state == 2 ? R.string.no_tape_jurisdiction : R.string.no_camera_jurisdiction))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The sibling LiveBroadcastFragment is found by its class simple name used as
                    // tag and asked to refresh. Nothing happens if it is absent.
                    LiveBroadcastFragment fragment = ((LiveBroadcastFragment) getParentFragmentManager()
                            .findFragmentByTag(LiveBroadcastFragment.class.getSimpleName()));
                    if (fragment != null) {
                        fragment.onRefresh();
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void resumePreview() {
        if (pusher != null) {
            pusher.resumePreview();
        }
    }

    /**
     * 开始播放
     *
     * @param urls 推流地址
     * @return 是否可以播放
     */
    public boolean startPlay(String urls) {
        return tryStartPlay(urls, 0);
    }

    /**
     * 开始播放
     *
     * @param urls 推流地址
     * @return 是否可以播放
     */
    public boolean tryStartPlay(String urls, int timeDelay) {
        if (!allowStart) {
            return false;
        }
        requestPlayUrls(urls, timeDelay);
        return true;
    }


    /**
     * 准备推流
     *
     * @param speechUrl 推流地址
     */
    public void requestPlayUrls(String speechUrl, int timeDelay) {
        String jToken = User.get().getWebKey().getJToken();
        int keyIndex = speechUrl.indexOf("?key=");
        if (keyIndex >= 0) {
            speechUrl = speechUrl.substring(0, keyIndex);
        }
        speechUrl = speechUrl + "?key=" + jToken;
        pusher.stopPush();
        // Stored globally so that resumePush, the reconnect event and startStream reuse the latest
        // keyed URL.
        RTMPDeliver.streamUrl = speechUrl;
        // The resolved list is handled on the main thread. The delay timer runs only after
        // resolution, so the total wait is resolution time plus timeDelay.
        LiveApi.resolveBsPushUrls(speechUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(List -> {
                    Observable.timer(timeDelay, TimeUnit.MILLISECONDS)
                            .to(RxLife.toMain(this))
                            .subscribe(i -> {
                                streamStarted = true;

                                // Only multi-address results are logged.
                                if (List.size() > 1) {
                                    AppLogger.logInfo(GsonUtils.toJson(List));
                                }
                                pusher.startPushUrls(List);
                                checkFps(0);
                            });
                });
    }

    public void pauseMedia() {
        if (pusher != null) {
            pusher.pause();
        }
    }

    public void setMuted(boolean muted) {
        if (pusher != null) {
            pusher.setMuted(muted);
        }
    }

    public void switchCamera() {
        if (pusher != null) {
            pusher.switchCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pusher.release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnchorBeautyType event) {
        if (pusher != null) {
            // An empty sticker path turns mirroring off. A non-empty path turns it on and loads
            // the sticker.
            if (CommonUtils.isEmpty(event.getStickerPath())) {
                pusher.setVideoMirror(false);
            } else {
                pusher.setVideoMirror(true);
                pusher.setSticker(event.getStickerPath());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skipped once the live has ended or when background streaming was requested through
        // setKeepLiveInBackground. Otherwise the push and the socket live are paused until
        // connectivity reports a reconnect.
        if (!liveStopped && !keepLiveInBackground) {
            pausePush();
            BaseSocket.getInstance().pauseLive();
        }
    }

    @Override
    public void onBeautyType(AnchorBeautyType result) {
        // Also called from the delayed restore in onViewCreated, which runs after the engine is
        // created.
        if (pusher == null) return;

        HashMap<Integer, Float> beautyArray = result.getBeautyArray();
        // Each entry maps an effect id to its intensity and is applied one by one.
        for (int key : beautyArray.keySet()) {
            pusher.setEffectIntensity(key, beautyArray.get(key));
        }
        pusher.setBeautyLevel(result.getFilterValue());
        pusher.setFilterPath(result.getFilterMode());
        beautyType = result;
        // Saved under the same key that onViewCreated reads, so the next preview starts with these
        // settings.
        MmkvPrefs.putString("beauty_params", GsonUtils.toJson(result));
    }
}
