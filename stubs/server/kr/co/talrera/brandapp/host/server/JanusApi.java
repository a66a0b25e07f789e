// Stands in for the audio rooms' platform (the mentoring and Fostiny rooms): its token service (GET /platform/jwt on
// the API host, for the member signed in: LoginApi.signedIn, the UID or web session cookie), its room service on livein-session.company.example
// (POST /room makes a room of the Janus token's bearer, POST /room/join gives a member the room's Janus server, ICE
// servers and a room token) and the Janus gateway the join names (wss://livein-session.company.example/janus):
// sessions, keepalives, the janus.plugin.audiobridge handle (exists, create, join with the room's pin, configure with
// an offer answered by a jsep, leave, list, listparticipants, destroy), trickle, then webrtcup and media once the
// handle's ICE is complete. Events carry the handle as sender; joins, leaves (a closed socket leaves too), talking and
// the room's end (destroyed, then 403 for new sessions of its tokens) go to the room's other handles. It plays another member's app in
// a room (peer: join, talk, leave) and the network (media(false): no audio received). A room ends at its expDate or by
// expire(roomId).
package kr.co.talrera.brandapp.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class JanusApi implements StubServer.Part {
    public static final String HOST = "livein-session.company.example";
    private static final String PLUGIN = "janus.plugin.audiobridge";

    /** A room of the platform, and its audiobridge room once a handle created it. */
    public static final class Room {
        public String roomId, roomType, roomNm, roomKey, adminKey, expDate, owner;
        public int headCnt;
        public boolean bridged, ended;
        public final List<Participant> participants = new ArrayList<>();
    }

    /** One in a room: a handle of a connected app, or a member the stand-in plays (handle null). */
    public static final class Participant {
        public final String id = String.valueOf(1000000 + RANDOM.nextInt(8999999));
        public String display;
        /** setup: its offer was answered; up: its media is up (webrtcup). */
        public boolean muted, setup, up;
        Handle handle;
    }

    private static final class Session {
        final long id = nextId();
        final WebSocket socket;
        final String token;

        Session(WebSocket socket, String token) {
            this.socket = socket;
            this.token = token;
        }
    }

    private static final class Handle {
        final long id = nextId();
        final Session session;
        Room room;
        Participant me;
        boolean answered, iceDone, up;

        Handle(Session session) {
            this.session = session;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer server;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Platform tokens (jwt) and room tokens: the member number or room id they were given for, and until when. */
    private final Map<String, String[]> jwts = new LinkedHashMap<>(), grants = new LinkedHashMap<>();
    private final Map<Long, Handle> handles = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private boolean receiving = true;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "janus-stand-in");
        t.setDaemon(true);
        return t;
    });

    public JanusApi(StubServer server) {
        this.server = server;
        clock.scheduleWithFixedDelay(this::endExpired, 1, 1, TimeUnit.SECONDS);
    }

    private static long nextId() {
        return 1 + (RANDOM.nextLong() & 0xfffffffffffL);
    }

    /** Seoul time, as the platform's dates are written. */
    static SimpleDateFormat seoul() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return f;
    }

    /** The member whose session (the app's login or the web's) the request carries, or null. */
    static StubServer.Member member(StubServer server, StubServer.Exchange x) {
        return server.part(LoginApi.class).signedIn(x);
    }

    public synchronized Room room(String roomId) {
        return rooms.get(roomId);
    }

    /** The room made for this key (the chat or conversation number), or null. */
    public synchronized Room roomByKey(String roomKey) {
        return rooms.values().stream().filter(r -> roomKey.equals(r.roomKey) && !r.ended).reduce((a, b) -> b).orElse(null);
    }

    /** A room of the platform for this key (a chat or conversation number), made for the member number owner. */
    public synchronized Room create(String roomKey, String roomNm, String expDate, String owner) {
        Room r = new Room();
        r.roomId = String.valueOf(5000 + rooms.size() + RANDOM.nextInt(1000) * 100);
        r.roomKey = roomKey;
        r.roomNm = roomNm;
        r.roomType = "audio";
        r.headCnt = 2;
        r.expDate = expDate;
        r.adminKey = UUID.randomUUID().toString().substring(0, 12);
        r.owner = owner;
        rooms.put(r.roomId, r);
        return r;
    }

    @Override
    public synchronized Object api(String call, Map<String, String> form, StubServer.Exchange x) {
        if (call.equals("GET /platform/jwt")) {
            StubServer.Member m = member(server, x);
            if (m == null) return StubServer.send(x, 401, "application/json", "{\"cd\":\"401\",\"msg\":\"로그인이 필요합니다.\"}");
            String jwt = UUID.randomUUID().toString();
            jwts.put(jwt, new String[] {m.memIdx, String.valueOf(System.currentTimeMillis() + 3600_000L)});
            return Map.of("cd", "99", "msg", "success", "data", Map.of("userId", m.memIdx, "jwt", jwt));
        }
        if (!x.host.startsWith(HOST)) return null;
        if (call.equals("GET /janus")) return new MockResponse().withWebSocketUpgrade(new Gateway());
        if (!call.equals("POST /room") && !call.equals("POST /room/join")) return null;
        String[] jwt = jwts.get(String.valueOf(x.header("Authorization")).replaceFirst("^Bearer ", ""));
        if (jwt == null || Long.parseLong(jwt[1]) < System.currentTimeMillis()) {
            return StubServer.send(x, 401, "application/json", "{\"code\":\"401\",\"message\":\"토큰이 만료되었습니다.\"}");
        }
        JsonObject body = JsonParser.parseString(new String(x.body, UTF_8)).getAsJsonObject();
        if (call.equals("POST /room")) {
            Room r = create(string(body, "roomKey"), string(body, "roomNm"), string(body, "expDate"), jwt[0]);
            r.roomType = string(body, "roomType");
            r.headCnt = body.has("headCnt") ? body.get("headCnt").getAsInt() : 2;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("roomType", r.roomType);
            data.put("roomNm", r.roomNm);
            data.put("roomId", r.roomId);
            data.put("roomKey", r.roomKey);
            data.put("adminKey", r.adminKey);
            data.put("headCount", String.valueOf(r.headCnt));
            data.put("expDate", r.expDate);
            return Map.of("code", "200", "message", "success", "data", data);
        }
        Room r = rooms.get(string(body, "roomId"));
        if (r == null || r.ended || !String.valueOf(r.roomKey).equals(string(body, "roomKey"))) {
            return StubServer.send(x, 400, "application/json", "{\"code\":\"400\",\"message\":\"입장할 수 없는 방입니다.\"}");
        }
        String token = UUID.randomUUID().toString();
        grants.put(token, new String[] {r.roomId, jwt[0]});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomNm", r.roomNm);
        data.put("roomId", r.roomId);
        data.put("server", "wss://" + HOST + "/janus");
        data.put("ice", List.of(Map.of("urls", "turn:" + HOST + ":3478", "username", jwt[0], "credential", token.substring(0, 8))));
        data.put("token", token);
        data.put("adminKey", r.adminKey);
        data.put("role", Map.of("user", jwt[0].equals(r.owner) ? "publisher" : "subscriber"));
        data.put("expDate", r.expDate);
        return Map.of("code", "200", "message", "success", "data", data);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // the switches a run or a test sets

    /** The network to the gateway: false, the connected handles receive no audio (media events), true again. */
    public synchronized JanusApi media(boolean receiving) {
        this.receiving = receiving;
        for (Handle h : handles.values()) if (h.up) media(h);
        return this;
    }

    /** The network to the gateway breaks: each session's connection is cut under its socket (the apps' sockets fail). */
    public synchronized void drop() throws Exception {
        java.lang.reflect.Field streams = okhttp3.internal.ws.RealWebSocket.class.getDeclaredField("streams");
        streams.setAccessible(true);
        for (Session s : new ArrayList<>(sessions)) ((okhttp3.internal.ws.RealWebSocket.Streams) streams.get(s.socket)).getSink().close();
    }

    /** The room's time is up: it ends now (destroyed to its handles, 403 for new sessions of its tokens). */
    public synchronized void expire(String roomId) {
        Room r = rooms.get(roomId);
        if (r != null) end(r);
    }

    /**
     * Another member's app in the room: "join" (its handle creates the audiobridge room if it isn't there), "talk"
     * (talking, then stopped-talking) or "leave". Returns the participant.
     */
    public synchronized Participant peer(String roomId, String display, String action) {
        Room r = rooms.get(roomId);
        if (r == null || r.ended) return null;
        Participant p = r.participants.stream().filter(x -> x.handle == null && Objects.equals(x.display, display)).findFirst().orElse(null);
        if (action.equals("join") && p == null) {
            r.bridged = true;
            p = new Participant();
            p.display = display;
            p.setup = true;
            r.participants.add(p);
            joined(r, p);
        } else if (action.equals("talk") && p != null) {
            Participant talker = p;
            event(r, null, data("talking", r, talker.id));
            clock.schedule(() -> {
                synchronized (this) {
                    if (r.participants.contains(talker)) event(r, null, data("stopped-talking", r, talker.id));
                }
            }, 2, TimeUnit.SECONDS);
        } else if (action.equals("leave") && p != null) {
            leave(r, p);
        }
        return p;
    }

    // the gateway

    private final class Gateway extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (JanusApi.this) {
                request(socket, JsonParser.parseString(text).getAsJsonObject());
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            closed(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            closed(socket);
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
        }
    }

    /** A closed socket: its sessions end, their participants leave their rooms. */
    private synchronized void closed(WebSocket socket) {
        sessions.removeIf(s -> s.socket == socket);
        for (Handle h : new ArrayList<>(handles.values())) {
            if (h.session.socket != socket) continue;
            handles.remove(h.id);
            if (h.room != null && h.me != null) leave(h.room, h.me);
        }
    }

    private void request(WebSocket socket, JsonObject m) {
        String janus = string(m, "janus"), tid = string(m, "transaction"), token = string(m, "token");
        String[] grant = token == null ? null : grants.get(token);
        if (grant == null || rooms.get(grant[0]) == null || rooms.get(grant[0]).ended && janus.equals("create")) {
            error(socket, tid, 403, "Unauthorized request (wrong or missing secret/token)");
            return;
        }
        Session session = sessions.stream().filter(s -> m.has("session_id") && s.id == m.get("session_id").getAsLong()).findFirst().orElse(null);
        if (janus.equals("create")) {
            Session s = new Session(socket, token);
            sessions.add(s);
            send(socket, obj("janus", "success", "transaction", tid, "data", obj("id", s.id)));
            return;
        }
        if (session == null) {
            error(socket, tid, 458, "No such session " + m.get("session_id"));
            return;
        }
        Handle h = m.has("handle_id") ? handles.get(m.get("handle_id").getAsLong()) : null;
        switch (janus) {
            // Sessions never time out in this stub, whereas Janus ends a session that sends
            // nothing within its session timeout.
            case "keepalive":
                send(socket, obj("janus", "ack", "session_id", session.id, "transaction", tid));
                return;
            case "attach":
                if (!PLUGIN.equals(string(m, "plugin"))) {
                    error(socket, tid, 460, "No such plugin");
                    return;
                }
                Handle attached = new Handle(session);
                handles.put(attached.id, attached);
                send(socket, obj("janus", "success", "session_id", session.id, "transaction", tid, "data", obj("id", attached.id)));
                return;
            // Only the session is dropped: its handles and their participants stay. Janus instead
            // frees a destroyed session's handles, which takes them out of their audiobridge
            // rooms.
            case "destroy":
                sessions.remove(session);
                send(socket, obj("janus", "success", "session_id", session.id, "transaction", tid));
                return;
            case "trickle":
                if (h == null) break;
                send(socket, obj("janus", "ack", "session_id", session.id, "transaction", tid));
                JsonObject candidate = m.getAsJsonObject("candidate");
                if (candidate != null && candidate.has("completed") && candidate.get("completed").getAsBoolean()) {
                    h.iceDone = true;
                    up(h);
                }
                return;
            case "message":
                if (h == null) break;
                message(h, tid, m.getAsJsonObject("body"), m.getAsJsonObject("jsep"), grant);
                return;
            // Janus also takes detach and hangup at this level, but in this stub they fall to 453,
            // unknown request.
            default:
                error(socket, tid, 453, "Unknown request '" + janus + "'");
                return;
        }
        error(socket, tid, 459, "No such handle " + m.get("handle_id") + " in session " + session.id);
    }

    /** An audiobridge request on a handle: the synchronous ones answer at once, the others with an ack, then an event. */
    private void message(Handle h, String tid, JsonObject body, JsonObject jsep, String[] grant) {
        String request = string(body, "request"), roomId = string(body, "room");
        Room r = roomId == null ? null : rooms.get(roomId);
        boolean ours = r != null && r.roomId.equals(grant[0]);
        switch (request) {
            case "exists":
                success(h, tid, pluginData("success", roomId, "exists", ours && r.bridged));
                return;
            case "create":
                if (!ours || !String.valueOf(r.adminKey).equals(string(body, "secret"))) {
                    success(h, tid, pluginData("event", null, "error_code", 482, "error", "Unauthorized (wrong secret)"));
                } else if (r.bridged) {
                    success(h, tid, pluginData("event", null, "error_code", 486, "error", "Room " + roomId + " already exists"));
                } else {
                    r.bridged = true;
                    success(h, tid, pluginData("created", roomId, "permanent", false));
                }
                return;
            case "list":
                JsonArray list = new JsonArray();
                for (Room room : rooms.values()) {
                    if (room.bridged && !room.ended) list.add(obj("room", room.roomId, "description", room.roomNm, "num_participants", room.participants.size()));
                }
                success(h, tid, pluginData("success", null, "list", list));
                return;
            case "listparticipants":
                success(h, tid, pluginData("participants", roomId, "participants", ours ? participants(r, null) : new JsonArray()));
                return;
            default:
                break;
        }
        send(h.session.socket, obj("janus", "ack", "session_id", h.session.id, "transaction", tid));
        JsonObject data;
        JsonObject answer = null;
        switch (request) {
            case "join":
                if (!ours || !r.bridged) {
                    data = pluginData("event", null, "error_code", 485, "error", "No such room (" + roomId + ")");
                } else if (!String.valueOf(r.roomKey).equals(string(body, "pin"))) {
                    data = pluginData("event", null, "error_code", 482, "error", "Unauthorized (wrong pin)");
                } else if (r.participants.size() >= r.headCnt) {
                    data = pluginData("event", null, "error_code", 487, "error", "Too many participants");
                } else {
                    Participant p = new Participant();
                    p.display = string(body, "display");
                    p.muted = body.has("muted") && body.get("muted").getAsBoolean();
                    p.handle = h;
                    data = pluginData("joined", roomId, "id", p.id);
                    data.add("participants", participants(r, null));
                    h.room = r;
                    h.me = p;
                    r.participants.add(p);
                    event(h, tid, data, null);
                    joined(r, p);
                    return;
                }
                break;
            case "configure":
                if (h.me == null) {
                    data = pluginData("event", null, "error_code", 484, "error", "Can't configure (not in a room)");
                    break;
                }
                if (body.has("muted")) h.me.muted = body.get("muted").getAsBoolean();
                data = pluginData("event", h.room.roomId, "result", "ok");
                if (jsep != null && "offer".equalsIgnoreCase(string(jsep, "type"))) {
                    answer = obj("type", "answer", "sdp", answer(string(jsep, "sdp")));
                    h.answered = true;
                    h.me.setup = true;
                }
                break;
            case "leave":
                if (h.me == null) {
                    data = pluginData("event", null, "error_code", 484, "error", "Can't leave (not in a room)");
                    break;
                }
                Room left = h.room;
                data = pluginData("left", left.roomId, "id", h.me.id);
                leave(left, h.me);
                h.room = null;
                h.me = null;
                break;
            // Answered with an ack and then an event, while the audiobridge plugin answers destroy
            // at once with a success, as this stub does for create, exists and the lists.
            case "destroy":
                if (!ours || !String.valueOf(r.adminKey).equals(string(body, "secret"))) {
                    data = pluginData("event", null, "error_code", 482, "error", "Unauthorized (wrong secret)");
                    break;
                }
                event(h, tid, pluginData("destroyed", roomId), null);
                end(r);
                return;
            default:
                data = pluginData("event", null, "error_code", 481, "error", "Unknown request '" + request + "'");
        }
        event(h, tid, data, answer);
        up(h);
    }

    /** webrtcup, then whether audio comes in, once the handle has its answer and its ICE is complete. */
    private void up(Handle h) {
        // Janus sends webrtcup once ICE and DTLS have really connected. This stub waits instead
        // for an answered offer and a trickled completed candidate, so a handle that never
        // trickles completed never gets webrtcup.
        if (h.up || !h.answered || !h.iceDone) return;
        h.up = true;
        if (h.me != null) h.me.up = true;
        send(h.session.socket, obj("janus", "webrtcup", "session_id", h.session.id, "sender", h.id));
        media(h);
    }

    /**
     * Janus sends media when audio packets stop or resume arriving, but this stub sends it only
     * when the handle comes up or the receiving switch is set.
     */
    private void media(Handle h) {
        send(h.session.socket, obj("janus", "media", "session_id", h.session.id, "sender", h.id, "type", "audio", "receiving", receiving));
    }

    private void joined(Room r, Participant p) {
        JsonObject data = pluginData("joined", r.roomId);
        JsonArray one = new JsonArray();
        one.add(participant(p));
        data.add("participants", one);
        event(r, p, data);
    }

    private void leave(Room r, Participant p) {
        if (!r.participants.remove(p)) return;
        event(r, p, pluginData("event", r.roomId, "leaving", p.id));
    }

    /** The room ends: destroyed to its handles; new sessions of its tokens answer 403 from now on. */
    private void end(Room r) {
        if (r.ended) return;
        r.ended = true;
        event(r, null, pluginData("destroyed", r.roomId));
        r.participants.clear();
    }

    private synchronized void endExpired() {
        long now = System.currentTimeMillis();
        for (Room r : new ArrayList<>(rooms.values())) {
            try {
                if (!r.ended && r.expDate != null && seoul().parse(r.expDate).getTime() < now) end(r);
            } catch (java.text.ParseException ignored) {
                // a room without a readable end lasts
            }
        }
    }

    /** The answer the gateway gives an offer: each media line answered, with its ICE and DTLS parameters and a candidate. */
    private static String answer(String offer) {
        // The ICE credentials, fingerprint, SSRC and candidate port are random, unlike Janus,
        // which answers with the credentials, certificate fingerprint and candidates of its own
        // connection.
        String address = System.getProperty("stub.address", "127.0.0.1");
        Matcher opus = Pattern.compile("a=rtpmap:(\\d+) opus/48000/2").matcher(offer);
        String pt = opus.find() ? opus.group(1) : "111";
        StringBuilder s = new StringBuilder("v=0\r\no=- ").append(nextId()).append(" 1 IN IP4 ").append(address)
                .append("\r\ns=Janus AudioBridge\r\nt=0 0\r\na=group:BUNDLE 0\r\n");
        if (offer.contains("a=extmap-allow-mixed")) s.append("a=extmap-allow-mixed\r\n");
        s.append("a=msid-semantic: WMS janus\r\nm=audio 9 UDP/TLS/RTP/SAVPF ").append(pt).append("\r\nc=IN IP4 ").append(address)
                .append("\r\na=sendrecv\r\na=mid:0\r\na=rtcp-mux\r\na=ice-ufrag:").append(UUID.randomUUID().toString(), 0, 4)
                .append("\r\na=ice-pwd:").append(UUID.randomUUID().toString().replace("-", ""), 0, 22)
                .append("\r\na=ice-options:trickle\r\na=fingerprint:sha-256 ");
        for (int i = 0; i < 32; i++) s.append(i > 0 ? ":" : "").append(String.format("%02X", RANDOM.nextInt(256)));
        s.append("\r\na=setup:active\r\na=rtpmap:").append(pt).append(" opus/48000/2\r\na=msid:janus janusa0\r\na=ssrc:")
                .append(1 + RANDOM.nextInt(Integer.MAX_VALUE)).append(" cname:janus\r\na=candidate:1 1 udp 2015363327 ").append(address)
                .append(' ').append(20000 + RANDOM.nextInt(10000)).append(" typ host\r\na=end-of-candidates\r\n");
        return s.toString();
    }

    // messages

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    private static JsonObject pluginData(String kind, String room, Object... more) {
        JsonObject data = obj(more);
        data.addProperty("audiobridge", kind);
        if (room != null) data.addProperty("room", room);
        return data;
    }

    private static JsonObject data(String kind, Room r, String id) {
        return pluginData(kind, r.roomId, "id", id);
    }

    private static JsonObject participant(Participant p) {
        return obj("id", p.id, "display", p.display, "setup", p.setup, "muted", p.muted);
    }

    private static JsonArray participants(Room r, Participant but) {
        JsonArray a = new JsonArray();
        for (Participant p : r.participants) if (p != but) a.add(participant(p));
        return a;
    }

    private void success(Handle h, String tid, JsonObject data) {
        send(h.session.socket, obj("janus", "success", "session_id", h.session.id, "transaction", tid, "sender", h.id,
                "plugindata", obj("plugin", PLUGIN, "data", data)));
    }

    private void event(Handle h, String tid, JsonObject data, JsonObject jsep) {
        send(h.session.socket, obj("janus", "event", "session_id", h.session.id, "transaction", tid, "sender", h.id,
                "plugindata", obj("plugin", PLUGIN, "data", data), "jsep", jsep));
    }

    /** An event to the handles of the room's participants but one. */
    private void event(Room r, Participant but, JsonObject data) {
        for (Participant p : new ArrayList<>(r.participants)) if (p != but && p.handle != null) event(p.handle, null, data, null);
    }

    private static void error(WebSocket socket, String tid, int code, String reason) {
        send(socket, obj("janus", "error", "transaction", tid, "error", obj("code", code, "reason", reason)));
    }

    private static void send(WebSocket socket, JsonObject message) {
        socket.send(message.toString());
    }
}
