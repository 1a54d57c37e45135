/*
 * Request body for server-side bidding, built from nested classes with public fields. app, device
 * and ext describe the caller, and imps lists the requested slots. The nested classes are static,
 * so each can be created without a BidRequest instance.
 */
package unnamed;

import java.util.List;

/**
 * 优量汇服务端竞价的 JSON 请求体（fastjson 按公有字段序列化）。
 */
public class BidRequest {
    public static class AppInfo {
        public String appId;
        public String bundle;
        public String name;
    }

    public static class BidRequestBody {
        public static class ScreenSize {
            public int height;
            public int width;
        }

        public String appKey;
        public String tagId;
        public ScreenSize screen;
        public String posId;
    }

    public static class DeviceInfo2 {
        public static class DeviceIdInfo {
            public String value;
        }

        public static class GeoInfo {
            public String oaid;
            public String deviceIdentifier;
        }

        public String ua;
        public int height;
        public int width;
        public int connectionType;
        public String imei;
        public String encodedImei;
        public String sessionId;
        public DeviceIdInfo ids;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String deviceType;
        public String language;
        public GeoInfo geo;
    }

    public static class ExtInfo {
        public String sourceKey;
        public boolean wxInstalled;
        public String opensdkVer;
        public String sdkInfo;
    }

    /**
     * Resolves to the nested BidRequest.AppInfo, which shadows the package's top-level AppInfo
     * inside this file.
     */
    public AppInfo app;
    public String appKey;
    public DeviceInfo2 device;
    public ExtInfo ext;
    /**
     * Holds one BidRequestBody per entry, and the list may hold several.
     */
    public List<BidRequestBody> imps;
}
