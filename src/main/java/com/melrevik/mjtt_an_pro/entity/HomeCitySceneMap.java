/*
 * Holds an image string plus one city and one scenic-spot response; with no setters or constructor
 * arguments, each field stays null unless filled reflectively.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

public class HomeCitySceneMap {

    private String image;
    private CityResponse city;
    private ScenicSpotResponse scene;

    public String getImage() {
        return image;
    }

    public CityResponse getCity() {
        return city;
    }

    public ScenicSpotResponse getScene() {
        return scene;
    }
}
