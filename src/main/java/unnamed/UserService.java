/*
 * Defines access to user info. The default isLoggedIn and the three-argument requestUserInfo are
 * built on getUserInfo and the two-listener requestUserInfo, so an implementation supplies only
 * the abstract methods.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** 用户信息服务（由 ServiceLocator 提供） */
public interface UserService {

    void addUserListener(UserListener listener);

    UserInfo getUserInfo();

    /** 已用支付宝登录（有绑定的支付宝账号） */
    default boolean isLoggedIn() {
        // getUserInfo is called twice, once for the null check and once for the flag.
        return getUserInfo() != null && getUserInfo().isBindAliFlag();
    }

    /** 登录时刻（毫秒） */
    long getLoginTime();

    void requestUserInfo(Callbacks.ResponseListener<UserInfo> success, Callbacks.ErrorListener failure);

    /** 为一次页面跳转的鉴权取用户信息 */
    default void requestUserInfo(UriRequest request, Callbacks.ResponseListener<UserInfo> success, Callbacks.ErrorListener failure) {
        // The request is ignored here, and the call goes to the two-listener version.
        requestUserInfo(success, failure);
    }

    void setToken(String token);

    void saveShareId(String shareId);

    void loginWithToken(String token, Callbacks.ResponseListener<org.json.JSONObject> success, Callbacks.ErrorListener failure);
}
