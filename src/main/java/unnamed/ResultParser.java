/*
 * Reads a value out of any object by reflection, walking its class and then each superclass up to
 * Object. A field whose name equals fieldName is returned at once; otherwise the first
 * JSONObject-typed field met, subclass first, is read; with neither it returns null. log forwards
 * a message to AdLogger tagged with this class's simple name.
 */
package unnamed;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 从广告平台的广告对象里取出它带的 JSON 广告信息：按名字找字段，找不到时取第一个 JSONObject 类型的字段。
 */
public final class ResultParser {
    private ResultParser() {
    }

    public static Object parse(String fieldName, Object source) throws Throwable {
        if (source == null) {
            return null;
        }
        Field fallback = null;
        // Object itself is skipped, and the walk ends once getSuperclass returns null.
        for (Class<?> type = source.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // A null or empty fieldName never matches; for example, with "" and fields
                // a:String, b:JSONObject, the fallback returns b's value.
                boolean named = fieldName != null && !fieldName.isEmpty() && fieldName.equals(field.getName());
                if (named) {
                    // Needed to read private fields; reflection errors propagate through the
                    // throws Throwable clause.
                    field.setAccessible(true);
                    return field.get(source);
                }
                if (fallback == null && field.getType() == JSONObject.class) {
                    fallback = field;
                }
            }
        }
        if (fallback != null) {
            fallback.setAccessible(true);
            return fallback.get(source);
        }
        return null;
    }

    public static void log(String message) {
        AdLogger.debug(ResultParser.class.getSimpleName(), message);
    }
}
