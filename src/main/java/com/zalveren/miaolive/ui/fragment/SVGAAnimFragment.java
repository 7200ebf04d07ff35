/*
 * Plays gift animations in SVGA format one at a time and queues gifts that arrive while one is
 * playing. The first gift comes from the arguments built by newInstance: onCreate restores it and
 * onCreateView plays it, while later gifts arrive through addGift. For each gift, head bitmaps are
 * loaded and the SVGA file is decoded from the gift URL with retries. On success the animation
 * plays once and showGift updates the chat and head banner. The view's finish callback pulls the
 * next queued gift, and the fragment removes itself when the queue is empty.
 */
package com.zalveren.miaolive.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.callback.SvgaCallbackAdapter;
import com.zalveren.miaolive.databinding.SvgaAnimFragmentBinding;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.SVGAGift;
import com.zalveren.miaolive.ui.activity.RoomActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SVGAAnimFragment extends SVGABaseAniFragment {

    /**
     * Gifts waiting for the current animation to finish, in arrival order; addGift fills it and
     * playNextGift drains it from index 0.
     */
    private final List<SVGAGift> giftQueue = new ArrayList<>();
    private SvgaAnimFragmentBinding binding;
    /**
     * The gift being played; playSvga and its decode callbacks read the URL, id and banner data
     * from this field.
     */
    private SVGAGift currentGift;

    public static SVGAAnimFragment newInstance(Gift gift) {
        SVGAAnimFragment fragment = new SVGAAnimFragment();

        Bundle args = new Bundle();
        args.putParcelable(gift.getClass().getSimpleName(), new SVGAGift(gift));
        fragment.setArguments(args);

        return fragment;
    }

    private void playNextGift() {
        if (getActivity() == null) {
            return;
        }
        if (giftQueue.size() > 0) {
            SVGAGift poll = giftQueue.remove(0);
            currentGift = poll;
            playGift(poll);
        } else {
            if (isAdded()) {
                // commitAllowingStateLoss lets the removal go through even after the host's state
                // has been saved, where a normal commit would throw.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentGift = arguments.getParcelable(Gift.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.svga_anim_fragment, container, false);
        binding.svgaImage.setCallback(new SvgaCallbackAdapter() {

            @Override
            public void onFinished() {
                // Each animation is set to a single loop, so each finish advances the queue once.
                playNextGift();
            }
        });
        playGift(currentGift);
        return binding.getRoot();
    }

    private void playGift(final SVGAGift gift) {
        // The loader yields a two-item list with the sender head first and the receiver head
        // second; decoding starts with an attempt count of 0.
        loadHeadBitmaps(gift.getFromHead(), gift.getToHead(), list -> playSvga(list.get(0), list.get(1), 0));
    }

    private void playSvga(@Nullable Bitmap fromHead, @Nullable Bitmap toHead, int loadTime) {
        URL url;
        try {
            url = new URL(currentGift.getUrl());
        } catch (MalformedURLException e) {
            // An unparsable URL skips this gift instead of stopping the queue.
            playNextGift();
            return;
        }
        getSvgaParser().decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // The decode finishes asynchronously, so if the fragment has lost its activity by
                // then nothing is drawn.
                if (getActivity() == null) {
                    return;
                }
                // Id -10 gets an entity built from the sender head alone; every other id gets both
                // heads.
                SVGADynamicEntity dynamicEntity = currentGift.getId() != -10 ? createDoubleHeadEntity(fromHead, toHead)
                        : createHeadDistinguishEntity(fromHead);
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                binding.svgaImage.setImageDrawable(drawable);
                binding.svgaImage.setLoops(1);
                binding.svgaImage.startAnimation();
                showGift(currentGift);
            }

            @Override
            public void onError() {
                // retry up to three times before giving up on this gift
                if (loadTime < 3) {
                    // loadTime starts at 0, so decoding runs with counts 0, 1, 2 and 3, four
                    // attempts in all, before the failure toast and the skip.
                    playSvga(fromHead, toHead, loadTime + 1);
                } else {
                    ToastUtils.showToast("礼物播放失败");
                    playNextGift();
                }
            }
        }, null);
    }

    public void showGift(SVGAGift gift) {
        // A sender index of 0 hides the head banner and adds no chat message.
        if (gift.getFromIdx() != 0) {
            Chat chat = new Chat(gift);
            if (getActivity() instanceof RoomActivity) {
                // The chat fragment is looked up by its class-name tag in the same fragment
                // manager that hosts this fragment, and only when the host is RoomActivity.
                LiveBroadcastFragment f = (LiveBroadcastFragment) getParentFragmentManager().findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
                if (f != null) {
                    f.addChatMessage(chat);
                }
            }
            binding.headLayout.bigGiftView.setVisibility(View.VISIBLE);
            binding.headLayout.bigGiftView.showBigGift(currentGift);
        } else {
            binding.headLayout.bigGiftView.setVisibility(View.GONE);
        }
    }

    public void addGift(Gift gift) {
        // The gift is only queued; it plays after the current animation and any gifts queued
        // earlier have finished.
        giftQueue.add(new SVGAGift(gift));
    }

}
