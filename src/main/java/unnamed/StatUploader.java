/*
 * Sink for statistic batches: supplies the token put into each body and sends that body.
 */
package unnamed;

import org.json.JSONObject;

/** 统计事件的上报端：签名用的令牌与发送一批事件 */
public interface StatUploader {
    String getToken();

    void sendRequest(JSONObject body);
}
