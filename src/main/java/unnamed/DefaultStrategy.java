/*
 * Load strategy that drives an AdQueueManager. It reports that more loading is possible while the
 * queue is non-empty and unfinished, and hands start, finish and dispatch to the queue.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告队列的普通加载策略：队列里的广告源同时加载，超时或全部结束后交出结果。
 */
public class DefaultStrategy implements AdLoadTask {
    protected final AdQueueManager queue;

    public DefaultStrategy(AdQueueManager queue) {
        this.queue = queue;
    }

    @Override
    public boolean canLoadMore() {
        return !queue.isEmpty() && !queue.finished;
    }

    @Override
    public void startLoading() {
        queue.startLoadingChain();
    }

    @Override
    public void cancelLoad() {
        // A null token removes every pending callback and message on the queue's delay handler.
        queue.delayHandler.removeCallbacksAndMessages(null);
    }

    /** 全部结束：没有可用的广告时本轮失败 */
    @Override
    public void retryOrShow() {
        queue.finishLoad();
    }

    @Override
    public void updateLoadState() {
        queue.scheduleDispatch();
    }

    /** 超时：还没结束的广告源按超时处理 */
    @Override
    public Runnable createTimeoutRunnable() {
        return () -> {
            // Walks the loader chain from head through getNext, skipping completed loaders.
            for (AdLoader loader = queue.head; loader != null; loader = loader.getNext()) {
                if (!loader.completed) {
                    loader.onTimeout();
                }
            }
        };
    }
}
