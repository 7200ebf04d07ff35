// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (com.mcxtzhang.indexlib), which no registry
// serves: a list item sorted and indexed by the pinyin of its target text (pinyin4j gives the pinyin
// of Chinese characters); the index tag is the pinyin's first letter A-Z, or "#".
package com.mcxtzhang.indexlib.IndexBar.bean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

public abstract class BaseIndexPinyinBean {

    /** The text the item is indexed by. */
    public abstract String getTarget();

    /** False for items that keep their target as it is (no pinyin step). */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The target in upper-case toneless pinyin (other characters kept), or the target itself. */
    public String getBaseIndexPinyin() {
        String target = getTarget();
        if (target == null || !isNeedToPinyin()) {
            return target;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder pinyin = new StringBuilder();
        for (char c : target.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c).toUpperCase(Locale.ROOT));
        }
        return pinyin.toString();
    }

    /** The index letter: the first letter A-Z of the pinyin, "#" for anything else. */
    public String getBaseIndexTag() {
        String pinyin = getBaseIndexPinyin();
        char first = pinyin == null || pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
