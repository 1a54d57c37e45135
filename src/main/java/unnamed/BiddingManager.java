/*
 * Lazily created singleton client for one bidding endpoint. startBid sends six values in a JSON
 * body to the signed URL from buildUrl and encrypt, and converts the reply into a
 * CSJS2SBiddingBean.Resp. No timeout parameter exists here, so no RetryPolicy is set on the
 * request.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import org.json.JSONObject;

/**
 * 穿山甲服务端竞价：把 SDK 给的竞价 token 发到竞价服务，回包转成 {@link CSJS2SBiddingBean.Resp}。
 */
public final class BiddingManager extends BaseAdLoader {
    private static final String BID_PATH = StringCrypto.decode("");

    /**
     * Holder idiom: the instance is created on first use, under the JVM's thread-safe class
     * initialization.
     */
    private static class InstanceHolder {
        private static final BiddingManager instance = new BiddingManager();
    }

    /**
     * Takes SdkCore.getAppContext() once, on the first getInstance call.
     */
    private BiddingManager() {
        super(SdkCore.getAppContext());
    }

    public static BiddingManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * @param bidToken  SDK 给的竞价 token
     * @param codeId    代码位
     * @param primeRit  主代码位
     * @param position  本加载器在瀑布流中的位置
     * @param extra     媒体自定义数据
     * @param bidFloor  底价（分）
     */
    public void startBid(String bidToken, String codeId, String primeRit, int position, String extra,
                         long bidFloor, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringCrypto.decode(""), bidToken);
            body.put(StringCrypto.decode(""), codeId);
            body.put(StringCrypto.decode(""), primeRit);
            body.put(StringCrypto.decode(""), position);
            body.put(StringCrypto.decode(""), extra);
            body.put(StringCrypto.decode(""), bidFloor);
            newRequest().setJsonBody().setUrl(encrypt(buildUrl(BID_PATH))).setMethod(Request.Method.POST).setParams(body)
                    .setSuccessListener(response -> {
                        try {
                            CSJS2SBiddingBean.Resp.Builder resp = CSJS2SBiddingBean.Resp.newBuilder();
                            // A reply that doesn't fit the protobuf's JSON form makes merge throw,
                            // and that exception is reported through onFail.
                            JsonFormat.merge(response.toString(), resp);
                            // Because this call is inside the try, a throw from onSuccess also
                            // leads to onFail.
                            callback.onSuccess(resp.build());
                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                    })
                    .setErrorListener(error -> callback.onFail(error != null ? error.getMessage() : null))
                    .build().execute();
        } catch (Exception e) {
            // A JSONException from put, or a failure while building the request, lands here and
            // calls onFail synchronously.
            callback.onFail(e.getMessage());
        }
    }
}
