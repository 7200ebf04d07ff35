/*
 * Public int fields whose @Struct indices 0 to 3 match the order in which ModelParseUtil assigns
 * them at offsets 0, 4, 8 and 12. The fields are public, so that parser writes them directly,
 * while the n-prefixed getters and setters serve other callers.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

public class NewBlindStruct {
    @Struct(index = 0)
    public int nCurValue;
    @Struct(index = 1)
    public int nAllValue;
    @Struct(index = 2)
    public int nRemainLuckTime;

    @Struct(index = 3)
    public int nLuckTime;

    public int getnAllValue() {
        return nAllValue;
    }

    public int getnCurValue() {
        return nCurValue;
    }

    public int getnLuckTime() {
        return nLuckTime;
    }

    public int getnRemainLuckTime() {
        return nRemainLuckTime;
    }

    public void setnAllValue(int nAllValue) {
        this.nAllValue = nAllValue;
    }

    public void setnCurValue(int nCurValue) {
        this.nCurValue = nCurValue;
    }

    public void setnLuckTime(int nLuckTime) {
        this.nLuckTime = nLuckTime;
    }

    public void setnRemainLuckTime(int nRemainLuckTime) {
        this.nRemainLuckTime = nRemainLuckTime;
    }
}
