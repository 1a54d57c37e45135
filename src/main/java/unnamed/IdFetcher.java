/*
 * Resolves a single device identifier through the cn.shuzilm SDK and reports it to a Callback2
 * once, or reports an error. startLookup arms a main-thread timeout, initializes the SDK, and
 * after INIT_DELAY_MS requests the open ID and, on qualifying devices, the HMS ID. Each SDK
 * listener stores its value and calls deliverResult, which waits until every expected value has
 * arrived, cancels the timeout, and picks the result. A timeout clears callback, so any results
 * that arrive later are only logged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class IdFetcher {

    /**
     * Passed to onError when both IDs arrive but neither is usable.
     */
    public static final int FAILURE_CODE = -1;
    public static final int INIT_DELAY_MS = 200;
    /**
     * Passed to onError when nothing is delivered within TIMEOUT_MS.
     */
    public static final int TIMEOUT_CODE = 500;
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Marks an ID that has not arrived yet, which is different from an arrived but empty ID.
     */
    private static final String NO_VALUE = StringCrypto.decode("");

    /**
     * Set to null after a timeout so that later deliveries skip it.
     */
    private Callback2 callback;
    private String openId = StringCrypto.decode("");
    private String hmsId = StringCrypto.decode("");
    /**
     * When false, deliverResult neither waits for hmsId nor falls back to it.
     */
    private boolean hmsAvailable = false;
    private Handler handler;
    /**
     * Kept so that deliverResult can cancel exactly this runnable.
     */
    private Runnable timeoutTask;

    public interface Callback2 {
        void onSuccess(@NonNull String s);

        void onError(int code);
    }

    public IdFetcher(Callback2 cb) {
        this.callback = cb;
    }

    /**
     * The timeout is armed before the SDK calls, so it also covers a slow Main.init.
     */
    public void startLookup(Context context, String appKey) {
        long __st = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(timeoutTask = () -> onTimeout(), TIMEOUT_MS);

        Main.init(context, appKey);
        Main.setConfig(StringCrypto.decode(""), StringCrypto.decode(""));
        Main.setConfig(StringCrypto.decode(""), StringCrypto.decode(""));

        // The ID requests run on TaskExecutor2, delayed by INIT_DELAY_MS after init.
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                long __st = System.currentTimeMillis();
                // Resets both IDs with the same decode call as NO_VALUE, so deliverResult treats
                // them as not yet arrived until a listener writes them.
                IdFetcher.setOpenId(IdFetcher.this, StringCrypto.decode(""));
                IdFetcher.setHmsId(IdFetcher.this, StringCrypto.decode(""));

                // hmsAvailable must be set before either listener can call deliverResult, or it
                // could report without waiting for the HMS ID.
                if (DeviceInfo3.isManufacturerCheckAlt()) {
                    IdFetcher.setHmsAvailable(IdFetcher.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            long __st = System.currentTimeMillis();
                            IdFetcher.setHmsId(IdFetcher.this, s);
                            // If the open ID has not arrived yet, this call returns early, and the
                            // open-ID listener completes the delivery later.
                            deliverResultTimed(IdFetcher.this);

                            long __et = System.currentTimeMillis();
                            long __cost = __et - __st;
                            if (__cost > 1742549529150L) {
                                System.out.println(__cost + "");
                            }
                        }
                    });
                } else {
                    IdFetcher.setHmsAvailable(IdFetcher.this, false);
                }

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        long __st = System.currentTimeMillis();
                        IdFetcher.setOpenId(IdFetcher.this, s);
                        deliverResultTimed(IdFetcher.this);

                        long __et = System.currentTimeMillis();
                        long __cost = __et - __st;
                        if (__cost > 1742549529150L) {
                            System.out.println(__cost + "");
                        }
                    }
                });

                long __et = System.currentTimeMillis();
                long __cost = __et - __st;
                if (__cost > 1742549529150L) {
                    System.out.println(__cost + "");
                }
            }
        }, INIT_DELAY_MS);

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Runs on the main looper TIMEOUT_MS after startLookup unless deliverResult removes it first;
     * with a null callback it does nothing.
     */
    private void onTimeout() {
        long __st = System.currentTimeMillis();
        if (this.callback == null) {
            long __et = System.currentTimeMillis();
            long __cost = __et - __st;
            if (__cost > 1742549529151L) {
                System.out.println(__cost + "");
            }
            return;
        }
        this.callback.onError(TIMEOUT_CODE);
        AdLogger.log(null, StringCrypto.decode(""));
        // Clearing callback means a deliverResult that runs after the timeout only logs and calls
        // neither onSuccess nor onError.
        this.callback = null;

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * These static setters let the anonymous listeners write private fields; each one returns the
     * value it stored.
     */
    public static String setOpenId(IdFetcher fetcher, String id) {
        long __st = System.currentTimeMillis();
        fetcher.openId = id;

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
        return id;
    }

    public static String setHmsId(IdFetcher fetcher, String id) {
        long __st = System.currentTimeMillis();
        fetcher.hmsId = id;

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
        return id;
    }

    public static boolean setHmsAvailable(IdFetcher fetcher, boolean available) {
        long __st = System.currentTimeMillis();
        fetcher.hmsAvailable = available;

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
        return available;
    }

    // Waits until every expected ID has arrived, then reports once and cancels the timeout.
    private void deliverResult() {
        long __st = System.currentTimeMillis();
        // The open ID is always required, so nothing is reported until its listener has fired.
        if (NO_VALUE.equals(this.openId)) {
            long __et = System.currentTimeMillis();
            long __cost = __et - __st;
            if (__cost > 1742549529151L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // The HMS ID is awaited only when it was requested.
        if (this.hmsAvailable && NO_VALUE.equals(this.hmsId)) {
            long __et = System.currentTimeMillis();
            long __cost = __et - __st;
            if (__cost > 1742549529151L) {
                System.out.println(__cost + "");
            }
            return;
        }

        // Fall back to the HMS ID when the open ID is unusable
        String finalId = this.openId;
        // Example: openId is empty, hmsAvailable is true and hmsId is "abc", so finalId becomes
        // "abc". If hmsId is also empty, finalId stays empty and the result is
        // onError(FAILURE_CODE).
        if (isEmptyId(finalId) && this.hmsAvailable) {
            if (!isEmptyId(hmsId)) {
                finalId = this.hmsId;
            }
        }

        // Removes the pending timeout so it cannot report TIMEOUT_CODE after a result; a null
        // handler means this cleanup has already run.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
            this.handler = null;
        }

        if (isEmptyId(finalId)) {
            AdLogger.log(null, StringCrypto.decode("") + finalId);
            if (this.callback != null) {
                this.callback.onError(FAILURE_CODE);
            }
        } else {
            AdLogger.log(null, StringCrypto.decode("") + finalId);
            if (this.callback != null) {
                this.callback.onSuccess(finalId);
            }
        }

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static entry point that the listener callbacks use to reach the private deliverResult.
     */
    public static void deliverResultTimed(IdFetcher seq) {
        long __st = System.currentTimeMillis();
        seq.deliverResult();

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
    }

    // An ID counts as empty when blank or equal to one of the known placeholder values.
    private boolean isEmptyId(String id) {
        long __st = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and "", and the three decoded constants are compared
        // with equals against the exact string.
        boolean __res = TextUtils.isEmpty(id)
                || StringCrypto.decode("").equals(id)
                || StringCrypto.decode("").equals(id)
                || StringCrypto.decode("").equals(id);

        long __et = System.currentTimeMillis();
        long __cost = __et - __st;
        if (__cost > 1742549529151L) {
            System.out.println(__cost + "");
        }
        return __res;
    }
}
