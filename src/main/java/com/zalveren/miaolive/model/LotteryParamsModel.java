/*
 * Holds the options for setting up a lottery: a list of config groups, each with a type and its
 * selectable options, and a list of reward types with their limits. JSON fills it through the
 * @SerializedName keys. It passes between Android components as a Parcelable, and its write and
 * read steps must handle the two lists in the same order. ConfigModel reports its c_type as its
 * item type, so code that works with ItemTypeProvider can branch on it.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tg.base.base.ItemTypeProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LotteryParamsModel implements Parcelable {
    @SerializedName("config")
    private List<ConfigModel> config;
    @SerializedName("rewardTypes")
    private List<RewardTypesModel> rewardTypes;

    /**
     * Leaves both lists null; deserialization or the setters fill them, while the Parcel
     * constructor always creates them.
     */
    public LotteryParamsModel() {
    }

    public List<ConfigModel> getConfig() {
        return config;
    }

    public List<RewardTypesModel> getRewardTypes() {
        return rewardTypes;
    }

    public void setConfig(List<ConfigModel> config) {
        this.config = config;
    }

    public void setRewardTypes(List<RewardTypesModel> rewardTypes) {
        this.rewardTypes = rewardTypes;
    }

    public static class ConfigModel implements ItemTypeProvider, Serializable {

        @SerializedName("c_id")
        private int cId;
        @SerializedName("c_title")
        private String cTitle;
        @SerializedName("c_type")
        private int cType;
        @SerializedName("options")
        private List<OptionsModel> options;

        public int getCId() {
            return cId;
        }

        public String getCTitle() {
            return cTitle;
        }

        public int getCType() {
            return cType;
        }

        public List<OptionsModel> getOptions() {
            return options;
        }

        public void setCId(int cId) {
            this.cId = cId;
        }

        public void setCTitle(String cTitle) {
            this.cTitle = cTitle;
        }

        public void setCType(int cType) {
            this.cType = cType;
        }

        public void setOptions(List<OptionsModel> options) {
            this.options = options;
        }

        /**
         * Reports cType as the item type, so two groups with the same c_type count as the same
         * kind of item.
         */
        @Override
        public int getItemType() {
            return getCType();
        }

        public static class OptionsModel implements Serializable {

            @SerializedName("labelContent")
            private String labelContent;
            @SerializedName("labelName")
            private String labelName;
            @SerializedName("optionId")
            private int optionId;

            public String getLabelContent() {
                return labelContent;
            }

            public String getLabelName() {
                return labelName;
            }

            public int getOptionId() {
                return optionId;
            }

            public void setLabelContent(String labelContent) {
                this.labelContent = labelContent;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setOptionId(int optionId) {
                this.optionId = optionId;
            }
        }
    }

    public static class RewardTypesModel implements Serializable {

        private int maxPeopleNum;
        private int minAmount;
        @SerializedName("rewardName")
        private String rewardName;
        @SerializedName("rewardType")
        private int rewardType;

        public int getMaxPeopleNum() {
            return maxPeopleNum;
        }

        public int getMinAmount() {
            return minAmount;
        }

        public String getRewardName() {
            return rewardName;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }
    }

    public static final Creator<LotteryParamsModel> CREATOR = new Creator<LotteryParamsModel>() {
        @Override
        public LotteryParamsModel createFromParcel(Parcel in) {
            return new LotteryParamsModel(in);
        }

        @Override
        public LotteryParamsModel[] newArray(int size) {
            return new LotteryParamsModel[size];
        }
    };

    /**
     * Writes config before rewardTypes, and the Parcel constructor reads them back in that order,
     * so the two must change together. writeList stores each element as a generic value; that
     * works here because ConfigModel, OptionsModel and RewardTypesModel all implement
     * Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(config);
        dest.writeList(rewardTypes);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Assigns new ArrayLists and lets readList fill them, passing each element class's class
     * loader so the Serializable elements can be resolved.
     */
    protected LotteryParamsModel(Parcel in) {
        in.readList(config = new ArrayList<>(), ConfigModel.class.getClassLoader());
        in.readList(rewardTypes = new ArrayList<>(), RewardTypesModel.class.getClassLoader());
    }

}
