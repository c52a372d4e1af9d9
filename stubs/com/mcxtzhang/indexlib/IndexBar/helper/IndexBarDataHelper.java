// Stand-in for IndexBar (com.mcxtzhang.indexlib): the members this app calls; not the library.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Gives each entry the initial of its target (A-Z; Chinese by its pinyin initial, found by
 * collating against the first character of each pinyin initial; anything else "#"), and sorts
 * the entries by tag ("#" last), then by target.
 */
public class IndexBarDataHelper {
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final String[] BOUNDS = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃", "妈",
            "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};

    private final Collator mCollator = Collator.getInstance(Locale.CHINA);

    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                bean.setBaseIndexTag(initial(bean.getTarget()));
            }
        }
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                if (!lhs.isNeedToPinyin() || !rhs.isNeedToPinyin()) {
                    return 0;
                }
                String l = lhs.getBaseIndexTag();
                String r = rhs.getBaseIndexTag();
                if (!l.equals(r)) {
                    if ("#".equals(l)) {
                        return 1;
                    }
                    if ("#".equals(r)) {
                        return -1;
                    }
                    return l.compareTo(r);
                }
                return mCollator.compare(String.valueOf(lhs.getTarget()), String.valueOf(rhs.getTarget()));
            }
        });
    }

    /**
     * The library converts the target to full pinyin and tags and sorts by that; this stub
     * collates the first character against one character per initial, so its tags and order can
     * differ from the library's.
     */
    String initial(String target) {
        if (target == null || target.isEmpty()) {
            return "#";
        }
        char c = target.charAt(0);
        if (c < 128) {
            char upper = Character.toUpperCase(c);
            return upper >= 'A' && upper <= 'Z' ? String.valueOf(upper) : "#";
        }
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return "#";
        }
        String s = String.valueOf(c);
        for (int i = BOUNDS.length - 1; i >= 0; i--) {
            if (mCollator.compare(s, BOUNDS[i]) >= 0) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
