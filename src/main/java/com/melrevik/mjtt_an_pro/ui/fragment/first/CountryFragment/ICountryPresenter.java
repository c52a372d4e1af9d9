/*
 * Contract the fragment calls to start loading a continent's countries.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment;

import java.util.Map;

public interface ICountryPresenter {
    void onLoadCountryEntity(Map<String, Object> params, int continentId);
}
