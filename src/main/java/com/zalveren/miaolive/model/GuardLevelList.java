package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of GuardLevel records cut from one buffer in 12-byte steps.
 */
public class GuardLevelList implements Serializable {
    private List<GuardLevel> guardLevels = new ArrayList<>();

    public GuardLevelList() {
    }

    public List<GuardLevel> getGuardLevels() {
        return guardLevels;
    }

    public void setGuardLevels(List<GuardLevel> guardLevels) {
        this.guardLevels = guardLevels;
    }

    public GuardLevelList(byte[] data) {
        int length = data.length;
        // Trailing bytes that don't fill a whole step are dropped, e.g. 30 bytes give 2 entries;
        // an empty buffer gives an empty list.
        int count = length / 12;
        for (int i = 0; i < count; i++) {
            // Each slice is 12 bytes, the three ints GuardLevel reads.
            byte[] subBytes = new byte[12];
            ByteUtils.copyBytes(data, i * 12, subBytes, 0, 12);
            GuardLevel guardLevel = new GuardLevel(subBytes);
            guardLevels.add(guardLevel);
        }
    }
}
