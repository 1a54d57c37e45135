/*
 * States of a network request: running, succeeded or failed.
 */
package com.dalritro.pipi.wallpaper.base.net.retrofit.callback;

/**
 * 网络请求的状态：进行中、成功、失败
 */
public enum NetworkState {
    LOADING,
    SUCCESS,
    ERROR
}
