/*
 * Fills the header over the hot list from the first page of anchors. hasHotAnchorTopData decides
 * whether the header shows at all. bindHotAnchorTop sets the header's visibility and, when it is
 * shown, writes each card's picture, name and tag. The tag is the object a click on that card
 * reads back, so it must stay the list entry.
 */
package com.zalveren.miaolive.util;

import android.view.View;
import android.widget.TextView;

import com.hudong.qianmeng.R;

import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.databinding.IncludeHotAnchorTopBinding;

import java.util.List;

/**
 * The three cards over the hot list, filled from the first three entries of the first page: two anchors and
 * the home tab the page carries at position 2.
 */
public class HotAnchorBinder {

    /**
     * False for null, for fewer than three entries, or for a third entry that is not a home tab;
     * in those cases nothing is bound.
     */
    public static boolean hasHotAnchorTopData(List<Anchor> anchors) {
        return anchors != null && anchors.size() >= 3 && anchors.get(2).isHomeTab();
    }

    /**
     * Shows the cards only with three entries, the third a home tab; each card carries its entry as tag and shows
     * its picture and name. The cards take the entries the fragment's clicks open: card_2 and card_3 the first two
     * anchors, card_1 the third entry's tab (its name and first picture).
     */
    public static void bindHotAnchorTop(IncludeHotAnchorTopBinding binding, List<Anchor> top) {
        if (binding == null) return;
        boolean show = hasHotAnchorTopData(top);
        // GONE rather than INVISIBLE, so the list takes up the header's space.
        binding.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) return;
        bindCard(binding.card2, top.get(0));
        bindCard(binding.card3, top.get(1));
        HomeTab tab = top.get(2).getHomeTab();
        binding.card1.setTag(top.get(2));
        ((PhotoView) binding.card1.findViewById(R.id.sd_anchor_cover)).setImage(tab.getImgList().get(0).getPic());
        ((TextView) binding.card1.findViewById(R.id.tv_nickname)).setText(tab.getTabName());
    }

    /**
     * The tag holds the Anchor itself, so a click handler gets it back from the view.
     */
    private static void bindCard(View card, Anchor anchor) {
        card.setTag(anchor);
        ((PhotoView) card.findViewById(R.id.sd_anchor_cover)).setImage(anchor.getBigPic());
        ((TextView) card.findViewById(R.id.tv_nickname)).setText(anchor.getAnchorName());
    }
}
