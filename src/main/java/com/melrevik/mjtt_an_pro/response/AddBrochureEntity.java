/*
 * Holds one comment_id, read-only through its getter.
 */
package com.melrevik.mjtt_an_pro.response;

public class AddBrochureEntity {
    private int comment_id;

    public int getComment_id() {
        return comment_id;
    }
}
