/*
 * Holds a list of Multiplay entries for a room location; isEmpty reports only whether the list is
 * null, so an empty list that has been set still counts as present.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.Multiplay;

import java.util.List;

public class MultiplayVideoData extends Data {

    private List<Multiplay> multiplayList;

    public MultiplayVideoData(int roomLocation) {
        super(roomLocation);

    }

    public List<Multiplay> getList() {
        return multiplayList;
    }

    @Override
    public boolean isEmpty() {
        return multiplayList == null;
    }

    public void setList(List<Multiplay> multiplayList) {
        this.multiplayList = multiplayList;
    }
}
