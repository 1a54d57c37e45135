/*
 * Exposes strings computed through StringDecoder.decode, arranged as three top-level fields plus
 * groups A through H, most of which hold one field and a nested inner interface. Because decode
 * results are not compile-time constants, each interface is initialized lazily and on its own:
 * touching EncodedStrings.value runs only the three top-level calls, and touching GroupF.value
 * does not run GroupFInner's calls. Within one interface the calls run in declaration order, once
 * per class loader.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

/**
 * Holds encoded string constants.
 */
public interface EncodedStrings {
    /**
     * These three run when EncodedStrings itself is first initialized, which neither initializing
     * a nested group nor reading a nested field triggers.
     */
    String value = decode("");

    String value2 = decode("");

    String value3 = decode("");

    /**
     * GroupA and GroupAInner are separate types, so a caller reading only GroupAInner.value2 pays
     * for two decode calls, not three.
     */
    interface GroupA {
        String value = decode("");

        interface GroupAInner {
            String value = decode("");

            String value2 = decode("");
        }
    }

    interface GroupB {
        String value = decode("");

        interface GroupBInner {
            String value = decode("");

            String value2 = decode("");

            String value3 = decode("");
        }
    }

    interface GroupC {
        String value = decode("");

        interface GroupCInner {
            String value = decode("");

            String value2 = decode("");

            String value3 = decode("");

        }
    }

    interface GroupD {
        String value = decode("");

        /**
         * Eight fields; the first read of any one of them decodes all eight.
         */
        interface GroupDInner {
            String value = decode("");

            String value2 = decode("");

            String value3 = decode("");

            String value4 = decode("");

            String value5 = decode("");

            String value6 = decode("");

            String value7 = decode("");

            String value8 = decode("");

        }
    }

    interface GroupE {
        String value = decode("");

        interface GroupEInner {
            String value = decode("");

        }
    }

    interface GroupF {
        String value = decode("");

        /**
         * This inner interface holds the most fields in the file, fifty-four, so its first access
         * performs fifty-four decode calls at once; if any call throws, the interface stays
         * uninitialized and later reads raise NoClassDefFoundError.
         */
        interface GroupFInner {
            String value = decode("");

            String value2 = decode("");

            String value3 = decode("");

            String value4 = decode("");

            String value5 = decode("");

            String value6 = decode("");

            String value7 = decode("");

            String value8 = decode("");

            String value9 = decode("");

            String value10 = decode("");

            String value11 = decode("");

            String value12 = decode("");

            String value13 = decode("");

            String value14 = decode("");

            String value15 = decode("");

            String value16 = decode("");

            String value17 = decode("");

            String value18 = decode("");

            String value19 = decode("");

            String value20 = decode("");

            String value21 = decode("");

            String value22 = decode("");

            String value23 = decode("");

            String value24 = decode("");

            String value25 = decode("");

            String value26 = decode("");

            String value27 = decode("");

            String value28 = decode("");

            String value29 = decode("");

            String value30 = decode("");

            String value31 = decode("");

            String value32 = decode("");

            String value33 = decode("");

            String value34 = decode("");

            String value35 = decode("");

            String value36 = decode("");

            String value37 = decode("");

            String value38 = decode("");

            String value39 = decode("");

            String value40 = decode("");

            String value41 = decode("");

            String value42 = decode("");

            String value43 = decode("");

            String value44 = decode("");

            String value45 = decode("");

            String value46 = decode("");

            String value47 = decode("");

            String value48 = decode("");

            String value49 = decode("");

            String value50 = decode("");

            String value51 = decode("");

            String value52 = decode("");

            String value53 = decode("");

            String value54 = decode("");

        }
    }

    interface GroupG {
        String value = decode("");

        /**
         * Its four values are decoded together on the first use of any one of them.
         */
        interface GroupGInner {
            String value = decode("");

            String value2 = decode("");

            String value3 = decode("");

            String value4 = decode("");

        }
    }

    /**
     * Unlike groups A through G, GroupH has no inner interface; its three fields are decoded
     * together on its first use.
     */
    interface GroupH {
        String value = decode("");

        String value2 = decode("");

        String value3 = decode("");

    }
}
