/*
 * Groups a search result into five lists: countries, cities, scenes, subscenes and web_list
 * entries of RecommendSearchEntity. Only scenes has a setter, so it is the one list a caller can
 * replace after the object is filled.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

public class SearchEntity {

    private List<CountryResponse> countries;
    private List<CityResponse> cities;
    private List<ScenicSpotResponse> scenes;
    private List<ChildScenicSpotResponse> subscenes;
    private List<RecommendSearchEntity> web_list;

    public List<CountryResponse> getCountries() {
        return countries;
    }

    public List<CityResponse> getCities() {
        return cities;
    }

    public List<ScenicSpotResponse> getScenes() {
        return scenes;
    }

    /**
     * Stores the given list reference without copying it, so later changes to the passed list show
     * through getScenes.
     */
    public void setScenes(List<ScenicSpotResponse> scenes) {
        this.scenes = scenes;
    }

    public List<ChildScenicSpotResponse> getSubscenes() {
        return subscenes;
    }

    public List<RecommendSearchEntity> getWeb_list() {
        return web_list;
    }
}
