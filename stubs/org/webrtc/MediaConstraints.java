// Stand-in for libwebrtc's org.webrtc.MediaConstraints: the key/value lists a peer connection is made with.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        private final String key, value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();

    /** The mandatory value of key, else the optional one, else null. */
    String get(String key) {
        // libwebrtc's MediaConstraints has no such lookup; PeerConnection here uses it.
        for (List<KeyValuePair> list : List.of(mandatory, optional)) {
            for (KeyValuePair p : list) if (p.key.equals(key)) return p.value;
        }
        return null;
    }
}
