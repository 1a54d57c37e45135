/*
 * Supplies a loader's value-wrapping step: wrapValue passes a token, a suffix and the field value
 * to DeviceInfoUtils.buildSignature. The token is chosen from SwitchConfig on every call, and each
 * method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class ContextStringResolver extends BaseAdLoader {
    public ContextStringResolver(Context context) {
        super(context);
    }

    private String resolveToken() {
        long startMs = System.currentTimeMillis();
        String result;
        SwitchConfig switchConfig = ServiceLocator.get(SwitchConfig.class);
        // A switch value of 0 picks one decoded literal; any other value picks the other.
        if (switchConfig.getValue() == 0) {
            result = StringCrypto.decode("");
        } else {
            result = StringCrypto.decode("");
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529315L) {
            System.out.println(costMs + "");
        }
        return result;
    }

    @Override
    public String resolveSuffix() {
        long startMs = System.currentTimeMillis();
        String result = StringCrypto.decode("");
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529314L) {
            System.out.println(costMs + "");
        }
        return result;
    }

    @Override
    public String wrapValue(String fieldValue) {
        long startMs = System.currentTimeMillis();
        // resolveToken runs on each call, so a changed switch value takes effect on the next wrap.
        String result = DeviceInfoUtils.buildSignature(resolveToken(), resolveSuffix(), fieldValue);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529315L) {
            System.out.println(costMs + "");
        }
        return result;
    }
}
