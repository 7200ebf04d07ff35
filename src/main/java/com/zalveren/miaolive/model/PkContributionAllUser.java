/*
 * Merges two PkContributionUser entries into one Serializable row: the m-prefixed fields hold the
 * first entry, the o-prefixed fields the second, and mTotal and oTotal sit beside them. The row is
 * built either from two entries or field by field, and afterwards each side is read and written
 * through its own accessors. Unprefixed accessors such as getName or getTotal serve the m side,
 * getoX ones the o side.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Description: pk结算贡献合并实体类
 */
public class PkContributionAllUser implements Serializable {
    //主播
    private int mRealuIdx;
    /**
     * Holds the m side's user index; the o side keeps its counterpart in omUserIdx, reached
     * through getOmUserIdx and setOmUserIdx.
     */
    private int mUserIdx;
    private String mUserId;
    private int mGender;
    private String mName;
    private String mSignatures;
    private String mSmallPic;
    private String mBigPic;
    private int mLevel;
    private int mGrade;
    private int mCurExp;
    /**
     * Copied from the source entry's isHaveData, whose value is set by the PkContributionUser
     * constructor argument.
     */
    private boolean mHaveData;

    //副主播
    private int oRealuIdx;
    private int omUserIdx;
    private String oUserId;
    private int oGender;
    private String oName;
    private String oSignatures;
    private String oSmallPic;
    private String oBigPic;
    private int oLevel;
    private int oGrade;
    private int oCurExp;
    private boolean oHaveData;

    /**
     * Each side's total, copied from PkContributionUser.getTotal in the two-entry constructor or
     * set through setTotal and setoTotal.
     */
    private int mTotal;
    private int oTotal;

    /**
     * Takes both sides' fields in the same order, m side first, and stores them unchanged; no
     * total is passed, so mTotal and oTotal start at 0.
     */
    public PkContributionAllUser(int mRealuIdx, int mUserIdx, String mUserId, int mGender, String mName, String mSignatures, String mSmallPic, String mBigPic, int mLevel, int mGrade, int mCurExp, boolean mHaveData, int oRealuIdx, int omUserIdx, String oUserId, int oGender, String oName, String oSignatures, String oSmallPic, String oBigPic, int oLevel, int oGrade, int oCurExp, boolean oHaveData) {
        this.mRealuIdx = mRealuIdx;
        this.mUserIdx = mUserIdx;
        this.mUserId = mUserId;
        this.mGender = mGender;
        this.mName = mName;
        this.mSignatures = mSignatures;
        this.mSmallPic = mSmallPic;
        this.mBigPic = mBigPic;
        this.mLevel = mLevel;
        this.mGrade = mGrade;
        this.mCurExp = mCurExp;
        this.mHaveData = mHaveData;

        this.oRealuIdx = oRealuIdx;
        this.omUserIdx = omUserIdx;
        this.oUserId = oUserId;
        this.oGender = oGender;
        this.oName = oName;
        this.oSignatures = oSignatures;
        this.oSmallPic = oSmallPic;
        this.oBigPic = oBigPic;
        this.oLevel = oLevel;
        this.oGrade = oGrade;
        this.oCurExp = oCurExp;
        this.oHaveData = oHaveData;
    }

    /**
     * Returns the stored m side bigPic as is, possibly null, unlike getSmallPic.
     */
    public String getBigPic() {
        return mBigPic;
    }

    public int getCurExp() {
        return mCurExp;
    }

    public int getGender() {
        return mGender;
    }

    public int getGrade() {
        return mGrade;
    }

    public int getLevel() {
        return mLevel;
    }

    /**
     * Returns the m side's name, which the two-entry constructor copies from getMyName.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the o side's user index, the counterpart of getUserIdx despite the different name.
     */
    public int getOmUserIdx() {
        return omUserIdx;
    }

    public int getRealuIdx() {
        return mRealuIdx;
    }

    public String getSignatures() {
        return mSignatures;
    }

    public String getSmallPic() {
        // Maps null or empty to "", so callers get a non-null string even when the field was never
        // set.
        return TextUtils.isEmpty(mSmallPic) ? "" : mSmallPic;
    }

    /**
     * Returns the m side total, which is 0 if the object came from the field-by-field constructor
     * and setTotal was never called.
     */
    public int getTotal() {
        return mTotal;
    }

    public String getUserId() {
        return mUserId;
    }

    public int getUserIdx() {
        return mUserIdx;
    }

    public String getoBigPic() {
        return oBigPic;
    }

    public int getoCurExp() {
        return oCurExp;
    }

    public int getoGender() {
        return oGender;
    }

    public int getoGrade() {
        return oGrade;
    }

    public int getoLevel() {
        return oLevel;
    }

    public String getoName() {
        return oName;
    }

    public int getoRealuIdx() {
        return oRealuIdx;
    }

    public String getoSignatures() {
        return oSignatures;
    }

    public String getoSmallPic() {
        // Same null-or-empty to "" mapping as getSmallPic, for the o side.
        return TextUtils.isEmpty(oSmallPic) ? "" : oSmallPic;
    }

    public int getoTotal() {
        return oTotal;
    }

    public String getoUserId() {
        return oUserId;
    }

    public boolean isHaveData() {
        return mHaveData;
    }

    public boolean isoHaveData() {
        return oHaveData;
    }

    public void setBigPic(String bigPic) {
        mBigPic = bigPic;
    }

    public void setCurExp(int curExp) {
        mCurExp = curExp;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public void setGrade(int grade) {
        mGrade = grade;
    }

    public void setHaveData(boolean haveData) {
        mHaveData = haveData;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOmUserIdx(int omUserIdx) {
        this.omUserIdx = omUserIdx;
    }

    public void setRealuIdx(int realuIdx) {
        mRealuIdx = realuIdx;
    }

    public void setSignatures(String signatures) {
        mSignatures = signatures;
    }

    public void setSmallPic(String smallPic) {
        mSmallPic = smallPic;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserIdx(int userIdx) {
        mUserIdx = userIdx;
    }

    public void setoBigPic(String oBigPic) {
        this.oBigPic = oBigPic;
    }

    public void setoCurExp(int oCurExp) {
        this.oCurExp = oCurExp;
    }

    public void setoGender(int oGender) {
        this.oGender = oGender;
    }

    public void setoGrade(int oGrade) {
        this.oGrade = oGrade;
    }

    public void setoHaveData(boolean oHaveData) {
        this.oHaveData = oHaveData;
    }

    public void setoLevel(int oLevel) {
        this.oLevel = oLevel;
    }

    public void setoName(String oName) {
        this.oName = oName;
    }

    public void setoRealuIdx(int oRealuIdx) {
        this.oRealuIdx = oRealuIdx;
    }

    public void setoSignatures(String oSignatures) {
        this.oSignatures = oSignatures;
    }

    public void setoSmallPic(String oSmallPic) {
        this.oSmallPic = oSmallPic;
    }

    public void setoTotal(int oTotal) {
        this.oTotal = oTotal;
    }

    public void setoUserId(String oUserId) {
        this.oUserId = oUserId;
    }

    /**
     * Copies every field of each entry into its side, totals included; both arguments are
     * dereferenced at once, so a null argument throws NullPointerException. The small picture
     * fields take the raw getSmallPic value, which PkContributionUser does not map to "".
     */
    public PkContributionAllUser(PkContributionUser mPkContributionUser, PkContributionUser oPkContributionUser) {
        this.mTotal = mPkContributionUser.getTotal();
        this.mRealuIdx = mPkContributionUser.getRealuIdx();
        this.mUserIdx = mPkContributionUser.getUserIdx();
        this.mUserId = mPkContributionUser.getUserId();
        this.mGender = mPkContributionUser.getGender();
        this.mName = mPkContributionUser.getMyName();
        this.mSignatures = mPkContributionUser.getSignatures();
        this.mSmallPic = mPkContributionUser.getSmallPic();
        this.mBigPic = mPkContributionUser.getBigPic();
        this.mLevel = mPkContributionUser.getLevel();
        this.mGrade = mPkContributionUser.getGrade();
        this.mCurExp = mPkContributionUser.getCurExp();
        this.mHaveData = mPkContributionUser.isHaveData();

        this.oTotal = oPkContributionUser.getTotal();
        this.oRealuIdx = oPkContributionUser.getRealuIdx();
        // The o side's user index goes into omUserIdx, since there is no oUserIdx field.
        this.omUserIdx = oPkContributionUser.getUserIdx();
        this.oUserId = oPkContributionUser.getUserId();
        this.oGender = oPkContributionUser.getGender();
        this.oName = oPkContributionUser.getMyName();
        this.oSignatures = oPkContributionUser.getSignatures();
        this.oSmallPic = oPkContributionUser.getSmallPic();
        this.oBigPic = oPkContributionUser.getBigPic();
        this.oLevel = oPkContributionUser.getLevel();
        this.oGrade = oPkContributionUser.getGrade();
        this.oCurExp = oPkContributionUser.getCurExp();
        this.oHaveData = oPkContributionUser.isHaveData();
    }
}
