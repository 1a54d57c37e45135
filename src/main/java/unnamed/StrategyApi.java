/*
 * Lazily created singleton that fetches the strategy file through StrategyClient and parses the
 * response into a Catalog for the listener.
 */
package unnamed;

/**
 * 取自动策略文件并转成 {@link Catalog}。
 */
public final class StrategyApi {
    private static volatile StrategyApi instance;
    private final StrategyClient client = new StrategyClient(SdkCore.getAppContext());

    public static StrategyApi getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (StrategyApi.class) {
                if (instance == null) {
                    instance = new StrategyApi();
                }
            }
        }
        return instance;
    }

    public void requestStrategy(Callbacks.ResponseListener<Catalog> listener, Callbacks.ErrorListener errorListener) {
        // Parsing runs in the client's response callback; errors go straight to errorListener
        // unchanged.
        client.requestStrategyFile(resp -> listener.onResponse(StrategyParser.parseResponse(resp)), errorListener);
    }
}
