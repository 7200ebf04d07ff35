/*
 * One seat tile in the voice room, inflated from voice_talk. setLockSeat is the main entry: from
 * the seat's RoomUser and its index (0 is the host seat) it picks a locked, occupied or empty
 * layout, then applies the boss-seat badge and name colour. setSeatParam sizes the avatar, frame
 * and talking ring. setTalking starts or stops the talking animation only on a change of state,
 * tracked by the talking field. Emojis are passed to the binding's emoji view.
 */
package com.zalveren.miaolive.ui.voiceroom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.VoiceTalkBinding;
import com.zalveren.miaolive.manager.PropsManager;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;
import com.zalveren.miaolive.ui.voiceroom.model.Emoji;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.ResourceIds;

import java.io.File;

public class VoiceTalkView extends ConstraintLayout {
    private VoiceTalkBinding binding;
    /**
     * Records whether the talking animation is running, so repeated setTalking(true) calls do not
     * restart it.
     */
    private boolean talking;

    public VoiceTalkView(Context context) {
        this(context, null);
    }

    public VoiceTalkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context, attrs);
    }

    private void initBinding(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.voice_talk, this, true);
    }

    public void addEmoji(Emoji emoji) {
        binding.emojiView.addEmoji(emoji);
    }

    /**
     * Shown only when the "voice_gift_count" preference is true. Index 0 uses the host counter and
     * hides the other; any other index does the reverse. When the preference is off, only
     * giftCountText is hidden and the host counter keeps its state.
     */
    public void setGiftCounter(long value, int index) {
        if (MmkvPrefs.getBoolean("voice_gift_count", false)) {
            if (index == 0) {
                binding.hostGiftCountText.setVisibility(VISIBLE);
                binding.hostGiftCountText.setText(NumberFormatUtil.formatCount(getContext(), value));
                binding.giftCountText.setVisibility(INVISIBLE);
            } else {
                binding.giftCountText.setText(NumberFormatUtil.formatCount(getContext(), value));
                binding.giftCountText.setVisibility(VISIBLE);
                binding.hostGiftCountText.setVisibility(INVISIBLE);
            }
        } else {
            binding.giftCountText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Affects the host counter only.
     */
    public void setGiftVisible(boolean visible) {
        binding.hostGiftCountText.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setHead(String head) {
        binding.headImage.setImage(head);
    }

    /**
     * Looks up the prop with category 2 (setLockSeat passes -1 for locked and empty seats). A
     * cached file in props_store, named from the enter-cartoon URL, is preferred; otherwise the
     * small-cartoon URL is loaded. Either source plays as an animation when it is WebP and shows
     * as a static image when it is not.
     */
    public void setHeadFrame(int useProps) {
        PhotoView v = binding.headFrame;
        PropsInfo propsInfo = PropsManager.getInstance().findPropsInfo(useProps, 2);
        if (propsInfo != null) {
            v.setVisibility(VISIBLE);
            // The cached file name is the enter-cartoon URL after its own last "/".
            String baseUrl = propsInfo.getEnterCartoon().substring(propsInfo.getEnterCartoon().lastIndexOf("/") + 1);
            File file = new File(FileUtils.getDirectory(getContext(), "props_store"), baseUrl);
            // A missing file, or a directory with that name, falls back to the remote
            // small-cartoon image.
            if (!file.exists() || file.isDirectory()) {
                if (FileUtils.isWebp(propsInfo.getSmallCartoon())) {
                    v.setWebpAnim(propsInfo.getSmallCartoon());
                } else {
                    v.setImage(propsInfo.getSmallCartoon());
                }
            } else {
                boolean isWebp = FileUtils.isWebp(file.getAbsolutePath());
                if (isWebp) {
                    v.setWebpAnim(file);
                } else {
                    v.setImageFire(file);
                }
            }
        } else {
            // Without a prop, the frame animation is stopped before the view is hidden.
            v.stopWebAnim();
            v.setVisibility(GONE);
        }
    }

    /**
     * seatInfo.getUser() must not be null. A locked seat hides the name, counters, mute and number
     * icons and shows the add icon plus the lock overlay. An occupied seat (isTalk) shows the
     * user. Any other seat shows an empty placeholder. The boss-seat check afterwards applies in
     * all three cases.
     */
    public void setLockSeat(VideoChatSeatInfo seatInfo, int index) {
        RoomUser roomUser = seatInfo.getUser();
        if (roomUser.isLock()) {
            // The argument means "audio on", so true hides the mute icon.
            setOtherMute(true);
            binding.giftCountText.setVisibility(INVISIBLE);
            binding.hostGiftCountText.setVisibility(INVISIBLE);
            binding.seatIndexText.setVisibility(GONE);
            binding.nameText.setVisibility(GONE);

            binding.muteIcon.setVisibility(GONE);
            binding.seatNumberIcon.setVisibility(GONE);
            binding.headImage.setImageResource(R.drawable.icon_voice_add);
            setHeadFrame(-1);
            binding.seatLockView.setVisibility(VISIBLE);
        } else {
            if (roomUser.isTalk()) {
                setName(roomUser.getNickname());
                setGiftCounter(roomUser.getCashCount(), index);
                setHead(roomUser.getPhoto());
                setOtherMute(roomUser.isAudioOn());
                setHeadFrame(roomUser.getPicFrameEffect());
                binding.seatNumberIcon.setVisibility(GONE);
                // The host seat shows no number; seat 3, for example, shows "3".
                if (index == 0) {
                    binding.seatIndexText.setVisibility(GONE);
                } else {
                    binding.seatIndexText.setVisibility(VISIBLE);
                    binding.seatIndexText.setText(String.valueOf(index));
                }
            } else {
                // Empty seat: the placeholder name from guard_seat_empty and the add icon, plus a
                // numbered seat icon from ResourceIds for every index except 0.
                binding.giftCountText.setVisibility(INVISIBLE);
                binding.hostGiftCountText.setVisibility(INVISIBLE);
                setOtherMute(roomUser.isAudioOn());
                setName(AppHolder.getInstance().getString(R.string.guard_seat_empty));
                setHeadFrame(-1);
                binding.headImage.setImageResource(R.drawable.icon_voice_add);
                binding.seatIndexText.setVisibility(GONE);
                if (index == 0) {
                    binding.seatNumberIcon.setVisibility(GONE);
                    binding.seatIndexText.setVisibility(GONE);
                } else {
                    binding.seatNumberIcon.setVisibility(VISIBLE);
                    binding.seatNumberIcon.setImageResource(ResourceIds.voiceSeatIconId(index));
                }
            }
            binding.seatLockView.setVisibility(GONE);
        }

        // The badge shows only when this index is the boss index and the boss status is 1. A URL
        // containing ".webp" animates, another non-empty URL shows a static image, and an empty
        // one shows the bundled boss icon.
        if (index == roomUser.getBossIndex() && roomUser.getBossStatus() == 1) {
            binding.bossSeatImage.setVisibility(VISIBLE);
            if(roomUser.getBossSvgaUrl().contains(".webp")){
                binding.bossSeatImage.setWebpAnim(roomUser.getBossSvgaUrl());
            } else {
                if (CommonUtils.isNotEmpty(roomUser.getBossSvgaUrl())) {
                    binding.bossSeatImage.setImage(roomUser.getBossSvgaUrl());
                } else {
                    binding.bossSeatImage.setImageResource(R.drawable.icon_voice_boss_seat);
                }
            }
            // An unoccupied boss seat replaces the placeholder name with a fixed label in colour
            // FFB52C.
            if ( !roomUser.isTalk()) {
                binding.nameText.setVisibility(VISIBLE);
                binding.nameText.setText("金主位");
                binding.nameText.setTextColor(getResources().getColor(R.color.color_FFB52C));
            }
        } else {
            binding.bossSeatImage.setVisibility(GONE);
            // Restores white text, so a seat that stops being the boss seat loses the gold name
            // colour.
            binding.nameText.setTextColor(getResources().getColor(zalveren.com.zm.R.color.white));
        }
    }

    public void setName(String name) {
        binding.nameText.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(name)) {
            binding.nameText.setText("");
        } else {
            binding.nameText.setText(name);
        }
    }

    /**
     * The mute icon is visible only when false is passed.
     */
    public void setOtherMute(boolean isShowOtherMute) {
        binding.muteIcon.setVisibility(isShowOtherMute ? GONE : VISIBLE);
    }

    /**
     * Sets the avatar to the given size. The talking ring and frame are 63 dp when width equals
     * dp2px(43) and 70 dp for any other width. The seat container is 85x92 dp for the host (index
     * 0) and 85x85 dp otherwise.
     */
    public void setSeatParam(int width, int height, int index) {
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) binding.headImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.headImage.setLayoutParams(layoutParams);

        if (width != DeviceUtils.dp2px(43)) {
            layoutParams = (LayoutParams) binding.talkingAnim.getLayoutParams();
            layoutParams.width = DeviceUtils.dp2px(70);
            layoutParams.height = DeviceUtils.dp2px(70);
            binding.talkingAnim.setLayoutParams(layoutParams);
            layoutParams = (LayoutParams) binding.headFrame.getLayoutParams();
            layoutParams.width = DeviceUtils.dp2px(70);
            layoutParams.height = DeviceUtils.dp2px(70);
            binding.headFrame.setLayoutParams(layoutParams);
        } else {
            layoutParams = (LayoutParams) binding.talkingAnim.getLayoutParams();
            layoutParams.width = DeviceUtils.dp2px(63);
            layoutParams.height = DeviceUtils.dp2px(63);
            binding.talkingAnim.setLayoutParams(layoutParams);
            layoutParams = (LayoutParams) binding.headFrame.getLayoutParams();
            layoutParams.width = DeviceUtils.dp2px(63);
            layoutParams.height = DeviceUtils.dp2px(63);
            binding.headFrame.setLayoutParams(layoutParams);
        }

        ViewGroup.LayoutParams fl_ly = binding.seatLayout.getLayoutParams();
        if (index == 0) {
            fl_ly.width = DeviceUtils.dp2px(85);
            fl_ly.height = DeviceUtils.dp2px(92);
        } else {
            fl_ly.width = DeviceUtils.dp2px(85);
            fl_ly.height = DeviceUtils.dp2px(85);
        }
        binding.seatLayout.setLayoutParams(fl_ly);

    }

    /**
     * Visibility follows every call, but the animation starts only on a false-to-true change and
     * stops only on true-to-false.
     */
    public void setTalking(boolean isTalking) {
        PhotoView v = binding.talkingAnim;
        v.setVisibility(isTalking ? VISIBLE : GONE);
        if (isTalking) {
            if (!talking) {
                talking = true;
                v.setWebpAnim(R.drawable.yy_webp);
            }
        } else {
            if (talking) {
                v.stopWebAnim();
                talking = false;
            }
        }
    }
}
