/*
 * Holds a city name set by the constructor; the private field can only be read, through
 * getCityName.
 */
package com.melrevik.mjtt_an_pro.events;

public class CitybagCityChangeEvent {
    private String cityName;
    public String getCityName(){
        return this.cityName;
    }
    public CitybagCityChangeEvent(String cityName){
        this.cityName = cityName;
    }
}
