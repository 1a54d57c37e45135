// Stand-in for the Tencent GDT ad SDK's AdError (com.qq.e.comm.util, not served): why a request got no ad.
package com.qq.e.comm.util;

public class AdError {
    /** The SDK's error code for a request that no ad fills. */
    public static final int NO_FILL = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
