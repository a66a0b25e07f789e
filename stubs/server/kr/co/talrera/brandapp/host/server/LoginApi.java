// The servers' stand-in for login (a StubServer Part): ID/password and sign-in provider logins (POST /app/login), linking a
// provider's account to the member signed in (POST /app/link-account), logout (POST /app/logout), and the web's sign-in
// page for Apple (https://mobile.example/login/sign-in-with?provider=apple.com), which ends on /apple-login?accessToken=,
// and Facebook's (the SDK's dialog, https://m.facebook.com/v16.0/dialog/oauth?...), which ends on the dialog's redirect_uri
// with what the SDK reads from a web login (access_token, expires_in, signed_request naming the user id, the scopes, state).
// The app sends the ID and password encrypted as its Crypt does (AES/CBC/PKCS5, key SHA-256 of
// "YOUR_KEY_PREFIX_" + auto_login + "_" + device_token, IV its first 16 bytes, Base64): they are read back here.
// A provider's access token is "<provider>:<account>:<nonce>" (the sign-in stand-ins and the sign-in page make them):
// the provider's account is read from it, as the provider's token check would tell it.
package kr.co.talrera.brandapp.host.server;

import okhttp3.mockwebserver.MockResponse;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class LoginApi implements StubServer.Part {
    private final StubServer server;

    public LoginApi(StubServer server) {
        this.server = server;
    }

    @Override
    public Object api(String call, Map<String, String> f, StubServer.Exchange x) throws Exception {
        switch (call.replaceFirst("^GET /v[0-9.]+/dialog/", "GET /dialog/")) {
            case "POST /app/login":
                return login(f, x);
            case "POST /app/link-account": {
                StubServer.Member m = signedIn(x);
                String[] account = account(f.get("provider"), f.get("access_token"));
                if (m == null) return Map.of("cd", 1, "msg", "로그인이 필요합니다.");
                if (account == null) return Map.of("cd", 2, "msg", "SNS 계정 인증에 실패하였습니다.");
                StubServer.Member owner = byAccount(account);
                if (owner != null && owner != m) return Map.of("cd", 3, "msg", "이미 다른 회원에 연결된 계정입니다.");
                m.providers.put(account[0], account[1]);
                return Map.of("cd", 99, "msg", "계정이 연결되었습니다.");
            }
            case "POST /app/logout":
                for (StubServer.Member m : server.members().values()) {
                    if (Objects.equals(m.deviceToken, f.get("device_token"))) m.accessToken = null;
                }
                return Map.of("cd", "99", "msg", "success");
            case "GET /login/sign-in-with": {
                // the provider's sign-in page: the person signs in with their account (a link), which ends on /apple-login
                String next = "/login/sign-in-with/authorize?provider=" + URLEncoder.encode(f.getOrDefault("provider", ""), UTF_8)
                        + "&account=" + URLEncoder.encode("user@icloud.example", UTF_8);
                return StubServer.send(x, 200, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                        + "Sign in</title></head>\n<body><a href=\"" + next + "\">user@icloud.example 로 계속</a></body></html>\n");
            }
            case "GET /login/sign-in-with/authorize": {
                String provider = f.getOrDefault("provider", "").replaceFirst("\\.com$", ""), account = f.get("account");
                String query = account == null || account.isEmpty() ? "accessToken=&msg=" + URLEncoder.encode("로그인이 취소되었습니다.", UTF_8)
                        : "accessToken=" + URLEncoder.encode(provider + ":" + account + ":" + UUID.randomUUID(), UTF_8);
                return new MockResponse().setResponseCode(302).setHeader("Location", "https://" + x.host.replaceFirst(":.*", "")
                        + "/apple-login?" + query);
            }
            case "GET /dialog/oauth": {
                // Facebook's sign-in page: the person goes on with their account, or without giving the email
                String next = x.path + "/confirm?account=" + URLEncoder.encode("user@fb.example", UTF_8);
                return StubServer.send(x, 200, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                        + "Facebook</title></head>\n<body><a href=\"" + next + "\">user@fb.example 로 계속</a>\n<a href=\"" + next
                        + "&amp;decline=email\">이메일 제공 안 함</a></body></html>\n");
            }
            case "GET /dialog/oauth/confirm": {
                // answers the last dialog the page was opened for, at its redirect_uri, as a web login does
                List<Map<String, String>> dialogs = server.received(x.path.substring(0, x.path.length() - 8));
                if (dialogs.isEmpty() || f.get("account") == null) return StubServer.send(x, 400, "text/plain", "no dialog");
                Map<String, String> d = dialogs.get(dialogs.size() - 1);
                List<String> granted = new ArrayList<>(List.of(d.getOrDefault("scope", "public_profile").split(",")));
                List<String> denied = granted.remove(f.getOrDefault("decline", "")) ? List.of(f.get("decline")) : List.of();
                // signed_request: "<signature>.<Base64 JSON>", unpadded (the SDK splits the decoded fragment's pairs on '=')
                String user = "{\"algorithm\":\"HMAC-SHA256\",\"user_id\":\"" + (f.get("account").hashCode() & 0x7fffffff) + "\"}";
                // The signature part of signed_request is the fixed word "stub", unlike Facebook,
                // whose signed_request begins with an HMAC-SHA256 of the payload under the app
                // secret, so only a reader that skips the signature check accepts it; the payload
                // is also standard Base64 here, where Facebook uses the URL-safe alphabet.
                String query = "access_token=" + URLEncoder.encode("facebook:" + f.get("account") + ":" + UUID.randomUUID(), UTF_8)
                        + "&expires_in=5183999&signed_request=stub." + Base64.getEncoder().withoutPadding().encodeToString(user.getBytes(UTF_8))
                        + "&granted_scopes=" + URLEncoder.encode(String.join(",", granted), UTF_8) + "&denied_scopes=" + String.join(",", denied)
                        + "&state=" + URLEncoder.encode(d.getOrDefault("state", ""), UTF_8);
                return new MockResponse().setResponseCode(302).setHeader("Location", d.get("redirect_uri") + "#" + query);
            }
            default:
                return null;
        }
    }

    private Object login(Map<String, String> f, StubServer.Exchange x) throws Exception {
        StubServer.Member m;
        String gb = f.getOrDefault("mem_gb", "p");
        if (f.get("provider") != null && !f.get("provider").isEmpty()) {
            String[] account = account(f.get("provider"), f.get("access_token"));
            m = account == null ? null : byAccount(account);
            if (m == null) return Map.of("cd", "2", "msg", "연결된 회원 정보가 없습니다. 회원가입 후 계정을 연결해 주세요.");
        } else {
            String key = "YOUR_KEY_PREFIX_" + f.get("auto_login") + "_" + f.get("device_token");
            m = server.member(decrypt(f.getOrDefault("uid", ""), key));
            if (m == null || !m.gb.equals(gb) || !Objects.equals(m.password, decrypt(f.getOrDefault("upw", ""), key))) {
                return Map.of("cd", "1", "msg", "아이디 또는 비밀번호가 일치하지 않습니다.");
            }
            if (m.flagged) {
                // a company login held for its CEO name and business number
                if (!"y".equals(f.get("check_add_info"))) return answer(m, "n");
                if (!Objects.equals(m.ceoName, f.get("ceo_nm")) || !Objects.equals(m.csn, f.get("csn"))) {
                    return Map.of("cd", "3", "msg", "대표자명 또는 사업자번호가 일치하지 않습니다.");
                }
                m.flagged = false;
            }
        }
        m.accessToken = UUID.randomUUID().toString();
        m.deviceToken = f.get("device_token");
        m.lastLoginDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        x.answerHeaders.add("Set-Cookie", "UID=" + m.memIdx + "; Path=/");
        x.answerHeaders.add("Set-Cookie", "PHPSESSID=" + m.ssid + "; Path=/");
        return answer(m, m.gb.equals("c") ? "y" : "");
    }

    private Map<String, Object> answer(StubServer.Member m, String confirm) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", m.name);
        data.put("gb", m.gb);
        if (!confirm.equals("n")) data.put("access_token", m.accessToken);
        data.put("set_samesite", server.state.sameSite);
        data.put("mem_st", m.memSt);
        data.put("real_name_verified", true);
        data.put("membercompany_confirm_result", confirm);
        data.put("last_login_dt", m.lastLoginDt);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cd", "99");
        answer.put("msg", confirm.equals("n") ? "추가 인증이 필요합니다." : "success");
        answer.put("data", data);
        return answer;
    }

    /** The member the request's session belongs to (its UID or PHPSESSID cookie). */
    StubServer.Member signedIn(StubServer.Exchange x) {
        List<String> cookies = new ArrayList<>();
        for (String c : Objects.toString(x.header("Cookie"), "").split(";")) cookies.add(c.trim());
        return server.members().values().stream().filter(m -> cookies.contains("UID=" + m.memIdx)
                || cookies.contains("PHPSESSID=" + m.ssid)).findFirst().orElse(null);
    }

    /** The provider and account a provider's token stands for, or null when it isn't that provider's token. */
    private static String[] account(String provider, String token) {
        String[] parts = Objects.toString(token, "").split(":", 3);
        String name = Objects.toString(provider, "").replaceFirst("\\.com$", "");
        return parts.length == 3 && parts[0].equals(name) && !parts[1].isEmpty() ? parts : null;
    }

    private StubServer.Member byAccount(String[] account) {
        return server.members().values().stream().filter(m -> account[1].equals(m.providers.get(account[0])))
                .findFirst().orElse(null);
    }

    private static String decrypt(String value, String key) throws Exception {
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k, 0, 16));
        try {
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
