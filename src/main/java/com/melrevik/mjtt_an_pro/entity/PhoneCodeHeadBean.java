/*
 * Header row for an index-bar list. It bundles a list of PhoneCodeEntity with a suspension tag and
 * passes a separate index tag to the base class. It opts out of pinyin conversion, and getTarget
 * returns null.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class PhoneCodeHeadBean extends BaseIndexPinyinBean {

    private List<PhoneCodeEntity> list;//区号数据
    private String suspensionTag;//假如想以多个头部标题区分，可增加此字段代表具体分类

    public PhoneCodeHeadBean() {
    }

    /**
     * The list is stored by reference. The third argument goes to the base class through
     * setBaseIndexTag, while suspensionTag is kept here and returned by getSuspensionTag.
     */
    public PhoneCodeHeadBean(List<PhoneCodeEntity> list, String suspensionTag, String tag) {
        this.list = list;
        this.suspensionTag = suspensionTag;
        //indexbar
        setBaseIndexTag(tag);
    }

    public List<PhoneCodeEntity> getList() {
        return list;
    }

    public void setList(List<PhoneCodeEntity> list) {
        this.list = list;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
