// The servers' stand-in's part for push (a StubServer.Part): what a person does from a notification and the push
// statistics. The host's part, not the app's.
// /noti/my/message: a reply to a chat room from the member of the access token;
// /noti/my/favor-company and /noti/my/scrap: the member's favourite companies and scrapped postings (cd 11 signed out,
// 17 a company member, 39 / 31 already there); /noti/my/push-receive-status: a push type's setting, its msg the words
// the app shows. The stats host (stats-api.example, plain HTTP on port 80: StubServer's second listener) takes
// the reception and inflow statistics as JSON: their fields are kept as the call's form (StubServer.received(path)).
package kr.co.talrera.brandapp.host.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class PushApi implements StubServer.Part {
    /** The push statistics' host (TpasLogAPIs), called over plain HTTP. */
    public static final String STATS_HOST = "stats-api.example";

    private final StubServer server;
    private final Map<String, Set<String>> favorites = new HashMap<>(), scraps = new HashMap<>();

    public PushApi(StubServer server) {
        this.server = server;
    }

    @Override
    public Object api(String call, Map<String, String> form, StubServer.Exchange x) {
        switch (call) {
            case "POST /statistics/push/reception":
            case "POST /statistics/push/inflow": {
                // form is the list's entry that received(path) keeps: the JSON's fields go into it
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(x.body, UTF_8)).getAsJsonObject().entrySet()) {
                    form.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
                return Map.of("result", "success");
            }
            case "POST /noti/my/message":
                // the message is kept as received("/noti/my/message"); only a signed-in member sends
                return server.memberByToken(form.get("access_token")) == null ? answer("11", "로그인이 필요합니다.") : answer("99", "success");
            case "POST /noti/my/favor-company":
                return keep(favorites, form.get("access_token"), form.get("csn"), "39");
            case "POST /noti/my/scrap":
                return keep(scraps, form.get("access_token"), form.get("rec_idx"), "31");
            case "POST /noti/my/push-receive-status":
                return answer("99", "Y".equalsIgnoreCase(form.get("set_val")) ? "푸시 수신에 동의하였습니다." : "푸시 수신을 거부하였습니다.");
            default:
                return null;
        }
    }

    /** Adds the item to the signed-in person's set: cd 11 signed out, 17 a company member, `already` when it is there. */
    private Map<String, String> keep(Map<String, Set<String>> sets, String accessToken, String item, String already) {
        StubServer.Member m = server.memberByToken(accessToken);
        if (m == null) return answer("11", "로그인이 필요합니다.");
        if ("c".equals(m.gb)) return answer("17", "개인회원만 이용할 수 있습니다.");
        return sets.computeIfAbsent(m.memIdx, k -> new LinkedHashSet<>()).add(item) ? answer("99", "success") : answer(already, "");
    }

    private static Map<String, String> answer(String cd, String msg) {
        return Map.of("cd", cd, "msg", msg);
    }
}
