// Stands in for the mentoring server's audio-room endpoints on the API host: GET /mentoring/room/info gives the chat of
// State.mentoringChats to its mentor (ROLE001) or mentee (ROLE002), the member of the UID or web session cookie (another
// member gets no data), with its Seoul times, status, room (linkKeyNo), last leave, remaining time, question
// paper and memo; POST /mentoring/room/set-pre-room, set-member (entrance, start, exit, end: the status follows,
// linkKeyNo is kept), set-memo, set-time and set-break-away keep what they are sent. It plays the chat's other member:
// once the app's member has entered, the other one's app joins the Janus room (making it if the mentor has none yet),
// talks and leaves after the chat's peerJoin, peerTalk and peerLeave seconds, or when a test calls other(chatIdx,
// action).
package kr.co.talrera.brandapp.host.server;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MentoringApi implements StubServer.Part {
    public static final String MENTOR = "ROLE001", MENTEE = "ROLE002";

    /** A chat, as a run gives it (State.mentoringChats by chat number) and as the server keeps it. */
    public static final class Chat {
        /** The members' site ids. */
        public String mentor, mentee;
        /** Its start and end, in seconds from when the server first reads it (negative: already past). */
        public int start = 60, end = 3660;
        /** A member left this many seconds ago (lastLeveDtm), or null. */
        public Integer leftSecondsAgo;
        /** CORSRM001..006; null: made (CORSRM006), then it follows the members' steps. */
        public String chatStatus;
        public String linkKeyNo, questionPaper, memo, chatStartDt, chatEndDt, chatRealStartDt, chatRealEndDt, lastLeveDtm;
        public Long chatRemainderTime;
        public int corsReqNo = 1;
        /** Seconds after the app's member enters the room until the other member joins, talks (after joining), leaves. */
        public Integer peerJoin, peerTalk, peerLeave;
        /** The roles in the room, and the role of the member who uses the app. */
        public final Set<String> entered = new HashSet<>();
        public String app;
    }

    private final StubServer server;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "mentoring-stand-in");
        t.setDaemon(true);
        return t;
    });

    public MentoringApi(StubServer server) {
        this.server = server;
    }

    private JanusApi janus() {
        return server.part(JanusApi.class);
    }

    /** A chat between the two members (site ids), starting and ending this many seconds from now. */
    public Chat chat(String chatIdx, String mentor, String mentee, int start, int end) {
        Chat c = new Chat();
        c.mentor = mentor;
        c.mentee = mentee;
        c.start = start;
        c.end = end;
        synchronized (server) {
            server.state.mentoringChats.put(chatIdx, c);
            return read(c);
        }
    }

    /** The chat with its times set (the first read fixes them). */
    private static Chat read(Chat c) {
        long now = System.currentTimeMillis();
        if (c.chatStartDt == null) c.chatStartDt = JanusApi.seoul().format(now + c.start * 1000L);
        if (c.chatEndDt == null) c.chatEndDt = JanusApi.seoul().format(now + c.end * 1000L);
        if (c.leftSecondsAgo != null && c.lastLeveDtm == null) c.lastLeveDtm = JanusApi.seoul().format(now - c.leftSecondsAgo * 1000L);
        if (c.chatStatus == null) c.chatStatus = "CORSRM006";
        return c;
    }

    @Override
    public Object api(String call, Map<String, String> form, StubServer.Exchange x) {
        if (!call.startsWith("GET /mentoring/room/") && !call.startsWith("POST /mentoring/room/")) return null;
        synchronized (server) {
            Chat c = server.state.mentoringChats.get(form.get("chatIdx"));
            StubServer.Member m = JanusApi.member(server, x);
            String role = c == null || m == null ? null : m.id.equals(c.mentor) ? MENTOR : m.id.equals(c.mentee) ? MENTEE : null;
            if (role == null) {
                return call.startsWith("GET") ? Map.of("cd", "99", "msg", "success") : Map.of("cd", "1", "msg", "대화방 정보가 없습니다.");
            }
            read(c);
            c.app = role;
            String now = JanusApi.seoul().format(System.currentTimeMillis());
            switch (call) {
                case "GET /mentoring/room/info":
                    return Map.of("cd", "99", "msg", "success", "data", info(form.get("chatIdx"), c, role));
                case "POST /mentoring/room/set-member": {
                    String status = form.getOrDefault("status", "");
                    if (!form.getOrDefault("linkKeyNo", "").isEmpty()) c.linkKeyNo = form.get("linkKeyNo");
                    if (status.equals("entrance")) {
                        entered(c, role);
                        script(form.get("chatIdx"), c);
                    } else if (status.equals("start") && !c.chatStatus.equals("CORSRM005")) {
                        c.chatStatus = "CORSRM004";
                        c.chatRealStartDt = now;
                    } else if (status.equals("exit") || status.equals("end")) {
                        c.entered.remove(role);
                        c.chatStatus = "CORSRM005";
                        c.chatRealEndDt = now;
                    }
                    break;
                }
                case "POST /mentoring/room/set-memo":
                    c.memo = form.get("memo");
                    break;
                case "POST /mentoring/room/set-time":
                    c.chatRemainderTime = Long.parseLong(form.get("chatRemainTime"));
                    break;
                case "POST /mentoring/room/set-break-away":
                    c.chatRemainderTime = Long.parseLong(form.get("chatRemainTime"));
                    c.lastLeveDtm = JanusApi.seoul().format(Long.parseLong(form.get("lastLeveDtm")));
                    c.entered.remove(form.get("memIdx").equals(member(c.mentor).memIdx) ? MENTOR : MENTEE);
                    break;
                case "POST /mentoring/room/set-pre-room":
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

    private Map<String, Object> info(String chatIdx, Chat c, String role) {
        StubServer.Member mentor = member(c.mentor), mentee = member(c.mentee);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("corsReqNo", c.corsReqNo);
        d.put("chatIdx", Integer.parseInt(chatIdx));
        d.put("linkKeyNo", c.linkKeyNo);
        d.put("mentorIdx", mentor.memIdx);
        d.put("mentorNickName", mentor.name);
        d.put("mentorCompanyName", "예시컴퍼니");
        d.put("menteeIdx", mentee.memIdx);
        d.put("menteeNickName", mentee.name);
        d.put("selMemRole", role);
        d.put("chatStatus", c.chatStatus);
        d.put("chatStartDt", c.chatStartDt);
        d.put("chatEndDt", c.chatEndDt);
        d.put("chatRealStartDt", c.chatRealStartDt);
        d.put("chatRealEndDt", c.chatRealEndDt);
        d.put("chatRemainderTime", c.chatRemainderTime);
        d.put("questionPaper", c.questionPaper);
        d.put("memo", c.memo);
        d.put("lastLeveDtm", c.lastLeveDtm);
        return d;
    }

    /** A member is in the room: the status waits for the other one, or says both are in before the start. */
    private static void entered(Chat c, String role) {
        c.entered.add(role);
        if (c.chatStatus.equals("CORSRM004") || c.chatStatus.equals("CORSRM005")) return;
        c.chatStatus = c.entered.size() == 2 ? "CORSRM003" : c.entered.contains(MENTOR) ? "CORSRM002" : "CORSRM001";
    }

    private void script(String chatIdx, Chat c) {
        if (c.peerJoin == null) return;
        clock.schedule(() -> other(chatIdx, "join"), c.peerJoin, TimeUnit.SECONDS);
        if (c.peerTalk != null) clock.schedule(() -> other(chatIdx, "talk"), c.peerJoin + c.peerTalk, TimeUnit.SECONDS);
        if (c.peerLeave != null) clock.schedule(() -> other(chatIdx, "leave"), c.peerJoin + c.peerLeave, TimeUnit.SECONDS);
    }

    /**
     * The chat's other member (not the app's) as its app acts: "join" (the mentor makes the room first if it has none,
     * then enters), "talk", "leave".
     */
    public void other(String chatIdx, String action) {
        synchronized (server) {
            Chat c = read(server.state.mentoringChats.get(chatIdx));
            String role = MENTOR.equals(c.app) ? MENTEE : MENTOR;
            StubServer.Member m = member(role.equals(MENTOR) ? c.mentor : c.mentee);
            if (c.linkKeyNo == null && role.equals(MENTOR) && action.equals("join")) {
                c.linkKeyNo = janus().create(chatIdx, "mentoring", c.chatEndDt, m.memIdx).roomId;
            }
            if (c.linkKeyNo == null || janus().peer(c.linkKeyNo, m.name, action) == null) return;
            if (action.equals("join")) entered(c, role);
            if (action.equals("leave")) c.entered.remove(role);
        }
    }
}
