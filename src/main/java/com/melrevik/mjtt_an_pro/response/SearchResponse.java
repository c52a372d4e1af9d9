/*
 * Holds one search result as plain mutable fields, each with a getter and a setter that read and
 * write it with no checks or conversion. Text values, including id, numStr and type, are all
 * Strings, and recommendTagList holds SearchTagEntity tags.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.SearchTagEntity;

import java.util.List;

public class SearchResponse {
    private String cityName;
    private String countryName;
    private String enName;
    private String id;
    private String image;
    private String name;
    /**
     * numStr is text, not a number; code that needs its value must parse it and handle text that
     * is not numeric.
     */
    private String numStr;
    /**
     * The getter and setter pass the list reference through, so a list given to
     * setRecommendTagList and later changed also changes what getRecommendTagList returns.
     */
    private List<SearchTagEntity> recommendTagList;
    private String subTitle;
    private String title;
    /**
     * type is a free String; nothing here limits it to a fixed set of values, and it may be null.
     */
    private String type;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumStr() {
        return numStr;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    public List<SearchTagEntity> getRecommendTagList() {
        return recommendTagList;
    }

    public void setRecommendTagList(List<SearchTagEntity> recommendTagList) {
        this.recommendTagList = recommendTagList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
