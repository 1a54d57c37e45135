package unnamed;

/** SDK 配置请求的结果 */
public interface ConfigListener {
    void onConfig(ErrorInfo config);
}
