/*
 * Builds and sends ad-configuration POST requests. fetchAdConfig hands the work to TaskExecutor2,
 * which runs postProtoConfig. That method fills a protobuf request from a Snapshot and from cached
 * per-position state, sends it through ProtoRequest, and converts the reply with AdConfigConverter
 * before calling the listener. The other public methods send JSON bodies through
 * HttpRequestFactory with a 15000 ms, 3-retry policy. Every URL passes through signParam, which
 * combines the device id, getApiPath and the given path.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置请求封装。
 */
public class AdConfigFetcher2 extends BaseContextHolder {

    private static final String TAG = StringDecoder.decode("");

    /**
     * The context is handed to BaseContextHolder, but each request here is built with
     * SdkCore.getAppContext().
     */
    public AdConfigFetcher2(Context context) {
        super(context);
    }

    /**
     * Called only from fetchAdConfig, so it runs on a TaskExecutor2 task rather than on the
     * caller's thread.
     */
    private void postProtoConfig(Snapshot snapshot, final Callbacks.ResponseListener<PositionConfigBean> listener, Callbacks.ErrorListener errorListener) {
        // The debug flag picks which decoded path is signed, and both branches go through
        // signParam.
        String url = SdkCore.getConfig().isDebug() ? signParam(StringDecoder.decode(""))
                : signParam(StringDecoder.decode(""));

        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(GuardedStrings.guard(snapshot.getTitle()))
                .setSessionId(GuardedStrings.guard(snapshot.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(GuardedStrings.guard(NetworkUtil2.getNetworkTypeName(SdkCore.getAppContext())))
                .setOperationCount((int) SyncManager.getInstance().getSequence())
                .setRealTimeBidType(snapshot.getState());

        // 判断配置是否加载过
        boolean positionLoaded = AdConfigCache.isMarked(snapshot.getTitle());
        // A position already marked in AdConfigCache sends its stored strategy id as the previous
        // strategy id; an unmarked one only logs and sends none.
        if (positionLoaded) {
            builder.setPreStgId(GuardedStrings.guard(AdConfigCache.getStgId(snapshot.getTitle())));
        } else {
            Logger.log(StringDecoder.decode("") + snapshot.getTitle(), StringDecoder.decode("") + snapshot.getTitle() + StringDecoder.decode(""));
        }

        // 目标版本号不低于220时才声明支持竞价
        VersionInfo.TargetInfo targetInfo = (VersionInfo.findTargetCached(StringDecoder.decode("")));
        // With no cached target info the bid-support field stays unset. A targetCode of 219 leaves
        // it unset, while 220 sets it to true.
        if (targetInfo != null && targetInfo.targetCode >= 220) {
            builder.setBidSupport(true);
        }

        // A zero or negative priority leaves stgType at its protobuf default.
        if (snapshot.getPriority() > 0) {
            builder.setStgType(snapshot.getPriority());
        }
        // Null amount or null values are skipped, so those fields keep their protobuf defaults.
        if (snapshot.getAmount() != null) {
            builder.setCachePrice(snapshot.getAmount());
        }
        if (snapshot.getValues() != null) {
            builder.putAllMaxBidEcpmMap(snapshot.getValues());
        }

        // Custom tags are attached only while the reporter is enabled.
        if (AdRequestManager.AdReporter.isEnabled()) {
            builder.putAllCustomTagMap(AdRequestManager.AdReporter.getStats());
        }

        // The count is treated as an id. The membership check runs before addId, so the first
        // request with a given count sends firstAdPositionType 1 and later ones send 0.
        if (snapshot.getCount() > 0) {
            boolean containsId = SynchronizedSets.containsId(snapshot.getCount());
            builder.setFirstAdPositionType(!containsId ? 1 : 0);
            SynchronizedSets.addId(snapshot.getCount());
        }
        builder.setFirstSessionId(GuardedStrings.guard(AdConfigCache.getAppKey()));
        // Works like the count check, but on titles. The first request for a title sends
        // firstAdPosId 1 and records the title; a second request for it sends 0.
        boolean containsString = SynchronizedSets.containsString(snapshot.getTitle());
        int firstAdId = !containsString ? 1 : 0;
        if (firstAdId == 1) {
            SynchronizedSets.addString(snapshot.getTitle());
        }
        builder.setFirstAdPosId(firstAdId);
        // 广告位配置被阻止时，给一个默认超时
        TimeoutPolicy timeoutPolicy = null;
        // A blocked position gets a TimeoutPolicy with 0 retries. The timeout comes from the
        // cached config, or 5000 ms if that config is missing or not positive: timeoutMs 3000
        // gives 3000, and 0 gives 5000. For positions that are not blocked, null is passed as the
        // retry policy.
        if (AdConfigManager2.getInstance().isPositionBlocked(snapshot.getTitle())) {
            AdConfig strategyConfig = AdConfigCache.getAdConfig();
            int timeout = 5000;
            if (strategyConfig != null && strategyConfig.timeoutMs > 0) {
                timeout = strategyConfig.timeoutMs;
            }
            timeoutPolicy = new TimeoutPolicy(timeout, 0, 1f);
        }
        // The built request message goes in through setResponsePrototype, and the AdConfigResp
        // default instance is given to createBuilder.
        ProtoRequest.createBuilder(SdkCore.getAppContext(),
                AdConfigProto.AdConfigResp.getDefaultInstance()
        ).setResponsePrototype(builder.build()).setUrl(url).setMethod(Request.Method.POST).setRetryPolicy(timeoutPolicy).setSuccessListener(
                (AdConfigProto.AdConfigResp resp) -> {
                    // The listener may be null. A response reaches it only after conversion to
                    // PositionConfigBean, while errors go straight to errorListener.
                    if (listener != null) listener.onResponse(AdConfigConverter.convert(resp));
                }).setErrorListener(errorListener).build().execute();
    }

    /**
     * The body holds reporter data when reporting is enabled, plus the current sync sequence.
     */
    public void postConfigRequest(final Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = SdkCore.getConfig().isDebug() ? signParam(StringDecoder.decode(""))
                : signParam(StringDecoder.decode(""));
        JSONObject param = new JSONObject();
        if (AdRequestManager.AdReporter.isEnabled()) {
            // This call runs before the try block, so an exception here is not turned into an
            // errorListener callback.
            AdRequestManager.AdReporter.uploadJson(param);
        }
        try {
            param.put(StringDecoder.decode(""), SyncManager.getInstance().getSequence());

            HttpRequestFactory.create(SdkCore.getAppContext()).setUrl(url).setBody(param)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1f))
                    .build().execute();
        } catch (Exception e) {
            // Any failure while adding the sequence, building or executing the request is wrapped
            // in a VolleyError, so errorListener must not be null.
            errorListener.onError(new VolleyError(e));
        }
    }

    @Override
    public String getApiPath() {
        // This path is passed to ConfigProvider.buildSignature for every URL this class signs.
        return StringDecoder.decode("");
    }

    /**
     * Sends an empty JSON body with the same 15000 ms, 3-retry policy as the other JSON requests.
     */
    public void postJsonRequest(final Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = SdkCore.getConfig().isDebug() ? signParam(StringDecoder.decode(""))
                : signParam(StringDecoder.decode(""));
        JSONObject param = new JSONObject();
        HttpRequestFactory.create(SdkCore.getAppContext()).setUrl(url).setBody(param)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1f))
                .build().execute();
    }

    @Override
    public String signParam(String path) {
        // The signed URL depends on the SDK device id, getApiPath and the path given by the
        // caller.
        return ConfigProvider.buildSignature(ConfigProvider.getSdkDeviceId(), getApiPath(), path);
    }

    /**
     * 携带广告位与策略参数的请求
     */
    public void postWithParams(String spotId, String stgId, final Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = SdkCore.getConfig().isDebug() ? signParam(StringDecoder.decode(""))
                : signParam(StringDecoder.decode(""));
        // Everything from building the body to executing the request sits inside the try, so a
        // JSONException or a send failure reaches errorListener.
        try {
            JSONObject param = new JSONObject();
            param.put(StringDecoder.decode(""), spotId);
            param.put(StringDecoder.decode(""), stgId);
            param.put(StringDecoder.decode(""),
                    NetworkUtil2.getNetworkTypeName(SdkCore.getAppContext()));
            param.put(StringDecoder.decode(""), SyncManager.getInstance().getSequence());

            // 判断配置是否加载过
            boolean positionLoaded = AdConfigCache.isMarked(spotId);
            // Uses the same previous-strategy rule as postProtoConfig, keyed by spotId.
            if (positionLoaded) {
                param.put(StringDecoder.decode(""), AdConfigCache.getStgId(spotId));
            } else {
                Logger.log(StringDecoder.decode("") + spotId, StringDecoder.decode("") + spotId + StringDecoder.decode(""));
            }
            // 目标版本号不低于220时才声明支持竞价
            VersionInfo.TargetInfo targetInfo = (VersionInfo.findTargetCached(StringDecoder.decode("")));
            // Uses the same 220 threshold as the protobuf request, here sent as a boolean JSON
            // field.
            if (targetInfo != null && targetInfo.targetCode >= 220) {
                param.put(StringDecoder.decode(""), true);
            }
            HttpRequestFactory.create(SdkCore.getAppContext())
                    .setUrl(url).setBody(param)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1f))
                    .build().execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
    }

    public void postDefaultRequest(final Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Same shape as postJsonRequest: an empty body and the same retry policy, differing only
        // in the path that is signed.
        String url = SdkCore.getConfig().isDebug() ? signParam(StringDecoder.decode(""))
                : signParam(StringDecoder.decode(""));
        JSONObject param = new JSONObject();
        HttpRequestFactory.create(SdkCore.getAppContext()).setUrl(url).setBody(param)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1f))
                .build().execute();
    }

    public void fetchAdConfig(final Snapshot snapshot, final Callbacks.ResponseListener<PositionConfigBean> listener, Callbacks.ErrorListener errorListener) {
        // Returns at once. The snapshot is read when the task runs, not when this method is
        // called.
        TaskExecutor2.execute(() -> postProtoConfig(snapshot, listener, errorListener));
    }
}
