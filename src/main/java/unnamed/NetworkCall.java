package unnamed;

/**
 * 一次网络请求，观察者从 NetworkObserver.getRequest() 取回它
 */
public interface NetworkCall<T> {
}
