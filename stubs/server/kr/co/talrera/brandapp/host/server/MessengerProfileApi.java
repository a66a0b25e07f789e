// The servers' stand-in's part for the messenger's profiles and reports (a StubServer.Part), beside MessengerApi, whose
// data (StubServer.State.messenger) it reads. The host's part, not the app's. For the member of the UID cookie:
// GET /messenger/profile (the member's own profile), POST /messenger/profile/save (chat hours and introduction, sent
// in the query string), GET /messenger/profile/member (the other member of a room: target_mem_no, room_no) and
// POST /messenger/message/declare (a report on a message of one of the member's rooms: data.success, or failReason
// "duplicate" for a message the member reported already, "maxOver" past maxDeclares reports in one room).
// A profile is the member's fields (name, type, the room's company) under MessengerApi.Data.profiles' fields for it,
// named as the app reads them, e.g. {"2001":{"intd_cnnt":"...","csn":"1234","anwr_rt":"80"}}.
package kr.co.talrera.brandapp.host.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MessengerProfileApi implements StubServer.Part {
    /** How many messages a member may report in one room. */
    public int maxDeclares = 3;
    private final StubServer server;
    /** The reports made: reporter, room, msg_no. */
    private final List<String[]> declares = new ArrayList<>();

    public MessengerProfileApi(StubServer server) {
        this.server = server;
    }

    @Override
    public Object api(String call, Map<String, String> f, StubServer.Exchange x) {
        if (!x.path.startsWith("/messenger/")) return null;
        synchronized (server) {
            MessengerApi chat = server.part(MessengerApi.class);
            String me = chat.caller(x);
            if (me == null || server.members().get(me) == null) return null;
            switch (call) {
                case "GET /messenger/profile":
                    return MessengerApi.ok(profile(me, null));
                case "POST /messenger/profile/save": {
                    // the values come in the query string, not in the body
                    Map<String, Object> p = chat.data().profiles.computeIfAbsent(me, k -> new HashMap<>());
                    p.put("chtt_psbl_str_time", x.request.getRequestUrl().queryParameter("chtt_start_time"));
                    p.put("chtt_psbl_end_time", x.request.getRequestUrl().queryParameter("chtt_end_time"));
                    p.put("intd_cnnt", x.request.getRequestUrl().queryParameter("content"));
                    return MessengerApi.ok(null);
                }
                case "GET /messenger/profile/member": {
                    MessengerApi.Room room = chat.room(Long.parseLong(f.get("room_no")));
                    String target = f.get("target_mem_no");
                    if (!Objects.equals(room.other(me), target)) return Map.of("cd", "404", "msg", "회원 정보가 없습니다.");
                    return MessengerApi.ok(profile(target, room));
                }
                case "POST /messenger/message/declare": {
                    long msgNo = Long.parseLong(f.get("msg_no"));
                    MessengerApi.Message m = chat.data().messages.stream().filter(y -> y.msgNo == msgNo).findFirst().orElse(null);
                    MessengerApi.Room room = m == null ? null : chat.room(m.roomNo);
                    if (room == null || !me.equals(room.member) && !me.equals(room.partner)) {
                        return Map.of("cd", "404", "msg", "메시지가 없습니다.");
                    }
                    String reason = null;
                    if (declares.stream().anyMatch(d -> d[0].equals(me) && d[2].equals(f.get("msg_no")))) reason = "duplicate";
                    else if (declares.stream().filter(d -> d[0].equals(me) && d[1].equals(String.valueOf(room.roomNo))).count()
                            >= maxDeclares) reason = "maxOver";
                    else declares.add(new String[]{me, String.valueOf(room.roomNo), f.get("msg_no")});
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("success", reason == null);
                    d.put("failReason", reason);
                    return MessengerApi.ok(d);
                }
                default:
                    return null;
            }
        }
    }

    /** The member's profile as the app reads it; in a room, the company is the room's. */
    private Map<String, Object> profile(String memNo, MessengerApi.Room room) {
        StubServer.Member m = server.members().get(memNo);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("mem_no", Long.parseLong(memNo));
        p.put("mem_tp", m.gb);
        p.put("mem_st", room != null && room.out.contains(memNo) ? "out" : "normal");
        p.put("pril_nm", m.name);
        if (room != null && memNo.equals(room.partner)) p.put("company_nm", room.company);
        p.putAll(server.part(MessengerApi.class).data().profiles.getOrDefault(memNo, Map.of()));
        return p;
    }
}
