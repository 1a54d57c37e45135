/*
 * Adds a LiveData extension that forwards source values only when they differ by equals from the
 * last forwarded value. The first value is always forwarded.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()

    // Captured by the observer lambda; a separate flag lets a first null value still be forwarded.
    var isInitialized = false
    var lastValue: T? = null

    mediatorLiveData.addSource(this) {
        when {
            !isInitialized -> {
                // 首次赋值
                isInitialized = true
                lastValue = it
                // postValue delivers later on the main thread, so rapid successive posts may
                // coalesce into the latest value.
                mediatorLiveData.postValue(lastValue)
            }
            // 检查是否赋空
            it == null && lastValue != null || it != lastValue -> {
                lastValue = it
                mediatorLiveData.postValue(lastValue)
            }
        }
    }

    return mediatorLiveData
}
