/*
 * Immutable carrier of one AdConfig, read through getConfig.
 */
package unnamed;

/**
 * 广告策略配置更新了（经 EventBus 发出）。
 */
public class ConfigEvent {
    private final AdConfig config;

    public ConfigEvent(AdConfig config) {
        this.config = config;
    }

    public AdConfig getConfig() {
        return config;
    }
}
