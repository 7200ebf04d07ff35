// Stands in for Getui's GTTransmitMessage (com.igexin.sdk.message), which no registry serves: a
// pass-through message with its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
