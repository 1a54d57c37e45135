/*
 * A process-wide singleton around a private SharedPreferences file. saveToken writes the token
 * under a single key, and apply() saves it in the background without blocking.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** 保存 SDK 的登录凭证 */
public class TokenStore {

    private static volatile TokenStore instance;

    private final SharedPreferences prefs;

    private TokenStore(Context context) {
        // Uses the application context so the singleton does not keep an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("sdk_token", Context.MODE_PRIVATE);
    }

    public static TokenStore getInstance(Context context) {
        // Double-checked locking: volatile makes the built instance visible to other threads, and
        // only the first caller's context is ever used.
        if (instance == null) {
            synchronized (TokenStore.class) {
                if (instance == null) instance = new TokenStore(context);
            }
        }
        return instance;
    }

    public void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }
}
