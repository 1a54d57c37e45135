/*
 * Callback giving a request's outcome as a flag and one string.
 */
package unnamed;

/** 一次数据请求的结果：是否成功与返回的数据或错误信息 */
public interface ResultCallback3 {
    void onResult(boolean success, String data);
}
