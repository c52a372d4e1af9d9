/*
 * Immutable description of one offline map: a provider type, an id, a name and a size, all fixed
 * by the constructor.
 */
package com.melrevik.mjtt_an_pro.entity;

public class OfflineMapEntity {

    private int type;
    private int id;
    private String name;
    private float size;

    public static final int TYPE_AMAP = 1;
    public static final int TYPE_MAPBOX = 2;

    /**
     * Takes type as a raw int without checking it against TYPE_AMAP or TYPE_MAPBOX, so any other
     * value is stored unchanged.
     */
    public OfflineMapEntity(int type, int id, String name, float size) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.size = size;
    }

    public int getType() {
        return type;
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
}
