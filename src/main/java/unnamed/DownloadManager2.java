/*
 * Downloads URLs into files in a FileStore by key, using the shared ApiClient OkHttp client with
 * asynchronous callbacks. fetch returns an existing cached file's path at once, or else starts a
 * download. The pending set keeps a second download of the same key from starting while one is in
 * flight. prefetch replaces a key's file by deleting it and downloading it again, limited per key
 * to one attempt per retry interval through lastAttempt. Download results are delivered on
 * OkHttp's callback thread, while cache hits are delivered on the caller's thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadManager2 {
    private final FileStore cache;
    /**
     * Holds keys with a download in flight. A key is added before downloadFile and removed in both
     * the success and the failure path of the wrapping callback.
     */
    private final Set<String> pending;
    /**
     * Holds the time of each key's last prefetch attempt and is read and written only by prefetch.
     */
    private final Map<String, Long> lastAttempt;

    /**
     * 300000 ms; prefetch compares against the same value computed locally.
     */
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000;

    public DownloadManager2(FileStore cache) {
        this.cache = cache;
        this.pending = Collections.synchronizedSet(new HashSet<>());
        this.lastAttempt = new HashMap<>();
    }

    /**
     * Any response that reaches onResponse, whatever its status code, has its body streamed into a
     * new cache file. Network failures go to onFail with the IOException message.
     */
    private void downloadFile(String key, String url, final BidCallback<String> callback) {
        ApiClient.getClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (callback != null) callback.onFail(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        File outFile = cache.createFile(key);
                        Logger.log(StringDecoder.decode(""), Thread.currentThread().getName() + StringDecoder.decode("") + outFile.getAbsolutePath());
                        boolean success;
                        String error = null;
                        BufferedSink sink = null;

                        try {
                            sink = Okio.buffer(Okio.sink(outFile));
                            sink.writeAll(response.body().source());
                            sink.close();
                            success = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            error = e.getMessage();
                            success = false;
                        } finally {
                            // The finally block closes the sink when writeAll throws before the
                            // explicit close.
                            if (sink != null) sink.close();
                        }

                        // On failure, the message is a prefix followed by the caught exception's
                        // message.
                        if (callback != null) {
                            if (success) callback.onSuccess(outFile.getAbsolutePath());
                            else callback.onFail(StringDecoder.decode("") + error);
                        }
                    }
                });
    }

    /**
     * On a cache hit, callback is called without a null check, so it must be non-null there.
     */
    public void fetch(String key, String url, BidCallback<String> callback) {
        File cached = cache.getCachedFile(key);
        if (cached != null) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
            callback.onSuccess(cached.getAbsolutePath());
            return;
        }

        // A fetch for a key that is already downloading returns without ever calling its callback,
        // so only the first caller hears the result.
        if (pending.contains(key)) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
            return;
        }

        pending.add(key);
        // The key is removed from pending before the caller's callback runs, so that callback can
        // start a new fetch for the same key.
        downloadFile(key, url, new BidCallback<String>() {
            @Override
            public void onSuccess(String path) {
                pending.remove(key);
                if (callback != null) callback.onSuccess(path);
            }
            public void onFail(String msg) {
                pending.remove(key);
                if (callback != null) callback.onFail(msg);
            }
        });
    }

    public void prefetch(String key, String url) {
        if (pending.contains(key)) return;
        // A key with no record counts as attempted at time 0, so its first prefetch proceeds.
        long last = lastAttempt.get(key) != null ? lastAttempt.get(key) : 0;
        long now = System.currentTimeMillis();
        long threshold = 5 * 60 * 1000;
        // Skip keys that were attempted within the retry interval
        if (now - last < threshold) {
            return;
        }
        // The attempt time is recorded before downloading, so a failed download also starts the
        // interval.
        lastAttempt.put(key, now);

        pending.add(key);
        File old = cache.getCachedFile(key);
        if (old != null) {
            // While the new download runs, fetch finds no cached file and the key is pending, so
            // it returns without a callback.
            cache.delete(old);
        }
        downloadFile(key, url, new BidCallback<String>() {
            public void onSuccess(String path) { pending.remove(key); }
            public void onFail(String msg) { pending.remove(key); }
        });
    }
}
