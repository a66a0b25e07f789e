// Stand-in for libwebrtc's org.webrtc.PeerConnectionFactory: the served AAR's native library doesn't load on the host
// (PeerConnectionFactory.initialize throws UnsatisfiedLinkError), so the factory, its sources and tracks and the peer
// connections (PeerConnection) are played in Java. No audio device, tracing or field trials.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        final String fieldTrials;

        private InitializationOptions(String fieldTrials) {
            this.fieldTrials = fieldTrials;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            private String fieldTrials = "";

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setEnableInternalTracer(boolean enable) {
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(fieldTrials);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private AudioDeviceModule audioDeviceModule;

        /**
         * The options are dropped, and the audio device module stored below is never passed on,
         * unlike libwebrtc's builder, which hands both to the native factory.
         */
        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory();
        }
    }

    private static volatile boolean initialized;
    private boolean disposed;

    public static void initialize(InitializationOptions options) {
        // Only sets the flag, unlike libwebrtc, which loads its native library here and applies
        // the field trials and tracer option; this stub keeps the trials unused and drops the
        // tracer option.
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static boolean startInternalTracingCapture(String tracingFilename) {
        return false;
    }

    public static void stopInternalTracingCapture() {
    }

    public static void shutdownInternalTracer() {
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        check();
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        check();
        return new AudioTrack(id, source);
    }

    public MediaStream createLocalMediaStream(String label) {
        check();
        return new MediaStream(label);
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, MediaConstraints constraints,
            PeerConnection.Observer observer) {
        check();
        return new PeerConnection(rtcConfig, observer);
    }

    public void dispose() {
        disposed = true;
    }

    private void check() {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    }
}
