package unnamed;

/**
 * 支付宝支付的结果回调：用户取消，或以支付宝的结果码（resultStatus）与说明结束。
 */
public interface PayCallback {
    void onCancel();

    void onResult(int code, String message);
}
