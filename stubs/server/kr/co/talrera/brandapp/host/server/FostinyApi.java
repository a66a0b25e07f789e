// Stands in for the Fostiny server's audio-counselling endpoints on the API host: GET /fostiny/conversation/room-info
// gives the conversation of State.fostinyRooms to its counsellor (ROLE001) or teller (ROLE002), the member of the UID or
// web session cookie (another member gets no data), with its Seoul times, status, room (linkKeyNo: the one it was sent,
// else the Janus room made for its number), last leave, method and pay type, seconds, price and order; a conversation
// whose audio room has expired (CORSRM009) answers cd 5213. POST send-push-to-counselor (counted),
// update-member-in-room(-on-pay-later) (entrance, start, exit, cancel, hang_up, expire: the status follows,
// link_key_no is kept), update-remain|progress-time-second-of-room, update-by-break-away-in-room(-on-pay-later) (the
// last leave) and insert-log keep what they are sent. It plays the conversation's other member: the counsellor's app
// answers the teller's pushes on the peerAfterPushes-th push (never when null) by joining the Janus room; the teller's
// app waits in the room when the counsellor's app first reads it (otherIn); the other member leaves peerLeave seconds
// after joining, or when a test calls other(roomNo, action).
package kr.co.talrera.brandapp.host.server;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FostinyApi implements StubServer.Part {
    public static final String COUNSELOR = "ROLE001", TELLER = "ROLE002";
    private static final String PATH = "/fostiny/conversation/";

    /** A conversation, as a run gives it (State.fostinyRooms by room number) and as the server keeps it. */
    public static final class Conversation {
        /** The members' site ids. */
        public String counsel, client;
        /** Its start and end, in seconds from when the server first reads it (negative: already past). */
        public int start = -60, end = 1140;
        /** A member left this many seconds ago (lastLeaveDtm), or null. */
        public Integer leftSecondsAgo;
        /** CORSRM001..015; null: made (CORSRM006), then it follows the members' steps. */
        public String roomStatus;
        /** COSL_MTOD_01 realtime, 02 reservation; PAY_TP_01 pay later, 02 prepaid. */
        public String coslMtodCd = "COSL_MTOD_01", payTpCd = "PAY_TP_02";
        public String linkKeyNo, conversationStartDtm, conversationEndDtm, realConversationStartDtm, realConversationEndDtm,
                lastLeaveDtm, counselProfileImageUrl;
        /** Prepaid: the seconds left (null: start to end); pay later: the seconds used. */
        public Long remainConversationTimeSecond, progressConversationTimeSecond = 0L;
        public long pricePerMinute = 1500, ordNo = 77001;
        /** The push on which the counsellor's app joins (null: never); the teller waits in the room (counsellor's app). */
        public Integer peerAfterPushes, peerLeave;
        public boolean otherIn;
        /** Pushes the teller's app sent; the roles in the room, and the role of the member who uses the app. */
        public int pushes;
        public final Set<String> entered = new HashSet<>();
        public String app;
    }

    private final StubServer server;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "fostiny-stand-in");
        t.setDaemon(true);
        return t;
    });

    public FostinyApi(StubServer server) {
        this.server = server;
    }

    private JanusApi janus() {
        return server.part(JanusApi.class);
    }

    /** A conversation between the two members (site ids), starting and ending this many seconds from now. */
    public Conversation conversation(String roomNo, String counsel, String client, int start, int end) {
        Conversation c = new Conversation();
        c.counsel = counsel;
        c.client = client;
        c.start = start;
        c.end = end;
        synchronized (server) {
            server.state.fostinyRooms.put(roomNo, c);
            return read(c);
        }
    }

    /** The conversation with its times set (the first read fixes them). */
    private static Conversation read(Conversation c) {
        long now = System.currentTimeMillis();
        if (c.conversationStartDtm == null) c.conversationStartDtm = JanusApi.seoul().format(now + c.start * 1000L);
        if (c.conversationEndDtm == null) c.conversationEndDtm = JanusApi.seoul().format(now + c.end * 1000L);
        if (c.leftSecondsAgo != null && c.lastLeaveDtm == null) c.lastLeaveDtm = JanusApi.seoul().format(now - c.leftSecondsAgo * 1000L);
        if (c.remainConversationTimeSecond == null) c.remainConversationTimeSecond = (long) (c.end - c.start);
        if (c.roomStatus == null) c.roomStatus = "CORSRM006";
        return c;
    }

    @Override
    public Object api(String call, Map<String, String> form, StubServer.Exchange x) {
        if (!call.startsWith("GET " + PATH) && !call.startsWith("POST " + PATH)) return null;
        synchronized (server) {
            String roomNo = form.get("conversation_room_no");
            Conversation c = server.state.fostinyRooms.get(roomNo);
            StubServer.Member m = JanusApi.member(server, x);
            String role = c == null || m == null ? null : m.id.equals(c.counsel) ? COUNSELOR : m.id.equals(c.client) ? TELLER : null;
            if (role == null) {
                return call.startsWith("GET") ? Map.of("cd", "99", "msg", "success") : Map.of("cd", "1", "msg", "상담방 정보가 없습니다.");
            }
            read(c);
            if (c.roomStatus.equals("CORSRM009")) return Map.of("cd", "5213", "msg", "상담방 이용기간이 만료되었습니다.");
            c.app = role;
            String now = JanusApi.seoul().format(System.currentTimeMillis());
            switch (call.substring(call.indexOf(PATH) + PATH.length())) {
                case "room-info":
                    if (c.linkKeyNo == null && janus().roomByKey(roomNo) != null) c.linkKeyNo = janus().roomByKey(roomNo).roomId;
                    if (c.otherIn && role.equals(COUNSELOR)) {
                        c.otherIn = false;
                        other(roomNo, "join");
                    }
                    return Map.of("cd", "99", "msg", "success", "data", info(roomNo, c, role));
                case "send-push-to-counselor":
                    c.pushes++;
                    if (c.peerAfterPushes != null && c.pushes == c.peerAfterPushes) clock.schedule(() -> other(roomNo, "join"), 1, TimeUnit.SECONDS);
                    break;
                case "update-member-in-room":
                case "update-member-in-room-on-pay-later": {
                    String status = form.getOrDefault("status", "");
                    if (!form.getOrDefault("link_key_no", "").isEmpty()) c.linkKeyNo = form.get("link_key_no");
                    if (form.containsKey("progress_time_second")) c.progressConversationTimeSecond = Long.parseLong(form.get("progress_time_second"));
                    if (status.equals("entrance")) {
                        entered(c, role);
                    } else if (status.equals("start") && !c.roomStatus.equals("CORSRM005")) {
                        c.roomStatus = "CORSRM004";
                        c.realConversationStartDtm = now;
                    } else if (!status.equals("start")) {
                        c.entered.remove(role);
                        c.roomStatus = "CORSRM005";
                        c.realConversationEndDtm = now;
                    }
                    break;
                }
                case "update-remain-time-second-of-room":
                    c.remainConversationTimeSecond = Long.parseLong(form.get("remain_time_second"));
                    break;
                case "update-progress-time-second-of-room":
                    c.progressConversationTimeSecond = Long.parseLong(form.get("progress_time_second"));
                    break;
                case "update-by-break-away-in-room":
                case "update-by-break-away-in-room-on-pay-later":
                    if (form.containsKey("remain_time_second")) c.remainConversationTimeSecond = Long.parseLong(form.get("remain_time_second"));
                    if (form.containsKey("progress_time_second")) c.progressConversationTimeSecond = Long.parseLong(form.get("progress_time_second"));
                    c.lastLeaveDtm = JanusApi.seoul().format(Long.parseLong(form.get("last_leave_time_millis")));
                    c.entered.remove("counsel".equals(form.get("mem_type")) ? COUNSELOR : TELLER);
                    break;
                case "insert-log":
                    break;
                default:
                    return null;
            }
            return Map.of("cd", "99", "success", "Y", "msg", "success");
        }
    }

    private StubServer.Member member(String id) {
        StubServer.Member m = server.member(id);
        return m != null ? m : new StubServer.Member();
    }

    private Map<String, Object> info(String roomNo, Conversation c, String role) {
        StubServer.Member counsel = member(c.counsel), client = member(c.client);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("conversationRequestNo", 1);
        d.put("conversationRoomNo", Integer.parseInt(roomNo));
        d.put("linkKeyNo", c.linkKeyNo);
        d.put("counselMemIdx", counsel.memIdx);
        d.put("counselName", counsel.name);
        d.put("counselProfileImageUrl", c.counselProfileImageUrl);
        d.put("clientMemIdx", client.memIdx);
        d.put("clientNickName", client.name);
        d.put("selMemRole", role);
        d.put("roomStatus", c.roomStatus);
        d.put("conversationStartDtm", c.conversationStartDtm);
        d.put("conversationEndDtm", c.conversationEndDtm);
        d.put("realConversationStartDtm", c.realConversationStartDtm);
        d.put("realConversationEndDtm", c.realConversationEndDtm);
        d.put("remainConversationTimeSecond", c.remainConversationTimeSecond);
        d.put("lastLeaveDtm", c.lastLeaveDtm);
        d.put("coslMtodCd", c.coslMtodCd);
        d.put("payTpCd", c.payTpCd);
        d.put("progressConversationTimeSecond", c.progressConversationTimeSecond);
        d.put("pricePerMinute", c.pricePerMinute);
        d.put("ordNo", c.ordNo);
        return d;
    }

    /** A member is in the room: the status waits for the other one, or says both are in before the start. */
    private static void entered(Conversation c, String role) {
        c.entered.add(role);
        if (c.roomStatus.equals("CORSRM004") || c.roomStatus.equals("CORSRM005")) return;
        c.roomStatus = c.entered.size() == 2 ? "CORSRM003" : c.entered.contains(COUNSELOR) ? "CORSRM002" : "CORSRM001";
    }

    /**
     * The conversation's other member (not the app's) as its app acts: "join" (the teller makes the room first if it
     * has none, then enters), "leave".
     */
    public void other(String roomNo, String action) {
        synchronized (server) {
            Conversation c = read(server.state.fostinyRooms.get(roomNo));
            String role = COUNSELOR.equals(c.app) ? TELLER : COUNSELOR;
            StubServer.Member m = member(role.equals(COUNSELOR) ? c.counsel : c.client);
            if (c.linkKeyNo == null && role.equals(TELLER) && action.equals("join")) {
                String expDate = JanusApi.seoul().format(System.currentTimeMillis() + (c.end + 600) * 1000L);
                c.linkKeyNo = janus().create(roomNo, "fostiny", expDate, m.memIdx).roomId;
            }
            if (c.linkKeyNo == null || janus().peer(c.linkKeyNo, m.name, action) == null) return;
            if (action.equals("join")) {
                entered(c, role);
                if (c.peerLeave != null) clock.schedule(() -> other(roomNo, "leave"), c.peerLeave, TimeUnit.SECONDS);
            }
            if (action.equals("leave")) c.entered.remove(role);
        }
    }
}
