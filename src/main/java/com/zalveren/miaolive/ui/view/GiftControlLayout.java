/*
 * Queues incoming gift messages and plays them in stacked GiftChannelLayout children anchored to
 * the bottom, at most maxChannels at a time. addGift first merges a gift into a channel already
 * showing the same gift. Otherwise it continues the combo total from a dismissing channel or from
 * a gift that finished within the last 5 seconds, then takes the first free channel, or else
 * inserts the gift into pendingGifts by priority. When a channel finishes, onDismiss records its
 * gift in recentGifts and pulls the head of pendingGifts. Gift-rain and lucky-win messages are
 * either applied to a channel now or attached to a pending gift. Height changes recompute
 * maxChannels, and switchRoom clears both queues.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.GiftRain;
import com.zalveren.miaolive.model.LuckyWin;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼物播放控制器
 */
public class GiftControlLayout extends FrameLayout implements GiftChannelLayout.GiftDismissListener {

    /**
     * Gifts waiting for a free channel; index 0 is the next one onDismiss shows.
     */
    private List<Gift> pendingGifts = new LinkedList<>();
    /**
     * Gifts that finished playing, each stamped with its last show time, so a repeat arriving
     * within 5000 ms continues the same combo total instead of restarting it.
     */
    private List<Gift> recentGifts = new LinkedList<>();

    /**
     * Passed only to channels created after it is set; setOnCurrentListener does not reach
     * channels that already exist.
     */
    private GiftChannelLayout.GiftActionListener giftListener;

    /**
     * Holds the most recently created channel.
     */
    public GiftChannelLayout mGiftChannelLayout;
    /**
     * Channel at index i sits i*80dp above the bottom; entries stay in this list even when removed
     * from the view tree.
     */
    private List<GiftChannelLayout> channelLayouts = new ArrayList<>();

    private boolean animEnabled = true;

    /**
     * Recomputed from the view height in onSizeChanged.
     */
    private int maxChannels = 4;

    private int channelHeight = DeviceUtils.dp2px(100);

    public GiftControlLayout(Context context) {
        this(context, null);
    }

    public GiftControlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GiftControlLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Registers this layout as the dismiss listener, so the end of each channel's animation drives
     * the pending queue through onDismiss. It also copies the current animation flag and gift
     * listener into the channel.
     */
    private GiftChannelLayout createChannelLayout(int bottomMargin) {
        GiftChannelLayout channel = new GiftChannelLayout(getContext());
        channel.setAnim(animEnabled);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, channelHeight);
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.gravity = Gravity.BOTTOM;
        channel.setLayoutParams(layoutParams);
        channel.setOnDismissListener(this);
        channel.setOnGiftListener(giftListener);
        mGiftChannelLayout = channel;
        return channel;
    }

    /**
     * A rain belongs to a gift when sender, receiver and gift id all match.
     */
    private boolean isSameRain(GiftRain rain, Gift gift) {
        return (rain.getFromIdx() == gift.getFromUserIdx()
                && rain.getToIdx() == gift.getToUserIdx()
                && rain.getGiftId() == gift.getGiftId());
    }

    @Override
    public void onDismiss(GiftChannelLayout t, Gift current) {
        // A channel made invisible by onSizeChanged is taken out of the view tree without pulling
        // another gift, so pending gifts wait for visible channels.
        if (t.getVisibility() != VISIBLE) {
            removeView(t);
            return;
        }

        // current is null when onSizeChanged calls this only to start a re-added channel.
        if (current != null) {
            // Removing before adding keeps a single entry per gift and moves it to the end with a
            // fresh timestamp.
            if (recentGifts.contains(current)) {
                recentGifts.remove(current);
            }
            current.setLastShowTime(System.currentTimeMillis());
            recentGifts.add(current);
        }
        Gift gift = getNextGift();
        if (gift == null) {
            // The channel is detached rather than hidden; addGift and onSizeChanged re-add it at
            // its index when needed.
            removeView(t);
        } else {

            t.showGiftEffects(gift);
            // A rain that arrived while this gift was queued is posted now that the gift is on
            // screen, then cleared so it is posted only once.
            if (gift.getGiftRain() != null) {
                Map event = new HashMap<>();
                event.put(Room.ShowGiftRain, gift.getGiftRain());
                EventBus.getDefault().post(event);
                gift.setGiftRain(null);
            }
        }
    }

    private boolean isSameWin(LuckyWin win, Gift gift) {
        return gift != null
                && win.getFromUserIdx()
                == gift.getFromUserIdx()
                && win.getToUserIdx()
                == gift.getToUserIdx() && win.getGiftId() == gift.getGiftId();
    }

    /**
     * Takes the head of the queue, or returns null when nothing is pending.
     */
    private Gift getNextGift() {
        return hasNextGift() ? pendingGifts.remove(0) : null;
    }

    private boolean isSameGift(Gift gift, Gift other) {
        return gift.equals(other);
    }

    /**
     * The early return covers the cheapest case: a channel actively showing the same gift just
     * adds to its count.
     */
    public void addGift(Gift gift) {

        boolean couldAdd = false;
        List<GiftChannelLayout> list = channelLayouts;
        //判断当前与接收的礼物是否相等，如果相等，则获取并改变当前礼物的总数
        for (GiftChannelLayout channel : list) {
            if (channel.isSameGift(gift) && !channel.isDismissing() && channel.isShowing()) {
                channel.receiveSameGift(gift);
                return;
            }
        }
        // For a channel that is fading out, the new gift restarts on another channel but carries
        // the total on. For example, a dismissing gift with endNum 10 plus a new count of 3 gives
        // endNum 13.
        for (GiftChannelLayout channel : list) {
            if (channel.isSameGift(gift) && channel.isDismissing()) {
                couldAdd = true;
                gift.setEndNum(channel.getCurrentGift().getEndNum() + gift.getCount());
                break;
            }
        }

        if (!couldAdd) {
            // 从历史播放礼物里面查找相同礼物
            List<Gift> recentGiftsList = recentGifts;
            int i = 0;
            // The index is not advanced after a removal because later items shift down into slot
            // i. Expired entries (older than 5000 ms) are purged along the way, and a match, for
            // example endNum 10 plus count 3, gives 13 and is consumed.
            while (recentGiftsList.size() > i) {
                Gift item = recentGiftsList.get(i);
                if (System.currentTimeMillis() - item.getLastShowTime() > 5000) {
                    // 移除
                    recentGiftsList.remove(i);
                    continue;
                } else if (isSameGift(gift, item)) {
                    gift.setEndNum(item.getEndNum() + gift.getCount());
                    recentGiftsList.remove(i);
                    break;
                }
                i++;
            }
        }

        for (int i = 0; i < maxChannels; i++) {
            // No channel yet at this index: create one with a bottom margin of i*80dp and show the
            // gift on it.
            if (list.size() <= i) {
                GiftChannelLayout channel = createChannelLayout(DeviceUtils.dp2px(i * 80));
                addView(channel);
                list.add(channel);
                channel.showGiftEffects(gift);
                return;
            }
            GiftChannelLayout channel = list.get(i);
            // A channel detached by onDismiss is put back at its own index before it is checked
            // for being free.
            if (channel.getParent() == null) {
                addView(channel, i);
            }
            if (!channel.isShowing()) {
                channel.showGiftEffects(gift);
                return;
            }
        }

        // 排队优先级：本人赠送的礼物＞赠送给本人的礼物＞其他礼物

        boolean hasSame = false;
        int myUserId = User.get().getIdx();
        int size = pendingGifts.size();
        for (int i = 0; i < size; i++) {
            Gift pendingGift = pendingGifts.get(i);
            if (isSameGift(gift, pendingGift)) {
                int count = pendingGift.getCount() + gift.getCount();
                pendingGift.setCount(count);
                pendingGift.setEndNum(pendingGift.getEndNum() + gift.getCount());
                gift = pendingGift;

                hasSame = true;
                break;
            } else if (pendingGift.getFromUserIdx() != myUserId) {
                // 如果是我发送的礼物
                if (gift.getFromUserIdx() == myUserId) {
                    pendingGifts.add(i, gift);
                    hasSame = true;
                    break;
                }

                // 如果是发给我的礼物
                if (pendingGift.getToUserIdx() != myUserId
                        && gift.getToUserIdx() == myUserId) {
                    pendingGifts.add(i, gift);
                    hasSame = true;
                    break;
                }
            }


        }

        if (!hasSame) {
            pendingGifts.add(gift);
        }

    }

    /**
     * If any channel is showing the matching gift, the rain is posted at once. Otherwise it is
     * attached to the first matching pending gift, and onDismiss posts it later. With neither, the
     * rain is dropped.
     */
    public void addGiftRain(GiftRain rain) {
        List<GiftChannelLayout> list = channelLayouts;
        for (GiftChannelLayout channel : list) {
            Gift gift = channel.getCurrentGift();
            if (!isSameRain(rain, gift)) {
                continue;
            }
            Map event = new HashMap<>();
            event.put(Room.ShowGiftRain, rain);
            EventBus.getDefault().post(event);
            return;
        }

        for (Gift gift : pendingGifts) {
            if (isSameRain(rain, gift)) {
                gift.setGiftRain(rain);
                break;
            }
        }
    }


    /**
     * Every showing, non-dismissing channel with the matching gift displays the win, and the first
     * matching pending gift also keeps a copy in its wins.
     */
    public void addLuckyWin(LuckyWin win) {
        List<GiftChannelLayout> list = channelLayouts;
        for (GiftChannelLayout channel : list) {
            if (channel.isDismissing()) {
                continue;
            }
            Gift gift = channel.getCurrentGift();
            if (!isSameWin(win, gift) || !channel.isShowing()) {
                continue;
            }
            channel.showLuckyWin(win);
        }

        for (Gift gift : pendingGifts) {
            if (isSameWin(win, gift)) {
                gift.addWins(win);
                break;
            }
        }
    }

    public boolean hasNextGift() {
        return pendingGifts != null && pendingGifts.size() > 0;
    }

    /**
     * Stored so that channels created later get the same setting.
     */
    public void setAnim(boolean animEnabled) {
        this.animEnabled = animEnabled;
        for (GiftChannelLayout layout : channelLayouts) {
            layout.setAnim(animEnabled);
        }
    }

    public void setOnCurrentListener(GiftChannelLayout.GiftActionListener listener) {
        this.giftListener = listener;
    }

    /**
     * Channels stay in channelLayouts and keep their views. Only the queues are emptied and
     * running animations cancelled.
     */
    public void switchRoom() {
        pendingGifts.clear();
        recentGifts.clear();
        for (GiftChannelLayout layout : channelLayouts) {
            layout.cancelAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        switchRoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int channelSingleLineHeight = DeviceUtils.dp2px(80);
        int margin = DeviceUtils.dp2px(20);
        // Each channel row takes 80dp after a 20dp margin. For example, a height of 340dp gives
        // (340-20)/80 = 4 channels.
        maxChannels = (h - margin) / channelSingleLineHeight;
        List<GiftChannelLayout> list = channelLayouts;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            GiftChannelLayout layout = list.get(i);
            int visible = i < maxChannels ? VISIBLE : INVISIBLE;
            // Only channels whose visibility actually changes are processed.
            if (layout.getVisibility() == visible) {
                continue;
            }
            layout.setVisibility(visible);
            if (visible == VISIBLE
                    && !layout.isShowing()
                    && hasNextGift()) {
                // A newly visible channel that is detached and idle is re-added at its index and
                // started by calling onDismiss with no finished gift, which pulls the next pending
                // gift.
                if (layout.getParent() == null) {
                    addView(layout, i);
                    onDismiss(layout, null);

                }
            }
        }
    }
}
