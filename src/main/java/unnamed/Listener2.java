package unnamed;

/** 收到一个事件 */
public interface Listener2<T> {
    void onEvent(T event);
}
