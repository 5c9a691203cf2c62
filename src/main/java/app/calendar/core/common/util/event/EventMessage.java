package app.calendar.core.common.util.event;

/**
 * A message on the EventBus: a code and an optional payload.
 */
public class EventMessage {
    public int code;
    public Object data;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
