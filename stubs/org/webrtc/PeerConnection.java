// Stand-in for libwebrtc's org.webrtc.PeerConnection, played in Java (the native engine doesn't load on the host): offers
// and answers are made from the connection's tracks, a remote description is checked against the local one before it is
// taken, a local host candidate is gathered once the local description is set (then gathering is COMPLETE), and ICE goes
// CHECKING, then CONNECTED once both sides have candidates. No media flows. The network the ICE checks meet is a switch,
// network(state): DISCONNECTED or FAILED moves the connected connections there (and new ones reach it instead of
// CONNECTED); CONNECTED brings them back. Observers are called on one signaling thread, as libwebrtc does.
package org.webrtc;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PeerConnection {
    public static class IceServer {
        public final List<String> urls;
        public final String username, password;

        @Deprecated
        public IceServer(String uri, String username, String password) {
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }
    }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private static final ScheduledExecutorService signaling = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });
    private static final Set<PeerConnection> live = ConcurrentHashMap.newKeySet();
    private static volatile IceConnectionState network = IceConnectionState.CONNECTED;
    private static final SecureRandom random = new SecureRandom();

    private final RTCConfiguration config;
    private final Observer observer;
    private final List<MediaStreamTrack> senders = new ArrayList<>();
    private final String ufrag = token(4), pwd = token(24), fingerprint = fingerprint();
    private SessionDescription local, remote;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private IceGatheringState gathering = IceGatheringState.NEW;
    private boolean remoteCandidates;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
        live.add(this);
    }

    /** The network the ICE checks meet (the host's switch): CONNECTED, DISCONNECTED or FAILED. */
    public static void network(IceConnectionState state) {
        network = state;
        for (PeerConnection pc : live) signaling.execute(pc::followNetwork);
    }

    public RtpSender addTrack(MediaStreamTrack track) {
        synchronized (this) {
            // No duplicate check: the same track added twice is kept twice, where libwebrtc's
            // addTrack fails and throws.
            senders.add(track);
        }
        signaling.execute(observer::onRenegotiationNeeded);
        return new RtpSender(track);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe(true, constraints, null)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer (state " + signalingState + ").");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                    describe(false, constraints, remote.description)));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            // Only an offer in STABLE or an answer in HAVE_REMOTE_OFFER is taken; pranswers and
            // rollbacks, which libwebrtc handles, fail here.
            SignalingState next = sdp.type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE
                    ? SignalingState.HAVE_LOCAL_OFFER
                    : sdp.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_REMOTE_OFFER
                    ? SignalingState.STABLE : null;
            if (next == null || !sdp.description.contains("a=ice-ufrag:" + ufrag)) {
                sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm() + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            local = sdp;
            signaling(next);
            sdpObserver.onSetSuccess();
            gather();
            if (next == SignalingState.STABLE) check();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            String kind = sdp.type.canonicalForm();
            SignalingState next = sdp.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_LOCAL_OFFER
                    ? SignalingState.STABLE
                    : sdp.type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE
                    ? SignalingState.HAVE_REMOTE_OFFER : null;
            String error = next == null ? "Called in wrong state: " + signalingState : invalid(sdp);
            if (error != null) {
                sdpObserver.onSetFailure("Failed to set remote " + kind + " sdp: " + error);
                return;
            }
            remote = sdp;
            remoteCandidates = sdp.description.contains("a=candidate:") || sdp.description.contains("a=ice-lite");
            signaling(next);
            sdpObserver.onSetSuccess();
            String direction = direction(sdp.description);
            // Every remote description that sends reports a new stream and track, even on
            // renegotiation; libwebrtc reports each track once.
            if (direction.equals("sendrecv") || direction.equals("sendonly")) {
                MediaStream stream = new MediaStream("remote");
                AudioTrack track = new AudioTrack("remote-audio", null);
                stream.addTrack(track);
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {stream});
            }
            if (next == SignalingState.STABLE) check();
        });
    }

    public SessionDescription getLocalDescription() {
        return local;
    }

    public SessionDescription getRemoteDescription() {
        return remote;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceConnectionState iceConnectionState() {
        return iceState;
    }

    public IceGatheringState iceGatheringState() {
        return gathering;
    }

    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        // One report, googActiveConnection true only while ICE is CONNECTED, and the track
        // ignored; libwebrtc's legacy getStats gives many, filtered by track.
        signaling.execute(() -> statsObserver.onComplete(new StatsReport[] {new StatsReport("Conn-audio-1-0", "googCandidatePair",
                System.currentTimeMillis(), new StatsReport.Value[] {new StatsReport.Value("googActiveConnection",
                String.valueOf(iceState == IceConnectionState.CONNECTED))})}));
        return true;
    }

    public void close() {
        live.remove(this);
        // Runs later on the signaling thread, so the states may still read open right after close
        // returns; libwebrtc's close is done before it returns.
        signaling.execute(() -> {
            if (signalingState == SignalingState.CLOSED) return;
            signaling(SignalingState.CLOSED);
            ice(IceConnectionState.CLOSED);
        });
    }

    public void dispose() {
        // Only closes; libwebrtc's dispose also frees the native connection.
        close();
    }

    // the engine, on the signaling thread

    private void signaling(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    private void ice(IceConnectionState state) {
        if (iceState == state) return;
        iceState = state;
        observer.onIceConnectionChange(state);
    }

    /** One host candidate on the loopback (the host's only interface the stand-in offers), then gathering is done. */
    private void gather() {
        if (gathering != IceGatheringState.NEW || config.iceTransportsType == IceTransportsType.NONE) return;
        gathering = IceGatheringState.GATHERING;
        observer.onIceGatheringChange(gathering);
        // With RELAY no candidate comes at all, since iceServers is never read; libwebrtc gathers
        // relay candidates from the TURN servers given.
        if (config.iceTransportsType != IceTransportsType.RELAY) {
            int port = 49152 + random.nextInt(16383);
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:" + (1 + random.nextInt(999999999)) + " 1 udp 2122260223 127.0.0.1 "
                    + port + " typ host generation 0 ufrag " + ufrag + " network-id 1"));
        }
        gathering = IceGatheringState.COMPLETE;
        observer.onIceGatheringChange(gathering);
    }

    /** The ICE checks, once both descriptions are set: they reach the network's state when the remote side has candidates. */
    private void check() {
        if (signalingState != SignalingState.STABLE || remote == null || local == null) return;
        ice(IceConnectionState.CHECKING);
        // Remote candidates count only if written in the remote description or it is ice-lite; no
        // addIceCandidate takes trickled ones as in libwebrtc, so otherwise ICE stays CHECKING.
        if (remoteCandidates) signaling.schedule(this::followNetwork, 100, TimeUnit.MILLISECONDS);
    }

    private void followNetwork() {
        if (signalingState == SignalingState.CLOSED || iceState == IceConnectionState.NEW || !remoteCandidates) return;
        if (network == IceConnectionState.FAILED && iceState == IceConnectionState.CONNECTED) ice(IceConnectionState.DISCONNECTED);
        ice(network);
    }

    /** Why a remote description can't be taken, or null: it must answer each media line and carry ICE and DTLS parameters. */
    private String invalid(SessionDescription sdp) {
        String d = sdp.description;
        if (d == null || !d.startsWith("v=0")) return "Invalid SDP: no version line.";
        if (attribute(d, "ice-ufrag") == null || attribute(d, "ice-pwd") == null) return "Session error code: ERROR_CONTENT. Session error description: Failed to set ICE parameters.";
        if (attribute(d, "fingerprint") == null) return "Session error code: ERROR_CONTENT. Session error description: Called with SDP without DTLS fingerprint.";
        if (sdp.type == SessionDescription.Type.ANSWER) {
            if (count(d, "\nm=") != count(local.description, "\nm=")) return "The order of m-lines in answer doesn't match order in offer.";
            if ("actpass".equals(attribute(d, "setup"))) return "Answerer must use either active or passive value for setup attribute.";
        }
        return null;
    }

    /** The session description this side gives: its audio line, ICE and DTLS parameters, and a send direction when it has a track. */
    private String describe(boolean offer, MediaConstraints constraints, String remoteOffer) {
        boolean sending;
        String streamId = "stream", trackId = "";
        synchronized (this) {
            // Only the first track is described, on one audio line even if it is video, and
            // constraints other than OfferToReceiveAudio are ignored; libwebrtc gives each
            // transceiver its own m-line.
            sending = !senders.isEmpty() && senders.get(0).enabled();
            if (!senders.isEmpty()) trackId = senders.get(0).id();
        }
        boolean receive = offer ? !"false".equals(constraints == null ? null : constraints.get("OfferToReceiveAudio"))
                : !"recvonly".equals(direction(remoteOffer)) && !"inactive".equals(direction(remoteOffer));
        String direction = sending ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
        // A new ssrc and a new random session id with a fixed version on every call; libwebrtc
        // keeps the id and a sender's ssrc and raises the version.
        long ssrc = 1 + (random.nextLong() & 0x7fffffffL);
        StringBuilder s = new StringBuilder("v=0\r\no=- ").append(random.nextLong() & Long.MAX_VALUE)
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0\r\na=extmap-allow-mixed\r\na=msid-semantic: WMS ")
                .append(sending ? streamId : "").append("\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\n")
                .append("a=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:").append(pwd).append("\r\na=ice-options:trickle\r\n")
                .append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\na=setup:").append(offer ? "actpass" : "active")
                .append("\r\na=mid:0\r\na=").append(direction).append("\r\n");
        if (sending) s.append("a=msid:").append(streamId).append(' ').append(trackId).append("\r\n");
        s.append("a=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\n");
        if (sending) s.append("a=ssrc:").append(ssrc).append(" cname:").append(token(16)).append("\r\n");
        return s.toString();
    }

    private static String direction(String sdp) {
        if (sdp == null) return "sendrecv";
        for (String d : new String[] {"sendrecv", "sendonly", "recvonly", "inactive"}) if (sdp.contains("a=" + d + "\r\n")) return d;
        return "sendrecv";
    }

    static String attribute(String sdp, String name) {
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("a=" + name + ":")) return line.substring(name.length() + 3).trim();
        }
        return null;
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = ("\n" + text).indexOf(part); i >= 0; i = ("\n" + text).indexOf(part, i + 1)) n++;
        return n;
    }

    private static String token(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    /** The SHA-256 fingerprint of this connection's (random) DTLS certificate. */
    private static String fingerprint() {
        try {
            // No certificate exists: random bytes are hashed; libwebrtc fingerprints the
            // certificate it generates for DTLS.
            byte[] certificate = new byte[256];
            random.nextBytes(certificate);
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(certificate)) b.append(b.length() > 0 ? ":" : "").append(String.format("%02X", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
