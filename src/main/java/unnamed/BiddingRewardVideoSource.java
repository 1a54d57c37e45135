/*
 * Runs a reward-video ad loader that can take part in server-to-server bidding. Depending on the
 * bid type read at construction and the loader status, requestBid either asks the bidding client
 * for a bid or resets the price and makes a plain platform request. Bid responses are handed to
 * TaskExecutor2 and either reported as a price through startBidding or turned into a failure code
 * and message. Win and result notifications fill placeholders in the stored sessionTag and
 * sourceId URLs and fire them through AdObservable. Subclasses supply loadAd and onLoseResult, and
 * they build the SDK ad through createRewardVideoAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingRewardVideoSource extends BiddingAdLoader2 {


    /**
     * Weak cache of the hosting activity, so this loader does not keep a finished activity alive;
     * it is refreshed by getActivity whenever the referent has been collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read once per instance when it is created, so later changes to the manager's bid type do not
     * affect this loader; the value 1 selects the server bidding path throughout the class.
     */
    public final int biddingMode = AdPositionManager2.getInstance().getBidType();


    /**
     * Placeholder tokens that are searched for and replaced in the win URL (sessionTag) and the
     * result URL (sourceId).
     */
    private static final String pricePlaceholder = StringCrypto.decode("");
    private static final String indexPlaceholder = StringCrypto.decode("");
    private static final String userIdPlaceholder = StringCrypto.decode("");
    private static final String versionPlaceholder = StringCrypto.decode("");

    public BiddingRewardVideoSource(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdContainer container, String sessionId) {
        super(context, adProvider, positionConfigItem, adListener, container, sessionId);
        // Called here to fill activityRef early, while the context passed in is still at hand.
        getActivity();
    }

    @Override
    public boolean isReady() {
        // True only in bidding mode 1, so onLoaderWin and onLoaderLose skip their extra work in
        // that mode.
        return biddingMode == 1;
    }

    public void notifyError(int code, String message) {
        // An AdCache listener receives the code and message; any other listener only learns that
        // showing failed, and the code is dropped.
        if (adListener != null) {
            if (adListener instanceof AdCache) {
                ((AdCache) adListener).onAdError(new AdTagInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * Activity获取辅助方法
     */
    public Activity getActivity() {
        // Returns the cached activity while it is still alive; otherwise it resolves one from the
        // context, falls back to the top activity, and caches whatever it finds. The result can
        // still be null when neither lookup finds an activity, which isActivityAvailable reports.
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
            return activityRef.get();
        }
    }

    public boolean isActivityAvailable() {
        return getActivity() != null;
    }

    public abstract void loadAd();

    @Override
    public void requestBid() {
        // Only a loaded source in bidding mode 1 asks for a server bid, off the caller's thread.
        // Every other case clears requestId and priceValue before the platform request, so a price
        // from an earlier round cannot be reused.
        if (status == StatusCodes.STATUS_LOADED) {
            if (biddingMode == 1) {
                TaskExecutor.execute(() -> {
                    //主动请求一次竞价
                    requestBidding();
                });
            } else {
                requestId = null;
                priceValue = null;
                requestPlatformAd();
            }
        } else {
            requestId = null;
            priceValue = null;
            requestPlatformAd();
        }
    }

    /**
     * 触发竞价
     */
    private void requestBidding() {
        // A buyer id from GDTAdSdk is required by the bidding request; when it is empty no request
        // is sent, and the failure path runs on TaskExecutor2 instead.
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
            TaskExecutor2.execute(() -> handleBidFailure());
            return;
        }
        GdtBiddingClient.getInstance().requestBidding(getBuyerToken(), positionId, buyerId, appId, getPlacementId(), new BidCallback() {
            @Override
            public void onSuccess(Object o) {
                processResponse((GDTS2SBiddingBean.Resp) o);
            }

            @Override
            public void onFail(String message) {
                // Transport failures are reported with the fixed code 510, and the callback's
                // message is passed through.
                postBidResult(String.valueOf(510), message);
            }

            private void postBidResult(String code, String message) {
                TaskExecutor2.execute(() -> applyBidResult(code, message));
            }

            private void applyBidResult(String code, String message) {
                // Failure handling updates the status, sends the code and message joined by a
                // separator, and then fires the result URL with an empty price and auction version
                // 4.
                supplyStatusSync(BiddingRewardVideoSource.this);
                sendCallback(BiddingRewardVideoSource.this, code + StringCrypto.decode("") + message);
                sendBidResult("", 0, 4);
            }

            public void processResponse(GDTS2SBiddingBean.Resp response) {
                // Response handling is moved onto TaskExecutor2, like the failure path, so both
                // outcomes reach the loader on the same executor.
                TaskExecutor2.execute(() -> handleResponse(response));
            }

            /**
             * 有出价时上报出价，否则按 nbr 拼出失败原因并上报失败
             */
            private void handleResponse(GDTS2SBiddingBean.Resp response) {
                String token = response.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatBidList = response.getSeatbidList();
                // Default failure code 512 is used when there is neither a usable bid nor an nbr
                // value.
                String resultCode = String.valueOf(512);
                String resultMessage = StringCrypto.decode("");
                // Only the first bid of the first seat is considered; any other seats or bids are
                // ignored.
                if (!seatBidList.isEmpty() && !seatBidList.get(0).getBidList().isEmpty()) {
                    GDTS2SBiddingBean.Bid b = seatBidList.get(0).getBidList().get(0);
                    if (!String.valueOf(b.getPrice()).equals(null)) {
                        try {
                            // The bid price is divided by 100 before it is reported; for example,
                            // 1250 becomes 12.5. An exception here falls through to the failure
                            // reporting below rather than escaping.
                            Double price = (double) b.getPrice() / 100;
                            reportBidResult(BiddingRewardVideoSource.this, token, price, b.getNurl(), b.getLurl());
                            return;
                        } catch (Exception e) {
                            //出价处理异常时按失败上报
                        }
                    }
                }
                // When the response carries an nbr value, it replaces 512 as the result code, and
                // a matching text is appended to the message for known values. Unknown values keep
                // the base message.
                if (!TextUtils.isEmpty(response.getNbr())) {
                    String nbrCode = response.getNbr();
                    resultCode = nbrCode;
                    if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    } else if (StringCrypto.decode("").equals(nbrCode)) {
                        resultMessage += StringCrypto.decode("");
                    }
                }
                postBidResult(resultCode, resultMessage);
            }
        });

    }

    private void handleBidFailure() {
        // Signals the missing buyer id to the loader's callback before updating the status.
        dispatchCallback(StringCrypto.decode(""));
        applyStatusUpdate();
    }

    /**
     * Loader status values; they are not in load order (LOADED is 5, READY is 1), so compare
     * against the named constants only.
     */
    public interface StatusCodes {
        int STATUS_INVALID = -1;
        int STATUS_ERROR = 4;
        int STATUS_CLOSED = 3;
        int STATUS_LOADING = 2;
        int STATUS_LOADED = 5;
        int STATUS_READY = 1;
    }

    public boolean isBiddingEnabled() {
        // Returns true here, so the win and lose hooks depend only on isReady; a subclass can
        // override it to turn them off.
        return true;
    }


    public abstract void onLoseResult(String sourceName, int adLevel);

    @Override
    public void reportStart() {
        // Reports the last loader's decoded source name and lastPrice with auction version 1.
        sendBidResult(ValueWrapper2.decode(lastLoader.getAdSource().getSourceName()), lastPrice, 1);
    }

    /**
     * 竞胜时替换链接中的占位符并上报
     */
    @Override
    public void onWinReported() {
        // Runs only for a loaded source in bidding mode 1 that has a win URL. The ecpm is scaled
        // by 100 with BigDecimal to avoid double rounding text; for example, 12.5 becomes 1250.0.
        // An index of 0 is written as an empty string.
        if (sessionTag != null) {
            if (status == StatusCodes.STATUS_LOADED) {
                if (biddingMode == 1) {
                    String tempWinPriceUrl = sessionTag.replace(pricePlaceholder, BigDecimal.valueOf(getEcpm()).multiply(BigDecimal.valueOf(100)).toString())
                            .replace(indexPlaceholder, getIndex() == 0 ? "" : getIndex() + "");
                    // The filled URL is stored back, so a later call finds the placeholders
                    // already replaced.
                    sessionTag = tempWinPriceUrl;

                    AdLogger.log(TAG, StringCrypto.decode("") + getIndex() + StringCrypto.decode("") + tempWinPriceUrl);
                    AdObservable.create(SdkCore.getAppContext())
                            .url(sessionTag)
                            .onSuccess(result -> reportEventWithData(result))
                            .onError(err -> reportRequestFailure(err))
                            .build().execute();
                }
            }
        }
    }

    private void reportRequestFailure(VolleyError err) {
        AdLogger.log(TAG, StringCrypto.decode(""));
    }

    private void reportEventWithData(String nbr) {
        AdLogger.log(TAG, StringCrypto.decode(""));
    }

    public AdLayoutProvider wrapRequestListener(AdLayoutProvider listener) {
        return new TimedAdLayoutProvider(listener);
    }

    public AdViewDelegate wrapResponseListener(AdViewDelegate listener) {
        return new BannerContainerWrapper(listener);
    }

    /**
     * In bidding mode 1 the stored priceValue is used as is. In other modes on a loaded source,
     * resultCode is divided by 100, so 1250 gives 12.5, and -1 means no price. When the source is
     * not loaded, resultMessage is parsed as a number, and text that does not parse is ignored.
     */
    public void updatePrice(int resultCode, String resultMessage) {
        if (status == StatusCodes.STATUS_LOADED) {
            if (biddingMode == 1) {
                if (priceValue != null) {
                    updateBidPrice(priceValue);
                }
            } else {
                if (resultCode != -1) {
                    updateBidPrice(resultCode / 100.0);
                }
            }
        } else {
            try {
                updateBidPrice(Double.valueOf(resultMessage));
            } catch (Exception e) {
                //ignore
            }
        }
    }

    private void reportRequestFailureWithTag(VolleyError err) {
        AdLogger.log(TAG + StringCrypto.decode(""), StringCrypto.decode(""));
    }

    private void reportEvent(String data) {
        AdLogger.log(TAG + StringCrypto.decode(""), StringCrypto.decode(""));
    }

    @Override
    public void onReportExposure() {
        // Collects the ad's identifiers from getAdInfo into a flat object. Some values come from a
        // JSON string nested inside the info, and the extra value falls back to a field inside
        // that nested data when the top-level one is empty.
        JSONObject json = null;
        try {
            JSONObject fromJson = (JSONObject) getAdInfo();
            if (fromJson != null) {
                json = new JSONObject();
                String extra = fromJson.optString(StringCrypto.decode(""), null);
                json.put(StringCrypto.decode(""), fromJson.optString(StringCrypto.decode(""), null));
                json.put(StringCrypto.decode(""), fromJson.optString(StringCrypto.decode(""), null));
                JSONObject dataJson;
                dataJson = new JSONObject(fromJson.optString(StringCrypto.decode(""), StringCrypto.decode("")));
                json.put(StringCrypto.decode(""), dataJson.optString(StringCrypto.decode(""), null));
                json.put(StringCrypto.decode(""), dataJson.optString(StringCrypto.decode(""), null));
                if (TextUtils.isEmpty(extra)) {
                    JSONObject extraJson = dataJson.optJSONObject(StringCrypto.decode(""));
                    if (extraJson != null) {
                        extra = extraJson.optString(StringCrypto.decode(""));
                    }
                }
                json.put(StringCrypto.decode(""), extra);
            }
            if (SdkCore.isDebugConfig()) {
                AdLogger.debug(TAG, StringCrypto.decode("") + (json != null ? json.toString() : StringCrypto.decode("")));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLogger.error(null, StringCrypto.decode(""));
        } finally {
            // Runs from finally, so any fields gathered before a parse or put error still reach
            // adStatistics; when getAdInfo returned null, nothing is copied.
            if (json != null) {
                adStatistics.setAdUnitId(json.optString(StringCrypto.decode(""), null));
                adStatistics.setAdType(json.optString(StringCrypto.decode(""), null));
                adStatistics.setRequestId(json.optString(StringCrypto.decode(""), null));
                adStatistics.setErrorCode(json.optString(StringCrypto.decode(""), null));
                adStatistics.setErrorMessage(json.optString(StringCrypto.decode(""), null));
            }
        }
        try {
            // Kept in its own try, so a failure to read the SDK plugin version cannot undo the
            // statistics set above.
            adStatistics.setSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver2.resolveSourceType(this);
    }

    /**
     * 替换上报链接中的占位符并发送上报
     */
    public void sendBidResult(String adSourceKey, int bidPrice, int auctionVersion) {
        // Runs only for a loaded source in bidding mode 1 that has a result URL. A bidPrice of 0
        // is written as an empty string, and the replaced URL is stored back into sourceId, so
        // each placeholder is filled once per instance.
        if (sourceId != null && status == StatusCodes.STATUS_LOADED) {
            if (biddingMode == 1) {
                String priceStr = bidPrice == 0 ? "" : String.valueOf(bidPrice);
                AdLogger.log(TAG + StringCrypto.decode(""), StringCrypto.decode("") + sourceId + StringCrypto.decode("") + pricePlaceholder + StringCrypto.decode("") + priceStr + StringCrypto.decode("") + userIdPlaceholder + StringCrypto.decode("") + adSourceKey + StringCrypto.decode("") + versionPlaceholder + StringCrypto.decode("") + auctionVersion);
                sourceId = sourceId.replace(pricePlaceholder, priceStr)
                        .replace(userIdPlaceholder, adSourceKey)
                        .replace(versionPlaceholder, String.valueOf(auctionVersion));
                AdLogger.log(TAG + StringCrypto.decode(""), StringCrypto.decode("") + bidPrice + StringCrypto.decode("") + sourceId);
                AdObservable.create(SdkCore.getAppContext())
                        .url(sourceId)
                        .onSuccess(result -> reportEvent(result))
                        .onError(err -> reportRequestFailureWithTag(err))
                        .build().execute();
            }
        }
    }

    public String getBuyerToken() {
        // Assumes the ad source is a GdtAdSdkAdapter; any other source type makes this cast throw.
        return ((GdtAdSdkAdapter) getAdSource()).getStatusInfo();
    }

    public RewardVideoAD createRewardVideoAd(final Context context, String userPosId, RewardVideoADListener adListener, String responseString) {
        RewardVideoAD rewardVideoAD;
        Boolean volumeOn;
        // The mute setting 0, or no config at all, leaves the volume unset so the SDK default
        // applies; 1 turns the volume off, and any other value turns it on. When a response string
        // is given without a setting, the volume is turned on.
        int adMode = positionConfig != null ? positionConfig.getMuted() : 0;
        if (adMode != 0) {
            volumeOn = adMode != 1;
        } else {
            volumeOn = null;
        }
        if (TextUtils.isEmpty(responseString)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, userPosId, adListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, userPosId, adListener, volumeOn);
            }
        } else if (volumeOn != null) {
            rewardVideoAD = new RewardVideoAD(context, userPosId, adListener, volumeOn, responseString);
        } else {
            rewardVideoAD = new RewardVideoAD(context, userPosId, adListener, true, responseString);
        }
        // Every created ad gets server-side verification options holding the user id and custom
        // data from this loader.
        ServerSideVerificationOptions serverSideVerificationOptions = new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build();
        rewardVideoAD.setServerSideVerificationOptions(serverSideVerificationOptions);
        return rewardVideoAD;
    }

    @Override
    public void onLoaderWin(AdLoader adSourceAdapter) {
        super.onLoaderWin(adSourceAdapter);
        // In bidding mode 1 nothing more happens here; in other modes, winning starts the
        // subclass's load.
        if (isBiddingEnabled() && !isReady()) {
            loadAd();
        }
    }

    @Override
    public void onLoaderLose(AdLoader adSourceAdapter) {
        super.onLoaderLose(adSourceAdapter);
        if (isBiddingEnabled() && !isReady()) {
            // Tells the subclass which of two source labels applies, chosen by comparing the
            // loader's source name, together with lastPrice.
            onLoseResult(adSourceAdapter.getAdSource().getSourceName().equals(StringCrypto.decode("")) ? StringCrypto.decode("") : StringCrypto.decode(""), lastPrice);
        }
    }

    public JSONObject parseJsonResult(Object response) throws Throwable {
        JSONObject jsonObject = null;
        AdLogger.log(TAG, StringCrypto.decode(""));
        Object response0 = null;
        long t1;
        long t2;

        // Times the parse for the log line below; the method returns null when the parser yields
        // nothing, and otherwise casts the result to JSONObject.
        t1 = System.currentTimeMillis();
        response0 = ResultParser.parse(StringCrypto.decode(""), response);
        t2 = System.currentTimeMillis();
        if (response0 != null) {
            jsonObject = (JSONObject) response0;
        }
        AdLogger.log(TAG, StringCrypto.decode("") + StringCrypto.decode(response0 != null ? "" : "") + StringCrypto.decode("") + (t2 - t1) + StringCrypto.decode(""));
        return jsonObject;
    }

    /**
     * Static helpers that let the anonymous bid callback call this loader's methods for a given
     * source.
     */
    public static void reportBidResult(BiddingRewardVideoSource source, String token, Double price, String nurl, String lurl) {
        source.startBidding(token, price, nurl, lurl);
    }

    public static void supplyStatusSync(BiddingRewardVideoSource source) {
        source.applyStatusUpdate();
    }

    public static void sendCallback(BiddingRewardVideoSource source, String message) {
        source.dispatchCallback(message);
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        if (localExtras != null) {
            // Only a String value under the local id key is recorded; other types and a missing
            // key are ignored.
            Object localId = localExtras.get(StringCrypto.decode(""));
            if (localId instanceof String) {
                adStatistics.setLocalId((String) localId);
            }
        }
    }

    /** 放掉已加载的广告（同 release） */
    public void clearAdView() {
        release();
    }

    /** 展示失败：记下原因（同 recordShowFailure） */
    public void reportFailure(String reason) {
        recordShowFailure(getRequestManager(), reason);
    }
}
