/*
 * List item that reports its type, LOTTERY or HOURS_TOP, as the ItemTypeProvider item type, and
 * may carry a lottery model. The no-argument constructor leaves type at 0.
 */
package com.zalveren.miaolive.model;

import com.tg.base.base.ItemTypeProvider;

public class RoomTurnInfo implements ItemTypeProvider {
    public static final int LOTTERY = 1;//转盘
    public static final int HOURS_TOP = 2;//时时榜
    private LotteryDrawModel model;
    private int type;

    public RoomTurnInfo(int type) {
        this.type = type;
    }

    public RoomTurnInfo() {
    }

    /**
     * The arguments are reversed, so higher types sort first. Example: this at 1 and o at 2 gives
     * Integer.compare(2, 1) = 1, so this sorts after o.
     */
    public int compare(RoomTurnInfo o) {
        return Integer.compare(o.getType(), type);
    }

    @Override
    public int getItemType() {
        return type;
    }

    public LotteryDrawModel getModel() {
        return model;
    }

    public int getType() {
        return type;
    }

    public void setModel(LotteryDrawModel model) {
        this.model = model;
    }

    public void setType(int type) {
        this.type = type;
    }
}
