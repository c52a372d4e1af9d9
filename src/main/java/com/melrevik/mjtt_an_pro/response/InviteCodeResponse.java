/*
 * Carries a status code, a message and an untyped Gson JsonObject as data, left for callers to
 * read.
 */
package com.melrevik.mjtt_an_pro.response;

import com.google.gson.JsonObject;

public class InviteCodeResponse {

    public int code;
    public String msg;
    public JsonObject data;
}
