/*
 * Plain holder of four public String fields, with no methods.
 */
package com.melrevik.mjtt_an_pro.entity;

public class CityShareInfo {
    public String share_title;
    public String rewards;
    public String share_intro;
    public String share_url;
}
