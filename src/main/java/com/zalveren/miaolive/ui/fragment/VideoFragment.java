/*
 * Plays an anchor's FLV live stream through a V2TXLivePlayer, with a cover image and loading
 * overlay shown while video is not playing. setAnchor, onRoomUserEnter and loadCover set flvUrl
 * and call playStream, which starts the player only when the built URL differs from playingUrl.
 * Player callbacks drive updateState, which hides the overlays (1), shows the cover or
 * live-manager view with a loading animation (2), or schedules a restart after error code -8 (3).
 * Lifecycle hooks stop, resume or switch stream variants, EventBus Action events pause and resume,
 * and RoomViewModel game state shrinks the video. The player exists only from onCreateView to
 * onDestroyView, so the player methods check it for null.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.ui.fragment.BaseFragment;
import com.bumptech.glide.Glide;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tg.base.glide.CoverTransformation;
import com.tg.base.model.Anchor;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.VideoFragmentBinding;
import com.zalveren.miaolive.model.Action;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.voiceroom.fragment.GameFragment;
import com.zalveren.miaolive.ui.voiceroom.fragment.NoticeState;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.PlayUrlUtils;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment {

    private Anchor anchor;

    /**
     * Compared in updateState and in the network observer; clearLiveManager resets it to -1.
     */
    private int playState = -1;
    /**
     * Text shown in the loading overlay when updateState switches to state 2.
     */
    private String statusText = "";
    /**
     * Last non-empty cover URL from showCover, reused whenever the overlay is redrawn.
     */
    private String coverUrl = "";
    /**
     * Base stream URL; playStream derives the actual play URL from it.
     */
    private String flvUrl = "";
    /**
     * URL last passed to the player. stopStream empties it so the next playStream calls startPlay
     * instead of resuming.
     */
    private String playingUrl = "";

    private V2TXLivePlayer player;
    /**
     * Pending restart timer; restartPlayDelayed disposes the old one so only one restart is ever
     * queued.
     */
    private Disposable disposable;

    /**
     * Set in onPause when the activity is in picture-in-picture, so onResume does not switch the
     * stream back.
     */
    private boolean wasInPip = false;
    private boolean pausedByPause = false;
    /**
     * True between onVideoLoading and onVideoPlaying; showLoading skips state 1 while it is set.
     */
    private boolean loading = false;

    private VideoFragmentBinding binding;

    /**
     * Activity-scoped and assigned in onViewCreated, so updateGameLayout, and setAnchor while a
     * game is visible, need the view to exist.
     */
    private RoomViewModel viewModel;

    private void updateGameLayout(boolean isClose) {

        // With no running game the layout is left unchanged.
        if (viewModel.getRoomRunningGame() == null) {
            return;
        }

        float ratio = viewModel.getRoomRunningGame().getGame_ratio();
        // Scale factor that leaves room for the game, e.g. a 1080x2340 screen with ratio 1.5 gives
        // 1 - (1080/1.5)/2340 - 0.1 ≈ 0.59.
        float operationRatio = (float) (1 - ((float) Resources.getSystem().getDisplayMetrics().widthPixels / ratio) / Resources.getSystem().getDisplayMetrics().heightPixels - 0.1);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.videoView.getLayoutParams();
        // Closing or folding the game restores the full-screen video and hides the blurred
        // background.
        if (isClose) {
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.setMargins(0, 0, 0, 0);
            binding.ivBackground.setVisibility(View.GONE);
        } else {
            // showCover stores the cover URL in this tag; it is loaded blurred behind the shrunken
            // video.
            if (binding.ivBackground.getTag() != null) {
                Glide.with(binding.ivBackground).load(binding.ivBackground.getTag().toString()).transform(new CoverTransformation(15, 50)).into(binding.ivBackground);
            }
            // Scaled from the video view's current size, with a top margin of 5% of its height.
            params.width = (int) (binding.videoView.getWidth() * operationRatio);
            params.height = (int) (binding.videoView.getHeight() * operationRatio);
            params.topMargin = (int) (binding.videoView.getHeight() * 0.05);
            binding.ivBackground.setVisibility(View.VISIBLE);
        }
        binding.videoView.setLayoutParams(params);
    }

    private void playStream(boolean isBackUp) {
        if (player == null) {
            return;
        }

        // The backup flag picks variant 2 instead of 0 when building the URL.
        String _flvUrl = NumberFormatUtil.formatUrl(PlayUrlUtils.buildPlayUrl(flvUrl, false, isBackUp ? 2 : 0));
        // For the same URL, a playing stream only needs the cover hidden, and a paused one is
        // resumed; a new URL is started from scratch.
        if (TextUtils.equals(_flvUrl, playingUrl)) {
            if (player.isPlaying() == 1) {
                binding.ivCover.setVisibility(View.GONE);
            } else {
                player.resumeVideo();
            }
        } else {
            player.startPlay(_flvUrl);
        }
        playingUrl = _flvUrl;
    }

    private void restartPlayDelayed(int delaySecond) {
        if (disposable != null) {
            disposable.dispose();
        }
        // Tied to the fragment lifecycle and the main thread; it stops and restarts whatever
        // playingUrl holds when the timer fires.
        disposable = Observable.timer(delaySecond, TimeUnit.SECONDS)
                .to(RxLife.toMain(this))
                .subscribe(tick -> {
                    if (player != null) {
                        player.stopPlay();
                        player.startPlay(playingUrl);
                    }
                });
    }

    /**
     * A state equal to playState is ignored.
     */
    private synchronized void updateState(int state) {
        if (playState == state) {
            return;
        }

        // Assumes the loading image's drawable is an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivLoading.getDrawable();
        PhotoView photoView = binding.ivCover;
        switch (state) {
            case 1:
                animationDrawable.stop();
                binding.llLoading.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
                binding.llLiveManager.setVisibility(View.GONE);
                break;
            case 2:
                // Live-manager anchors show the live-manager view instead of the cover.
                if (anchor != null && anchor.isLiveManager()) {
                    photoView.setVisibility(View.GONE);
                    binding.llLoading.setVisibility(View.GONE);
                    binding.llLiveManager.setVisibility(View.VISIBLE);
                } else {
                    showCover(coverUrl);
                    binding.llLoading.setVisibility(View.VISIBLE);
                    binding.llLiveManager.setVisibility(View.GONE);
                }
                binding.tvLoading.setText(statusText);
                animationDrawable.start();
                break;
            case 3:
                // State 3 comes from error code -8 and retries after five seconds.
                restartPlayDelayed(5);
                break;
            default:
                break;
        }
    }

    public void showLoading() {
        if (player != null) {
            statusText = AppHolder.getInstance().getString(R.string.loading);
            binding.tvLoading.setText(statusText);
            player.resumeVideo();

            // While the player reports loading, the overlay is left for onVideoPlaying to clear.
            if (!loading) {
                updateState(1);
            }
        }
    }

    public void showLeaving() {
        statusText = AppHolder.getInstance().getString(R.string.anchor_leaving);
        updateState(2);
        if (player != null) {
            player.pauseVideo();
        }
    }

    public void onRoomUserEnter(RoomUser roomUser) {
        if (roomUser == null) {
            return;
        }

        // Announces the entry over the socket, then sets flvUrl before loadCover so loadCover can
        // start playback.
        BaseSocket.getInstance().showEnterLiveRoom(roomUser.getUserIdx(), roomUser.getUserIdx());
        flvUrl = roomUser.getLiveFlv();
        loadCover(roomUser.getPhoto());
    }

    public void pauseAnchor() {
        // Shows the cover and stops the loading animation before pausing the video underneath.
        showCover(coverUrl);
        ((AnimationDrawable) binding.ivLoading.getDrawable()).stop();
        binding.llLoading.setVisibility(View.GONE);
        if (player != null) {
            player.pauseVideo();
        }
    }

    public void clearLiveManager() {
        if (anchor != null) {
            anchor.setLiveManager(false);
        }
        // Resetting playState ensures the following updateState(2) is not skipped by its
        // equal-state check.
        playState = -1;
        updateState(2);
    }

    public void stopStream(boolean listRefresh) {
        if (player != null) {
            player.stopPlay();
            // Clearing playingUrl makes the next playStream call startPlay instead of resuming.
            playingUrl = "";
        }
    }

    public void loadCover(String url) {
        if (anchor != null && anchor.isLiveManager()) {
            binding.ivCover.setVisibility(View.GONE);
            binding.llLoading.setVisibility(View.GONE);
            binding.llLiveManager.setVisibility(View.VISIBLE);
        } else {
            statusText = AppHolder.getInstance().getString(R.string.loading);
            showCover(url);
        }

        // Without a stream URL only the cover is shown.
        if (TextUtils.isEmpty(flvUrl)) {
            return;
        }
        // Once a stream URL exists, the live-manager flag is cleared before play starts.
        if (anchor != null) {
            anchor.setLiveManager(false);
        }

        playStream(false);
    }

    public void showCover(String url) {
        PhotoView photoView = binding.ivCover;
        photoView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            // Server resource thumbnails are swapped for the larger size, e.g. "..._250.png"
            // becomes "..._640.png".
            if (url.startsWith(ServerUrls.getResUrl("")) && url.endsWith("_250.png")) {
                url = url.replace("_250.png", "_640.png");
            }
            coverUrl = url;
            // The content description holds the URL already shown, so the same cover is not
            // reloaded.
            if (TextUtils.equals(url, photoView.getContentDescription())) {
                return;
            }
            photoView.setContentDescription(url);
            photoView.setImage(url, 360, 640);
            // Read by updateGameLayout to draw the blurred background.
            binding.ivBackground.setTag(url);
        } else {
            // An empty URL shows the default room background and leaves coverUrl as it was.
            photoView.setImageResource(R.drawable.live_room_bg);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.stopPlay();
            // Nulling the player turns later play, pause and resume calls into no-ops.
            player = null;
        }
    }

    public void setAnchor(@Nullable Anchor anchor) {
        // Switching anchors closes any open game panel first.
        if (GameFragment.isGameFragmentVisible()) {
            viewModel.getGameState().setValue(NoticeState.CLOSE);
        }

        this.anchor = anchor;
        // A null anchor is stored but leaves the current stream untouched.
        if (anchor == null) {
            return;
        }

        // Stops the old stream so playStream sees an empty playingUrl and starts the new one.
        stopStream(true);
        if (TextUtils.isEmpty(anchor.getFlv())) {
            showCover(anchor.getBigPic());
        } else {
            flvUrl = anchor.getFlv();
            loadCover(anchor.getBigPic());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams videoParams = binding.videoView.getLayoutParams();
        // Sizes the video at 16:9 from the new screen width, e.g. 360dp at density 3 gives
        // 1080x1920 pixels.
        videoParams.width = DeviceUtils.dp2px(newConfig.screenWidthDp);
        videoParams.height = DeviceUtils.dp2px(newConfig.screenWidthDp) * 16 / 9;
        binding.videoView.setLayoutParams(videoParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusText = AppHolder.getInstance().getString(R.string.loading);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The anchor comes from the "anchor" argument; its big picture becomes the first cover
            // shown by onViewCreated.
            Anchor anchor = arguments.getParcelable("anchor");
            if (anchor != null) {
                coverUrl = anchor.getBigPic();
                this.anchor = anchor;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for EventBus so onEvent receives Action events.
        registerEventBus();
        binding = DataBindingUtil.inflate(inflater, R.layout.video_fragment, container, false);
        // The player lives only as long as the view and renders into the binding's video view.
        player = new V2TXLivePlayerImpl(getActivity());
        player.setRenderView(binding.videoView);
        player.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                msg = "Error code: " + code + "  msg: " + msg;
                // Code -8 is the only error that triggers a retry, through state 3.
                if (code == -8) {
                    updateState(3);
                }
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
                // Marks loading before showing the overlay, so showLoading does not hide it
                // meanwhile.
                loading = true;
                updateState(2);
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                String msg = "Playing  firstPlay: " + firstPlay;
                loading = false;
                updateState(1);
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                super.onVideoResolutionChanged(player, width, height);
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                msg = "Warning code: " + code + "  msg: " + msg;
            }
        });
        // Taken again from the anchor so the loadCover in onViewCreated can start playback.
        if (anchor != null) {
            flvUrl = anchor.getFlv();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player before the video view's own onDestroy.
        releasePlayer();
        binding.videoView.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Action action) {
        // Action 1 pauses and action 2 resumes the video; other actions are ignored.
        switch (action.getAction()) {
            case 1:
                if (player != null) {
                    player.pauseVideo();
                }
                break;
            case 2:
                if (player != null) {
                    player.resumeVideo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the stream, and showing it again starts play on the main variant.
        if (hidden) {
            stopStream(false);
        } else {
            playStream(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In picture-in-picture the stream keeps running; otherwise a playing stream switches to
        // the backup variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getActivity().isInPictureInPictureMode()) {
            wasInPip = true;
        } else {
            if (player != null && player.isPlaying() == 1) {
                playStream(true);
            }
            wasInPip = false;
        }
        pausedByPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The main variant is restored only after a pause that was not in picture-in-picture.
        if (!wasInPip && pausedByPause && player != null) {
            playStream(false);
        }
        pausedByPause = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Stretches the fragment to the real screen height.
            lp.height = DeviceUtils.getRealScreenHeight(getActivity());
            view.setLayoutParams(lp);
        }
        // Shows the first cover and, if flvUrl is set, starts playback.
        loadCover(coverUrl);
        AppHolder.getInstance().getConnectionLiveData().observe(getViewLifecycleOwner(), networkAvailable -> {
            // When the network returns while playState is -2301, playback restarts after one
            // second.
            if (networkAvailable && playState == -2301) {
                restartPlayDelayed(1);
            }
        });

        viewModel = new ViewModelProvider(requireActivity()).get(RoomViewModel.class);

        viewModel.getGameState().observe(getViewLifecycleOwner(), noticeState -> {
            // An open game shrinks the video; a closed or folded one restores full screen.
            switch (noticeState) {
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
}
