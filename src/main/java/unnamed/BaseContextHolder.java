/*
 * Renames the two hooks of BaseAdLoader. Subclasses override getApiPath and getBaseUrl instead,
 * and getTag and getServiceName return their values.
 */
package unnamed;

import android.content.Context;

/**
 * 接口客户端的基类，接口名叫 getApiPath、服务名叫 getBaseUrl 的写法。
 */
public abstract class BaseContextHolder extends BaseAdLoader {

    protected BaseContextHolder(Context context) {
        super(context);
    }

    /** 接口名，签名与日志用 */
    public String getApiPath() {
        // The super call is required here: a plain getTag() would reach the override below and
        // recurse forever.
        return super.getTag();
    }

    @Override
    public String getTag() {
        return getApiPath();
    }

    /** 发请求的客户端（就是本对象） */
    public BaseContextHolder getApiClient() {
        return this;
    }

    /** 发往 url 的 JSON 请求 */
    public HttpRequestFactory jsonRequest(String url) {
        return newRequest().setUrl(url);
    }

    /** 服务名：接口地址里主机之后的一段 */
    public String getBaseUrl() {
        return super.getServiceName();
    }

    @Override
    public String getServiceName() {
        return getBaseUrl();
    }
}
