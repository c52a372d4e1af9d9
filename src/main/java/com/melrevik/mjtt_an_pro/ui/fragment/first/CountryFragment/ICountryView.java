/*
 * Callbacks the presenter uses to drive the country screen: progress display, error messages, an
 * empty result and a loaded list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment;

import com.melrevik.mjtt_an_pro.response.CountryResponse;

import java.util.List;

public interface ICountryView {
    void showProgress();
    
    void hideProgress();
    
    void showErrorMessage(String error);
    
    void empty();
    
    void loadCountryList(List<CountryResponse> entityList);
    
}
