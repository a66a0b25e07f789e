// Stands in for the app's back ends, which can't be had here: the API server (BaseAppConfig.baseUrl(),
// https://sapp2.jobboard.example) and the web servers (webBaseUrl(), fostinyBaseUrl(), mentoringBaseUrl() and
// PrefDefault.URL_MOBILE_MAIN, the WebView's first page). The host's part, not the app's: the build keeps it out of the
// app and compiles it with the tests and the launcher.
// One HTTPS server on the loopback, port 443 (OkHttp's MockWebServer: it also takes WebSocket upgrades), and a plain
// HTTP one on port 80 with the same answers for the hosts the app calls without TLS (PushApi's stats). The host names
// reach it through the JVM's hosts file (-Djdk.net.hosts.file, written here at start); its self-signed certificate
// (keytool, made once into target/) becomes the JVM's trust store. It keeps what it is sent (devices, members, push
// settings, every request) and answers from it. Each area of the app has its endpoints in a Part of its own beside this
// file (PARTS), asked in turn for the calls this file doesn't answer.
// What drives the app's branches is State: set it through the setters, PUT /_stub/state (JSON, top-level keys
// replaced) or -Dlaunch.server={json} at start; GET /_stub/state shows the state and what was kept.
// Web pages: any GET that isn't an API path gets a plain page; /login?id=ID[&name=&gb=] signs a member in on the
// web and its script calls the bridge like the web app does, one call a line: sriapp.loginFromWeb('{json}');
// The ObleRia ad server (deapi.obleria.com) and its logging server (delog.sdkvendor.example): GET /api/v2/recommend
// answers with an ad built from the request for a placement State.ads gives a type (SPLASH, POPUP), else with none; its
// image (/api/v2/image, a plain PNG) and tracking URLs (/api/v2/track, counted) are served here too.
// PUT /api/v1/error-log keeps the SDK's error log. Both carry values the SDK encrypts with the app's obleria_aes_key
// (AES/CBC, IV + cipher text, URL-safe Base64; the log gzipped first): kept decoded.
package kr.co.talrera.brandapp.host.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    /** The ObleRia SDK's ad server. */
    public static final String AD_HOST = "deapi.obleria.com";
    /** The host names the app calls (PrefDefault's server names), each mapped to the loopback. */
    public static final List<String> HOSTS = List.of("sapp2.jobboard.example", "brandapp-m.jobboard.example",
            "fostiny.jobboard.example", "mentor-match.jobboard.example", "brandapp-m.company.example", AD_HOST,
            "delog.sdkvendor.example",
            "api4.ipify.org",
            "brandapp-m.jobportal.example", "m.company.example",
            PushApi.STATS_HOST, "mobile.example", "m.facebook.com", JanusApi.HOST,
            "mentor-match.jobportal.example", "fostiny.jobportal.example", "www.jobportal.example", "webapptest.example",
            MessengerApi.CHAT_HOST);
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static StubServer instance;

    /** What drives the app's branches. */
    public static class State {
        /** /app/update and /app/init give updateType (basic, critical, reinstall) to an app older than latestVersion. */
        public String latestVersion = "3.7.4", updateType = "basic", downUrl = "market://details?id=kr.co.talrera.brandapp",
                noti = "새 버전이 나왔습니다. 업데이트 후 이용해 주세요.";
        /** Maintenance: while set, every path but /service-check/ (and the ad vendor's) answers 404 and the check says down_fl=y. */
        public String maintenance, period = "";
        public String sameSite = "y", eventUrl = "", introImageUrl = "";
        public Integer eventBlockDays;
        public Boolean useIa = true;
        /** Every auto-login answers "session expired". */
        public boolean sessionsExpired;
        /** /code/consts values by key. */
        public Map<String, String> consts = new HashMap<>(Map.of("SRI_OBLERIA_DURATION", "3", "SRI_SLACK_TOKEN", "",
                "TALRERA_SENTRY_USE_YN", "n"));
        /** Paths that answer 500 (the app's network-error path). */
        public Set<String> failing = new HashSet<>();
        /** Paths that answer 200 with a page that isn't the JSON asked for (a captive portal's page). */
        public Set<String> garbled = new HashSet<>();
        /** Paths that answer with this result code (cd) instead, e.g. {"/app/app-data-transfer":"42"}. */
        public Map<String, String> codes = new HashMap<>();
        /** The ad type (SPLASH, POPUP) each placement has an ad of: the app's splash and exit popup placements. */
        public Map<String, String> ads = new HashMap<>(Map.of("BRANDAPP_SPLASH", "SPLASH", "YOUR_PLACEMENT_CODE", "POPUP"));
        /** Every connection waits this long before it is taken up (the ad SDK gives up after 1000 ms). */
        public int delayMs;
        /** The messenger's rooms, messages, terms and blacklist (MessengerApi). */
        public MessengerApi.Data messenger = new MessengerApi.Data();
        /** The mentoring chats by chat number (MentoringApi.Chat). */
        public Map<String, MentoringApi.Chat> mentoringChats = new HashMap<>();
        /** The Fostiny conversations by room number (FostinyApi.Conversation). */
        public Map<String, FostinyApi.Conversation> fostinyRooms = new HashMap<>();
        /** The widgets' data (WidgetApi): job postings, chat rooms, the members' resume open status by id (3 if none). */
        public List<WidgetApi.Posting> postings = new ArrayList<>();
        public List<WidgetApi.Room> rooms = new ArrayList<>();
        public Map<String, Integer> resumeOpenStatus = new HashMap<>();
    }

    /** A member of the site; the starting state can name some: {"members":[{"id":"tester","name":"테스터","gb":"p","password":"pw"}]}. */
    public static class Member {
        public String id, name, gb, memIdx, authKey, ssid, accessToken, deviceToken, memSt = "1", lastLoginDt = "", password;
        /** A company's CEO name and business number, and whether its logins are held for them (LoginApi). */
        public String ceoName, csn;
        public boolean flagged;
        /** The sign-in providers' accounts linked to the member: provider ("kakao") to account. */
        public Map<String, String> providers = new HashMap<>();
    }

    /** One request and the headers of its answer, for the Parts. */
    public static final class Exchange {
        public final String method, path, host;
        /** The request's body as sent (a multipart or JSON body; form bodies are also parsed into the call's form). */
        public final byte[] body;
        public final RecordedRequest request;
        /** Headers added to the answer (Set-Cookie...). */
        public final Headers.Builder answerHeaders = new Headers.Builder();

        Exchange(RecordedRequest r, byte[] body) {
            this.request = r;
            this.method = r.getMethod();
            this.path = r.getRequestUrl().encodedPath();
            this.host = String.valueOf(r.getHeader("Host"));
            this.body = body;
        }

        public String header(String name) {
            return request.getHeader(name);
        }
    }

    /**
     * An area's endpoints, in a file of its own beside this one, listed in PARTS. Answers a call ("POST /app/login") with
     * what is sent back as JSON, with a MockResponse sent as it is (a page, a WebSocket upgrade), or null when the call
     * isn't its.
     */
    public interface Part {
        Object api(String call, Map<String, String> form, Exchange x) throws Exception;
    }

    private final List<Part> parts = new ArrayList<>();

    public final State state = new State();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> push = new HashMap<>();
    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final MockWebServer server;
    private final MockWebServer plain;

    /** The port's holder, kept JVM-wide: each class loader (Robolectric's sandboxes, the plain tests) has its own StubServer. */
    private static final String HOLDER = "kr.co.talrera.brandapp.host.server.holder";

    public static synchronized StubServer start() {
        if (instance == null || System.getProperties().get(HOLDER) != instance.server) {
            try {
                instance = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stub server", e);
            }
            String conf = System.getProperty("launch.server", "");
            if (conf.startsWith("{")) instance.set(conf);
        }
        return instance;
    }

    private StubServer() throws Exception {
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "target/hosts")).getAbsoluteFile();
        hosts.getParentFile().mkdirs();
        // stub.address: the loopback address it listens on (another 127.x address lets two runs share the machine)
        String address = System.getProperty("stub.address", "127.0.0.1");
        Files.writeString(hosts.toPath(), "127.0.0.1 localhost\n" + address + " " + String.join("\n" + address + " ", HOSTS) + "\n");
        File store = new File(hosts.getParentFile(), "stub-server.p12");
        KeyStore ks = store.exists() ? load(store) : null;
        if (ks == null || !sans(ks).containsAll(HOSTS)) {
            store.delete();
            List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD), "-alias", "stub",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub-server",
                    "-ext", "SAN=dns:" + String.join(",dns:", HOSTS)));
            if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IOException("keytool failed");
            ks = load(store);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Object holder = System.getProperties().get(HOLDER);
        if (holder instanceof Closeable) ((Closeable) holder).close();
        server = new MockWebServer();
        SSLSocketFactory tls = ssl.getSocketFactory();
        // every connection is held this long before its TLS handshake is taken up
        server.useHttps(new SSLSocketFactory() {
            @Override
            public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
                try {
                    Thread.sleep(state.delayMs);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                return tls.createSocket(s, host, port, autoClose);
            }

            @Override
            public String[] getDefaultCipherSuites() {
                return tls.getDefaultCipherSuites();
            }

            @Override
            public String[] getSupportedCipherSuites() {
                return tls.getSupportedCipherSuites();
            }

            @Override
            public Socket createSocket(String host, int port) throws IOException {
                return tls.createSocket(host, port);
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
                return tls.createSocket(host, port, local, localPort);
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws IOException {
                return tls.createSocket(host, port);
            }

            @Override
            public Socket createSocket(InetAddress address, int port, InetAddress local, int localPort) throws IOException {
                return tls.createSocket(address, port, local, localPort);
            }
        }, false);
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        // the areas' endpoints, one Part a file beside this one: parts.add(new <Area>Api(this)), a line each
        parts.add(new NoticeApi(this));
        parts.add(new MessengerApi(this));
        parts.add(new WidgetApi(this));
        parts.add(new LoginApi(this));
        parts.add(new PushApi(this));
        parts.add(new MessengerProfileApi(this));
        parts.add(new JanusApi(this));
        parts.add(new MentoringApi(this));
        parts.add(new FostinyApi(this));
        parts.add(new WebApi(this));
        server.start(InetAddress.getByName(address), 443);
        System.getProperties().put(HOLDER, server);
        // plain HTTP on port 80 for the hosts the app calls without TLS (the push stats' stats-api.example), same answers
        Object plainHolder = System.getProperties().get(HOLDER + ".http");
        if (plainHolder instanceof Closeable) ((Closeable) plainHolder).close();
        plain = new MockWebServer();
        plain.setDispatcher(server.getDispatcher());
        plain.start(InetAddress.getByName(address), 80);
        System.getProperties().put(HOLDER + ".http", plain);
    }

    private static KeyStore load(File store) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, PASSWORD);
        }
        return ks;
    }

    private static Set<String> sans(KeyStore ks) throws Exception {
        Set<String> names = new HashSet<>();
        X509Certificate cert = (X509Certificate) ks.getCertificate("stub");
        if (cert != null && cert.getSubjectAlternativeNames() != null) {
            for (List<?> san : cert.getSubjectAlternativeNames()) names.add(String.valueOf(san.get(1)));
        }
        return names;
    }

    public synchronized void stop() throws IOException {
        server.close();
        plain.close();
        if (instance == this) instance = null;
    }

    // the branch-driving state

    /** Sets state fields from JSON, e.g. {"updateType":"critical","latestVersion":"3.8.0"}. */
    public synchronized StubServer set(String json) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            if (e.getKey().equals("members")) {
                for (JsonElement m : e.getValue().getAsJsonArray()) add(gson.fromJson(m, Member.class));
                continue;
            }
            try {
                Field f = State.class.getField(e.getKey());
                f.set(state, gson.fromJson(e.getValue(), f.getGenericType()));
            } catch (ReflectiveOperationException x) {
                throw new IllegalArgumentException("no state " + e.getKey(), x);
            }
        }
        return this;
    }

    public synchronized StubServer update(String type, String latestVersion) {
        state.updateType = type;
        state.latestVersion = latestVersion;
        return this;
    }

    /** Starts maintenance with this message, or ends it with null. */
    public synchronized StubServer maintenance(String message) {
        state.maintenance = message;
        return this;
    }

    public synchronized StubServer expireSessions(boolean expired) {
        state.sessionsExpired = expired;
        return this;
    }

    public synchronized StubServer fail(String path, boolean failing) {
        if (failing) state.failing.add(path); else state.failing.remove(path);
        return this;
    }

    /** Gives the placement an ad of this type (SPLASH, POPUP), or withdraws its ad with null. */
    public synchronized StubServer ad(String placement, String type) {
        if (type != null) state.ads.put(placement, type); else state.ads.remove(placement);
        return this;
    }

    public synchronized StubServer delay(int ms) {
        state.delayMs = ms;
        return this;
    }

    /** A member as if signed in on the web: memIdx and authKey are what the web page gives the app's persist call. */
    public synchronized Member addMember(String id, String name, String gb) {
        Member m = new Member();
        m.id = id;
        m.name = name;
        m.gb = gb;
        return add(m);
    }

    /** Registers a member: its number, web key and session are made where it has none. */
    public synchronized Member add(Member m) {
        if (m.memIdx == null) m.memIdx = String.valueOf(1001 + members.size());
        if (m.name == null) m.name = m.id;
        if (m.gb == null) m.gb = "p";
        if (m.authKey == null) m.authKey = UUID.randomUUID().toString();
        if (m.ssid == null) m.ssid = UUID.randomUUID().toString();
        members.put(m.memIdx, m);
        return m;
    }

    /** The member with this site id, or null. */
    public synchronized Member member(String id) {
        return members.values().stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    /** The member this access token (from /app/persist, /app/login) belongs to, or null. */
    public synchronized Member memberByToken(String accessToken) {
        return members.values().stream().filter(m -> m.accessToken != null && m.accessToken.equals(accessToken))
                .findFirst().orElse(null);
    }

    /** The device's push agreement (push_all_yn: "y" or "n"). */
    public synchronized String pushAgreement(String deviceToken) {
        return push.getOrDefault(deviceToken, "n");
    }

    // what it was sent

    public synchronized Map<String, Map<String, String>> devices() {
        return new LinkedHashMap<>(devices);
    }

    public synchronized Map<String, Member> members() {
        return new LinkedHashMap<>(members);
    }

    /** Every request's form (or query) received on this path, in order; "/execute/log-save" holds the logs. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    /** How often the ad's tracking URL of this event (impression, click) was called for the placement. */
    public synchronized int tracked(String event, String placement) {
        return (int) received("/api/v2/track").stream().filter(q -> event.equals(q.get("event"))
                && placement.equals(q.get("placement"))).count();
    }

    private synchronized MockResponse handle(RecordedRequest r) {
        MockResponse answer;
        Exchange ex = null;
        try {
            byte[] bytes = r.getBody().readByteArray();
            ex = new Exchange(r, bytes);
            String path = ex.path, method = ex.method;
            String body = new String(bytes, UTF_8);
            if (path.equals("/_stub/state")) {
                if (method.equals("PUT")) set(body);
                return send(ex, 200, "application/json", gson.toJson(Map.of("state", state, "devices", devices,
                        "members", members, "received", received)));
            }
            String type = String.valueOf(r.getHeader("Content-Type"));
            Map<String, String> form = parse(method.equals("POST") && !type.startsWith("multipart/") && !type.contains("json")
                    ? body : r.getRequestUrl().encodedQuery());
            if (path.equals("/api/v1/error-log")) {
                String data = JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
                form = Map.of("log", new String(new GZIPInputStream(new ByteArrayInputStream(decrypt(data))).readAllBytes(), UTF_8));
            } else if (path.equals("/api/v2/recommend") && form.containsKey("secure")) {
                form.put("secure", new String(decrypt(form.get("secure")), UTF_8));
            }
            received.computeIfAbsent(path, k -> new ArrayList<>()).add(form);
            if (state.failing.contains(path)) {
                answer = send(ex, 500, "text/plain", "error");
            } else if (state.garbled.contains(path)) {
                answer = send(ex, 200, "text/html", "<html><body>네트워크에 로그인하세요.</body></html>");
            } else if (state.codes.containsKey(path)) {
                answer = send(ex, 200, "application/json", gson.toJson(Map.of("cd", state.codes.get(path), "msg", "")));
            } else if (state.maintenance != null && !path.equals("/service-check/") && !vendor(ex)) {
                answer = send(ex, 404, "text/plain", "점검 중");
            } else {
                String call = method + " " + path;
                Object reply = api(call, form, ex);
                for (int i = 0; reply == null && i < parts.size(); i++) reply = parts.get(i).api(call, form, ex);
                if (reply instanceof MockResponse) return (MockResponse) reply;
                if (path.equals("/api/v2/image")) answer = send(ex, 200, "image/png", png(form));
                else if (reply != null) answer = send(ex, 200, "application/json", gson.toJson(reply));
                else if (method.equals("GET")) answer = send(ex, 200, "text/html", page(ex, path, form));
                else answer = send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        return answer;
    }

    /** The ad vendor's servers (ads, SDK error log) stay up through the app's maintenance. */
    private static boolean vendor(Exchange ex) {
        return ex.host.startsWith(AD_HOST) || ex.host.startsWith("delog.");
    }

    private Object api(String call, Map<String, String> f, Exchange ex) {
        switch (call) {
            case "POST /code/consts": {
                Map<String, String> data = new LinkedHashMap<>();
                for (JsonElement r : JsonParser.parseString(f.getOrDefault("requests", "[]")).getAsJsonArray()) {
                    String key = r.getAsJsonObject().get("key").getAsString();
                    if (state.consts.containsKey(key)) data.put(key, state.consts.get(key));
                }
                return ok(data);
            }
            case "POST /app/update":
                return ok(update(f.get("app_version")));
            case "POST /app/app-data-transfer": {
                String from = f.get("previous_device_token"), to = f.get("device_token");
                for (Map<String, String> d : devices.values()) if (Objects.equals(d.get("device_token"), from)) d.put("device_token", to);
                for (Member m : members.values()) if (Objects.equals(m.deviceToken, from)) m.deviceToken = to;
                if (from != null && push.containsKey(from)) push.put(to, push.remove(from));
                return ok(null);
            }
            case "POST /app/init": {
                devices.put(f.get("device_id"), f);
                Map<String, Object> intro = new HashMap<>();
                intro.put("event_url", state.eventUrl);
                intro.put("event_block_days", state.eventBlockDays);
                intro.put("intro_image_url", state.introImageUrl);
                intro.put("use_ia", state.useIa);
                return ok(Map.of("intro-data", intro, "set-device-info", Map.of("set_samesite", state.sameSite),
                        "update", update(f.get("app_version"))));
            }
            case "POST /app/auto-login": {
                Member m = members.values().stream().filter(x -> x.accessToken != null
                        && x.accessToken.equals(f.get("access_token"))).findFirst().orElse(null);
                if (m == null || state.sessionsExpired) return Map.of("cd", "1", "msg", "세션이 만료되었습니다.");
                m.deviceToken = f.get("device_token");
                ex.answerHeaders.add("Set-Cookie", "UID=" + m.memIdx + "; Path=/");
                m.lastLoginDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                return ok(Map.of("gb", m.gb, "login", "y", "access_token", m.accessToken, "set_samesite", state.sameSite,
                        "mem_st", m.memSt, "real_name_verified", true, "membercompany_confirm_result", "",
                        "last_login_dt", m.lastLoginDt));
            }
            case "POST /app/persist": {
                Member m = members.get(f.get("m"));
                if (m == null || !Objects.equals(m.authKey, f.get("a"))) return Map.of("cd", "1", "msg", "인증에 실패하였습니다.");
                m.accessToken = UUID.randomUUID().toString();
                m.deviceToken = f.get("device_token");
                m.lastLoginDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                return ok(Map.of("id", m.id, "name", m.name, "mem_idx", m.memIdx, "access_token", m.accessToken,
                        "mem_st", m.memSt, "real_name_verified", true, "membercompany_confirm_result", "",
                        "last_login_dt", m.lastLoginDt));
            }
            case "POST /execute/log-save":
                return ok(null);
            case "GET /":
                // api4.ipify.org: the public IP the network-error report asks for (NetworkUtils.getPublicIpAddress)
                return "json".equals(f.get("format")) ? Map.of("ip", System.getProperty("stub.address", "127.0.0.1")) : null;
            case "GET /service-check/":
                return Map.of("down_fl", state.maintenance != null ? "y" : "n",
                        "message", Objects.toString(state.maintenance, ""), "period", state.period);
            case "GET /api/v2/recommend":
                return recommend(f);
            case "GET /api/v2/track":
            case "PUT /api/v1/error-log":
                return Map.of("status", "200");
            case "POST /noti/settings/push":
                push.put(f.get("device_token"), f.get("push_all_yn"));
                return Map.of("result", Map.of("code", 200, "message", "push_all_yn=" + f.get("push_all_yn")));
            default:
                return null;
        }
    }

    /** The placement's ad, built from the request: one creative of its type with an image, a badge and tracking URLs. */
    private Map<String, Object> recommend(Map<String, String> q) {
        String placement = q.getOrDefault("placement-code", ""), type = state.ads.get(placement);
        if (type == null) return Map.of("type", "NONE", "exist", false, "creatives", List.of());
        String spec = q.getOrDefault("creative-spec-codes", "").split(",")[0], base = "https://" + AD_HOST + "/api/v2/",
                p = URLEncoder.encode(placement, UTF_8);
        long id = Math.abs((long) placement.hashCode());
        boolean popup = type.equals("POPUP");
        int w = popup ? 640 : 720, h = popup ? 960 : 540;
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("code", "image");
        image.put("resource_url", base + "image?placement=" + p + "&width=" + w + "&height=" + h);
        image.put("background_color", "#5B6BD5");
        image.put("width", w);
        image.put("height", h);
        image.put("landing_url_type", "EXTERNAL");
        image.put("landing_url", "https://" + AD_HOST + "/landing/" + p);
        image.put("click_urls", List.of(base + "track?event=click&placement=" + p));
        Map<String, Object> creative = new LinkedHashMap<>();
        creative.put("type", type);
        creative.put("ad_product_id", id);
        creative.put("campaign_id", id + 1);
        creative.put("ad_group_id", id + 2);
        creative.put("ad_id", id + 3);
        creative.put("layout", Map.of("popup_position", "CENTER", "corner_style", "ROUNDED", "button_style", "BUTTON",
                "button_position", "IMAGE_BOTTOM", "left_button_text", "닫기", "right_button_text", "종료",
                "indicator_position", "BOTTOM"));
        creative.put("creative_spec_code", spec.isEmpty() ? (popup ? 2 : 1) : Long.parseLong(spec));
        creative.put("impression_urls", List.of(base + "track?event=impression&placement=" + p));
        creative.put("images", List.of(image));
        creative.put("adbadges", List.of(Map.of("code", "badge", "value", "AD")));
        return Map.of("creative_spec_code", creative.get("creative_spec_code"), "ad_title", placement, "type", type,
                "exist", true, "creatives", List.of(creative));
    }

    /** A plain placeholder image of the asked size. */
    private static byte[] png(Map<String, String> q) throws IOException {
        BufferedImage image = new BufferedImage(Integer.parseInt(q.getOrDefault("width", "100")),
                Integer.parseInt(q.getOrDefault("height", "100")), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0x5B6BD5));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The SDK's encoding read back: URL-safe Base64 of the IV and the AES/CBC cipher text under the app's key. */
    private static byte[] decrypt(String value) throws Exception {
        Matcher key = Pattern.compile("name=\"obleria_aes_key\"[^>]*>([^<]+)<")
                .matcher(Files.readString(new File("src/main/res/values/obleria_settings.xml").toPath()));
        if (!key.find()) throw new IOException("no obleria_aes_key");
        byte[] all = Base64.getUrlDecoder().decode(value);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.group(1).getBytes(UTF_8), "AES"), new IvParameterSpec(all, 0, 16));
        return cipher.doFinal(all, 16, all.length - 16);
    }

    private Map<String, Object> update(String appVersion) {
        boolean older = number(appVersion) < number(state.latestVersion);
        return Map.of("latest_version", state.latestVersion, "update_type", older ? state.updateType : "",
                "down_url", state.downUrl, "noti", state.noti, "server_check_date", state.period);
    }

    private static long number(String version) {
        String digits = version == null ? "" : version.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cd", "99");
        m.put("msg", "success");
        if (data != null) m.put("data", data);
        return m;
    }

    /** A plain page of the web app; /login?id= signs the member in and hands the app its key. */
    private String page(Exchange ex, String path, Map<String, String> q) {
        String script = "";
        if (path.equals("/login") && q.containsKey("id")) {
            Member m = members.values().stream().filter(x -> x.id.equals(q.get("id"))).findFirst()
                    .orElseGet(() -> addMember(q.get("id"), q.getOrDefault("name", q.get("id")), q.getOrDefault("gb", "p")));
            m.authKey = UUID.randomUUID().toString();
            ex.answerHeaders.add("Set-Cookie", "PHPSESSID=" + m.ssid + "; Path=/");
            script = "sriapp.loginFromWeb('" + gson.toJson(Map.of("ssid", m.ssid, "accessToken", m.authKey,
                    "memIdx", m.memIdx, "gb", m.gb, "name", URLEncoder.encode(m.name, UTF_8))) + "');\n";
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>예시잡</title></head>\n<body><h1>예시잡</h1>\n<p>"
                + ex.host + path + "</p>\n<a href=\"/login\">로그인</a>\n<script>\n"
                + script + "</script>\n</body></html>\n";
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    public static MockResponse send(Exchange ex, int code, String type, String body) {
        return send(ex, code, type + ";charset=UTF-8", body.getBytes(UTF_8));
    }

    public static MockResponse send(Exchange ex, int code, String type, byte[] b) {
        MockResponse answer = new MockResponse().setResponseCode(code).setHeaders(ex.answerHeaders.build())
                .setHeader("Content-Type", type).setBody(new Buffer().write(b));
        // a client that asks to close (the ad SDK) gets a new connection for each request, so it doesn't reuse this one
        if ("close".equalsIgnoreCase(ex.header("Connection"))) answer.setHeader("Connection", "close");
        return answer;
    }

    /** The area's Part of this type (JanusApi, MentoringApi...), for the runs and the tests that drive it. */
    public <T extends Part> T part(Class<T> type) {
        return parts.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    public Gson gson() {
        return gson;
    }
}
