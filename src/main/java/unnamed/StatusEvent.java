/*
 * Immutable status code and name pair posted as an event.
 */
package unnamed;

/**
 * 网页的状态事件（经 EventBus 发出）：状态码与名称。
 */
public class StatusEvent {
    public final int status;
    public final String name;

    public StatusEvent(int status, String name) {
        this.status = status;
        this.name = name;
    }
}
