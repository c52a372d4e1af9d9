/*
 * Abstract base for phone-code index entries. It stores one PhoneCodeEntity through a setter that
 * returns this for chaining, and it leaves getTarget to subclasses. By default it reports that the
 * target text needs pinyin conversion.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexBean;

/**
 * @Description 手机区号数据
 */
public abstract class PhoneCodeBean extends BaseIndexBean {

    private PhoneCodeEntity entity;

    public PhoneCodeEntity getBaseIndexPinyin() {
        return entity;
    }

    public PhoneCodeBean setBaseIndexPinyin(PhoneCodeEntity entity) {
        this.entity = entity;
        return this;
    }

    /**
     * 文字
     */
    public abstract String getTarget();

    /**
     * 是否需要转为拼音
     */
    public boolean isNeedToPinyin() {
        return true;
    }
}
