/*
 * Serializable page of fans-group results, holding a nickname, the total item and page counts, and
 * the FansGroupBean rows of the current page.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;
import java.util.List;

public class FansGroupList implements Serializable {

    private String nickname;
    private int totalCount;
    private int totalPage;
    /**
     * The list stays null until set, and getList returns this same list object, so changes made
     * through it show in this page.
     */
    private List<FansGroupBean> list;

    public List<FansGroupBean> getList() {
        return list;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<FansGroupBean> list) {
        this.list = list;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
