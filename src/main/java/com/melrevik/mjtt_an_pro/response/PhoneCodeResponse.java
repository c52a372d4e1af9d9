/*
 * Holds two lists of PhoneCodeEntity, a hot list and a total list; each getter returns the same
 * list object that was set.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;

import java.util.List;

public class PhoneCodeResponse {
    private List<PhoneCodeEntity> hot;
    private List<PhoneCodeEntity> total;

    public List<PhoneCodeEntity> getHot() {
        return hot;
    }

    public void setHot(List<PhoneCodeEntity> hot) {
        this.hot = hot;
    }

    public List<PhoneCodeEntity> getTotal() {
        return total;
    }

    public void setTotal(List<PhoneCodeEntity> total) {
        this.total = total;
    }
}
