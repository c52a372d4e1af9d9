/*
 * Country page callbacks: progress on and off, empty data, the loaded country list, or an error
 * message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.CountryResponse;

import java.util.List;

/**
 * 国家页面
 */
public interface ICountryView {
    void showProgress();

    void hideProgress();

    void empty();

    void loadCountryList(List<CountryResponse> countryResponse);

    void showErrorMessage(String msg);
}
