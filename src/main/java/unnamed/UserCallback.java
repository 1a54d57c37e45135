/*
 * A single-method callback that receives an AccountInfo.
 */
package unnamed;

/** 取到账号信息（或失败：看 resultCode） */
public interface UserCallback {
    void onAccount(AccountInfo info);
}
