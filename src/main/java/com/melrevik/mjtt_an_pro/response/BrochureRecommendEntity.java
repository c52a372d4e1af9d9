/*
 * Recommended brochure entry: city, country, id, image and title, all strings read through
 * getters, with no setters.
 */
package com.melrevik.mjtt_an_pro.response;

public class BrochureRecommendEntity {
    private String city;
    private String country;
    private String id;
    private String image;
    private String title;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
