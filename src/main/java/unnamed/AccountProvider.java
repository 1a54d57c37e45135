package unnamed;

/**
 * 接入方的账号补充：拿到 SDK 账号后，由接入方查它自己的账号状态，回传是否用缓存。
 */
public interface AccountProvider {
    void loadAccount(AccountInfo info, Callback callback);

    interface Callback {
        /**
         * Receives a Boolean object, so the value may be null.
         */
        void onLoaded(Boolean cached);
    }
}
