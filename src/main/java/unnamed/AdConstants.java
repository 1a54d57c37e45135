/*
 * Holds string constants, each produced by StringCrypto.decode when the interface is first
 * initialized, so all decoding happens once and later reads reuse the stored values. Two top-level
 * keys sit beside two nested groups. Interface fields are implicitly public static final, so any
 * class can read them directly without an instance.
 */
package unnamed;

public interface AdConstants {

    String keyOne = StringCrypto.decode("");
    String keyTwo = StringCrypto.decode("");

    /**
     * Twenty-seven string keys, each decoded once during this nested interface's initialization.
     */
    interface StringKeys {
        String key01 = StringCrypto.decode("");
        String key02 = StringCrypto.decode("");
        String key03 = StringCrypto.decode("");
        String key04 = StringCrypto.decode("");
        String key05 = StringCrypto.decode("");
        String key06 = StringCrypto.decode("");
        String key07 = StringCrypto.decode("");
        String key08 = StringCrypto.decode("");
        String key09 = StringCrypto.decode("");
        String key10 = StringCrypto.decode("");
        String key11 = StringCrypto.decode("");
        String key12 = StringCrypto.decode("");
        String key13 = StringCrypto.decode("");
        String key14 = StringCrypto.decode("");
        String key15 = StringCrypto.decode("");
        String key16 = StringCrypto.decode("");
        String key17 = StringCrypto.decode("");
        String key18 = StringCrypto.decode("");
        String key19 = StringCrypto.decode("");
        String key20 = StringCrypto.decode("");
        String key21 = StringCrypto.decode("");
        String key22 = StringCrypto.decode("");
        String key23 = StringCrypto.decode("");
        String key24 = StringCrypto.decode("");
        String key25 = StringCrypto.decode("");
        String key26 = StringCrypto.decode("");
        String key27 = StringCrypto.decode("");

    }

    /**
     * A single decoded key, kept separate from the StringKeys group.
     */
    interface ValueKeys {
        String key = StringCrypto.decode("");
    }
}
