// Stand-in for libwebrtc's org.webrtc.DataChannel (no channel is opened by the audio rooms; the members they call).
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    private boolean open = true;

    public boolean send(Buffer buffer) {
        // Sends nothing, unlike libwebrtc; false only after dispose.
        return open;
    }

    public void unregisterObserver() {
    }

    public void dispose() {
        open = false;
    }
}
