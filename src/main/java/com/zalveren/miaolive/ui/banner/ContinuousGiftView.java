/*
 * Counts repeated gifts for each sender and receiver pair and plays a numbered continuous-gift
 * webp animation, with a tip line, at each step of a run. showGift updates the pair's counter,
 * then either plays at once or queues the display when an animation is already visible. Each
 * animation's end callback hides both views and plays the next queued entry, so entries play one
 * at a time in arrival order.
 */
package com.zalveren.miaolive.ui.banner;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

public class ContinuousGiftView {
    /**
     * Keyed by sender idx, the text "to" and receiver idx, with one counter Gift per pair; no code
     * here removes entries.
     */
    private final Map<String, Gift> giftCache = new HashMap<>();
    private final PhotoView webpView;
    private final TextView tipView;
    private final Queue<Gift> pendingGifts = new LinkedList<>();

    public ContinuousGiftView(PhotoView webpView, TextView tipView) {
        this.webpView = webpView;
        this.tipView = tipView;
    }

    /**
     * Returns the cached file only for counts 1 to 10, and null when the count is outside that
     * range or the file is not on disk; showGift never produces more than 9.
     */
    private File findContinuousFile(int value) {
        if (value < 1 || value > 10)
            return null;
        String name = "continuousGift" + value + ".webp";
        File dir = FileUtils.getCacheFile(AppHolder.getInstance(), "gift_continuous");
        File file = new File(dir, name);
        return file.exists() && file.isFile() ? file : null;
    }

    private void playContinuous(Gift gift) {
        // Queued entries are drained only from the end callback, so when the file is missing they
        // wait for the next animation that does play.
        File file = findContinuousFile(gift.getEndNum());
        if (file == null)
            return;
        webpView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        String text = AppHolder.getInstance().getString(R.string.gift_continuity_tip, gift.getFromName(), gift.getToName());
        tipView.setText(Html.fromHtml(text));
        tipView.setSelected(true);
        webpView.setWebpAnim(file, 1, new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                webpView.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
                if (!pendingGifts.isEmpty()) {
                    playContinuous(Objects.requireNonNull(pendingGifts.poll()));
                }
            }
        });
    }

    public void showGift(Gift gift) {
        String key = gift.getFromUserIdx() + "to" + gift.getToUserIdx();
        Gift curr;
        if (giftCache.containsKey(key)) {
            curr = giftCache.get(key);
        } else {
            curr = new Gift();
            curr.setToUserIdx(gift.getToUserIdx());
        }
        // Within 60 seconds of the pair's last gift, the count steps up and wraps from 9 to 0;
        // after a longer gap it resets to 0. For example, a count of 3 with the last gift 20
        // seconds ago becomes 4, a count of 9 becomes 0, and any count becomes 0 after 61 seconds.
        if (System.currentTimeMillis() - curr.getLastShowTime() < 60 * 1000) {
            curr.setEndNum(curr.getEndNum() < 9 ? curr.getEndNum() + 1 : 0);
        } else {
            curr.setEndNum(0);
        }
        curr.setLastShowTime(System.currentTimeMillis());
        giftCache.put(key, curr);

        // A count of 0 shows nothing. A separate Gift copies only the count and names, so later
        // updates to the cached counter do not change an entry already queued.
        if (curr.getEndNum() != 0) {
            Gift show = new Gift();
            show.setEndNum(curr.getEndNum());
            show.setFromName(gift.getFromName());
            show.setToName(gift.getToName());
            if (webpView.getVisibility() == View.GONE) {
                playContinuous(show);
            } else {
                pendingGifts.offer(show);
            }
        }
    }

    public static boolean isSpecialGift(int giftId) {
        return giftId == 2501;
    }
}
