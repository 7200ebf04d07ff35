/*
 * Background thread that downloads every gift icon of a GiftManager, one after another, to
 * "<giftId>.png" in the gift directory.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.util.MmkvPrefs;

class GiftDownloadThread extends Thread {

    final GiftManager manager;
    final int version;

    GiftDownloadThread(GiftManager manager, int version) {
        this.manager = manager;
        this.version = version;
    }

    @Override
    public void run() {
        for (Gift gift : manager.gifts) {
            manager.downloadFile(gift.getIcon(), manager.getGiftDir() + "/" + gift.getGiftId() + ".png");
        }
        // The version is recorded only when the non-empty files reach the gift count, so a partial
        // download keeps the old version and a later refresh retries it.
        if (manager.countGiftFiles() < manager.gifts.size()) return;
        MmkvPrefs.putInt("gift_version", version);
    }

}
