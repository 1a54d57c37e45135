/*
 * Wraps an int code through CodedValue; note TYPE_THIRD is 2 and TYPE_SECOND is 3.
 */
package unnamed;

public class AdTypeCode extends CodedValue {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_SECOND = 3;

    public AdTypeCode(int i) {
        super(i);
    }
}
