package unnamed;

/** 广告缓存的观察者（交给 AdCacheMonitor 登记） */
public interface AdCacheListener {
}
