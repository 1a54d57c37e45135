/*
 * Holds integer bit flags meant to be combined with bitwise OR. Each non-zero constant is a
 * distinct power of two, so a combination can be tested bit by bit.
 */
package unnamed;

public class FlagConstants {

	public static final int FLAG_NONE = 0;
	/**
	 * Starts at the second bit because no constant here has value 1; for example, FLAG_BIT1 |
	 * FLAG_BIT3 gives 10.
	 */
	public static final int FLAG_BIT1 = 2;
	public static final int FLAG_BIT2 = 4;
	public static final int FLAG_BIT3 = 8;
	public static final int FLAG_BIT4 = 16;
	public static final int FLAG_BIT5 = 32;
	public static final int FLAG_BIT6 = 64;
	public static final int FLAG_BIT7 = 128;
	public static final int FLAG_BIT8 = 256;
	public static final int FLAG_BIT9 = 512;

}
