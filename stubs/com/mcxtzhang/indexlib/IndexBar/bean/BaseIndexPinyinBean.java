// Stand-in for IndexBar (com.mcxtzhang.indexlib): the members this app calls; not the library.
package com.mcxtzhang.indexlib.IndexBar.bean;

/** An entry whose tag comes from the first letter of its target text (pinyin for Chinese). */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }
}
