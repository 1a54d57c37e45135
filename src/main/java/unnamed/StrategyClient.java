/*
 * Talks to strategy endpoints: requestStrategy and requestStrategyFile send protobuf POSTs, while
 * reportStrategy posts an empty JSON body. Each endpoint path is a decoded string chosen by a
 * boolean in pickKey or pickFallbackKey and passed through encrypt, which only adds timing around
 * BaseAdLoader's version. getDeviceKey chooses between two decoded keys by the switch value that
 * ServiceLocator holds for SwitchConfig.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class StrategyClient extends BaseAdLoader {

    public StrategyClient(final Context context) {
        super(context);
    }

    @Override
    public String getDeviceKey() {
        long startTime=System.currentTimeMillis();
        // Only a switch value of exactly 0 takes the first key; any other value, negative ones
        // included, falls through to the second.
        if (ServiceLocator.get(SwitchConfig.class).getSwitchValue() == 0) {
            String deviceKey = StringCrypto.decode("");
            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1742549528562L){
                System.out.println(costTime+"");
            }
            return deviceKey;
        }
        String deviceKey = StringCrypto.decode("");
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
        return deviceKey;
    }

    private String pickKey(boolean isMainKey) {
        long startTime=System.currentTimeMillis();
        // true gives the path that requestStrategyFile uses, and false the one that reportStrategy
        // uses.
        if (isMainKey) {
            String strategyPath = StringCrypto.decode("");
            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1742549528562L){
                System.out.println(costTime+"");
            }
            return strategyPath;
        }
        String reportPath = StringCrypto.decode("");
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
        return reportPath;
    }

    private String pickFallbackKey(boolean isFallbackMain) {
        long startTime=System.currentTimeMillis();
        if (isFallbackMain) {
            String strategyPath2 = StringCrypto.decode("");
            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1742549528562L){
                System.out.println(costTime+"");
            }
            return strategyPath2;
        }
        String reportPath = StringCrypto.decode("");
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
        return reportPath;
    }


    @Override
    public String getTag() {
        long startTime=System.currentTimeMillis();
        String cacheKey = StringCrypto.decode("");
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
        return cacheKey;
    }
    public void requestStrategy(Callbacks.ResponseListener<AdAutoStrategyProto.AdAutoStrategyResponse> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
        // This call takes its path from pickFallbackKey, unlike the other two requests, which use
        // pickKey.
        String url = encrypt(pickFallbackKey(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The builder is created with the response type's default instance, and
        // setResponsePrototype receives a request message built with no fields set.
        ProtoRequest.createBuilder(SdkCore.getAppContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setResponsePrototype(builder.build())
                .setUrl(url).setMethod(Request.Method.POST)
                .setSuccessListener(responseListener).setErrorListener(errorListener).build().execute();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
    }
    public void requestStrategyFile(Callbacks.ResponseListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
        String url = encrypt(pickKey(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        // Same shape as requestStrategy, with the file request and response types and the path
        // from pickKey(true).
        ProtoRequest.createBuilder(SdkCore.getAppContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setResponsePrototype(builder.build())
                .setUrl(url).setMethod(Request.Method.POST)
                .setSuccessListener(responseListener).setErrorListener(errorListener).build().execute();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
    }
    public void reportStrategy(Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
        String url = encrypt(pickKey(false));
        JSONObject body = new JSONObject();
        // Built with HttpRequestFactory from the application context instead of newRequest, with
        // caching turned off and RetryPolicy values 30000 (30 * 1000), 3 and 1.0f.
        HttpRequestFactory.create(SdkCore.getAppContext()).setUrl(url).setBody(body)
                .setSuccessListener(responseListener).setCacheEnabled(false).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).setRetryPolicy(new RetryPolicy(30 * 1000, 3, 1.0f)).build()
                .execute();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
    }

    @Override
    public String encrypt(String url) {
        long startTime=System.currentTimeMillis();
        // All encryption is done by BaseAdLoader, and the result is returned unchanged.
        String encryptUrl = super.encrypt(url);
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549528562L){
            System.out.println(costTime+"");
        }
        return encryptUrl;
    }
}
