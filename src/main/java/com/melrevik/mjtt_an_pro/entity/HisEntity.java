package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.MusicResponse;

/**
 * One entry of the listening/viewing history kept in SharePreUtil as JSON.
 * type 0 = scenic audio played, 1 = programme played, 2 = scenic viewed, 3 = programme viewed.
 * The id and name are those of the played item.
 */
public class HisEntity {

    private String id;
    private String name;
    private String title;
    private int type;
    private boolean canPlay;
    private MusicResponse response;

    public HisEntity(MusicResponse response, int type) {
        this.response = response;
        this.type = type;
        this.id = response.getId();
        this.name = response.getName();
        // Scenic entries show the scene the audio belongs to, programme entries their album.
        this.title = (type == 0 || type == 2) ? response.getScen_name() : response.getAlbum_name();
        this.canPlay = !response.isSceneLockStatus() || response.isFreeTrial();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public MusicResponse getResponse() {
        return response;
    }
}
