package unnamed;

public class ConfigProvider {
    private static String sdkDeviceId;

    public static String getSdkDeviceId() {
        return sdkDeviceId;
    }
}
