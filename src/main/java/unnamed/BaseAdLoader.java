/*
 * Base for backend API clients. Subclasses get a request from newRequest, build its URL with
 * buildUrl and sign it with encrypt, as in newRequest().setUrl(encrypt(buildUrl(path))).
 * Overriding getTag, getDeviceKey or getServiceName changes the signature input or the URL.
 */
package unnamed;

import android.content.Context;

/**
 * 访问后端某个接口的客户端基类：给请求地址签名，并生成 JSON 请求的构建器。
 */
public abstract class BaseAdLoader {
    /**
     * Passed by newRequest to each new request factory.
     */
    protected final Context context;

    protected BaseAdLoader(Context context) {
        this.context = context;
    }

    /** 接口名，签名与日志用 */
    public String getTag() {
        // The default tag is the subclass's simple name, so renaming a subclass changes its
        // signature input.
        return getClass().getSimpleName();
    }

    /** 签名用的设备标识 */
    public String getDeviceKey() {
        return SdkCore.getInstanceId();
    }

    /** 给请求地址加上签名参数 */
    public String encrypt(String url) {
        return ConfigProvider.buildSignature(getDeviceKey(), getTag(), url);
    }

    /** 服务名：接口地址里主机之后的一段 */
    public String getServiceName() {
        return StringDecoder.decode("");
    }

    /** 接口地址：SDK 主机、服务名与路径 */
    public String buildUrl(String path) {
        return buildUrl(getServiceName(), path);
    }

    /** 接口地址：SDK 主机、给定的服务名与路径 */
    public String buildUrl(String serviceName, String path) {
        return DeviceInfoUtils.buildUrl(DeviceInfoUtils.getSdkEndpoint(), serviceName, path);
    }

    /** 新的 JSON 请求 */
    public HttpRequestFactory newRequest() {
        return HttpRequestFactory.create(context);
    }

    /** 同 newRequest */
    public HttpRequestFactory createRequestBuilder() {
        return newRequest();
    }

    /** 同 encrypt */
    public String signParam(String url) {
        return encrypt(url);
    }
}
