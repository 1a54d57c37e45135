/*
 * Immutable pair of a numeric code and a message, both fixed at construction.
 */
package unnamed;

/**
 * 接口或支付失败的错误码与说明
 */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
