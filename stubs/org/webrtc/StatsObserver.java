// Stand-in for libwebrtc's org.webrtc.StatsObserver.
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
