/*
 * List row wrapping one PhoneCodeEntity. getTarget reads the country name from that entity, so the
 * entity must be set, through the constructor or setCity, before getTarget is called.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class PhoneCodeItemBean extends BaseIndexPinyinBean
{
    private PhoneCodeEntity entity;
    public PhoneCodeItemBean()
    {
    }
    public PhoneCodeItemBean(PhoneCodeEntity entity)
    {
        this.entity = entity;
    }

    public PhoneCodeEntity getCity()
    {
        return entity;
    }

    /**
     * Returns this so that creation and assignment can be chained.
     */
    public PhoneCodeItemBean setCity(PhoneCodeEntity entity)
    {
        this.entity = entity;
        return this;
    }
    @Override
    public String getTarget()
    {
        return entity.getCountry_name();
    }
}
