// The home-screen widgets' data on the API server (a Part of StubServer, the host's stand-in; see StubServer):
// POST /data/open-calendar (the month of ymd, each day's postings that open, close, announce or test aptitude),
// POST /data/recommend-list (the postings open today, closing first, for the member the access token names: a company
// member gets mem_gb=c and no list, a person also the notice of the day), GET /data/quick-link (the site's paths of the
// quick menu) and POST /data/room-list (the chat rooms of the member the access token names, with its type and resume
// status). Postings, rooms and resume states come from StubServer.State (postings, rooms, resumeOpenStatus), so a run can
// give them in its starting state.
package kr.co.talrera.brandapp.host.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class WidgetApi implements StubServer.Part {
    /** A job posting: its number, company, title and its days (yyyy-MM-dd; notify and aptitude may be null). */
    public static class Posting {
        public String idx, company, title, open, close, notify, aptitude;
    }

    /** A chat room of a person member (its site id) with a company, and its last message (yyyy-MM-dd HH:mm:ss). */
    public static class Room {
        public long roomNo;
        public String member, company, profileName, lastMessage, lastSender, lastSendDate;
        public int unread;
    }

    private static final String[] KINDS = {"open", "close", "notify", "aptitude"};
    private final StubServer server;

    public WidgetApi(StubServer server) {
        this.server = server;
    }

    @Override
    public Object api(String call, Map<String, String> form, StubServer.Exchange x) {
        switch (call) {
            case "POST /data/open-calendar":
                return calendar(LocalDate.parse(form.get("ymd")));
            case "POST /data/recommend-list":
                return recommend(server.memberByToken(form.get("access_token")));
            case "GET /data/quick-link": {
                Map<String, String> list = new LinkedHashMap<>();
                list.put("scrap", "/scrap-job/list?rf=widgetQ");
                list.put("recommend", "/recommend/avatar?rf=widgetQ");
                list.put("apply", "/apply/status?rf=widgetQ");
                list.put("qst-and-ans", "/board?rf=widgetQ");
                return answer(Map.of("list", list));
            }
            case "POST /data/room-list":
                return rooms(server.memberByToken(form.get("access_token")));
            default:
                return null;
        }
    }

    /** Every day of the month with the postings of each kind on it. */
    private Map<String, Object> calendar(LocalDate ymd) {
        Map<String, Object> days = new LinkedHashMap<>();
        for (LocalDate d = ymd.withDayOfMonth(1); d.getMonth() == ymd.getMonth(); d = d.plusDays(1)) {
            Map<String, Object> day = new LinkedHashMap<>();
            for (String kind : KINDS) {
                List<Map<String, String>> list = new ArrayList<>();
                for (Posting p : postings()) {
                    if (d.toString().equals(kind.equals("open") ? p.open : kind.equals("close") ? p.close
                            : kind.equals("notify") ? p.notify : p.aptitude)) {
                        list.add(Map.of("idx", p.idx, "nm", p.company, "tit", p.title, "end", p.close, "scrap", "n"));
                    }
                }
                day.put(kind, Map.of("list", list));
            }
            days.put(d.toString(), day);
        }
        return Map.of("data", days);
    }

    private Map<String, Object> recommend(StubServer.Member m) {
        Map<String, Object> r = answer(null);
        r.put("mem_gb", m == null ? "" : m.gb);
        if (m != null && m.gb.equals("c")) return r;
        String today = LocalDate.now().toString();
        List<Map<String, String>> list = postings().stream()
                .filter(p -> p.open.compareTo(today) <= 0 && p.close.compareTo(today) >= 0)
                .sorted(Comparator.comparing((Posting p) -> p.close))
                .map(p -> Map.of("rec_idx", p.idx, "company_nm", p.company, "title", p.title,
                        "closing_dt", "~" + LocalDate.parse(p.close).format(DateTimeFormatter.ofPattern("MM/dd")),
                        "end_dt", p.close.equals(today) ? "y" : "n", "link", "/job-search/view?rec_idx=" + p.idx))
                .collect(Collectors.toList());
        r.put("recommend", list);
        if (m != null) {
            r.put("activity", Map.of("kind", "activity", "status", "추천", "dec", m.name + "님께 맞는 공고 " + list.size() + "건",
                    "link", "/recommend/avatar?rf=widgetR", "activity_dt", LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd"))));
        }
        return r;
    }

    private Map<String, Object> rooms(StubServer.Member m) {
        if (m == null) return Map.of("cd", "1", "msg", "로그인이 필요합니다.");
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Room room : server.state.rooms) {
            if (!m.id.equals(room.member)) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("chttRoomNo", room.roomNo);
            r.put("myMemNo", Long.parseLong(m.memIdx));
            r.put("memTp", "c");
            r.put("profileName", room.profileName);
            r.put("company", room.company);
            r.put("unReadMessageCount", room.unread);
            r.put("lastMessage", room.lastMessage);
            r.put("lastSender", room.lastSender);
            r.put("lastSendDate", room.lastSendDate);
            rooms.add(r);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("memTp", m.gb);
        data.put("agreePolicy", true);
        data.put("resumeOpenStatusCode", server.state.resumeOpenStatus.getOrDefault(m.id, 3));
        data.put("totalRooms", rooms.size());
        data.put("totalPages", 1);
        data.put("roomListInfoDtoList", rooms);
        return answer(Map.of("data", data));
    }

    private List<Posting> postings() {
        return server.state.postings;
    }

    /** A success answer with these fields beside cd and msg. */
    private static Map<String, Object> answer(Map<String, Object> fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cd", "99");
        m.put("msg", "success");
        if (fields != null) m.putAll(fields);
        return m;
    }
}
