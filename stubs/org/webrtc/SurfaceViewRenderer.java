// Stand-in for libwebrtc's org.webrtc.SurfaceViewRenderer (named by the app's connection model only: audio rooms render no video).
package org.webrtc;

/**
 * Has no members and extends nothing, unlike libwebrtc's renderer, which is a SurfaceView.
 */
public class SurfaceViewRenderer {
}
