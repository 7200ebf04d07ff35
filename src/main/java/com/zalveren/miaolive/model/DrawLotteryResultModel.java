/*
 * Parses a pushed lottery result into a result code, a lottery id and a winner list. The boolean
 * constructor instead builds a wait placeholder that has no winners and a result of 0.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务器推送的抽奖结果
 */
public class DrawLotteryResultModel implements Serializable {
    private int result;
    private int count;

    private long lotId;
    private List<LotteryUser> lotteryUsers = new ArrayList<>();

    private LotteryDrawModel model;

    private boolean wait;

    /**
     * Buffer layout: result int at offset 0, count int at 4 and lottery id long at 8, then count
     * user records of LotteryUser.length bytes each, starting at offset 16.
     */
    public DrawLotteryResultModel(byte[] b) {
        result = ByteUtils.readInt(b, 0);
        count = ByteUtils.readInt(b, 4);
        lotId = ByteUtils.readLong(b, 8);

        // A zero result skips the user records, so the list stays empty even when count is
        // nonzero, and isValid reports false.
        if (result != 0) {
            for (int i = 0; i < count; i++) {
                byte[] bytes = new byte[LotteryUser.length];
                // Record i starts at i*68 + 16; for example, the third record (i = 2) is copied
                // from bytes 152 to 219.
                ByteUtils.copyBytes(b, i * LotteryUser.length + 16, bytes, 0, LotteryUser.length);
                lotteryUsers.add(new LotteryUser(bytes));
            }
        }
    }

    public DrawLotteryResultModel(boolean wait) {
        this.wait = wait;
    }

    public long getLotId() {
        return lotId;
    }

    public List<LotteryUser> getLotteryUsers() {
        return lotteryUsers;
    }

    public LotteryDrawModel getModel() {
        return model;
    }

    /**
     * Compares each winner's idx with the current user's idx; on the first match it also sets that
     * entry's luck flag, so this check changes state.
     */
    public boolean isLucky() {
        int idx = User.get().getIdx();
        for (LotteryUser user : lotteryUsers) {
            if (user.getIdx() == idx) {
                user.setLuck(true);
                return true;
            }
        }
        return false;
    }

    public boolean isValid() {
        return result != 0;
    }

    public boolean isWait() {
        return wait;
    }

    public void setLotteryUsers(List<LotteryUser> lotteryUsers) {
        this.lotteryUsers = lotteryUsers;
    }

    public void setModel(LotteryDrawModel model) {
        this.model = model;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }

    @Override
    public String toString() {
        return "DrawLotteryResultModel{" +
                "result=" + result +
                ", count=" + count +
                ", lotId=" + lotId +
                ", wait=" + wait +
                ", lotteryUsers=" + lotteryUsers +
                '}';
    }

    public static class LotteryUser implements Serializable {
        /**
         * Bytes per user record: a 4-byte idx plus a 64-byte name, 4 + 64 = 68. The outer
         * constructor derives every record offset from it.
         */
        public static int length = 68;

        private int idx;
        private String name;
        private boolean luck;

        public LotteryUser(byte[] b) {
            idx = ByteUtils.readInt(b, 0);
            name = ByteUtils.readString(b, 4, 64);
        }

        public int getIdx() {
            return idx;
        }

        /**
         * Runs the stored name through TextFilter.prepare and then finish and saves the result, so
         * each call filters the already filtered name again.
         */
        public String getName() {
            name = TextFilter.prepare(name);
            return name = TextFilter.finish(name);
        }

        public boolean isLuck() {
            return luck;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setLuck(boolean luck) {
            this.luck = luck;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "LotteryUser{" +
                    "idx=" + idx +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
