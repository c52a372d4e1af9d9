/*
 * Plain holder of a comment, a body text and three share fields. It is filled through its
 * constructor, but its public fields stay writable afterwards.
 */
package com.melrevik.mjtt_an_pro.entity;

public class PayUnlockSuccessInfo {
    public String comment;
    public String body;

    public String share_title;
    public String share_intro;
    public String share_link;

    public PayUnlockSuccessInfo(String comment, String body, String share_title, String share_intro, String share_link) {
        this.comment = comment;
        this.body = body;
        this.share_title = share_title;
        this.share_intro = share_intro;
        this.share_link = share_link;
    }
}
