/*
 * Read-only holder that exposes a result code and a result message, both of type AdPositionConfig,
 * through getters.
 */
package unnamed;

public class ShowResult {
    private AdPositionConfig resultCode;
    private AdPositionConfig resultMessage;

    public AdPositionConfig getResultCode() {
        return resultCode;
    }

    public AdPositionConfig getResultMessage() {
        return resultMessage;
    }
}
