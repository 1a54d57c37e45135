package unnamed;

/**
 * 已建好的网络请求（风控接口的叫法），同 {@link NetRequest}。
 */
public interface HttpRequest extends NetRequest {
}
