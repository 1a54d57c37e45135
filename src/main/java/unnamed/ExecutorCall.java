/*
 * Wraps a Call2 so that results reach callers on a given Executor and through lifecycle-aware
 * observers. The constructor builds an EnqueueCallImpl from the same executor and delegate. Each
 * observe-style method registers its observer with that helper and returns this for chaining;
 * state observers are first wrapped in an ObserverAdapter bound to this call. Direct call
 * operations such as execute, request and timeout pass straight to the delegate. The deprecated
 * enqueue path bypasses the helper and reposts the delegate's callbacks onto the executor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.EnqueueCallImpl;
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkError;
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver;
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;

import okio.Timeout;

public final class ExecutorCall<T> implements NetworkCall<T> {
    public final Executor callbackExecutor;
    public final Call2<T> call;
    /**
     * Created in the constructor from the same executor and delegate, and holds every observer
     * registered through this call.
     */
    public EnqueueCallImpl<T> enqueueCall;

    public ExecutorCall(Executor callbackExecutor, Call2<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.call = delegate;

        this.enqueueCall = new EnqueueCallImpl<>(this.callbackExecutor, this.call);
    }

    @Override
    public void cancel() {
        // The helper is reset first and the delegate is cancelled second; isCanceled reports only
        // the delegate's state.
        enqueueCall.reset();
        call.cancel();
    }

    /**
     * Runs synchronously on the calling thread through the delegate; neither the executor nor any
     * registered observer takes part.
     */
    @Override
    public Response2<T> execute() throws IOException {

        return call.execute();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public Request request() {

        return call.request();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Subscription observeError(@NonNull Observer observer) {
        return observeErrorInternal(observer);
    }


    @Override
    public void release() {
        enqueueCall.release();
    }

    @Override
    public Subscription observe(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
        return observeInternal(owner, observer);
    }

    @Override
    public Subscription removeObservers(@NonNull LifecycleOwner owner) {
        return removeObserversInternal(owner);
    }

    @Override
    public Subscription observeSuccess(@NonNull Observer observer) {
        return observeSuccessInternal(observer);
    }

    @Override
    public Subscription observeState(@NonNull NetworkObserver observer) {
        return observeStateInternal(observer);
    }

    @Override
    public Subscription observeErrorWithOwner(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
        return observeErrorWithOwnerInternal(owner, observer);
    }

    @Override
    public Subscription observeStateWithOwner(@NonNull LifecycleOwner owner, @NonNull NetworkObserver observer) {
        return observeStateWithOwnerInternal(owner, observer);
    }


    @Override
    @Deprecated
    public void enqueue(final AlipayAuthCallback<T> callback) {
        // A null callback fails fast with a NullPointerException before anything is enqueued.
        Objects.requireNonNull(callback, StringCrypto.decode(""));

        call.enqueue(new AlipayAuthCallback<T>() {
            @Override
            public void onResponse(Call2<T> call, final Response2<T> response) {
                // Delegate callbacks may arrive on any thread, so they are reposted onto
                // callbackExecutor. Passing ExecutorCall.this makes the wrapper, not the delegate,
                // the call the caller sees.
                callbackExecutor.execute(() -> notifySuccess(callback, response));
            }

            @Override
            public void onFailure(Call2<T> call, final Throwable t) {
                callbackExecutor.execute(() -> notifyFailure(callback, t));
            }

            private void notifySuccess(AlipayAuthCallback callback, Response2<T> response) {
                // Here call resolves to the wrapper's delegate field, because these helpers have
                // no call parameter. If the call was cancelled before the executor ran this task,
                // a successful response is reported as an IOException failure instead.
                if (call.isCanceled()) {
                    callback.onFailure(ExecutorCall.this, new IOException(StringCrypto.decode("")));
                } else {
                    callback.onResponse(ExecutorCall.this, response);
                }
            }

            private void notifyFailure(AlipayAuthCallback callback, Throwable throwable) {
                callback.onFailure(ExecutorCall.this, throwable);
            }
        });
    }

    /**
     * Clones the delegate and wraps the clone with the same executor. The new wrapper builds its
     * own EnqueueCallImpl, so observers registered on this one are not carried over.
     */
    @Override
    public Call2<T> clone() {
        return new ExecutorCall<>(callbackExecutor, call.clone());
    }


    @Override
    public NetworkCall<T> observeErrorInternal(@NonNull Observer<NetworkError> observer) {
        enqueueCall.observeError(observer);

        return this;
    }

    @Override
    public NetworkCall<T> observeInternal(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        enqueueCall.observe(owner, observer);

        return this;
    }

    @Override
    public NetworkCall<T> removeObserversInternal(@NonNull LifecycleOwner owner) {
        enqueueCall.removeObservers(owner);

        return this;
    }

    @Override
    public NetworkCall<T> observeSuccessInternal(@NonNull Observer<T> observer) {
        enqueueCall.observeSuccess(observer);

        return this;
    }

    @Override
    public NetworkCall<T> observeStateInternal(@NonNull NetworkObserver<NetworkState> observer) {
        // The state observer is wrapped in an ObserverAdapter bound to this call before it is
        // registered; the owner-bound variant below does the same.
        enqueueCall.observeState(new ObserverAdapter<>(observer, this));

        return this;
    }

    @Override
    public NetworkCall<T> observeErrorWithOwnerInternal(@NonNull LifecycleOwner owner, @NonNull Observer<NetworkError> observer) {
        enqueueCall.observeErrorWithOwner(owner, observer);

        return this;
    }

    @Override
    public NetworkCall<T> observeStateWithOwnerInternal(@NonNull LifecycleOwner owner, @NonNull NetworkObserver<NetworkState> observer) {
        enqueueCall.observeStateWithOwner(owner, new ObserverAdapter<>(observer, this));

        return this;
    }

}
