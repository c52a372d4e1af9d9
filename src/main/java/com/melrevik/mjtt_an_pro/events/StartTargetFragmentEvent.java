/*
 * Immutable pair of an int type code and a string id.
 */
package com.melrevik.mjtt_an_pro.events;

public class StartTargetFragmentEvent {
    /**
     * These are the type codes callers can compare type against; the constructor itself accepts
     * any int.
     */
    public static final int TYPE_PLAY_PAGE_ALBUM = 0;
    public static final int TYPE_PUSH_COUNTRY = 1;
    public static final int TYPE_PUSH_CITY = 2;
    public static final int TYPE_PUSH_ALBUM_DETAIL = 4;
    public final int type;
    public final String id;

    public StartTargetFragmentEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
