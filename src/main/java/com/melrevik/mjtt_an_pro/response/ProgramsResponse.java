/*
 * Describes one program by its audio string, category id, duration, image, name, play count and
 * publish date, plus a NewAnchorResponse for the anchor and an AnchorAlbumResponse for its album.
 * Duration and publish_date are strings, so no parsing happens here.
 */
package com.melrevik.mjtt_an_pro.response;

public class ProgramsResponse {
    private NewAnchorResponse anchor;
    private AnchorAlbumResponse anchor_album;
    private String audio;
    private int category_id;
    private String duration;
    private int id;
    private String image;
    private String name;
    /**
     * play_times is an int count returned as stored, reading 0 when never set.
     */
    private int play_times;
    private String publish_date;

    public NewAnchorResponse getAnchor() {
        return anchor;
    }

    public AnchorAlbumResponse getAnchor_album() {
        return anchor_album;
    }

    public String getAudio() {
        return audio;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPlay_times() {
        return play_times;
    }

    public String getPublish_date() {
        return publish_date;
    }
}
