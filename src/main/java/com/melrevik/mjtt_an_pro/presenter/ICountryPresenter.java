/*
 * Contract for loading one page of countries filtered by a parameter map.
 */
package com.melrevik.mjtt_an_pro.presenter;

import java.util.Map;

public interface ICountryPresenter {
    void onLoadCountryEntity(Map<String,Object> map,int page);
}
