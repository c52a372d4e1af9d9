package com.melrevik.mjtt_an_pro.request;

/** The third-party login body for WeChat: the same keys as QQ's, with a WeChatRequest as its payload. */
public class WeChatLoginRequest extends QQLoginRequest {
}
