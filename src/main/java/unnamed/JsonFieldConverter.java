/*
 * Converts an object to JSON by finding, through reflection, a JSONObject field on its class that
 * already holds at least one of a fixed set of keys, and returning that field's value. convert
 * hands off to extractJson, which scans the class's declared fields via findJsonField, which tests
 * each candidate with hasJsonKeys. Each inspected field and each class that yields a match are
 * logged through ResultParser. supports decides by canonical name which types this converter
 * takes: names with no canonical name or containing a listed fragment are accepted, names starting
 * with a listed prefix are rejected, and the rest are accepted.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * JSON 域 转换器
 */
public class JsonFieldConverter implements TypeConverter {

    private static final String[] jsonKeys = new String[] { StringCrypto.decode(""), StringCrypto.decode("") };
    private static final Class<?> jsonType = JSONObject.class;
    private static final String[] excludedPrefixes = new String[] { StringCrypto.decode(""), StringCrypto.decode("") };
    private static final String[] excludedFragments = new String[] {
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")
    };

    private JSONObject findJsonField(Field[] fields, Object data) throws Exception {
        long start = System.currentTimeMillis();
        // Only the class's own declared fields are passed in, so inherited fields are never
        // examined; a null or empty array goes straight to the null result.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // An exact type match, so fields declared as Object or as a JSONObject subclass
                // are skipped even when they hold a JSONObject.
                if (field.getType() == jsonType) {
                    // Needed to read private fields; without it field.get throws
                    // IllegalAccessException.
                    field.setAccessible(true);
                    logMessage(StringCrypto.decode("") + field.getName());
                    // data must be an instance of the scanned class, otherwise field.get throws
                    // IllegalArgumentException, and null data with an instance field throws
                    // NullPointerException; both propagate. The first qualifying field in
                    // getDeclaredFields order wins, and the JDK does not specify that order.
                    JSONObject jo = JSONObject.class.cast(field.get(data));
                    if (hasJsonKeys(jo)) {
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1742549529130L) {
                            System.out.println(cost + "");
                        }
                        return jo;
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529130L) {
            System.out.println(cost + "");
        }
        return null;
    }

    private boolean hasJsonKeys(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        boolean hasKey = false;
        // A null field value yields false, so an unset JSONObject field is passed over rather than
        // returned.
        if (jsonObject != null) {
            for (String key : jsonKeys) {
                // opt returns null only for a missing key, so a key mapped to JSONObject.NULL
                // still counts; the loop stops at the first key found.
                hasKey |= (jsonObject.opt(key) != null);
                if (hasKey) {
                    break;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529130L) {
            System.out.println(cost + "");
        }
        return hasKey;
    }

    private void logMessage(String message) {
        long start = System.currentTimeMillis();
        ResultParser.log(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529130L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public Object convert(Object data, Class type) throws Exception {
        long start = System.currentTimeMillis();
        JSONObject exec = extractJson(data, type);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529130L) {
            System.out.println(cost + "");
        }
        return exec;
    }

    public JSONObject extractJson(Object data, Class<?> type) throws Exception {
        long start = System.currentTimeMillis();
        // Returns null, not an empty JSONObject, when no field qualifies, and convert passes that
        // null on as the converted value.
        JSONObject jsonObject = findJsonField(type.getDeclaredFields(), data);
        if (jsonObject != null) {
            logMessage(StringCrypto.decode("")
                    + type.getCanonicalName()
                    + StringCrypto.decode(""));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529130L) {
                System.out.println(cost + "");
            }
            return jsonObject;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529130L) {
            System.out.println(cost + "");
        }
        return null;
    }

    @Override
    public boolean supports(Class type) {
        long start = System.currentTimeMillis();
        String name = type.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and TextUtils.isEmpty
        // treats null as empty, so such types are accepted.
        if (TextUtils.isEmpty(name)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529130L) {
                System.out.println(cost + "");
            }
            return true;
        }
        // Fragments are checked before prefixes, so a name containing a listed fragment is
        // accepted even if it also starts with a listed prefix.
        for (String part : excludedFragments) {
            if (name.contains(part)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549529130L) {
                    System.out.println(cost + "");
                }
                return true;
            }
        }
        // A listed prefix rejects the type; a name that reaches past both loops is accepted.
        for (String part : excludedPrefixes) {
            if (name.startsWith(part)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549529130L) {
                    System.out.println(cost + "");
                }
                return false;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529130L) {
            System.out.println(cost + "");
        }
        return true;
    }
}
