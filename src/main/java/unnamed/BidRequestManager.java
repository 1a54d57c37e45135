/*
 * Lazily created singleton client for one bidding endpoint. requestBid puts three values into a
 * JSON body, POSTs it to the URL built by buildUrl and signed by encrypt, and turns the JSON reply
 * into the protobuf response with JsonFormat.merge. Every failure, whether before sending or
 * after, reaches callback.onFail.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONObject;

/**
 * 快手服务端竞价：把 SDK 给的竞价 token 发到竞价服务，回包转成 {@link KuaiShouS2SBiddingBean.Resp}。
 */
public final class BidRequestManager extends BaseAdLoader {
    private static final String BID_PATH = StringCrypto.decode("");

    /**
     * Holder idiom: the instance is built on the first getInstance call, under the JVM's
     * thread-safe class initialization.
     */
    private static class InstanceHolder {
        private static final BidRequestManager instance = new BidRequestManager();
    }

    private BidRequestManager() {
        // The context is read from SdkCore once, when the singleton is first created.
        super(SdkCore.getAppContext());
    }

    public static BidRequestManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * @param bidToken  SDK 给的竞价 token
     * @param posId     快手广告位
     * @param sourceId  请求方的代码位
     * @param timeoutMs 超时（毫秒，0 为默认）
     */
    public void requestBid(String bidToken, String posId, String sourceId, long timeoutMs,
                           BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringCrypto.decode(""), bidToken);
            body.put(StringCrypto.decode(""), posId);
            body.put(StringCrypto.decode(""), sourceId);
            HttpRequestFactory request = newRequest().setJsonBody().setUrl(encrypt(buildUrl(BID_PATH)))
                    .setMethod(Request.Method.POST).setParams(body);
            if (timeoutMs > 0) {
                // The cast keeps only the low 32 bits, so only timeouts up to Integer.MAX_VALUE
                // pass through unchanged.
                request.setRetryPolicy(new RetryPolicy((int) timeoutMs, 0, 1f));
            }
            request.setSuccessListener(response -> {
                        try {
                            KuaiShouS2SBiddingBean.Resp.Builder resp = KuaiShouS2SBiddingBean.Resp.newBuilder();
                            JsonFormat.merge(response.toString(), resp);
                            // onSuccess sits inside the try, so an exception thrown by the
                            // callback itself also triggers onFail.
                            callback.onSuccess(resp.build());
                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                    })
                    .setErrorListener(error -> callback.onFail(error != null ? error.getMessage() : null))
                    .build().execute();
        } catch (Exception e) {
            // Catches failures while building the body or the request; the callback then runs
            // synchronously on the caller's thread.
            callback.onFail(e.getMessage());
        }
    }
}
