/*
 * Turns a map of parameter names to values into a query string; ParamKeys holds five key names
 * produced by StringCrypto.decode.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamBuilder {

    String buildQuery(@NonNull Map<String, String> params);

    interface ParamKeys {
        String KEY_1 = StringCrypto.decode("");

        String KEY_2 = StringCrypto.decode("");

        String KEY_3 = StringCrypto.decode("");

        String KEY_4 = StringCrypto.decode("");

        String KEY_5 = StringCrypto.decode("");
    }
}
