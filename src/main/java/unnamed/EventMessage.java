package unnamed;

/** 通过 EventBus 发给应用的 SDK 消息 */
public class EventMessage {

    public final int what;
    public final EventPayload payload;

    public EventMessage(int what, EventPayload payload) {
        this.what = what;
        this.payload = payload;
    }
}
