/*
 * Builds signed request URLs.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 后端接口地址的签名。
 */
public final class ConfigProvider {

    private ConfigProvider() {
    }

    /** 签名用的设备标识 */
    public static String getSdkDeviceId() {
        return SdkCore.getInstanceId();
    }

    /** 给请求地址加上签名参数：设备标识、接口名、地址与时间戳的摘要 */
    public static String buildSignature(String deviceId, String apiPath, String url) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // An MD5 hex digest over deviceId, apiPath, url and timestamp, concatenated with no
        // separators.
        String sign = EncryptUtils.encryptMD5ToString(deviceId + apiPath + url + timestamp);
        // A url that already has a query gets '&'; any other url gets '?', placed before the
        // timestamp and sign parameters.
        String separator = url != null && url.contains("?") ? "&" : "?";
        return url + separator + StringDecoder.decode("") + timestamp + '&' + StringDecoder.decode("") + sign;
    }
}
