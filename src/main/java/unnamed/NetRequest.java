package unnamed;

/**
 * 已建好的网络请求：{@link #execute()} 或 {@link #send()} 把它发出去。
 */
public interface NetRequest {

    void execute();

    /** 同 execute */
    void send();
}
