package com.zalveren.miaolive.util;

import android.view.View;

import com.tg.base.model.Anchor;
import com.zalveren.miaolive.databinding.IncludeHotAnchorTopBinding;

import java.util.List;

/**
 * The three cards over the hot list, filled from the first three entries of the first page.
 */
public class HotAnchorBinder {

    public static boolean hasHotAnchorTopData(List<Anchor> anchors) {
        return anchors != null && anchors.size() >= 3;
    }

    /**
     * Shows the cards only with three entries; each card carries its entry as tag.
     */
    public static void bindHotAnchorTop(IncludeHotAnchorTopBinding binding, List<Anchor> top) {
        if (binding == null) return;
        boolean show = hasHotAnchorTopData(top);
        binding.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) return;
        binding.card1.setTag(top.get(0));
        binding.card2.setTag(top.get(1));
        binding.card3.setTag(top.get(2));
    }
}
