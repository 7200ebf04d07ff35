/*
 * Holds one page of Search rows plus the total number of pages; the list stays null if it was
 * never filled.
 */
package com.zalveren.miaolive.model;

import java.util.List;

public class SearchData {

    private int totalPage;

    private List<Search> list;

    public List<Search> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<Search> list) {
        this.list = list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


}
