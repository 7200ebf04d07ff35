/*
 * Holds one page of results from a server response as parsed by Gson: a generic item list, page
 * totals and several optional home-screen lists. The item list and the total page count accept
 * several alternative JSON keys, so responses that name them differently fill the same fields. The
 * getters for the fixed lists substitute a new empty list when a field is null, but getList
 * returns a null list as-is, and size counts that null list as 0.
 */
package com.tg.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PageList<T> {


    private int totalNum;

    public ArrayList<Multiplay> getMultiRoomOnlines() {
        return multiRoomOnlines == null ? new ArrayList<>() : multiRoomOnlines;
    }

    public void setMultiRoomOnlines(ArrayList<Multiplay> multiRoomOnlines) {
        this.multiRoomOnlines = multiRoomOnlines;
    }

    private ArrayList<Multiplay> multiRoomOnlines; // 多人房数据
    private ArrayList<Anchor> hotRecList;// 热门推荐数据

    public ArrayList<VoiceItem> getVoiceRoomOnlines() {
        return voiceRoomOnlines == null ? new ArrayList<>() : voiceRoomOnlines;
    }

    public void setVoiceRoomOnlines(ArrayList<VoiceItem> voiceRoomOnlines) {
        this.voiceRoomOnlines = voiceRoomOnlines;
    }

    private ArrayList<VoiceItem> voiceRoomOnlines; // 语音房数据

    /**
     * Reads the hotRecList field despite the method name, and setRoomList below writes that same
     * field.
     */
    public ArrayList<Anchor> getRoomList() {
        return hotRecList == null ? new ArrayList<>() : hotRecList;
    }

    public void setRoomList(ArrayList<Anchor> hotRecList) {
        this.hotRecList = hotRecList;
    }

    // 部分接口返回的列表解析键可能并不相同，需要兼容多个可能返回的key
    @SerializedName(value = "list", alternate = {"dataList", "activeList", "result"})
    private List<T> list;
    @SerializedName(value = "totalPage", alternate = {"counts", "endPage"})
    private int totalPage;
    private List<HotListGame> game;

    public List<HotListGame> getGame() {
        return game == null ? new ArrayList<>() : game;
    }

    public List<T> getList() {
        return list;
    }


    public int getTotalNum() {
        return totalNum;
    }


    public int getTotalPage() {
        return totalPage;
    }

    public int size() {
        return list == null ? 0 : list.size();
    }
}
