/*
 * A MessageTask bound to one client, packet and timeout. When its doSendWork is invoked, it sends
 * the packet through the client's sendAsyncWithResponse with that timeout and passes a
 * CustomMiLinkChannelClient$1$1 built from this task as the response callback.
 */
package com.xiaomi.hy.dj.milink;

import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.base.MessageTask;

class CustomMiLinkChannelClient$1 extends MessageTask {
    final CustomMiLinkChannelClient client;
    final PacketData packet;
    final int timeout;

    CustomMiLinkChannelClient$1(CustomMiLinkChannelClient client, PacketData packet, int timeout) {
        super();
        this.client = client;
        this.packet = packet;
        this.timeout = timeout;
    }

    @Override
    public void doSendWork() {
        this.client.sendAsyncWithResponse(this.packet, this.timeout, new CustomMiLinkChannelClient$1$1(this));
    }
}
