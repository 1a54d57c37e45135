/*
 * Turns a null string into an empty one and returns any other string unchanged.
 */
package unnamed;

/**
 * 放进请求里的字符串：null 换成空串。
 */
public final class GuardedStrings {
    private GuardedStrings() {
    }

    public static String guard(String value) {
        return value == null ? "" : value;
    }

    /** 同 guard */
    public static String of(String value) {
        return guard(value);
    }
}
