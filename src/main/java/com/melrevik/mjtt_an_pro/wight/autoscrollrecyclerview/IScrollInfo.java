/*
 * Declares one boolean getter, getRevert, that implementing classes must supply.
 */
package com.melrevik.mjtt_an_pro.wight.autoscrollrecyclerview;

public interface IScrollInfo {
    public boolean getRevert();
}
