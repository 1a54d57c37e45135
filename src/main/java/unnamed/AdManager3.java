/*
 * Process-wide registry that maps each virtual ad position id to the request manager owning it, so
 * only one request loads a position at a time. A new manager takes over once the current owner has
 * stopped requesting.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 虚拟广告位的请求登记：同一虚拟广告位同时只由一个请求加载。
 */
public class AdManager3 {
    private static final AdManager3 INSTANCE = new AdManager3();
    private final Map<String, AdRequestManager> active = new ConcurrentHashMap<>();

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    /** 同一虚拟广告位已有请求在加载时返回 true，本次请求交由它 */
    public boolean handleRequest(String vAdPosId, AdRequestManager manager) {
        // Lock-free retry loop: putIfAbsent claims an empty entry, and replace swaps out an idle
        // owner only if no other thread changed the entry meanwhile; if one did, the loop reads
        // again. Example: while A is registered and still requesting, B gets true; once A stops, B
        // replaces it and gets false.
        while (true) {
            AdRequestManager current = active.putIfAbsent(vAdPosId, manager);
            if (current == null || current == manager) {
                return false;
            }
            if (current.isRequesting()) {
                return true;
            }
            if (active.replace(vAdPosId, current, manager)) {
                return false;
            }
        }
    }

    public boolean contains(AdRequestManager manager) {
        return active.containsValue(manager);
    }

    public void onRequestReleased(AdRequestManager manager) {
        // Removes one entry whose value is this manager, freeing that position for the next
        // request.
        active.values().remove(manager);
    }
}
