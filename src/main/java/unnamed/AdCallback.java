/*
 * Single-method callback that hands back a map from Integer keys to LoaderSlot entries.
 */
package unnamed;

import java.util.HashMap;

/** 各广告形式选出的最优缓存加载器（按广告形式） */
public interface AdCallback {
    void onLoadersSelected(HashMap<Integer, LoaderSlot> best);
}
