/*
 * Two outcomes: an AuthResult on success, a text message on failure.
 */
package unnamed;

/** {@link AlipayAuthService#show} 的回调：成功时交回结果，失败时交回说明 */
public interface AlipayAuthCallback {
    void onSuccess(AuthResult result);

    void onFailure(String message);
}
