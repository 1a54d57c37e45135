package unnamed;

/** 取缓存广告的结果：有可用的缓存时为它的信息，否则为 null */
public interface LoadCallback {
    void onResult(Object cachedAdInfo);
}
