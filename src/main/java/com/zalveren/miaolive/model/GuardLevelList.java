package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of GuardLevel records cut from one buffer in 8-byte steps.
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
        // Trailing bytes that don't fill a whole step are dropped, e.g. 20 bytes give 2 entries;
        // an empty buffer gives an empty list.
        int count = length / 8;
        for (int i = 0; i < count; i++) {
            // Each slice is 8 bytes while GuardLevel reads up to offset 8.
            byte[] subBytes = new byte[8];
            ByteUtils.rangesEqual(data, i * 8, subBytes, 0, 8);
            GuardLevel guardLevel = new GuardLevel(subBytes);
            guardLevels.add(guardLevel);
        }
    }
}
