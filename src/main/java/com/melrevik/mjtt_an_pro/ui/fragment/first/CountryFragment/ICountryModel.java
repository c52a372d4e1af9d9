/*
 * Contract for loading a continent's country list and reporting the outcome through an
 * OnLoadCountryListener.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment;

import android.content.Context;

import java.util.Map;

public interface ICountryModel {
    void onLoadCountryEntity(Context context, Map<String, Object> params, int continentId, ICountryModelImpl.OnLoadCountryListener countryListener);
}
