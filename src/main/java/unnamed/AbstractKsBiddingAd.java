/*
 * Runs one server-to-server bid for a Kuaishou ad slot and reports its outcome. requestBid gets a
 * bid token from the KsAdSDK load manager, using the scene from buildScene, and sends it through
 * BidRequestManager. A usable first bid is rebuilt and kept as JSON in bidResponse, then passed
 * with its price and notice URLs to startBidding. Any failure takes a result code and message
 * through submitBidResult to recordBidResult, which ends in reportStart sending the filled
 * sourceId template. bidResponse is shared state: the win path writes it and buildScene reads it,
 * so scenes built after a win carry the winning response.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractKsBiddingAd extends BiddingAdLoader2 {
    /**
     * Null until a bid wins; holds the rebuilt winning response as JSON, and buildScene attaches
     * it only when non-empty.
     */
    public String bidResponse;

    public AbstractKsBiddingAd(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem configItem, AdListener5 loadListener, AdContainer container, String sourceId) {
        super(context, adProvider, configItem, loadListener, container, sourceId);
    }

    /**
     * Static bridge that the bid callback uses to pass a win to startBidding: the response JSON,
     * the price (ecpm divided by 100), then the win and loss notice URLs.
     */
    public static void dispatchBidWin(AbstractKsBiddingAd abstractKsBiddingAd, String str, Double d, String str2, String str3) {
        long j = System.currentTimeMillis();
        abstractKsBiddingAd.startBidding(str, d, str2, str3);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Success handler for the request sent by reportStart; it writes one debug line and does not
     * read the response.
     */
    private void parseResponse(String str) {
        long j = System.currentTimeMillis();
        AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode(""));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Static bridge that the bid callback uses to hand a result code and message to
     * submitBidResult.
     */
    public static void dispatchBidFailure(AbstractKsBiddingAd abstractKsBiddingAd, String str, String str2) {
        long j = System.currentTimeMillis();
        abstractKsBiddingAd.submitBidResult(str, str2);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Does not record the result inline; it gives recordBidResult to TaskExecutor2 as a lambda, so
     * the work runs wherever that executor schedules it.
     */
    private void submitBidResult(String str, String str2) {
        long j = System.currentTimeMillis();
        TaskExecutor2.execute(() -> recordBidResult(str, str2));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Error handler for the report request sent by reportStart; it only logs.
     */
    private void reportRequestError(VolleyError volleyError) {
        long j = System.currentTimeMillis();
        AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode(""));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Error handler for the win notice request sent by onWinReported; it only logs.
     */
    private void reportFetchError(VolleyError volleyError) {
        long j = System.currentTimeMillis();
        AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode(""));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Success handler for the win notice request; it only logs.
     */
    private void onWinReportedInternal(String str) {
        long j = System.currentTimeMillis();
        AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode(""));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Returns null when the SDK has no load manager, and requestBid reports that the same way as
     * an empty token (code 504).
     */
    private String requestBidToken() {
        long j = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1742549538185L) {
                System.out.println(j2 + "");
            }
            return null;
        }
        // The scene comes from buildScene, so it already includes bidResponse if an earlier bid
        // has won.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1742549538185L) {
            System.out.println(j3 + "");
        }
        return bidRequestToken;
    }

    /**
     * Gives the reason code that reportStart sends when the status is 2: the source name is
     * checked against three fixed names in order, and a default code covers any other name.
     */
    private String resolveCode(String str) {
        long j = System.currentTimeMillis();
        if (StringCrypto.decode("").equals(str)) {
            String decode = StringCrypto.decode("");
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1742549538185L) {
                System.out.println(j2 + "");
            }
            return decode;
        } else if (StringCrypto.decode("").equals(str)) {
            String decode2 = StringCrypto.decode("");
            long j3 = System.currentTimeMillis() - j;
            if (j3 > 1742549538185L) {
                System.out.println(j3 + "");
            }
            return decode2;
        } else if (StringCrypto.decode("").equals(str)) {
            String decode3 = StringCrypto.decode("");
            long j4 = System.currentTimeMillis() - j;
            if (j4 > 1742549538185L) {
                System.out.println(j4 + "");
            }
            return decode3;
        } else {
            String decode4 = StringCrypto.decode("");
            long j5 = System.currentTimeMillis() - j;
            if (j5 > 1742549538185L) {
                System.out.println(j5 + "");
            }
            return decode4;
        }
    }

    /**
     * Records a failed bid unless the ad is already completed, so a late result cannot restart the
     * flow.
     */
    private void recordBidResult(String str, String str2) {
        long j = System.currentTimeMillis();
        if (this.completed) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1742549538185L) {
                System.out.println(j2 + "");
                return;
            }
            return;
        }
        beginBidding();
        // Logs the code and the message joined by a fixed separator, then reportStart sends the
        // result report.
        logMessage(str + StringCrypto.decode("") + str2);
        reportStart();
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1742549538185L) {
            System.out.println(j3 + "");
        }
    }

    /**
     * Returns 1 only when the source name matches one fixed value and 2 otherwise; reportStart
     * treats 2 as the case that needs a reason code.
     */
    private int parseStatusCode(String str) {
        long j = System.currentTimeMillis();
        if (StringCrypto.decode("").equals(str)) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1742549538185L) {
                System.out.println(j2 + "");
            }
            return 1;
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1742549538185L) {
            System.out.println(j3 + "");
        }
        return 2;
    }

    /**
     * Does no check and always returns true.
     */
    public boolean isValid2() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
        return true;
    }

    @Override
    public void reportStart() {
        long j = System.currentTimeMillis();
        // Nothing is reported when there is no sourceId template.
        if (this.sourceId != null) {
            AdLoader adLoader = this.lastLoader;
            // With no last loader, the source name is empty and the status and reason code are
            // worked out from that empty name.
            String sourceName = adLoader != null ? adLoader.getAdSource().getSourceName() : "";
            int parseStatusCode = parseStatusCode(sourceName);
            // The reason code keeps its default unless the status is 2.
            String decode = StringCrypto.decode("");
            if (parseStatusCode == 2) {
                decode = resolveCode(sourceName);
            }
            // Fills three placeholders in order: price, status, then reason code. For example,
            // lastPrice 1.5 with status 1 puts "1.5" and "1" into the template.
            String replace = this.sourceId.replace(StringCrypto.decode(""), String.valueOf(this.lastPrice)).replace(StringCrypto.decode(""), String.valueOf(parseStatusCode)).replace(StringCrypto.decode(""), decode);
            AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode("") + this.sourceId);
            AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode("") + this.lastPrice + StringCrypto.decode("") + parseStatusCode + StringCrypto.decode("") + decode);
            AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode("") + replace);
            // Sends the filled string as the request parameters; the result only reaches
            // parseResponse or reportRequestError.
            AdObservable.of(SdkCore.getAppContext()).setParams(replace).onSuccess(str -> parseResponse(str)).onError(volleyError -> reportRequestError(volleyError)).build().execute();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    /**
     * Price in cents, lowered by a random 1 to 5 cents and never below zero.
     */
    @Override
    public int calcFloorPrice() {
        long j = System.currentTimeMillis();
        // Math.random() is in [0, 1), so this gives a whole number from 1 to 5.
        double floor = Math.floor((Math.random() * 5.0d) + 1.0d);
        // Example: price 2.00 with a step of 3 gives 1.97, which becomes 197. intValue drops any
        // fraction, and Math.max turns a negative result into 0, so price 0.02 with a step of 5
        // gives 0.
        int max = Math.max(0, BigDecimal.valueOf(getPrice() - (0.01d * floor)).multiply(BigDecimal.valueOf(100L)).intValue());
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
        return max;
    }

    @Override
    public boolean isValid() {
        long j = System.currentTimeMillis();
        boolean checkValid = super.isValid();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
        return checkValid;
    }

    @Override
    public void onWinReported() {
        long j = System.currentTimeMillis();
        // Skipped when there is no sessionTag template; otherwise the first placeholder gets
        // getPrice() and the second gets bidPrice.
        if (this.sessionTag != null) {
            double price = getPrice();
            String replace = this.sessionTag.replace(StringCrypto.decode(""), String.valueOf(price)).
                    replace(StringCrypto.decode(""), String.valueOf(this.bidPrice));
            AdLogger.d(this.logTag + StringCrypto.decode(""), StringCrypto.decode("") + price + StringCrypto.decode("") + this.bidPrice + replace);
            // The win notice runs asynchronously; its result only reaches onWinReportedInternal or
            // reportFetchError.
            AdObservable.of(SdkCore.getAppContext()).setParams(replace).onSuccess(str -> onWinReportedInternal(str)).onError(volleyError -> reportFetchError(volleyError)).build().execute();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    public void applyExtras(Map<String, Object> map) {
        Object obj;
        long j = System.currentTimeMillis();
        // A null map or a missing key leaves KsAdAppInfo as it was; the value is stored through
        // toString().
        if (map != null && (obj = map.get(StringCrypto.decode(""))) != null) {
            KsAdAppInfo.setValue(obj.toString());
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    @Override
    public void requestBid() {
        long j = System.currentTimeMillis();
        // A load that fails isValid() skips bidding and goes to requestPlatformAd() instead.
        if (isValid()) {
            String requestBidToken = requestBidToken();
            // A null or empty token is reported at once as code 504, and no bid request is sent.
            if (TextUtils.isEmpty(requestBidToken)) {
                submitBidResult(String.valueOf(504), StringCrypto.decode(""));
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1742549538185L) {
                    System.out.println(j2 + "");
                }
                return;
            }
            // The request carries the token, the Kuaishou slot id, the position id and the loader
            // timeout; exactly one of onFail or onSuccess is expected to follow.
            BidRequestManager.getInstance().requestBid(requestBidToken, this.sceneId, this.positionId, getTimeoutMillis(), new BidCallback() {

                @Override
                public void onFail(String str) {
                    long j = System.currentTimeMillis();
                    // A transport-level failure is reported as code 510 with the message given by
                    // the manager.
                    AbstractKsBiddingAd.dispatchBidFailure(AbstractKsBiddingAd.this, String.valueOf(510), str);
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1742549538184L) {
                        System.out.println(j2 + "");
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long j = System.currentTimeMillis();
                    // The payload is cast to the protobuf response type, so any other type would
                    // throw ClassCastException here.
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) obj);
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1742549538184L) {
                        System.out.println(j2 + "");
                    }
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long j = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    // The result code and error message are captured first, so the failure path
                    // can report them when no bid is used.
                    String valueOf = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // Any bid that cannot be dispatched falls through to the failure report below.
                    bidCheck: {
                        // A bid is used only when the result is 1 and the list has entries, and
                        // only the first bid is taken.
                        if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                String replace = adBids.getWinNoticeUrl();
                                long ecpm = adBids.getEcpm();
                                if (!TextUtils.isEmpty(replace)) {
                                    // The win notice URL gets the bid's ecpm put into its
                                    // placeholder; an empty URL is left as it is.
                                    replace = replace.replace(StringCrypto.decode(""), String.valueOf(ecpm));
                                }
                                try {
                                    // Rebuilds the response so that bid 0 carries the ecpm as its
                                    // bidEcpm and the filled win URL; this is the copy that is
                                    // stored and later given to the SDK.
                                    KuaiShouS2SBiddingBean.KsOriginResponse build = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(replace).build()).build();
                                    AbstractKsBiddingAd.this.bidResponse = JsonFormat.printToString(build);
                                    // The ecpm is divided by 100 for the price, so an ecpm of 250
                                    // gives 2.5.
                                    Double valueOf2 = Double.valueOf(Double.valueOf((double) adBids.getEcpm()).doubleValue() / 100.0d);
                                    AbstractKsBiddingAd abstractKsBiddingAd = AbstractKsBiddingAd.this;
                                    AbstractKsBiddingAd.dispatchBidWin(abstractKsBiddingAd, abstractKsBiddingAd.bidResponse, valueOf2, replace, adBids.getLossNoticeUrl());
                                } catch (Exception e) {
                                    valueOf = String.valueOf(512);
                                    errorMsg = StringCrypto.decode("");
                                    break bidCheck;
                                }
                                long j2 = System.currentTimeMillis() - j;
                                if (j2 > 1742549538184L) {
                                    System.out.println(j2 + "");
                                }
                                return;
                            }
                        }
                    }
                    // Fallback codes make sure the failure report always has a code and a message.
                    if (TextUtils.isEmpty(valueOf)) {
                        valueOf = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringCrypto.decode("");
                    }
                    AbstractKsBiddingAd.dispatchBidFailure(AbstractKsBiddingAd.this, valueOf, errorMsg);
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1742549538184L) {
                        System.out.println(j2 + "");
                    }
                }
            });
        } else {
            requestPlatformAd();
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1742549538185L) {
            System.out.println(j3 + "");
        }
    }

    /**
     * Without a load manager, the runnable is never run; the bid flow is started and a fixed
     * message is logged in its place.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long j = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            beginBidding();
            logMessage(StringCrypto.decode(""));
        } else {
            runnable.run();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
    }

    @Override
    public void onReportExposure() {
        long j = System.currentTimeMillis();
        // Copies the shown ad's app details into KsAdAppInfo. A null AdInfo or a throwing
        // getAdInfo() skips the copy, and only a failure while logging that error is rethrown.
        report: {
            AdInfo adInfo;
            try {
                adInfo = (AdInfo) getAdInfo();
                if (adInfo == null) {
                    break report;
                }
            } catch (Throwable th) {
                try {
                    th.printStackTrace();
                    AdLogger.e(null, StringCrypto.decode(""));
                    break report;
                } catch (Throwable th2) {
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1742549538185L) {
                        System.out.println(j2 + "");
                    }
                    throw th2;
                }
            }
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // With an app name, the name, corporation and package are copied; without one,
                // only the product name is used as the name.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    KsAdAppInfo.setName(adInfo.adBaseInfo.appName);
                    KsAdAppInfo.setCorporation(adInfo.adBaseInfo.corporationName);
                    KsAdAppInfo.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    KsAdAppInfo.setName(adInfo.adBaseInfo.productName);
                }
                // The description is copied whenever base info exists, whichever name branch ran.
                KsAdAppInfo.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1742549538185L) {
            System.out.println(j3 + "");
        }
    }

    public KsScene.Builder buildScene() {
        long j = System.currentTimeMillis();
        // sceneId must be a decimal number, or Long.parseLong throws NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.sceneId));
        Map<String, String> hashMap = new HashMap<>();
        // The reward callback extra data carries two entries, the user id and the statistics extra
        // data.
        hashMap.put(StringCrypto.decode(""), getUserId());
        hashMap.put(StringCrypto.decode(""), adStatistics.getExtraData());
        builder.rewardCallbackExtraData(hashMap);
        // The stored winning response is attached only when it is non-empty, so before any win the
        // scene carries no bid response.
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1742549538185L) {
            System.out.println(j2 + "");
        }
        return builder;
    }

    /** 同 recordLoadError */
    public void reportFailure(String message) {
        recordLoadError(message);
    }

    /** 快手的广告位 id（同 adPositionId） */
    public final String sceneId = adPositionId;
}
