/*
 * Category with an integer id and a name, read through getters only.
 */
package com.melrevik.mjtt_an_pro.response;

public class CategoryResponse {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
