/*
 * Holds shared numeric codes and text constants. The ints are compile-time constants, while every
 * string is produced by StringCrypto.decode when the class is first initialized.
 */
package unnamed;

public class ErrorCodes {
    /**
     * As static final ints with literal values, these are inlined into callers at compile time and
     * can serve as switch case labels, so changing one requires recompiling every class that uses
     * it.
     */
    public static final int ERROR_CODE_MINUS_500 = -500;

    public static final int ERROR_CODE_701 = 701;

    public static final int ERROR_CODE_503 = 503;

    public static final int ERROR_CODE_507 = 507;

    public static final int ERROR_CODE_506 = 506;

    public static final int ERROR_CODE_515 = 515;

    /**
     * Unlike the ints, each string is computed at run time, so it is not a compile-time constant
     * and cannot label a switch case. The first read of any of them runs this class's initializer,
     * and with it all twenty-three decode calls in declaration order.
     */
    public static final String TEXT_CONST_01 = StringCrypto.decode("");

    public static final String TEXT_CONST_02 = StringCrypto.decode("");

    public static final String TEXT_CONST_03 = StringCrypto.decode("");

    public static final String TEXT_CONST_04 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_05 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_06 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_07 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_08 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_09 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_10 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_11 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_12 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_13 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_14 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_15 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_16 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_17 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_18 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_19 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_20 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_21 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_22 = StringCrypto.decode("");
    
    public static final String TEXT_CONST_23 = StringCrypto.decode("");
}
