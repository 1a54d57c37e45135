/*
 * Holds a single user id, which setUserId stores and overwrites.
 */
package unnamed;

/**
 * 支付宝授权登录成功时交给回调的结果：登录用户的 id。
 */
public class AuthResult {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
