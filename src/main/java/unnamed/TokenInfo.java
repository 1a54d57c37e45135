/*
 * Immutable holder of a token and its expiry time; only the token has a getter.
 */
package unnamed;

/** 登录凭证与其过期时间 */
public class TokenInfo {

    private final String token;
    private final long expireTime;

    public TokenInfo(String token, long expireTime) {
        this.token = token;
        this.expireTime = expireTime;
    }

    public String getToken() {
        return token;
    }
}
