/*
 * Observer that can name its originating NetworkCall; by default it returns null.
 */
package com.dalritro.pipi.wallpaper.base.net.retrofit.callback;

import androidx.lifecycle.Observer;

import unnamed.NetworkCall;

public interface NetworkObserver<T> extends Observer<T> {
    default NetworkCall<?> getRequest() {
        return null;
    }
}
