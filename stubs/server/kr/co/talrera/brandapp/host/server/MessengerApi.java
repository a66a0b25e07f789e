// Stands in for the messenger's back ends, which can't be had here: the API server's /messenger/* paths (room list,
// rooms, messages, bookmark, hide, block, terms, blacklist, schedule, token) and the chat server
// (couple-chat.company.example, PrefDefault.currentChatServer): STOMP 1.2 over a WebSocket at /ws-couple/websocket.
// A Part of StubServer (the host's, not the app's). The caller of an API path is the member of the UID cookie; the
// socket's is the member of the messenger token given at CONNECT.
// Its data is StubServer.State.messenger (one place, plain fields, for any Part to read): rooms between a member and a
// company's member, their messages, and who agreed to the terms or is blacklisted. Starting state, e.g.
// {"members":[{"id":"tester","memIdx":"1001"},{"id":"hr","name":"김담당","gb":"c","memIdx":"2001"}],
//  "messenger":{"rooms":[{"roomNo":1,"hiringSpecSeq":500,"hispTitle":"디자이너","member":"1001","partner":"2001",
//  "company":"(주)예시"}],"messages":[{"roomNo":1,"memNo":"2001","msg":"안녕하세요"}]}}
// The other member is played by the setters (say, readAll, memState, frame, drop) or, from the launcher, by
// POST /_stub/messenger/{say,read,state,frame,drop} with room_no, mem_no, msg, kind or json.
package kr.co.talrera.brandapp.host.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public final class MessengerApi implements StubServer.Part {
    /** The chat server's host (PrefDefault.currentChatServer). */
    public static final String CHAT_HOST = "couple-chat.company.example";

    /** The messenger's data: StubServer.State.messenger. */
    public static class Data {
        public List<Room> rooms = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        /** Members (memIdx) who haven't agreed to the messenger's terms (agreePolicy false until save-term). */
        public Set<String> unagreed = new HashSet<>();
        /** Blacklisted members (memIdx) and the day their ban ends (yyyy-MM-dd). */
        public Map<String, String> blacklist = new HashMap<>();
        /** Members' resume status (1, 2: open, the dashboard counts offers; else not open); 1 when not named. */
        public Map<String, Integer> resumeOpen = new HashMap<>();
        /** While set, every /messenger/ path answers cd "500" with this message. */
        public String error;
        /** While true, the chat server refuses the WebSocket upgrade. */
        public boolean down;
        /** Members' profile fields (memIdx: {field: value}, as the app reads them), for MessengerProfileApi. */
        public Map<String, Map<String, Object>> profiles = new HashMap<>();
    }

    /** A room between a member and a company's member (partner), about one job posting. */
    public static class Room {
        public long roomNo;
        public Long hiringSpecSeq;
        public String hispTitle, member, partner, company;
        public boolean expired;
        /** The members (memIdx) who bookmarked or hid the room, who block the other one, who left the site. */
        public Set<String> bookmarked = new HashSet<>(), hidden = new HashSet<>(), blocking = new HashSet<>(), out = new HashSet<>();
        /** The offers' history (/messenger/profile/schedule's list), as the app reads it. */
        public List<Map<String, Object>> suggests = new ArrayList<>();

        public String other(String memIdx) {
            return memIdx.equals(member) ? partner : member;
        }
    }

    /** A message; msgNo and regDt are given where the starting state has none. */
    public static class Message {
        public long roomNo, msgNo;
        public String memNo, msg, type = "normal", regDt;
        /** Read by the room's other member. */
        public boolean read;
    }

    private static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private final StubServer server;
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();

    public MessengerApi(StubServer server) {
        this.server = server;
    }

    public Data data() {
        return server.state.messenger;
    }

    public Room room(long roomNo) {
        return data().rooms.stream().filter(r -> r.roomNo == roomNo).findFirst().orElse(null);
    }

    /** The room's messages, oldest first, numbered. */
    public List<Message> messages(long roomNo) {
        synchronized (server) {
            long next = data().messages.stream().mapToLong(m -> m.msgNo).max().orElse(0);
            for (Message m : data().messages) {
                if (m.msgNo == 0) m.msgNo = ++next;
                if (m.regDt == null) m.regDt = now();
            }
            return data().messages.stream().filter(m -> m.roomNo == roomNo).sorted(Comparator.comparingLong(m -> m.msgNo))
                .collect(Collectors.toList());
        }
    }

    @Override
    public Object api(String call, Map<String, String> f, StubServer.Exchange x) {
        synchronized (server) {
            if (x.host.startsWith(CHAT_HOST)) {
                if (!x.path.equals("/ws-couple/websocket")) return null;
                if (data().down) return StubServer.send(x, 503, "text/plain", "down");
                return new MockResponse().withWebSocketUpgrade(new Session());
            }
            if (call.startsWith("POST /_stub/messenger/")) {
                Map<String, String> q = new HashMap<>(f);
                for (String n : x.request.getRequestUrl().queryParameterNames()) q.put(n, x.request.getRequestUrl().queryParameter(n));
                return control(call.substring(22), q);
            }
            if (!x.path.startsWith("/messenger/")) return null;
            if (data().error != null) return Map.of("cd", "500", "msg", data().error);
            String me = caller(x);
            if (me == null || server.members().get(me) == null) return Map.of("cd", "401", "msg", "로그인 후 이용해 주세요.");
            Room room = f.containsKey("room_no") ? room(Long.parseLong(f.get("room_no"))) : null;
            if (f.containsKey("room_no") && (room == null || !me.equals(room.member) && !me.equals(room.partner))) {
                return Map.of("cd", "404", "msg", "채팅방이 없습니다.");
            }
            switch (call) {
                case "GET /messenger/token": {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, me);
                    return ok(Map.of("id", server.members().get(me).id, "token", token,
                            "expire_dt", new SimpleDateFormat(DATE).format(new Date(System.currentTimeMillis() + 3600_000))));
                }
                case "GET /messenger/room/list":
                    return ok(roomList(me, f));
                case "GET /messenger/room": {
                    if (room == null) room = data().rooms.stream().filter(r -> me.equals(r.member) || me.equals(r.partner))
                            .filter(r -> Objects.equals(String.valueOf(r.hiringSpecSeq), f.get("hiring_spec_seq"))).findFirst().orElse(null);
                    return room == null ? Map.of("cd", "404", "msg", "채팅방이 없습니다.") : ok(view(room, me));
                }
                case "GET /messenger/message/list":
                    return ok(messageList(room, me, f));
                case "POST /messenger/room/hide":
                    toggle(room.hidden, me, "1".equals(f.get("hide")));
                    return ok(Map.of("success", true));
                case "POST /messenger/room/bookmark":
                    toggle(room.bookmarked, me, "1".equals(f.get("bookmark")));
                    return ok(Map.of("chttRoomNo", String.valueOf(room.roomNo), "receiveMemNo", room.other(me),
                            "bookmark", String.valueOf(room.bookmarked.contains(me))));
                case "POST /messenger/room/block":
                    block(room, me, "1".equals(f.get("block")));
                    return ok(Map.of("roomNo", String.valueOf(room.roomNo), "blockedMemNo", room.other(me),
                            "blockedMemStatus", room.blocking.contains(me)));
                case "POST /messenger/profile/save-term":
                    data().unagreed.remove(me);
                    return ok(null);
                case "GET /messenger/profile/blacklist": {
                    String until = data().blacklist.get(me);
                    if (until == null) return Map.of("cd", "404", "msg", "제재 이력이 없습니다.");
                    return ok(Map.of("blst_str_dt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "blst_end_dt", until,
                            "blst_open_dt", until, "blst_mod_mem_no", 1, "delr_cnt", 0));
                }
                case "GET /messenger/profile/schedule":
                    return ok(Map.of("list", room.suggests));
                default:
                    return null;
            }
        }
    }

    // the other member's doings

    /** The member sends a message to the room, as its SEND_MSG does. */
    public void say(long roomNo, String memNo, String text) {
        synchronized (server) {
            Room room = room(roomNo);
            Message m = new Message();
            m.roomNo = roomNo;
            m.memNo = memNo;
            m.msg = text;
            data().messages.add(m);
            messages(roomNo);
            Map<String, Object> info = Map.of("msg", m.msg, "msgNo", m.msgNo, "msgType", m.type, "regDt", m.regDt, "filters", List.of());
            String other = room.other(memNo);
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("msgKind", "RECEIVE_MSG");
            live.put("roomNo", roomNo);
            live.put("unReadCnt", unread(room, other));
            live.put("msgInfo", info);
            live.put("sender", person(room, memNo));
            live.put("receiver", person(room, other));
            publish("/sub/chat/room/" + roomNo, live);
            publish("/sub/user/" + memNo, live);
            publish("/sub/user/" + other, live);
        }
    }

    /** The member reads every message of the other one in the room, as its SEND_READ_ALL does. */
    public void readAll(long roomNo, String memNo) {
        synchronized (server) {
            for (Message m : messages(roomNo)) if (!m.memNo.equals(memNo)) m.read = true;
            publish("/sub/chat/room/" + roomNo, Map.of("msgKind", "RECEIVE_READ_ALL", "memNo", Long.parseLong(memNo), "roomNo", roomNo));
        }
    }

    /** The member's state changes: BLOCK, UNBLOCK (it blocks the other one), BLACKLIST, EXPIRATION, MEM_OUT. */
    public void memState(long roomNo, String memNo, String kind) {
        synchronized (server) {
            Room room = room(roomNo);
            switch (kind) {
                case "BLOCK":
                case "UNBLOCK":
                    block(room, memNo, kind.equals("BLOCK"));
                    return;
                case "BLACKLIST":
                    data().blacklist.put(memNo, new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400_000)));
                    break;
                case "EXPIRATION":
                    room.expired = true;
                    break;
                case "MEM_OUT":
                    room.out.add(memNo);
                    break;
                default:
                    throw new IllegalArgumentException(kind);
            }
            publish("/sub/chat/room/" + roomNo, Map.of("msgKind", kind, "memNo", Long.parseLong(memNo), "roomNo", roomNo));
        }
    }

    /** Sends this JSON to the room's topic as it is (a frame of a kind the app may not know). */
    public void frame(long roomNo, String json) {
        synchronized (server) {
            publish("/sub/chat/room/" + roomNo, JsonParser.parseString(json));
        }
    }

    /** Every chat connection breaks off (no close handshake). */
    public void drop() {
        synchronized (server) {
            for (Session s : new ArrayList<>(sessions)) s.ws.cancel();
            sessions.clear();
        }
    }

    /** The connections' subscriptions (destinations), for tests. */
    public List<String> subscriptions() {
        synchronized (server) {
            return sessions.stream().flatMap(s -> s.subs.values().stream()).collect(Collectors.toList());
        }
    }

    private Object control(String action, Map<String, String> f) {
        long roomNo = Long.parseLong(f.getOrDefault("room_no", "0"));
        switch (action) {
            case "say": say(roomNo, f.get("mem_no"), f.get("msg")); break;
            case "read": readAll(roomNo, f.get("mem_no")); break;
            case "state": memState(roomNo, f.get("mem_no"), f.get("kind")); break;
            case "frame": frame(roomNo, f.get("json")); break;
            case "drop": drop(); break;
            default: return null;
        }
        return ok(null);
    }

    // the API's answers

    private Map<String, Object> roomList(String me, Map<String, String> f) {
        List<Room> rooms = data().rooms.stream().filter(r -> me.equals(r.member) || me.equals(r.partner)).filter(r -> {
            boolean hidden = r.hidden.contains(me);
            if ("true".equals(f.get("hide"))) return hidden;
            if ("true".equals(f.get("expire"))) return r.expired;
            if ("true".equals(f.get("bookmark"))) return !hidden && r.bookmarked.contains(me);
            if ("true".equals(f.get("new_msg"))) return !hidden && unread(r, me) > 0;
            return !hidden;
        }).filter(r -> {
            // search: the keyword in the posting's title (hispTitle), the company's name (company), or either
            String s = f.get("search"), type = f.get("search_type");
            if (s == null) return true;
            boolean title = r.hispTitle != null && r.hispTitle.contains(s), company = r.company != null && r.company.contains(s);
            return "hispTitle".equals(type) ? title : "company".equals(type) ? company : title || company;
        }).sorted(Comparator.comparing((Room r) -> last(r) == null ? "" : last(r).regDt).reversed()).collect(Collectors.toList());
        int page = Integer.parseInt(f.getOrDefault("page", "1")), count = Integer.parseInt(f.getOrDefault("page_count", "10"));
        List<Map<String, Object>> views = new ArrayList<>();
        for (int i = (page - 1) * count; i < Math.min(rooms.size(), page * count); i++) views.add(view(rooms.get(i), me));
        List<Room> mine = data().rooms.stream().filter(r -> me.equals(r.member)).collect(Collectors.toList());
        int answered = (int) mine.stream().filter(r -> messages(r.roomNo).stream().anyMatch(m -> me.equals(m.memNo))).count();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("agreePolicy", !data().unagreed.contains(me));
        d.put("checkBlackList", data().blacklist.containsKey(me));
        d.put("roomListInfoDtoList", views);
        d.put("totalPages", Math.max(1, (rooms.size() + count - 1) / count));
        d.put("totalRooms", rooms.size());
        d.put("resumeOpenStatusCode", data().resumeOpen.getOrDefault(me, 1));
        d.put("suggestReadyCount", mine.size() - answered);
        d.put("suggestCompleteCount", answered);
        d.put("suggestTotalCount", mine.size());
        d.put("memTp", server.members().get(me).gb);
        return d;
    }

    /** The room as the member sees it (the app's Room). */
    public Map<String, Object> view(Room room, String me) {
        String other = room.other(me);
        StubServer.Member o = server.members().get(other);
        Message last = last(room);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("chttRoomNo", room.roomNo);
        v.put("myMemNo", Long.parseLong(me));
        v.put("receiveMemNo", Long.parseLong(other));
        v.put("memTp", o == null ? null : o.gb);
        v.put("profileName", o == null ? null : o.name);
        v.put("imgType", "profile");
        v.put("company", other.equals(room.partner) ? room.company : null);
        v.put("memState", room.out.contains(other) ? "out" : "normal");
        v.put("unReadMessageCount", unread(room, me));
        v.put("lastMessage", last == null ? null : last.msg);
        v.put("lastSender", last == null ? null : me.equals(last.memNo) ? "me" : "other");
        v.put("lastSendDate", last == null ? null : last.regDt);
        v.put("bookmark", room.bookmarked.contains(me));
        v.put("messageType", last == null ? null : last.type);
        v.put("agreePolicy", !data().unagreed.contains(me));
        v.put("block", room.blocking.contains(me));
        v.put("hispTitle", room.hispTitle);
        v.put("hide", room.hidden.contains(me));
        v.put("profileShow", true);
        return v;
    }

    /** recent=1: from msg_no on, oldest first; recent=0: up to msg_no, newest first; no msg_no: the last page_count. */
    private Map<String, Object> messageList(Room room, String me, Map<String, String> f) {
        List<Message> all = messages(room.roomNo);
        int count = Integer.parseInt(f.getOrDefault("page_count", "20"));
        long from = Long.parseLong(f.getOrDefault("msg_no", "0"));
        List<Message> page = new ArrayList<>();
        if (count > 0 && f.containsKey("msg_no") && "1".equals(f.get("recent"))) {
            all.stream().filter(m -> m.msgNo >= from).limit(count).forEach(page::add);
        } else if (count > 0) {
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                if (!f.containsKey("msg_no") || all.get(i).msgNo <= from) page.add(all.get(i));
            }
        }
        String other = room.other(me);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("blackList", data().blacklist.containsKey(me) || data().blacklist.containsKey(other));
        d.put("block", room.blocking.contains(me));
        d.put("blocked", room.blocking.contains(other));
        d.put("expire", room.expired);
        d.put("state", room.out.contains(other) ? "out" : "normal");
        d.put("totalDeclareCount", "0");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message m : page) {
            StubServer.Member s = server.members().get(m.memNo);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("checkRead", m.read);
            v.put("chttMemNo", Long.parseLong(m.memNo));
            v.put("chttMsgCnnt", m.msg);
            v.put("chttMsgNo", m.msgNo);
            v.put("company", m.memNo.equals(room.partner) ? room.company : null);
            v.put("createDateTime", m.regDt);
            v.put("declare", false);
            v.put("imgType", "profile");
            v.put("memType", s == null ? null : s.gb);
            v.put("messageType", m.type);
            v.put("profileName", s == null ? null : s.name);
            list.add(v);
        }
        d.put("messageInfoList", list);
        return d;
    }

    private Map<String, Object> person(Room room, String memNo) {
        StubServer.Member m = server.members().get(memNo);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("memNo", Long.parseLong(memNo));
        p.put("memType", m == null ? null : m.gb);
        p.put("profileName", m == null ? null : m.name);
        p.put("imgType", "profile");
        p.put("company", memNo.equals(room.partner) ? room.company : null);
        p.put("unReadCnt", unread(room, memNo));
        return p;
    }

    private int unread(Room room, String memNo) {
        return (int) messages(room.roomNo).stream().filter(m -> !m.memNo.equals(memNo) && !m.read).count();
    }

    private Message last(Room room) {
        List<Message> all = messages(room.roomNo);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private void block(Room room, String memNo, boolean block) {
        toggle(room.blocking, memNo, block);
        publish("/sub/chat/room/" + room.roomNo, Map.of("msgKind", block ? "BLOCK" : "UNBLOCK", "memNo", Long.parseLong(memNo),
                "roomNo", room.roomNo));
    }

    private static void toggle(Set<String> set, String memNo, boolean on) {
        if (on) set.add(memNo); else set.remove(memNo);
    }

    private static String uid(String cookie) {
        return cookie(cookie, "UID");
    }

    private static String cookie(String cookies, String name) {
        for (String c : String.valueOf(cookies).split(";")) if (c.trim().startsWith(name + "=")) return c.trim().substring(name.length() + 1);
        return null;
    }

    /** The caller: the member of the UID cookie, else the one whose device token the Cookie carries, else the first member
     *  (a screen started on its own, signed in before). */
    String caller(StubServer.Exchange x) {
        String uid = uid(x.header("Cookie")), token = cookie(x.header("Cookie"), "deviceToken");
        if (uid != null) return uid;
        Collection<StubServer.Member> all = server.members().values();
        return all.stream().filter(m -> token != null && token.equals(m.deviceToken)).findFirst()
                .or(() -> all.stream().findFirst()).map(m -> m.memIdx).orElse(null);
    }

    private static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cd", "99");
        m.put("msg", "success");
        if (data != null) m.put("data", data);
        return m;
    }

    // the chat server: STOMP frames over the WebSocket

    private void publish(String destination, Object body) {
        String json = server.gson().toJson(body);
        for (Session s : sessions) {
            s.subs.forEach((id, dest) -> {
                if (dest.equals(destination)) s.send("MESSAGE", Map.of("subscription", id, "destination", dest,
                        "message-id", UUID.randomUUID().toString(), "content-type", "application/json"), json);
            });
        }
    }

    /** One chat connection: its member (from the token at CONNECT) and its subscriptions by id. */
    private final class Session extends WebSocketListener {
        WebSocket ws;
        String memNo;
        final Map<String, String> subs = new LinkedHashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            for (String frame : text.split("\u0000")) {
                frame = frame.replaceFirst("^[\r\n]+", "");
                if (frame.isEmpty()) continue; // a heartbeat
                int end = frame.indexOf("\n\n");
                String[] lines = (end < 0 ? frame : frame.substring(0, end)).split("\n");
                Map<String, String> h = new HashMap<>();
                for (int i = 1; i < lines.length; i++) {
                    int colon = lines[i].indexOf(':');
                    if (colon > 0) h.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1).replace("\\c", ":"));
                }
                String body = end < 0 ? "" : frame.substring(end + 2);
                synchronized (server) {
                    handle(lines[0].trim(), h, body);
                }
            }
        }

        private void handle(String command, Map<String, String> h, String body) {
            if (command.equals("CONNECT") || command.equals("STOMP")) {
                memNo = tokens.get(h.get("Authorization"));
                if (memNo == null) {
                    send("ERROR", Map.of("message", "invalid token"), "");
                    ws.close(1000, null);
                    return;
                }
                sessions.add(this);
                send("CONNECTED", Map.of("version", "1.2", "heart-beat", "0,0"), "");
            } else if (memNo == null) {
                send("ERROR", Map.of("message", "not connected"), "");
            } else if (command.equals("SUBSCRIBE")) {
                subs.put(h.get("id"), h.get("destination"));
            } else if (command.equals("UNSUBSCRIBE")) {
                subs.remove(h.get("id"));
            } else if (command.equals("DISCONNECT")) {
                sessions.remove(this);
                ws.close(1000, null);
            } else if (command.equals("SEND") && "/pub/chat/message".equals(h.get("destination"))) {
                JsonObject m = JsonParser.parseString(body).getAsJsonObject();
                long roomNo = m.get("roomNo").getAsLong();
                Room room = room(roomNo);
                if (room == null || !memNo.equals(room.member) && !memNo.equals(room.partner)) return;
                switch (m.get("msgKind").getAsString()) {
                    case "SEND_MSG":
                        say(roomNo, memNo, m.get("msg").getAsString());
                        break;
                    case "SEND_READ": {
                        long msgNo = m.get("msgNo").getAsLong();
                        messages(roomNo).stream().filter(x -> x.msgNo == msgNo && !x.memNo.equals(memNo)).forEach(x -> x.read = true);
                        publish("/sub/chat/room/" + roomNo, Map.of("msgKind", "RECEIVE_READ", "memNo", Long.parseLong(memNo),
                                "msgNo", msgNo, "roomNo", roomNo));
                        break;
                    }
                    case "SEND_READ_ALL":
                        readAll(roomNo, memNo);
                        break;
                    default:
                }
            }
        }

        void send(String command, Map<String, String> headers, String body) {
            StringBuilder out = new StringBuilder(command).append('\n');
            headers.forEach((k, v) -> out.append(k).append(':').append(command.equals("CONNECTED") ? v : v.replace(":", "\\c")).append('\n'));
            ws.send(out.append('\n').append(body).append('\u0000').toString());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onClosed(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (server) {
                sessions.remove(this);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClosed(webSocket, 0, null);
        }
    }
}
