/*
 * Decodes a binary update message into (id, num) pairs: a 4-byte count at offset 0, followed by
 * that many 8-byte records. The constructor slices each record into its own array and hands it to
 * PropItemModel, which reads two ints from offset 0. The resulting list is built once and returned
 * directly by the getter.
 */
package com.zalveren.miaolive.model.prop;

import com.zalveren.miaolive.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateProp {

    /**
     * Created up front, so a zero or negative count still yields an empty list, never null.
     */
    private List<PropItemModel> propItemModels = new ArrayList<>();

    public UpdateProp(byte[] buffer) {

        // Record i starts at 4 + i*8; with a count of 3 the records sit at 4, 12 and 20, so the
        // buffer needs 4 + 8*3 = 28 bytes.
        int propNum = ByteUtils.readInt(buffer, 0);
        for (int i = 0; i < propNum; i++) {
            // A fresh 8-byte copy is needed because PropItemModel always reads from offset 0 of
            // the array it receives.
            byte[] bytes = new byte[8];
            ByteUtils.copyBytes(buffer, 4 + i * 8, bytes, 0, 8);
            propItemModels.add(new PropItemModel(bytes));
        }
    }

    public List<PropItemModel> getPropItemModels() {
        return propItemModels;
    }

    @Override
    public String toString() {
        return "UpdateProp{" +
                "propItemModels=" + propItemModels +
                '}';
    }


    public static class PropItemModel {

        private int id;

        private int num;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public String toString() {
            return "PropItemModel{" +
                    "id=" + id +
                    ", num=" + num +
                    '}';
        }

        /**
         * Expects at least 8 bytes: id from offsets 0–3, num from 4–7.
         */
        public PropItemModel(byte[] buffer) {
            id = ByteUtils.readInt(buffer, 0);
            num = ByteUtils.readInt(buffer, 4);
        }
    }
}
