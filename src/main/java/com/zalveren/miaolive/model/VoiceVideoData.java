/*
 * Holds two lists, voice items and voice anchor items, on top of the Data base class, which is
 * built from an int code.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.VoiceItem;

import java.util.List;

public class VoiceVideoData extends Data {

    private List<VoiceItem> voiceItemList;
    private List<VoiceAnchorItem> voiceAnchorItems;

    public VoiceVideoData(int code) {
        super(code);
    }

    /**
     * Counts as empty only when voiceItemList is null. A non-null empty list, or any state of
     * voiceAnchorItems, does not make it empty.
     */
    @Override
    public boolean isEmpty() {
        return voiceItemList == null;
    }

    /**
     * getList and setList read and write voiceItemList.
     */
    public List<VoiceItem> getList() {
        return voiceItemList;
    }

    public void setList(List<VoiceItem> videoItemList) {
        this.voiceItemList = videoItemList;
    }

    public List<VoiceAnchorItem> getVoiceAnchorItems() {
        return voiceAnchorItems;
    }

    public void setVoiceAnchorItems(List<VoiceAnchorItem> voiceAnchorItems) {
        this.voiceAnchorItems = voiceAnchorItems;
    }
}
