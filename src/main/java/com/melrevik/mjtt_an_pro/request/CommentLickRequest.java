/*
 * Request body holding one content string, set through setContent.
 */
package com.melrevik.mjtt_an_pro.request;

public class CommentLickRequest {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
