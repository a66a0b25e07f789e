// Stand-in for StompProtocolAndroid's dto.LifecycleEvent (not served): the socket's OPENED/ERROR/CLOSED events.
package ua.naiksoftware.stomp.dto;

public class LifecycleEvent {
    public enum Type { OPENED, CLOSED, ERROR }

    private final Type type;
    private final Exception exception;

    /**
     * Only this two-argument constructor exists here; the library also has one that takes just a
     * Type.
     */
    public LifecycleEvent(Type type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }
}
