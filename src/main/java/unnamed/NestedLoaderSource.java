package unnamed;

/**
 * 配置指定的广告加载器仓库（与 {@link RewardCache} 同样的操作）。
 */
public interface NestedLoaderSource extends RewardCache {
}
