/*
 * Aggregates several response parts on top of Data, which takes the error code: ad info,
 * advertisements, home tabs, a paged hot-anchor list and two recommended-anchor lists. The anchor
 * getters return a fresh empty list when their source is null, so callers can iterate without null
 * checks. The ad and tab getters return their fields directly and may return null. isEmpty decides
 * emptiness from five of these six parts.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.AdInfo;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.model.PageList;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部返回信息
 */
public class HotAnchorData extends Data {

    private List<AdInfo> mAdInfoList;
    private List<RecommendedAnchor> mAnchorMaoYin;
    private List<Advertisement> mAdvertisements;
    private List<HomeTab> mHomeTabs;
    private PageList<Anchor> mHotAnchor;
    private HotRecAnchor mHotRecAnchor;

    public HotAnchorData(int errCode) {
        super(errCode);
    }

    public List<AdInfo> getAdInfoList() {
        return mAdInfoList;
    }

    public List<Advertisement> getAdvertisements() {
        return mAdvertisements;
    }

    public List<RecommendedAnchor> getAnchorMaoYin() {
        // An unset list yields a new empty ArrayList on each call, so anything added to it is not
        // stored here.
        if (mAnchorMaoYin == null) {
            return new ArrayList<>();
        }
        return mAnchorMaoYin;
    }

    public List<HomeTab> getHomeTabs() {
        return mHomeTabs;
    }

    /**
     * Unwraps the page to its list. A null page gives an empty list; otherwise whatever
     * PageList.getList returns is passed on as it is.
     */
    public List<Anchor> getHotAnchor() {
        if (mHotAnchor == null) {
            return new ArrayList<>();
        }
        return mHotAnchor.getList();
    }


    /**
     * A null wrapper gives an empty list, but a wrapper whose roomList is null still returns null.
     */
    public List<Anchor> getHotRecAnchor() {
        if (mHotRecAnchor == null) {
            return new ArrayList<>();
        }
        return mHotRecAnchor.getRoomList();
    }


    /**
     * True only when all five of these fields are null. A non-null empty list counts as present,
     * and mAnchorMaoYin is not checked, so data holding only that list is treated as empty.
     */
    @Override
    public boolean isEmpty() {
        return mAdInfoList == null && mHotAnchor == null &&
                mAdvertisements == null && mHomeTabs == null && mHotRecAnchor == null;
    }

    public void setAdInfoList(List<AdInfo> adInfoList) {
        mAdInfoList = adInfoList;
    }

    public void setAdvertisements(List<Advertisement> advertisements) {
        mAdvertisements = advertisements;
    }

    public void setAnchorMaoYin(List<RecommendedAnchor> anchorMaoYin) {
        mAnchorMaoYin = anchorMaoYin;
    }

    public void setHomeTabs(List<HomeTab> homeTabs) {
        mHomeTabs = homeTabs;
    }

    public void setHotAnchor(PageList<Anchor> hotAnchor) {
        mHotAnchor = hotAnchor;
    }

    public void setHotRecAnchor(HotRecAnchor hotRecAnchor) {
        mHotRecAnchor = hotRecAnchor;
    }
}
