/*
 * Eager singleton. Nothing in this class changes balance, so getBalance returns BigDecimal.ZERO on
 * every call.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 账户余额：本构建没有账户服务，余额为零。
 */
public class BalanceManager {

    private static final BalanceManager INSTANCE = new BalanceManager();

    private BigDecimal balance = BigDecimal.ZERO;

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public BigDecimal getBalance() {
        return balance;
    }
}
