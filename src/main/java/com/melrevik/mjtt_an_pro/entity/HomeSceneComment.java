/*
 * Holds one comment: its text, creation time and reply as strings, a count, and the posting user
 * as a nested object. Each field is unset (null or 0) until its setter runs.
 */
package com.melrevik.mjtt_an_pro.entity;

public class HomeSceneComment {
    private String content;
    private String dt_created;
    private String reply;
    /**
     * The only numeric field. It reads 0 when never set.
     */
    private int sum_count;
    private HomeSceneCommentUser user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDt_created() {
        return dt_created;
    }

    public void setDt_created(String dt_created) {
        this.dt_created = dt_created;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getSum_count() {
        return sum_count;
    }

    public void setSum_count(int sum_count) {
        this.sum_count = sum_count;
    }

    public HomeSceneCommentUser getUser() {
        return user;
    }

    public void setUser(HomeSceneCommentUser user) {
        this.user = user;
    }
}
