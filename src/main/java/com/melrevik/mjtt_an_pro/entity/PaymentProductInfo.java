/*
 * Serializable holder of a product's numeric id and type string.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 套餐产品信息
 * </pre>
 */
public class PaymentProductInfo implements Serializable{
    public int id;
    public String type;
}
