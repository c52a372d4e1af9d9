/*
 * Response holding one flag that says whether there are recent orders.
 */
package com.melrevik.mjtt_an_pro.entity;

public class CheckRechargeEntity{
    private boolean has_recent_orders;

    public boolean isHas_recent_orders() {
        return has_recent_orders;
    }

    public void setHas_recent_orders(boolean has_recent_orders) {
        this.has_recent_orders = has_recent_orders;
    }
}
