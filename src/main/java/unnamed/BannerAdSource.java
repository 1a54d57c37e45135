/*
 * Adds nothing to DefaultStrategy; the constructor just passes the queue up.
 */
package unnamed;

/**
 * 自动策略的加载：与普通策略相同地加载，结果由自动策略的配置排序。
 */
public class BannerAdSource extends DefaultStrategy {
    public BannerAdSource(AdQueueManager queue) {
        super(queue);
    }
}
