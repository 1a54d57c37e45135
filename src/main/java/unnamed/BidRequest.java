package unnamed;

public class BidRequest {
    public static class AppInfo {
    }
    public static class BidRequestBody {
    }
    public static class DeviceInfo2 {
    }
    public static class ExtInfo {
    }
    public Object /*?*/ app; // 
    public String appKey; // 
    public Object /*?*/ device; // OBJ?.height OBJ?.width
    public Object /*?*/ ext; // 
    public Object /*?*/ imps; // 
}
