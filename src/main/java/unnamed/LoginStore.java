/*
 * Writes a login id, and whether it is temporary, into a PreferenceStore; the store name and both
 * keys come from StringCrypto.decode.
 */
package unnamed;

import android.content.Context;

/**
 * 记下登录用的设备标识，以及它是不是临时的。
 */
public class LoginStore {

    public static void saveLogin(Context context, String loginId, boolean temporary) {
        PreferenceStore store = new PreferenceStore(context, StringCrypto.decode(""));
        store.putString(StringCrypto.decode(""), loginId);
        store.putBoolean(StringCrypto.decode(""), temporary);
    }
}
