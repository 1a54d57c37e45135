/*
 * Single-method callback reporting only whether an operation succeeded.
 */
package unnamed;

/**
 * 结果信息回调
 */
public interface ResultCallback9 {
    void onResult(boolean success);
}
