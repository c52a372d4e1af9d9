/*
 * Subclasses the Getui PushService and adds no behaviour of its own.
 */
package com.melrevik.mjtt_an_pro.push;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {
}
