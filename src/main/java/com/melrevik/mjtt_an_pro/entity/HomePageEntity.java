/*
 * Groups the data blocks of one home page response: five lists of banner, map, city, scene and
 * story items, plus a single section object. There is no logic. Each field stays null until its
 * setter is called, so callers must check for null before iterating.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class HomePageEntity {
    private List<HomeBannerEntity> banner;
    private List<HomeCitySceneMap> city_scene_map;
    private List<HomeHotCity> hot_city;
    private List<HomeHotScene> hot_scene;
    /**
     * A single object, unlike the other five fields, which are lists.
     */
    private HomeSection section;
    private List<HomeStory> story;

    public List<HomeStory> getStory() {
        return story;
    }

    public void setStory(List<HomeStory> story) {
        this.story = story;
    }

    public HomeSection getSection() {
        return section;
    }

    public void setSection(HomeSection section) {
        this.section = section;
    }

    public List<HomeHotScene> getHot_scene() {
        return hot_scene;
    }

    public void setHot_scene(List<HomeHotScene> hot_scene) {
        this.hot_scene = hot_scene;
    }

    public List<HomeHotCity> getHot_city() {
        return hot_city;
    }

    public void setHot_city(List<HomeHotCity> hot_city) {
        this.hot_city = hot_city;
    }

    public List<HomeCitySceneMap> getCity_scene_map() {
        return city_scene_map;
    }

    public void setCity_scene_map(List<HomeCitySceneMap> city_scene_map) {
        this.city_scene_map = city_scene_map;
    }

    public List<HomeBannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBannerEntity> banner) {
        this.banner = banner;
    }
}
