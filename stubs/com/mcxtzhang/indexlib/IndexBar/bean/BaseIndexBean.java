// Stand-in for IndexBar (com.mcxtzhang.indexlib): the members this app calls; not the library.
package com.mcxtzhang.indexlib.IndexBar.bean;

/** A list entry filed under an index tag (a letter or "#"); the tag is also its section title. */
public abstract class BaseIndexBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
