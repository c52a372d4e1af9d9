/*
 * Describes one message entry with creation time, feedback type and result, id, name, a link and a
 * read flag, all as read-only values.
 */
package com.melrevik.mjtt_an_pro.response;

public class PrivateLetterResponse {
    private String create_time;
    private String feedback_result;
    private String feedback_type;
    private int id;
    private boolean is_read;
    private String link_url;
    private String name;

    public String getCreate_time() {
        return create_time;
    }

    public String getFeedback_result() {
        return feedback_result;
    }

    public String getFeedback_type() {
        return feedback_type;
    }

    public int getId() {
        return id;
    }

    /**
     * The read flag defaults to false if never set, and its getter uses the get prefix rather than
     * is.
     */
    public boolean getIs_read() {
        return is_read;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getName() {
        return name;
    }
}
