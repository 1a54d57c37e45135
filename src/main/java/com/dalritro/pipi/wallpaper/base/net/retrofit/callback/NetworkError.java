/*
 * IOException that also carries an int code, which stays zero unless setCode is called after
 * construction; EnqueueCallImpl sets it from the response code.
 */
package com.dalritro.pipi.wallpaper.base.net.retrofit.callback;

import androidx.annotation.NonNull;

import java.io.IOException;

import unnamed.StringCrypto;

public class NetworkError extends IOException {
    private int mCode;

    /**
     * @see Throwable#Throwable(String)
     */
    public NetworkError(@NonNull String detailMessage) {
        super(detailMessage);
    }

    /**
     * @see IOException#IOException(Throwable)
     */
    public NetworkError(@NonNull Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return mCode;
    }

    @Override
    @NonNull
    public String getMessage() {
        String message = super.getMessage();

        // A null or empty message is replaced by one fixed decoded text, so getMessage never
        // returns null.
        if (message == null || message.length() == 0) {
            return StringCrypto.decode("");
        }

        return message;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }
}
