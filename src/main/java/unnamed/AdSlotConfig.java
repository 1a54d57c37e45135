/*
 * Describes one slot: a fixed id, a mutable weight and an attached AdLoadChain, plus four string
 * keys decoded once when the class initializes.
 */
package unnamed;

public class AdSlotConfig {
    public static final String KEY_A = StringCrypto.decode("");
    public static final String KEY_B = StringCrypto.decode("");
    public static final String KEY_C = StringCrypto.decode("");
    public static final String KEY_D = StringCrypto.decode("");

    public final String slotId;

    public double weight;

    public AdLoadChain ad;

    public AdSlotConfig(String slotId) {
        this.slotId = slotId;
    }
}
