/*
 * Ad slot controller that builds its tag from logTag, registers its position id with adManager,
 * and creates an AdLoaderHelper for its list store. config is not set by the constructor, so
 * shouldPreload stays true until setConfig supplies a non-empty bean. setConfig keeps config and
 * the helper's position config in step.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位
 */
public abstract class AdSlot2 extends AdController2 implements AdNodeLeaf {

    /**
     * Field initializers run after super(data, bean) returns, so logTag must already be set by
     * AdController2's constructor.
     */
    public final String key = StringDecoder.decode("") + logTag;
    public DataRecord session;
    public PositionConfigBean config;

    public AdSlot2(DataRecord data, PositionConfigBean bean) {
        super(data, bean);
        // positionId is assigned before adManager.setPositionId, which receives this value; the
        // helper is built last with isExpired() evaluated once here.
        positionId = StringDecoder.decode("");
        session = data;
        adManager.setPositionId(positionId);
        listStore = new AdLoaderHelper(this, bean, data, isExpired());
    }

    @Override
    public boolean shouldPreload() {
        return config == null || config.isEmpty();
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    /**
     * 设置请求超时时长
     *
     * @param millis 请求超时时长，毫秒数
     */
    public void setTimeoutMs(long millis) {
        // Stored as waterfallDelay, in milliseconds.
        this.waterfallDelay = millis;
    }

    public void setConfig(PositionConfigBean bean) {
        // Both must be updated together, or shouldPreload and the loader helper would disagree
        // about the config.
        this.config = bean;
        this.listStore.setPositionConfig(bean);
    }

    @Override
    public String getTag() {
        return key;
    }
}
