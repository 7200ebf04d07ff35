/*
 * Background thread that downloads each gift icon into the prop directory as <giftId>.png. It
 * stores the gift version under "prop_version" only if the folder then holds at least as many
 * non-empty files as there are gifts. After an incomplete download the old version stays, so a
 * later refresh downloads again.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.util.MmkvPrefs;

import java.util.ArrayList;

class PropDownloadTask extends Thread {
    final int giftVersion;
    final PropManager owner;

    PropDownloadTask(PropManager manager, int version) {
        this.owner = manager;
        this.giftVersion = version;
    }

    @Override
    public void run() {
        // Iterates over a copy, so changes to owner.gifts during the download do not affect the
        // loop.
        for (Gift gift : new ArrayList<>(this.owner.gifts)) {
            String saveDir = this.owner.getPropDir() + "/" + gift.getGiftId() + ".png";
            this.owner.downloadFile(gift.getIcon(), saveDir);
        }
        if (this.owner.countPropFiles() < this.owner.gifts.size()) {
            return;
        }
        MmkvPrefs.putInt("prop_version", this.giftVersion);
    }
}
