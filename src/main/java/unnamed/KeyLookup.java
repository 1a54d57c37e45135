package unnamed;

/**
 * 按类名查一个类是否在运行环境里（没有时为 null）。
 */
public class KeyLookup {

    public static Class<?> find(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
