/*
 * Carries a list of PropModel entries that Gson maps from the JSON key "prop", and each PropModel
 * can also be decoded from a fixed 584-byte binary record. The JSON path and the byte path fill
 * the same five fields, so a PropModel looks the same whichever way it was built. The list is null
 * until Gson or setProp(List) fills it. toString prints the list through each PropModel's own
 * toString.
 */
package com.zalveren.miaolive.model.prop;

import com.google.gson.annotations.SerializedName;
import com.zalveren.miaolive.util.ByteUtils;

import java.util.List;

public class PropGift {

    @SerializedName("prop")
    private List<PropModel> prop;

    public List<PropModel> getProp() {
        return prop;
    }

    public void setProp(List<PropModel> prop) {
        this.prop = prop;
    }

    @Override
    public String toString() {
        return "PropGift{" +
                "prop=" + prop +
                '}';
    }

    public static class PropModel {
        /**
         * Size of one binary record, matching the constructor's layout: 4 (id) + 4 (number) + 64
         * (name) + 256 (icon) + 256 (webp) = 584.
         */
        public static final int length = 584;
        @SerializedName("id")
        private int id;


        @SerializedName("number")
        private int number;


        @SerializedName("name")
        private String name;

        /**
         * The JSON key is "ico" while the Java field is icon, so renaming either side breaks Gson
         * mapping.
         */
        @SerializedName("ico")
        private String icon;

        @SerializedName("webp")
        private String webp;


        public PropModel() {
        }

        /**
         * Fixed offsets: id at 0, number at 4, name in bytes 8–71, icon in 72–327, webp in
         * 328–583; each offset is the previous offset plus that field's width.
         */
        public PropModel(byte[] buffer) {


            id = ByteUtils.readInt(buffer, 0);

            number = ByteUtils.readInt(buffer, 4);

            name = ByteUtils.readString(buffer, 8, 64);

            icon = ByteUtils.readString(buffer, 72, 256);

            webp = ByteUtils.readString(buffer, 328, 256);
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public String getWebp() {
            return webp;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }

        @Override
        public String toString() {
            return "PropModel{" +
                    "id=" + id +
                    ", number=" + number +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", webp='" + webp + '\'' +
                    '}';
        }
    }

    public void setProp(byte[] buffer) {
    }
}
