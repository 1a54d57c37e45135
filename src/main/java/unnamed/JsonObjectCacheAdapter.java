/*
 * Converts input by passing it, with one JsonFieldConverter, to an LruObjectCache built with 10.
 * The adapter creates one cache and one converter and shares them across every convert call.
 */
package unnamed;

import org.json.JSONObject;

public class JsonObjectCacheAdapter implements JsonProcessor {
    private final ResultParser2<JSONObject> cache = new LruObjectCache(10);
    private final TypeConverter<JSONObject> parser = new JsonFieldConverter();

    @Override
    public Object convert(Object input) {
        long startTime = System.currentTimeMillis();
        Object result = cache.parse(input, this.parser);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529130L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }
}
