// Stand-in for StompProtocolAndroid's dto.StompMessage (not served): a STOMP frame's command, headers and payload.
package ua.naiksoftware.stomp.dto;

import java.util.List;

/**
 * Unlike the library's StompMessage, this stub has no findHeader lookup and no compile method for
 * turning the message into a frame string.
 */
public class StompMessage {
    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders;
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public List<StompHeader> getStompHeaders() {
        return stompHeaders;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "StompMessage{command=" + stompCommand + ", headers=" + stompHeaders + ", payload=" + payload + '}';
    }
}
