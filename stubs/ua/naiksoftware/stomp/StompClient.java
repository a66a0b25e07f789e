// Stand-in for StompProtocolAndroid's StompClient (not served): a small STOMP 1.2 client over an OkHttp WebSocket
// (CONNECT/CONNECTED, SUBSCRIBE/UNSUBSCRIBE, SEND, MESSAGE, ERROR; heartbeats sent as a newline) that emits the
// socket's lifecycle events on RxJava 2, the latest one also to a later subscriber (the app subscribes on an io thread,
// and the stand-in's local answer can come first).
package ua.naiksoftware.stomp;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.processors.ReplayProcessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {
    private static final OkHttpClient OK_HTTP = new OkHttpClient();

    private final String uri;
    private final Map<String, String> httpHeaders;
    private final FlowableProcessor<LifecycleEvent> lifecycle = ReplayProcessor.<LifecycleEvent>createWithSize(1).toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();
    private int clientHeartbeat;
    private int serverHeartbeat;
    private volatile WebSocket webSocket;
    private volatile Disposable heartbeat;

    public StompClient(String uri, Map<String, String> httpHeaders) {
        this.uri = uri;
        this.httpHeaders = httpHeaders;
    }

    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public void connect(List<StompHeader> headers) {
        Request.Builder request = new Request.Builder().url(uri);
        for (Map.Entry<String, String> e : httpHeaders.entrySet()) request.header(e.getKey(), e.getValue());
        webSocket = OK_HTTP.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                emit(LifecycleEvent.Type.OPENED, null);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                StompMessage frame = parse(text);
                if (frame == null) return;
                switch (frame.getStompCommand()) {
                    case "CONNECTED":
                        startHeartbeat(header(frame, "heart-beat"));
                        break;
                    case "ERROR":
                        String message = header(frame, "message");
                        emit(LifecycleEvent.Type.ERROR, new Exception(message != null ? message : frame.getPayload()));
                        break;
                    default:
                        messages.onNext(frame);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                emit(LifecycleEvent.Type.CLOSED, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                emit(LifecycleEvent.Type.ERROR, t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
        List<StompHeader> connectHeaders = new ArrayList<>();
        connectHeaders.add(new StompHeader("accept-version", "1.1,1.2"));
        connectHeaders.add(new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat));
        if (headers != null) connectHeaders.addAll(headers);
        sendFrame(new StompMessage("CONNECT", connectHeaders, null));
    }

    public Flowable<StompMessage> topic(String destination) {
        return Flowable.defer(() -> {
            String id = UUID.randomUUID().toString();
            return messages.filter(m -> "MESSAGE".equals(m.getStompCommand()) && id.equals(header(m, "subscription")))
                    .onBackpressureBuffer()
                    .doOnSubscribe(s -> sendFrame(new StompMessage("SUBSCRIBE",
                            Arrays.asList(new StompHeader("id", id), new StompHeader("destination", destination)), null)))
                    .doOnCancel(() -> sendFrame(new StompMessage("UNSUBSCRIBE",
                            Collections.singletonList(new StompHeader("id", id)), null)));
        });
    }

    public Completable send(StompMessage message) {
        return Completable.fromAction(() -> {
            if (!sendFrame(message)) throw new IllegalStateException("STOMP socket is not open");
        });
    }

    public void disconnect() {
        Disposable beat = heartbeat;
        if (beat != null) beat.dispose();
        WebSocket ws = webSocket;
        if (ws != null) ws.close(1000, null);
    }

    private void emit(LifecycleEvent.Type type, Exception exception) {
        Disposable beat = heartbeat;
        if (type != LifecycleEvent.Type.OPENED && beat != null) beat.dispose();
        lifecycle.onNext(new LifecycleEvent(type, exception));
    }

    /** Sends a newline every max(client, server-wanted) ms when both sides asked for heartbeats. */
    private void startHeartbeat(String serverHeartbeats) {
        int serverWants = 0;
        try {
            if (serverHeartbeats != null) serverWants = Integer.parseInt(serverHeartbeats.substring(serverHeartbeats.indexOf(',') + 1).trim());
        } catch (NumberFormatException ignored) {
        }
        if (clientHeartbeat <= 0 || serverWants <= 0) return;
        long period = Math.max(clientHeartbeat, serverWants);
        heartbeat = Flowable.interval(period, period, TimeUnit.MILLISECONDS).subscribe(tick -> {
            WebSocket ws = webSocket;
            if (ws != null) ws.send("\n");
        });
    }

    private boolean sendFrame(StompMessage frame) {
        WebSocket ws = webSocket;
        return ws != null && ws.send(compile(frame));
    }

    private static String header(StompMessage frame, String key) {
        if (frame.getStompHeaders() != null) {
            for (StompHeader h : frame.getStompHeaders()) if (key.equals(h.getKey())) return h.getValue();
        }
        return null;
    }

    // STOMP 1.2 escapes header text in every frame but CONNECT/CONNECTED.
    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                out.append(n == 'r' ? '\r' : n == 'n' ? '\n' : n == 'c' ? ':' : n);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String compile(StompMessage frame) {
        boolean raw = "CONNECT".equals(frame.getStompCommand());
        StringBuilder out = new StringBuilder(frame.getStompCommand()).append('\n');
        if (frame.getStompHeaders() != null) {
            for (StompHeader h : frame.getStompHeaders()) {
                out.append(raw ? h.getKey() : escape(h.getKey())).append(':')
                        .append(raw ? h.getValue() : escape(h.getValue())).append('\n');
            }
        }
        return out.append('\n').append(frame.getPayload() != null ? frame.getPayload() : "").append('\u0000').toString();
    }

    private static String stripCr(String line) {
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    /** Returns null for a heartbeat (a bare newline). */
    private static StompMessage parse(String text) {
        int nul = text.indexOf('\u0000');
        String frame = (nul < 0 ? text : text.substring(0, nul)).replaceFirst("^[\r\n]+", "");
        if (frame.isEmpty()) return null;
        String[] lines = frame.split("\n", -1);
        String command = stripCr(lines[0]);
        boolean raw = "CONNECTED".equals(command);
        List<StompHeader> headers = new ArrayList<>();
        int i = 1;
        for (; i < lines.length && !stripCr(lines[i]).isEmpty(); i++) {
            String line = stripCr(lines[i]);
            int colon = line.indexOf(':');
            String key = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            headers.add(raw ? new StompHeader(key, value) : new StompHeader(unescape(key), unescape(value)));
        }
        String body = i + 1 < lines.length ? String.join("\n", Arrays.asList(lines).subList(i + 1, lines.length)) : "";
        return new StompMessage(command, headers, body);
    }
}
