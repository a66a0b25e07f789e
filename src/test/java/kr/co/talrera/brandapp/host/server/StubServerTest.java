/*
 * Calls the StubServer over HTTPS by host name with a plain OkHttpClient, so a request succeeds
 * only if the host's name lookup and trust store lead to it. The answers are then checked against
 * what the server keeps: registered devices, members and update settings.
 */
package kr.co.talrera.brandapp.host.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The stand-in by host name over https: the hosts file and the trust store work, and it answers from what it keeps. */
public class StubServerTest {
    private final StubServer server = StubServer.start();
    private final OkHttpClient http = new OkHttpClient();

    /**
     * Posts form fields, given as alternating key and value arguments, to a path on the app host
     * and parses the JSON body; try-with-resources closes the response.
     */
    private JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url("https://sapp2.jobboard.example" + path).post(form.build()).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void initRegistersTheDeviceAndAutoLoginTakesThePersistedToken() throws Exception {
        server.update("critical", "3.8.0");
        StubServer.Member member = server.addMember("tester", "테스터", "p");

        JsonObject init = post("/app/init", "device_id", "d1", "device_token", "t1", "app_version", "374");
        assertEquals("critical", init.getAsJsonObject("data").getAsJsonObject("update").get("update_type").getAsString());
        // The init call registered device d1 with the token it sent.
        assertEquals("t1", server.devices().get("d1").get("device_token"));

        JsonObject persist = post("/app/persist", "device_token", "t1", "a", member.authKey, "m", member.memIdx);
        String token = persist.getAsJsonObject("data").get("access_token").getAsString();
        // The access token issued by /app/persist signs in automatically, answering "99" with the
        // member's gb, while an unknown token answers "1".
        JsonObject login = post("/app/auto-login", "device_id", "d1", "device_token", "t1", "access_token", token);
        assertEquals("99", login.get("cd").getAsString());
        assertEquals("p", login.getAsJsonObject("data").get("gb").getAsString());
        assertEquals("1", post("/app/auto-login", "access_token", "other").get("cd").getAsString());
    }
}
