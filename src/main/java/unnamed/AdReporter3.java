package unnamed;

public class AdReporter3 {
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
        AdReporter3.corporation = corporation;
    }

    public static void setDescription(String description) {
        AdReporter3.description = description;
    }

    public static void setName(String name) {
        AdReporter3.name = name;
    }

    public static void setPackageName(String packageName) {
        AdReporter3.packageName = packageName;
    }

    public static void setValue(String value) {
        AdReporter3.value = value;
    }
}
