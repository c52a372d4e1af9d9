/*
 * Carries the same data as an offline map entry plus a select flag; select is the one field that
 * can change after construction.
 */
package com.melrevik.mjtt_an_pro.entity;

public class OfflineMapSelectEntity {

    private int type;
    private int id;
    private String name;
    private float size;
    private boolean select;

    public static final int TYPE_AMAP = 1;
    public static final int TYPE_MAPBOX = 2;

    /**
     * type is not validated against the two constants, and the select argument only sets the
     * starting state of the flag.
     */
    public OfflineMapSelectEntity(int type, int id, String name, float size, boolean select) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.size = size;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getSize() {
        return size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
