package unnamed;

public class KsAdAppInfo {
    private static boolean flag8Set;
    private static String corporation;
    private static String description;
    private static String name;
    private static String packageName;
    private static String value;

    public static boolean isFlag8Set() {
        return flag8Set;
    }

    public static void setCorporation(String corporation) {
        KsAdAppInfo.corporation = corporation;
    }

    public static void setDescription(String description) {
        KsAdAppInfo.description = description;
    }

    public static void setName(String name) {
        KsAdAppInfo.name = name;
    }

    public static void setPackageName(String packageName) {
        KsAdAppInfo.packageName = packageName;
    }

    public static void setValue(String value) {
        KsAdAppInfo.value = value;
    }
}
