/*
 * Parses a binary PK contribution packet into a major and a minor list. A 12-byte header (two
 * ints, then the major count) precedes the major records, followed by a 4-byte minor count and the
 * minor records, each record 260 bytes decoded by the nested PkContributionUser. Counts are
 * clamped to what the array holds, and each list is padded with empty entries up to three.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class PkContribution {

    private List<PkContributionUser> majorUserList = new ArrayList<>();
    private List<PkContributionUser> minorUserList = new ArrayList<>();

    private int majorIdx = 0;
    private int minorIdx = 0;
    private int nMajorUserCount = 0;
    private int nMinorUserCount = 0;

    public PkContribution(byte[] bytes) {

        majorUserList.clear();
        minorUserList.clear();

        majorIdx = ByteUtils.readInt(bytes, 0);
        minorIdx = ByteUtils.readInt(bytes, 4);
        // Available bytes exclude the 12-byte header; a 532-byte array fits (532 - 12) / 260 = 2
        // records, so a header count of 5 becomes 2.
        nMajorUserCount = boundedCount(ByteUtils.readInt(bytes, 8), bytes.length - 12);

        //每个用户记录占260字节
        for (int i = 0; i < nMajorUserCount; i++) {
            byte[] temp = new byte[260];
            // Record i starts at 12 + i * 260, so the second record begins at offset 272.
            ByteUtils.copyBytes(bytes, 12 + i * 260, temp, 0, 260);
            PkContributionUser pkContributionUser = new PkContributionUser(temp);
            majorUserList.add(pkContributionUser);
        }

        //不足3个时用空用户补齐
        for (int i = 0; i < 3 - nMajorUserCount; i++) {
            // Runs 3 - count times, giving one placeholder for count 2 and none when count is 3 or
            // more, so longer lists stay as parsed.
            PkContributionUser pkContributionUser = new PkContributionUser(0, "");
            majorUserList.add(pkContributionUser);
        }


        // The minor section starts right after the major records; with 2 major records it begins
        // at 12 + 520 = 532.
        int minorUserStartIndex = 12 + nMajorUserCount * 260;
        // The minor count is read only if its 4 bytes fit; otherwise the minor side has no records
        // and gets three placeholders.
        if (bytes.length >= minorUserStartIndex + 4) {
            nMinorUserCount = boundedCount(ByteUtils.readInt(bytes, minorUserStartIndex),
                    bytes.length - minorUserStartIndex - 4);
        } else {
            nMinorUserCount = 0;
        }

        for (int i = 0; i < nMinorUserCount; i++) {
            byte[] temp = new byte[260];
            ByteUtils.copyBytes(bytes, minorUserStartIndex + 4 + i * 260, temp, 0, 260);
            PkContributionUser pkContributionUser = new PkContributionUser(temp);
            minorUserList.add(pkContributionUser);
        }

        for (int i = 0; i < 3 - nMinorUserCount; i++) {
            PkContributionUser pkContributionUser = new PkContributionUser(0, "");
            minorUserList.add(pkContributionUser);
        }

    }

    /**
     * Clamps a header count to 0..availableBytes / 260; the max with 0 also turns a negative count
     * or a negative available size into 0, so loop bounds never go negative.
     */
    private static int boundedCount(int count, int availableBytes) {
        return Math.max(0, Math.min(count, availableBytes / 260));
    }

    public int getMajorIdx() {
        return majorIdx;
    }

    public int getMinorIdx() {
        return minorIdx;
    }

    public List<PkContributionUser> getMajorUserList() {
        return majorUserList;
    }

    public List<PkContributionUser> getMinorUserList() {
        return minorUserList;
    }

    public int getnMajorUserCount() {
        return nMajorUserCount;
    }

    public int getnMinorUserCount() {
        return nMinorUserCount;
    }

    public void setMajorIdx(int majorIdx) {
        this.majorIdx = majorIdx;
    }

    public void setMinorIdx(int minorIdx) {
        this.minorIdx = minorIdx;
    }

    public void setMajorUserList(List<PkContributionUser> majorUserList) {
        this.majorUserList = majorUserList;
    }

    public void setMinorUserList(List<PkContributionUser> minorUserList) {
        this.minorUserList = minorUserList;
    }

    public void setnMajorUserCount(int nMajorUserCount) {
        this.nMajorUserCount = nMajorUserCount;
    }

    public void setnMinorUserCount(int nMinorUserCount) {
        this.nMinorUserCount = nMinorUserCount;
    }

    public static class PkContributionUser {
        private int nUserIdx;
        private String cPortrait;

        /**
         * Record layout is a 4-byte user index, then a 256-byte string that passes through
         * TextFilter.filter before it is stored.
         */
        public PkContributionUser(byte[] bytes) {
            nUserIdx = ByteUtils.readInt(bytes, 0);
            String s = ByteUtils.readString(bytes, 4, 256);
            cPortrait = TextFilter.filter(s);
        }

        public String getcPortrait() {
            return cPortrait;
        }

        public int getnUserIdx() {
            return nUserIdx;
        }

        public void setcPortrait(String cPortrait) {
            this.cPortrait = cPortrait;
        }

        public void setnUserIdx(int nUserIdx) {
            this.nUserIdx = nUserIdx;
        }

        /**
         * Builds a padding entry; the parser uses index 0 and an empty portrait.
         */
        public PkContributionUser(int nUserIdx, String cPortrait) {
            this.nUserIdx = nUserIdx;
            this.cPortrait = cPortrait;
        }
    }
}
