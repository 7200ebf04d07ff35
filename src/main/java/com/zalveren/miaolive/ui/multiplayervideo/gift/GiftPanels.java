package com.zalveren.miaolive.ui.multiplayervideo.gift;

import java.util.List;

/**
 * Every method here has an empty body, so calls through this class change nothing on the panel.
 */
public final class GiftPanels {

    public static void setPanelEnabled(GiftPanelView2 panel, boolean enabled) {
    }

    public static void setGiftList(GiftPanelView2 panel, List gifts) {
    }

    public static void hidePanel(GiftPanelView2 panelView) {
    }

    public static void showPanel(GiftPanelView2 panelView) {
    }
}
