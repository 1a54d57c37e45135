/*
 * Carries a result's code, message and source as public mutable fields, with a text form built
 * from the message and source.
 */
package unnamed;

public class AdResultInfo {
    public int resultCode;
    public String resultMessage;
    public String resultSource;

    /**
     * Arguments come in source, message, code order, the reverse of the field declarations, so
     * swapping the two strings still compiles.
     */
    public AdResultInfo(String resultSource, String resultMessage, int resultCode) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.resultSource = resultSource;
    }

    @Override
    public String toString() {
        long timestamp = System.currentTimeMillis();
        String string = StringCrypto.decode("") + resultMessage + '\'' + StringCrypto.decode("") + resultSource + '\'' + '}';
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529133L) {
            System.out.println(current - timestamp + "");
        }
        return string;
    }
}
