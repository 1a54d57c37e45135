/*
 * Plain holder for an account's share switch, its timestamp and share id.
 */
package unnamed;

/** 账号的分享开关与其时间 */
public class ShareInfo {
    public boolean enabled;
    public long timestamp;
    public String shareId;
}
