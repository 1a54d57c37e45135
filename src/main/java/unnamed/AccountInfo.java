/*
 * Data holder with public mutable fields and no logic; booleans stay false and numbers zero until
 * set.
 */
package unnamed;

import java.util.List;

/**
 * SDK 账号信息：服务端返回的账号字段与本次取得的结果（resultCode、会话、是否登录、状态）。
 */
public class AccountInfo {
    public int resultCode;
    public String sessionId;
    public boolean loggedIn;
    public int status;
    public boolean active;
    public boolean cached;
    public String deviceId;

    public String id;
    public int level;
    public int kind;
    public ShareInfo share;
    public boolean verified;
    public String key;
    public boolean locked;
    public List<String> tags;
    public long expireTime;
}
