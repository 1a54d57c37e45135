/*
 * Eager singleton; getInstance returns the same instance every time.
 */
package unnamed;

/** 账户余额的存储 */
public class BalanceStore {

    private static final BalanceStore INSTANCE = new BalanceStore();

    public static BalanceStore getInstance() {
        return INSTANCE;
    }
}
