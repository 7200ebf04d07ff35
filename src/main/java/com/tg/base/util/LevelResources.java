/*
 * Maps numeric user, anchor and VIP levels to drawable, color and string resources for display.
 * Range lookups (anchor icon, head color, grand-level background) sort a level into bands by
 * thresholds. Exact lookups only know levels 30, 31, 32, 34, 35 and 39, plus a few others, and
 * otherwise return 0 or a fixed fallback. getGrandLevelDigits splits a level into decimal digits
 * and maps each one to a digit image through getGrandLevelDigit. All methods are stateless and
 * independent of each other.
 */
package com.tg.base.util;

import androidx.annotation.DrawableRes;

import com.app.base.R;

public class LevelResources {


    /**
     * Level 0 gives resource id 0, meaning no icon. The thresholds are inclusive: 50 fails <=30
     * and <=45 and returns level3. Anything above 75 gets level5, and negative levels fall into
     * level1.
     */
    public static int getAnchorLevelIcon(int level){
        if(level == 0) return 0;
        if(level<=30) return R.drawable.icon_anchor_level1;
        if(level<=45) return R.drawable.icon_anchor_level2;
        if(level<=60) return R.drawable.icon_anchor_level3;
        if(level<=75) return R.drawable.icon_anchor_level4;
        return R.drawable.icon_anchor_level5;
    }
    @DrawableRes
    public static int getLevelAniBg(int level){
        // Every level below 30 shares one background. The exact levels 30, 32, 34, 35 and 39 have
        // their own, and any other level, such as 31 or 36, returns 0.
        if (level < 30) {
            return R.drawable.level_short_ani_bg;
        } else if (level == 30) {
            return R.drawable.level_30_ani_bg;
        }else if (level == 32) {
            return R.drawable.level_32_ani_bg;
        }else if (level == 34) {
            return R.drawable.level_34_ani_bg;
        } else if (level == 35) {
            return R.drawable.level_35_ani_bg;
        }else  if (level == 39) {
            return R.drawable.level_39_ani_bg;
        }
        return  0;
    }
    @DrawableRes
    public static int getLevelInIcon(int level) {
        // The exact matches come before the below-30 branch but cannot overlap it, so their order
        // does not matter. 31 has an icon here but not in getLevelAniBg, and 33 or anything above
        // 39 returns 0.
        if (level == 30) {
            return R.drawable.level30_in;
        } else if (level == 31) {
            return R.drawable.level31_in;
        }else if (level == 32) {
            return R.drawable.level32_in;
        }else if (level == 34) {
            return R.drawable.level34_in;
        } else if (level == 35) {
            return R.drawable.level35_in;
        }else  if (level == 39) {
            return R.drawable.level39_in;
        } else if (level < 30) {
            return R.drawable.level_liang_low;
        }
        return 0;
    }
    /**
     * Uses bands of 40 with inclusive upper bounds. For example, 95 fails <=40 and <=80 and lands
     * on head_color_grade_120, and every level above 200 shares head_color_grade_240.
     */
    public  static int getHeadColorGrade(int level) {
        // 级别颜色
        if (level <= 40) {
            return R.color.head_color_grade_40;
        } else if (level <= 80) {
            return R.color.head_color_grade_80;
        } else if (level <= 120) {
            return R.color.head_color_grade_120;
        } else if (level <= 160) {
            return R.color.head_color_grade_160;
        } else if (level <= 200) {
            return R.color.head_color_grade_200;
        } else {
            return R.color.head_color_grade_240;
        }
    }

    /**
     * Returns 0 for any value outside 0–9, including negatives.
     */
    private static int getGrandLevelDigit(int digit) {
        switch (digit) {
            case 0:
                return R.drawable.grand_level0;
            case 1:
                return R.drawable.grand_level1;
            case 2:
                return R.drawable.grand_level2;
            case 3:
                return R.drawable.grand_level3;
            case 4:
                return R.drawable.grand_level4;
            case 5:
                return R.drawable.grand_level5;
            case 6:
                return R.drawable.grand_level6;
            case 7:
                return R.drawable.grand_level7;
            case 8:
                return R.drawable.grand_level8;
            case 9:
                return R.drawable.grand_level9;
        }
        return 0;
    }

    /**
     * Digits come most significant first. 257 gives the images for 2, 5 and 7, from 257/100=2,
     * 257%100/10=5 and 257%10=7. 8 gives one element and 42 gives two. A negative level takes the
     * first branch and yields a single 0.
     */
    public static int[] getGrandLevelDigits(int level) {
        if (level < 10) {
            return new int[]{getGrandLevelDigit(level)};
        } else if (level < 100) {
            return new int[]{getGrandLevelDigit(level / 10), getGrandLevelDigit(level % 10)};
        } else if (level >= 100) {
            return new int[]{getGrandLevelDigit(level / 100), getGrandLevelDigit(level % 100 / 10), getGrandLevelDigit(level % 10)};
        }
        return new int[1];
    }

    /**
     * Uses the same 40-wide inclusive bands as getHeadColorGrade, so both pick matching tiers for
     * a given level.
     */
    public static int getGrandLevelBackground(int level) {
        if (level <= 40) {
            return R.drawable.grand_level_background1;
        } else if (level <= 80) {
            return R.drawable.grand_level_background2;
        } else if (level <= 120) {
            return R.drawable.grand_level_background3;
        } else if (level <= 160) {
            return R.drawable.grand_level_background4;
        } else if (level <= 200) {
            return R.drawable.grand_level_background5;
        } else {
            return R.drawable.grand_level_background6;
        }
    }

    /**
     * Only 30, 31, 32, 34, 35 and 39 have a check icon; any other level returns 0.
     */
    public static int getVipCheckIcon(int vipLevel) {
        switch (vipLevel) {
            case 30:
                return R.drawable.vip_check30;
            case 31:
                return R.drawable.vip_check31;
            case 32:
                return R.drawable.vip_check32;
            case 34:
                return R.drawable.vip_check34;
            case 35:
                return R.drawable.vip_check35;
            case 39:
                return R.drawable.vip_check39;
        }
        return 0;
    }

    /**
     * An unknown level falls back to the level1 drawable rather than 0. Level 36 is mapped to the
     * level9 drawable.
     */
    public static int getLevelIcon(int level) {
        switch (level) {
            case 1:
                return R.drawable.level1;
            case 11:
                return R.drawable.level11;
            case 15:
                return R.drawable.level15;
            case 30:
                return R.drawable.level30;
            case 31:
                return R.drawable.level31;
            case 32:
                return R.drawable.level32;
            case 34:
                return R.drawable.level34;
            case 35:
                return R.drawable.level35;
            case 36:
                return R.drawable.level9;
            case 39:
                return R.drawable.level39;
            case 130:
                return R.drawable.level130;
            default:
                return R.drawable.level1;
        }
    }

    public static boolean isLevel130(int level4) {
        return level4 == 130;
    }

    /**
     * The set includes 15 along with 30, 31, 32, 34, 35 and 39, but not 36 or 130, even though
     * getLevelIcon has icons for those.
     */
    public static boolean isSpecialLevel(int level) {
        switch (level) {
            case 30:
            case 31:
            case 32:
            case 15:
            case 34:
            case 35:
            case 39:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns a numeric string code. 32 and 34 share "13", and every other input, including 30 and
     * 31, gets "9".
     */
    public static String getLevelCode(int i) {

        switch (i) {
            case 32:
                return "13";
            case 39:
                return "15";
            case 34:
                return "13";
            case 35:
                return "14";
            default:
                return "9";
        }


    }

    /**
     * Returns a display title for 30, 32, 34, 35 and 39. 31 and every other input get the default
     * placeholder title.
     */
    public static String getLevelTitle(int i) {

        switch (i) {
            case 30:
                return "蓝冠";
            case 32:
                return "超冠";
            case 35:
                return "王者";
            case 39:
                return "至尊";
            case 34:
                return "钻石";
            default:
                return "无";
        }


    }


    /**
     * Covers the same level set as getVipCheckIcon and likewise returns 0 for any other level.
     */
    public static int getVipIcon(int vipLevel) {
        switch (vipLevel) {
            case 30:
                return R.drawable.vip30;
            case 31:
                return R.drawable.vip31;
            case 32:
                return R.drawable.vip32;
            case 34:
                return R.drawable.vip34;
            case 35:
                return R.drawable.vip35;
            case 39:
                return R.drawable.vip39;
        }
        return  0;
    }

    /**
     * Unlike the other VIP lookups, an unknown level returns user_card_family_name instead of 0,
     * so callers always get a drawable.
     */
    public static int getVipTitleIcon(int vipLevel) {
        switch (vipLevel) {
            case 30:
                return R.drawable.vip_title_30;
            case 31:
                return R.drawable.vip_title_31;
            case 32:
                return R.drawable.vip_title_32;
            case 34:
                return R.drawable.vip_title_34;
            case 35:
                return R.drawable.vip_title_35;
            case 39:
                return R.drawable.vip_title_39;
        }
        return  R.drawable.user_card_family_name;
    }
}
