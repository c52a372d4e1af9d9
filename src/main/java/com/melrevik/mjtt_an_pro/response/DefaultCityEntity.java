/*
 * Names a default city by id, name and country name; unlike most response types here, every field
 * has both a getter and a setter, so it can be filled in code.
 */
package com.melrevik.mjtt_an_pro.response;

public class DefaultCityEntity {
    private String country_name;
    private int id;
    private String name;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
