/*
 * Both methods are abstract; callers here may pass onFail a null message.
 */
package unnamed;

/**
 * 异步取数据的结果回调。
 */
public abstract class BidCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(String message);
}
