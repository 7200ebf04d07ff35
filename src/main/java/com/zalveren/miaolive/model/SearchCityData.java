/*
 * Holds one page of city anchors together with the total page count; the list is null until it is
 * set or parsed.
 */
package com.zalveren.miaolive.model;

import java.util.List;

public class SearchCityData {

    private int totalPage;

    private List<CityAnchor> list;

    public List<CityAnchor> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<CityAnchor> list) {
        this.list = list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
