/*
 * Finds an implementation of an interface through ServiceLoader and caches it per type in a static
 * map, so later calls return that same instance. Only the first implementation found is used. When
 * none exists the result is null and is not cached, so each later call for that type scans again.
 * get is another name for getService.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK 的服务查找：按接口类型找到其实现（由 java.util.ServiceLoader 按类路径上的登记找到），没有实现时为 null。
 */
public class ServiceLocator {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            Iterator<T> found = ServiceLoader.load(type).iterator();
            if (!found.hasNext()) return null;
            service = found.next();
            services.put(type, service);
        }
        return (T) service;
    }

    public static <T> T get(Class<T> type) {
        return getService(type);
    }
}
