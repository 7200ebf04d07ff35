/*
 * Holds the followed-anchor list and a list of Multiplay entries for one response, identified by
 * the resource id passed to Data. The getters never return null and build fresh lists where
 * needed.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.Anchor;
import com.tg.base.model.Multiplay;

import java.util.ArrayList;

public class FollowAnchorData extends Data {

    private ArrayList<Anchor> followList;
    private ArrayList<Multiplay> multiplays;

    public void setMultiplay(ArrayList<Multiplay> multiplays) {
        this.multiplays = multiplays;
    }

    public FollowAnchorData(int resId) {
        super(resId);
    }

    public ArrayList<Anchor> getFollowList() {
        // A null list yields a new empty list that is not stored, so adding to it changes nothing
        // here.
        return followList == null ? new ArrayList<Anchor>() : followList;
    }

    public void setFollowList(ArrayList<Anchor> followList) {
        this.followList = followList;
    }

    /**
     * Builds a new list on each call by wrapping every Multiplay in an Anchor.
     */
    public ArrayList<Anchor> getMultiplay() {
        ArrayList<Anchor> anchors = new ArrayList<>();
        if (multiplays != null) {
            for (Multiplay multiplay : multiplays) {
                anchors.add(new Anchor(multiplay));
            }
        }
        return anchors;
    }

    @Override
    public boolean isEmpty() {
        // Because && binds tighter than ||, a null followList alone reports empty even when
        // multiplays has entries. A non-null empty followList is empty only when multiplays is
        // also null or empty.
        return followList == null || followList.isEmpty() && (multiplays == null || multiplays.isEmpty());
    }
}
