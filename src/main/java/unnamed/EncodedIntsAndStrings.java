/*
 * Groups integer constants and strings produced by StringDecoder.decode under nested interfaces,
 * whose fields are implicitly public, static and final. The int fields are compile-time constants,
 * while each string is computed by a decode call when its own nested interface is first
 * initialized.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

/**
 * Holds integer constants and encoded string constants.
 */
public interface EncodedIntsAndStrings {
    /**
     * These values are inlined into the classes that read them, so changing one means recompiling
     * those classes, and reading them never initializes this interface.
     */
    interface IntConstants {
        int ONE = 1;
        int FOUR = 4;
        int THREE = 3;
        int TWO = 2;
    }

    /**
     * The first read of any field here runs all twenty-five decode calls in declaration order; a
     * throwing call fails initialization with ExceptionInInitializerError.
     */
    interface GroupI {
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

    }

    interface GroupJ {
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

    }

    /**
     * GroupK initializes apart from GroupI and GroupJ, so using it runs only its own three calls.
     */
    interface GroupK {
        String value = decode("");

        String value2 = decode("");

        String value3 = decode("");

    }
}
