/*
 * The request manager attaches itself to the callback through bindManager; dispatch does nothing
 * unless overridden.
 */
package unnamed;

/**
 * 广告请求管理器内部使用的回调：在广告回调之外还可绑定所属的请求管理器。
 */
public interface AdCache extends AdListener5 {
    void bindManager(AdRequestManager manager);

    /** 额外奖励达成（快手激励视频的额外奖励） */
    default void dispatch(RewardEvent event) {
    }
}
