/*
 * Serializable holder of a country's id, name and image string.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 居住地/目的国家信息
 * </pre>
 */
public class PaymentCountryInfo implements Serializable{
    public int id;
    public String name;
    public String image;
}
