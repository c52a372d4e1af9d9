package com.melrevik.mjtt_an_pro.request;

/**
 * Login payload of the same shape as QQRequest: access_token and identifier.
 */
public class WeChatRequest extends QQRequest {
}
