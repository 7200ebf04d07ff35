/*
 * Describes one downloadable beauty sticker and resolves where its files live in the app cache.
 * The copy constructor rebuilds an item from another item's ids and URLs and looks for an existing
 * local file to choose the sticker state. It also starts preloading the preview picture.
 */
package com.zalveren.miaolive.model;

import com.bumptech.glide.Glide;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.util.CacheCleaner;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;

import java.io.File;

import beautykit.sticker.core.model.state.StickerState;

public class BeautyStickerItem {
    private static final String TAG = "BeautyStickerItem";
    public int id;
    private String localName;
    public String fileurl;
    public String picurl;
    public String path;
    public boolean selected;
    public StickerState state = StickerState.NORMAL_STATE;

    public BeautyStickerItem(StickerState state) {
        this.state = state;
    }

    /**
     * Uses the external cache directory, or the internal one when external storage is unavailable,
     * and creates folderName/engineName inside it when that path does not yet exist.
     */
    public String getLocalResPath(String folderName, String engineName) {
        File externalFilesDir = AppHolder.getInstance().getExternalCacheDir();
        if (externalFilesDir == null) {
            externalFilesDir = AppHolder.getInstance().getCacheDir();
        }
        String path = externalFilesDir.getAbsolutePath() + File.separator + folderName;
        File file = new File(path, engineName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * The result is computed once and cached in localName. For a fileurl of a/b/cat.zip it returns
     * cat.zip. An empty fileurl, or one with no slash, gives id plus .zip, so id 7 yields 7.zip.
     */
    public String getNameByUrl() {
        if (!CommonUtils.isEmpty(localName)) {
            return localName;
        }
        if (!CommonUtils.isEmpty(fileurl)) {
            int indexAfterFile = fileurl.lastIndexOf("/");
            if (indexAfterFile != -1) {
                return localName = fileurl.substring(indexAfterFile + 1);
            }
        }
        // 取不到文件名时用 id 命名
        return localName = id + ".zip";
    }

    public BeautyStickerItem(BeautyStickerItem item) {
        this.id = item.id;
        this.picurl = item.picurl;
        this.fileurl = item.fileurl;
        // fileurl and id must already be copied, because getNameByUrl reads them. An empty path
        // from the cache lookup means nothing is stored yet, so the state is NORMAL_STATE;
        // otherwise it is DONE_STATE. selected is not copied.
        this.path = CacheCleaner.getFilePath(AppHolder.getInstance(), "newEngineCat", getNameByUrl());
        if (CommonUtils.isEmpty(path)) {
            this.state = StickerState.NORMAL_STATE;
        } else {
            this.state = StickerState.DONE_STATE;
        }
        Glide.with(AppHolder.getInstance()).load(picurl)
                .preload(DeviceUtils.dp2px(50.0F), DeviceUtils.dp2px(50.0F));
    }
}
