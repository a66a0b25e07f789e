// Stand-in for libwebrtc's org.webrtc.StatsReport (the legacy stats a peer connection reports).
package org.webrtc;

/**
 * Unlike libwebrtc's, this report has no toString listing its values.
 */
public class StatsReport {
    public static class Value {
        public final String name, value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String id, type;
    public final double timestamp;
    public final Value[] values;

    public StatsReport(String id, String type, double timestamp, Value[] values) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.values = values;
    }
}
