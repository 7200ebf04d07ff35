/*
 * Holds one fan or followed user parsed from JSON, with SerializedName marks mapping server keys
 * such as myname, grade, realuidx and hufan onto fields. Only eachFans has a setter.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class Fans {
    private int level;

    @SerializedName("myname")
    private String anchorName;

    @SerializedName("useridx")
    private int userIdx;

    @SerializedName("grade")
    private int gradeLevel;

    private int gender;

    @SerializedName("realuidx")
    private int realuIdx;

    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("hufan")
    private int eachFans;
    private int myState;

    public String getAnchorName() {
        return anchorName;
    }

    public String getBigPic() {
        return bigPic;
    }

    public int getEachFans() {
        return eachFans;
    }

    /**
     * A grade of 0, whether sent or missing, is reported as 1, so callers never see 0; getLevel
     * below applies the same rule.
     */
    public int getGradeLevel() {
        return gradeLevel == 0 ? 1 : gradeLevel;
    }

    public int getLevel() {
        return level == 0 ? 1 : level;
    }

    public int getMyState() {
        return myState;
    }

    public int getRealuIdx() {
        return realuIdx;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public int getUserIdx() {
        return userIdx;
    }

    /**
     * Only a gender of 1 counts as a boy; 0, 2 or any other value gives false.
     */
    public boolean isBoy() {
        return gender == 1;
    }

    public void setEachFans(int eachFans) {
        this.eachFans = eachFans;
    }
}
