/*
 * Static entry points, each taking a GiftPanelClickListener, for enabling or disabling a panel,
 * handing it a gift list, and hiding or showing it.
 */
package com.zalveren.miaolive.ui.multiplayervideo.gift;

import java.util.List;

public final class GiftPanels {

    public static void setPanelEnabled(GiftPanelClickListener panel, boolean enabled) {
    }

    public static void setGiftList(GiftPanelClickListener panel, List gifts) {
    }

    public static void hidePanel(GiftPanelClickListener panelView) {
    }

    public static void showPanel(GiftPanelClickListener panelView) {
    }
}
