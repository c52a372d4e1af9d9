/*
 * Banner record holding a code string, a jump_type int, a jump_url string, the banner image and
 * one field per possible target (scene, city, country, anchor, anchor album). Which targets are
 * filled depends on the data; unfilled ones stay null, and the class only reads them.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AnchorAlbumResponse;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

public class HomeBannerEntity {

    private String code;
    /**
     * jump_type is a bare int, and this class maps none of its values to the target fields.
     */
    private int jump_type;
    private String jump_url;
    private String banner_image;
    private ScenicSpotResponse scene;
    private CityResponse city;
    private CountryResponse country;
    private AnchorsResponse anchor;
    private AnchorAlbumResponse anchor_album;

    public String getCode() {
        return code;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public ScenicSpotResponse getScene() {
        return scene;
    }

    public CityResponse getCity() {
        return city;
    }

    public CountryResponse getCountry() {
        return country;
    }

    public AnchorsResponse getAnchor() {
        return anchor;
    }

    public AnchorAlbumResponse getAnchor_album() {
        return anchor_album;
    }
}
