// Stand-in for StompProtocolAndroid's Stomp (com.github.NaikSoftware:StompProtocolAndroid, not served):
// Stomp.over(ConnectionProvider.OKHTTP, url, handshake headers).
package ua.naiksoftware.stomp;

import java.util.Collections;
import java.util.Map;

public class Stomp {
    /**
     * Only OKHTTP here; the library also offers JWS.
     */
    public enum ConnectionProvider { OKHTTP }

    public static StompClient over(ConnectionProvider provider, String uri, Map<String, String> connectHttpHeaders) {
        return new StompClient(uri, connectHttpHeaders != null ? connectHttpHeaders : Collections.emptyMap());
    }
}
