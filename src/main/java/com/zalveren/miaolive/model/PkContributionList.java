/*
 * Holds two anchors, each with its own rank list of PkContributionUser: anchor goes with rank and
 * anchor1 with rank1. All four start null and are stored and returned as given, with no copying.
 */
package com.zalveren.miaolive.model;

import java.util.List;

public class PkContributionList {
    private PkContributionAnchor anchor;
    private List<PkContributionUser> rank;
    private PkContributionAnchor anchor1;
    private List<PkContributionUser> rank1;

    public PkContributionAnchor getAnchor() {
        return anchor;
    }

    public PkContributionAnchor getAnchor1() {
        return anchor1;
    }

    public List<PkContributionUser> getRank() {
        return rank;
    }

    public List<PkContributionUser> getRank1() {
        return rank1;
    }

    public void setAnchor(PkContributionAnchor anchor) {
        this.anchor = anchor;
    }

    public void setAnchor1(PkContributionAnchor anchor1) {
        this.anchor1 = anchor1;
    }

    public void setRank(List<PkContributionUser> rank) {
        this.rank = rank;
    }

    public void setRank1(List<PkContributionUser> rank1) {
        this.rank1 = rank1;
    }
}
