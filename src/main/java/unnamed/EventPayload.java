/*
 * Both fields are final and set once in the constructor; either may be null.
 */
package unnamed;

/** SDK 发往应用的一条消息内容：类型与数据 */
public class EventPayload {

    public final String type;
    public final String data;

    public EventPayload(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
