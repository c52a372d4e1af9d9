/*
 * Main brochure data: audio, cartoon and video lists, city and country names, an integer
 * free_head, a string id, a float price and single_price, and valid_day as text. Every field is
 * read-only.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class BrochureMainEntity {
    private List<BrochureAudioEntity> audio_list;
    private List<BrochureCartoonEntity> cartoon_list;
    private String city_name;
    private String country_name;
    private int free_head;
    private String id;
    /**
     * price and single_price are floats, so a value such as 0.1 is held only approximately.
     */
    private float price;
    private float single_price;
    private String valid_day;
    private List<BrochureVideoEntity> video_list;

    public List<BrochureAudioEntity> getAudio_list() {
        return audio_list;
    }

    public List<BrochureCartoonEntity> getCartoon_list() {
        return cartoon_list;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public int getFree_head() {
        return free_head;
    }

    public String getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public float getSingle_price() {
        return single_price;
    }

    public String getValid_day() {
        return valid_day;
    }

    public List<BrochureVideoEntity> getVideo_list() {
        return video_list;
    }
}
