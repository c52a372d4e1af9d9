/*
 * Holds the headings for a home page section. There is an overall title, subtitle and title icon,
 * plus an icon, title and subtitle for each of four blocks named city, map, scene and story.
 * Alongside these strings it stores an id, a sort value and a continent number as ints. The class
 * has only getters and setters and does no parceling.
 */
package com.melrevik.mjtt_an_pro.entity;

public class HomeSection {
    private int sort;
    /**
     * City block strings. The map, scene and story blocks below repeat the same icon, subtitle and
     * title trio.
     */
    private String city_icon;
    private String city_subtitle;
    private String city_title;
    /**
     * Kept as a plain int. This class never interprets its value.
     */
    private int continent;
    private int id;
    private String map_icon;
    private String map_subtitle;
    private String map_title;
    private String scene_icon;
    private String scene_subtitle;
    private String scene_title;
    private String story_icon;
    private String story_subtitle;
    private String story_title;
    /**
     * Section-wide title strings, separate from the four per-block headings above.
     */
    private String subtitle;
    private String title;
    private String title_icon;

    /**
     * Stored as given. This class applies no ordering itself.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCity_icon() {
        return city_icon;
    }

    public void setCity_icon(String city_icon) {
        this.city_icon = city_icon;
    }

    public String getCity_subtitle() {
        return city_subtitle;
    }

    public void setCity_subtitle(String city_subtitle) {
        this.city_subtitle = city_subtitle;
    }

    public String getCity_title() {
        return city_title;
    }

    public void setCity_title(String city_title) {
        this.city_title = city_title;
    }

    public int getContinent() {
        return continent;
    }

    public void setContinent(int continent) {
        this.continent = continent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMap_icon() {
        return map_icon;
    }

    public void setMap_icon(String map_icon) {
        this.map_icon = map_icon;
    }

    public String getMap_subtitle() {
        return map_subtitle;
    }

    public void setMap_subtitle(String map_subtitle) {
        this.map_subtitle = map_subtitle;
    }

    public String getMap_title() {
        return map_title;
    }

    public void setMap_title(String map_title) {
        this.map_title = map_title;
    }

    public String getScene_icon() {
        return scene_icon;
    }

    public void setScene_icon(String scene_icon) {
        this.scene_icon = scene_icon;
    }

    public String getScene_subtitle() {
        return scene_subtitle;
    }

    public void setScene_subtitle(String scene_subtitle) {
        this.scene_subtitle = scene_subtitle;
    }

    public String getScene_title() {
        return scene_title;
    }

    public void setScene_title(String scene_title) {
        this.scene_title = scene_title;
    }

    public String getStory_icon() {
        return story_icon;
    }

    public void setStory_icon(String story_icon) {
        this.story_icon = story_icon;
    }

    public String getStory_subtitle() {
        return story_subtitle;
    }

    public void setStory_subtitle(String story_subtitle) {
        this.story_subtitle = story_subtitle;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_icon() {
        return title_icon;
    }

    public void setTitle_icon(String title_icon) {
        this.title_icon = title_icon;
    }
}
