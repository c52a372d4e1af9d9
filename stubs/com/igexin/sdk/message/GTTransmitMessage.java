// Stand-in for the Getui push SDK (com.igexin.sdk): the members this app calls; not the library. Delivers no push.
package com.igexin.sdk.message;

/** A pass-through message: its payload (which the push service sets) and the ids of its task and message. */
public class GTTransmitMessage {
    private byte[] payload;
    private String taskId;
    private String messageId;

    public byte[] getPayload() {
        return payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
