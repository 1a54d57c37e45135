/*
 * Drives one ad queue: start, cancel, retry or hand back results, refresh state, and supply the
 * timeout action.
 */
package unnamed;

/**
 * 一个广告队列（{@link AdQueueManager}）的加载策略。
 */
public interface AdLoadTask {
    /** 还能继续加载（队列非空且未结束） */
    boolean canLoadMore();

    void startLoading();

    void cancelLoad();

    /** 全部失败后：重试或交出已有结果 */
    void retryOrShow();

    void updateLoadState();

    /** 加载超时时执行 */
    Runnable createTimeoutRunnable();
}
