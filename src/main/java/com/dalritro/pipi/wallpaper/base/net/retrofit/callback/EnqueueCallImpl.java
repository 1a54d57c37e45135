/*
 * Wraps one Call2 so that its asynchronous result reaches callers through up to three LiveData
 * channels: request state, success body and error. Callers first register through the observe
 * methods, each of which creates its LiveData on first use, and then call enqueue. A channel that
 * is still null when a result arrives is skipped, so observers attached later miss that result.
 * Every outcome passes through callbackExecutor before values are set, and bindLifecycle ties
 * reset to the owner's ON_DESTROY, which cancels the call and drops all three channels.
 */
package com.dalritro.pipi.wallpaper.base.net.retrofit.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.net.UnknownHostException;
import java.util.concurrent.Executor;

import unnamed.Call2;
import unnamed.AlipayAuthCallback;
import unnamed.Response2;
import unnamed.StringCrypto;
import unnamed.Subscription;

public class EnqueueCallImpl<T> implements Subscription<T> {
    /**
     * Runs handleSuccess and handleError; because LiveData.setValue only works on the main thread,
     * this executor has to deliver there.
     */
    private final Executor callbackExecutor;
    public final Call2<T> call;
    /**
     * Each channel stays null until an observe method creates it, and reset sets it back to null.
     */
    public MutableLiveData<T> successLiveData;
    public MutableLiveData<NetworkError> errorLiveData;
    public MutableLiveData<NetworkState> stateLiveData;

    public EnqueueCallImpl(Executor executor, Call2<T> call) {
        this.callbackExecutor = executor;
        this.call = call;
    }

    @Override
    public Subscription<T> bindLifecycle(@NonNull final LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself so the owner keeps no reference to this call
                    // after destruction.
                    owner.getLifecycle().removeObserver(this);
                    reset();
                }
            }
        });
        return this;
    }

    /**
     * Handlers read the fields when they run, so a result still pending after reset is dropped;
     * observers stay attached to the discarded LiveData objects.
     */
    public void reset() {
        call.cancel();
        successLiveData = null;
        errorLiveData = null;
        stateLiveData = null;
    }

    @Override
    public void enqueue() {
        // LOADING is set synchronously on the calling thread, so enqueue must itself be called
        // from the main thread.
        if (this.stateLiveData != null) {
            this.stateLiveData.setValue(NetworkState.LOADING);
        }
        this.call.enqueue(new AlipayAuthCallback<T>() {
            @Override public void onFailure(@NonNull Call2<T> call, @NonNull final Throwable t) {
                callbackExecutor.execute(() -> handleError(t));
            }
            @Override public void onResponse(@NonNull Call2<T> call, final Response2<T> response) {
                final T result = response.body();
                // An unsuccessful response and a null body both become a NetworkError carrying
                // response.code(). For example, code 404 gives getCode() 404, and a successful
                // response with no body still becomes an error with its own code.
                if (response.isSuccessful() && result != null) {
                    callbackExecutor.execute(() -> handleSuccess(result));
                } else {
                    NetworkError error = new NetworkError(StringCrypto.decode(""));
                    error.setCode(response.code());
                    onFailure(call, error);
                }
            }

            private void handleError(Throwable t) {
                if (stateLiveData != null) {
                    stateLiveData.setValue(NetworkState.ERROR);
                }
                if (errorLiveData != null) {
                    // A NetworkError passes through unchanged with its code, an
                    // UnknownHostException becomes a fixed-message error with code 0, and anything
                    // else is wrapped as the cause.
                    if (t instanceof NetworkError) {
                        errorLiveData.setValue(((NetworkError) t));
                    } else if (t instanceof UnknownHostException) {
                        errorLiveData.setValue(new NetworkError(StringCrypto.decode("")));
                    } else {
                        errorLiveData.setValue(new NetworkError(t));
                    }
                }
            }

            private void handleSuccess(T result) {
                if (stateLiveData != null) {
                    stateLiveData.setValue(NetworkState.SUCCESS);
                }
                if (successLiveData != null) {
                    successLiveData.setValue(result);
                }
            }
        });
    }

    @Override
    public Subscription<T> observeErrorForever(@NonNull Observer<NetworkError> observer) {
        if (this.errorLiveData == null) {
            this.errorLiveData = new MutableLiveData<>();
        }
        this.errorLiveData.observeForever(observer);
        return this;
    }

    @Override
    public Subscription<T> observeSuccess(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<T> observer) {
        if (successLiveData == null) {
            successLiveData = new MutableLiveData<>();
        }
        successLiveData.observe(lifecycleOwner, observer);
        return this;
    }

    @Override
    public Subscription<T> observeSuccessForever(@NonNull Observer<T> observer) {
        if (this.successLiveData == null) {
            this.successLiveData = new MutableLiveData<>();
        }
        this.successLiveData.observeForever(observer);
        return this;
    }

    /**
     * The NetworkObserver is registered as a plain Observer here; its getRequest is never
     * consulted.
     */
    @Override
    public Subscription<T> observeStateForever(@NonNull NetworkObserver<NetworkState> observer) {
        if (this.stateLiveData == null) {
            this.stateLiveData = new MutableLiveData<>();
        }
        this.stateLiveData.observeForever(observer);
        return this;
    }

    @Override
    public Subscription<T> observeError(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<NetworkError> observer) {
        if (errorLiveData == null) {
            errorLiveData = new MutableLiveData<>();
        }
        errorLiveData.observe(lifecycleOwner, observer);
        return this;
    }

    @Override
    public Subscription<T> observeState(@NonNull LifecycleOwner lifecycleOwner, @NonNull NetworkObserver<NetworkState> observer) {
        if (stateLiveData == null) {
            stateLiveData = new MutableLiveData<>();
        }
        stateLiveData.observe(lifecycleOwner, observer);
        return this;
    }
}
