/*
 * Server-side bidding ad loader: it runs the bid request, turns the bid response into a win or a
 * failure, builds the AdSlot that carries the winning markup, and sends notice URLs. requestBid
 * asks BiddingManager for a bid. The response is parsed on a TaskExecutor2 worker, and the result
 * is then posted to the main thread. A win stores the markup in bidAdm and hands price and URL
 * lists to startBidding. Every failure goes through reportMissingConfig to handleBidFailure on the
 * UI thread. buildAdSlot reuses one cached builder. reportStart, onWinReported and markCached read
 * JSON arrays of URLs from sourceId or sessionTag and request each one through NetHelper.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲服务端竞价广告加载基类。
 *
 * 在普通广告加载基类的基础上增加了：
 * - 竞价请求与竞价结果处理
 * - 竞价结果及曝光的地址上报
 * - AdSlot 的构建
 */
public abstract class BidAdLoader extends BiddingAdLoader2 {

    /**
     * Ad markup from the latest bid response. handleResponse sets it on the worker thread and
     * applyBidResult sets it again on the main thread; buildAdSlot attaches it with withBid only
     * when it is non-empty.
     */
    public String bidAdm;

    /**
     * Created on the first buildAdSlot call and reused afterwards, so sizes, user id, slot params
     * and render control are fixed at that first build; later builds only refresh the bid markup
     * and media extra.
     */
    private AdSlot.Builder slotBuilder;

    /**
     * Read only while the cached builder is first created, so it must be set before the first
     * buildAdSlot call to take effect.
     */
    public boolean renderControlEnabled;

    public BidAdLoader(Context context, AdProvider2 adProvider2,
            PositionConfigBean.PositionConfigItem adRequestConfig, AdListener5 adListener,
            AdContainer adContainer, String sessionTag) {
        super(context, adProvider2, adRequestConfig, adListener,
                adContainer, sessionTag);
    }

    /**
     * 各子类覆盖：返回该广告位的竞价请求地址
     */
    public abstract String getBidUrlsJson();

    /**
     * 在主线程上处理竞价失败
     */
    private void handleBidFailure(String code, String message) {
        // Runs on the UI thread after reportMissingConfig posts it, so every bid failure ends the
        // load on the same thread as the success path.
        long startTime = System.currentTimeMillis();
        // Once the load has timed out, a late failure is dropped, so onLoadEnd and onLoadFailed
        // are not reported a second time for an attempt that is already over.
        if (isTimedOut()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549529854L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        onLoadEnd();
        // The failure text is the status code and the message joined by a fixed separator, e.g.
        // code 510 followed by the error text from the callback.
        onLoadFailed(code + StringCipher.decode("") + message);
        // A failed bid still triggers reportStart, which sends the loss notice URLs held in
        // sourceId when the loader is active.
        reportStart();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Fail callback for markCached's requests; it only writes a debug line and ignores the error.
     */
    private void reportRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(TAG + StringCipher.decode(""),
                StringCipher.decode(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Fail callback for reportStart's requests; it only logs and ignores the error.
     */
    private void reportLoadError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(TAG + StringCipher.decode(""),
                StringCipher.decode(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Static entry used by the anonymous bid callback. It forwards to reportMissingConfig, so each
     * failure code (504, 510, 512 or a server status) takes the same UI-thread path.
     */
    public static void dispatchRequest(BidAdLoader loader, String code, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportMissingConfig(code, message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Success callback for reportStart's requests; the response body is not read, only a debug
     * line is written.
     */
    private void reportFailure(String response) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(TAG + StringCipher.decode(""),
                StringCipher.decode(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    private void reportMissingConfig(String code, String message) {
        long startTime = System.currentTimeMillis();
        // Only schedules the work; handleBidFailure itself decides on the UI thread whether the
        // failure is still reported.
        TaskExecutor2.postToUiThread(() -> handleBidFailure(code, message), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Success callback for markCached's requests; it only logs.
     */
    private void reportTrackingError(String response) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(TAG + StringCipher.decode(""),
                StringCipher.decode(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Static bridge that hands the markup, the parsed price and the win and loss URL lists (as
     * JSON array strings) to startBidding.
     */
    public static void dispatchBidResult(BidAdLoader loader, String adm, Double price,
            String winNoticeUrls, String lossNoticeUrls) {
        long startTime = System.currentTimeMillis();
        loader.startBidding(adm, price, winNoticeUrls, lossNoticeUrls);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 依次尝试从服务端返回的几种结构中取出一个值并写入广告信息
     */
    private void applyServerExtra(JSONObject object) {
        long startTime = System.currentTimeMillis();
        // First layout: a field whose value is itself a JSON string, parsed to read the id.
        if (object.has(StringCipher.decode(""))) {
            try {
                String extra = object.optString(StringCipher.decode(""));
                String requestId = new JSONObject(extra).optString(StringCipher.decode(""));
                if (!TextUtils.isEmpty(requestId)) {
                    adStatistics.setRequestId(requestId);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1742549529854L) {
                        System.out.println(elapsedTime + "");
                    }
                    return;
                }
            } catch (JSONException e) {
            }
        }
        // Second layout: an object field holding a JSON string, which is parsed to reach an inner
        // object that holds the id.
        if (object.has(StringCipher.decode(""))) {
            try {
                JSONObject extraObject = object.optJSONObject(StringCipher.decode(""));
                if (extraObject != null) {
                    String extra = extraObject.optString(StringCipher.decode(""));
                    JSONObject innerObject = new JSONObject(extra)
                            .optJSONObject(StringCipher.decode(""));
                    if (innerObject != null) {
                        String requestId = innerObject.optString(StringCipher.decode(""));
                        if (!TextUtils.isEmpty(requestId)) {
                            adStatistics.setRequestId(requestId);
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549529854L) {
                                System.out.println(elapsedTime + "");
                            }
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
        // Last resort: the id as a plain top-level field; if it is empty too, the request id is
        // left unchanged.
        try {
            String requestId = object.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(requestId)) {
                adStatistics.setRequestId(requestId);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1742549529854L) {
                    System.out.println(elapsedTime + "");
                }
                return;
            }
        } catch (Exception e) {
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    private void onWinReportError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(TAG,
                StringCipher.decode(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    private void onWinReportSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(TAG,
                StringCipher.decode(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529855L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 发起竞价请求
     *
     * 流程：
     * 1. 检查是否仍处于活动状态
     * 2. 获取竞价 URL
     * 3. 调用 BiddingManager 发起竞价
     * 4. 在后台线程解析竞价结果，再回到主线程处理
     */
    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();

        // An inactive loader skips bidding entirely and goes straight to requestPlatformAd.
        if (isActive()) {
            String biddingUrl = getBidUrlsJson();
            // Without a bid URL no request is made and the load fails with code 504 through the
            // usual UI-thread failure path.
            if (TextUtils.isEmpty(biddingUrl)) {
                reportMissingConfig(String.valueOf(504), StringCipher.decode(""));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1742549529854L) {
                    System.out.println(elapsedTime + "");
                }
                return;
            }
            // The floor is sent in hundredths of the configured eCPM limit and truncated by
            // intValue, e.g. 12.345 becomes 1234.5 and then 1234. A null or non-positive limit, or
            // a missing config, leaves it at 0.
            long bidFloor = 0L;
            if (positionConfig != null) {
                Double bidFloorDouble = positionConfig.getBidEcpmLimit();
                if (bidFloorDouble != null && bidFloorDouble > 0) {
                    bidFloor = BigDecimal.valueOf(bidFloorDouble).multiply(BigDecimal.valueOf(100)).intValue();
                }
            }
            // Flow inside the callback: onSuccess calls onResponseAsync, which parses in
            // handleResponse on a worker. handleResponse then posts either applyBidResult or
            // applyBidFailure to the main thread, while onFail reports code 510 directly.
            BiddingManager.getInstance().startBid(biddingUrl, adPositionId, codeId, getIndex(), getBidExtras(), bidFloor, new BidCallback() {
                private void applyBidResult(CSJS2SBiddingBean.Resp response, Double price,
                        String winNoticeUrls, String lossNoticeUrls) {
                    long startTime = System.currentTimeMillis();
                    // Re-reads the markup on the main thread so bidAdm is current there before
                    // startBidding runs.
                    bidAdm = response.getAdm();
                    dispatchBidResult(BidAdLoader.this, bidAdm, price,
                            winNoticeUrls, lossNoticeUrls);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1742549529853L) {
                        System.out.println(elapsedTime + "");
                    }
                }

                private void applyBidFailure(String statusCode, String desc) {
                    long startTime = System.currentTimeMillis();
                    dispatchRequest(BidAdLoader.this, statusCode,
                            TextUtils.isEmpty(desc) ? StringCipher.decode("") : desc);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1742549529853L) {
                        System.out.println(elapsedTime + "");
                    }
                }

                private void handleResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime1 = System.currentTimeMillis();
                    String statusCode = String.valueOf(response.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    bidAdm = response.getAdm();

                    // Only the expected success status together with non-empty markup counts as a
                    // win; anything else drops to the failure branch below with the server's
                    // status code.
                    if (StringCipher.decode("").equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                        boolean posted = false;
                        try {
                            // If parsing the price or serialising the URL lists throws, the status
                            // becomes 512 and posted stays false, so the failure branch runs
                            // instead of the win.
                            final Double price = Double.parseDouble(String.valueOf(response.getPrice()));
                            ProtocolStringList winNoticeUrl = response.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrl = response.getLossNoticeUrlList();
                            // fastjson turns each URL list into a JSON array string, e.g.
                            // ["u1","u2"], for startBidding.
                            final String winNoticeUrlS = JSON.toJSONString(winNoticeUrl);
                            final String lossNoticeUrlS = JSON.toJSONString(lossNoticeUrl);
                            TaskExecutor2.runOnMainThread(() -> applyBidResult(response, price,
                                    winNoticeUrlS, lossNoticeUrlS));
                            // Set only after the win is queued, so the shared failure code below
                            // runs only when no win was posted.
                            posted = true;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                        if (posted) {
                            long elapsedTime1 = System.currentTimeMillis() - startTime1;
                            if (elapsedTime1 > 1742549529853L) {
                                System.out.println(elapsedTime1 + "");
                            }
                            return;
                        }
                    }

                    // Reached for a non-success status, empty markup or a parse error; the status
                    // code carries the reason (e.g. 512 after an exception).
                    String desc = response.getDesc();
                    final String tempStatusCode = statusCode;
                    TaskExecutor2.runOnMainThread(() -> applyBidFailure(tempStatusCode, desc));

                    long elapsedTime1 = System.currentTimeMillis() - startTime1;
                    if (elapsedTime1 > 1742549529853L) {
                        System.out.println(elapsedTime1 + "");
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    long startTime = System.currentTimeMillis();

                    // Transport-level failure: always code 510, with a default message when the
                    // error text is empty.
                    String tempErrorMsg = TextUtils.isEmpty(errorMsg) ? StringCipher.decode("") : errorMsg;
                    dispatchRequest(BidAdLoader.this, String.valueOf(510), tempErrorMsg);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1742549529853L) {
                        System.out.println(elapsedTime + "");
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    long startTime = System.currentTimeMillis();
                    // The response is cast to the protobuf bid response, so a different object
                    // type throws ClassCastException here.
                    onResponseAsync((CSJS2SBiddingBean.Resp) response);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1742549529853L) {
                        System.out.println(elapsedTime + "");
                    }
                }

                public void onResponseAsync(final CSJS2SBiddingBean.Resp response) {
                    long startTime1 = System.currentTimeMillis();
                    // Parsing and serialisation run on a TaskExecutor2 worker; only the final win
                    // or failure returns to the main thread.
                    TaskExecutor2.execute(() -> handleResponse(response));

                    long elapsedTime1 = System.currentTimeMillis() - startTime1;
                    if (elapsedTime1 > 1742549529853L) {
                        System.out.println(elapsedTime1 + "");
                    }
                }
            });
        } else {
            // Inactive path: no bid URL is read and no floor is computed.
            requestPlatformAd();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
        // Always reports ready; no loaded-ad state is checked here.
        return true;
    }

    public boolean isBidSupported() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
        // Always true for this loader family.
        return true;
    }

    /**
     * 默认返回 null，子类可覆写
     */
    public Object getCachedAdObject() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
        // onReportExposure uses a non-null value here to record the adapter class name when ad
        // info cannot be read.
        return null;
    }

    public void applySlotParams(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        // With prime-rit support on, the builder gets markTag as prime rit and markSequence as
        // load sequence; otherwise only a log line is written. It runs once per loader, because
        // buildAdSlot calls it only while creating the cached builder.
        if (AdSdkConfig.getInstance().supportPrimeRit()) {
            AdLogger.info(TAG, StringCipher.decode("") + codeId
                    + StringCipher.decode("") + markTag
                    + StringCipher.decode("") + markSequence);
            builder.setPrimeRit(markTag).setAdloadSeq(markSequence);
        } else {
            AdLogger.info(TAG, StringCipher.decode("") + codeId
                    + StringCipher.decode(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();

        // The whole block runs once; the built builder is kept in slotBuilder for later calls.
        if (slotBuilder == null) {
            // Image size uses app screen pixels, while the express size uses the same values in
            // dp, e.g. 1080 px at density 3.0 gives 360 dp.
            int width = ScreenUtils.getAppScreenWidth();
            int height = ScreenUtils.getAppScreenHeight();
            slotBuilder = new AdSlot.Builder().setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(width, height)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(width),
                            SizeUtils.px2dp(height))
                    .setUserID(getUserId())
                    .setMediaExtra(getMediaExtra())
                    .setOrientation(1);

            // Runs before render control and the splash size override, so a subclass override
            // cannot undo those later settings.
            applySlotParams(slotBuilder);

            if (renderControlEnabled) {
                slotBuilder.supportRenderControl();
            }

            // Splash slots size the ad to the container when it has been laid out; a zero width or
            // height falls back to the screen size. A null container keeps the screen size already
            // set.
            if (getAdSourceType() == AdSourceType.SPLASH &&
                    adContainer != null) {
                ViewGroup container = adContainer.getContainer();
                if (container != null) {
                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    if (containerWidth > 0 && containerHeight > 0) {
                        slotBuilder.setImageAcceptedSize(containerWidth,
                                containerHeight);
                        slotBuilder.setExpressViewAcceptedSize(
                                SizeUtils.px2dp(containerWidth),
                                SizeUtils.px2dp(containerHeight));
                    } else {
                        slotBuilder.setImageAcceptedSize(width, height);
                        slotBuilder.setExpressViewAcceptedSize(
                                SizeUtils.px2dp(width),
                                SizeUtils.px2dp(height));
                    }
                }
            }
        }

        // Applied on every call, so a bid that arrives after the builder exists is still attached,
        // together with fresh media extra. A withBid value set earlier stays on the reused builder
        // when bidAdm is later empty.
        if (!TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
            slotBuilder.setMediaExtra(getMediaExtra());
        }

        AdSlot adSlot = slotBuilder.build();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
        return adSlot;
    }

    @Override
    public void reportStart() {
        long startTime = System.currentTimeMillis();
        // Loss notices need both the URL list in sourceId and an active loader; otherwise nothing
        // is sent.
        if (sourceId != null && isActive()) {
            String adSourceName = "";

            // The winning loader's source type is mapped to the name placed into the URLs. The
            // hash switch then equals check picks one of five names, and an unmatched or absent
            // source leaves the name empty.
            if (lastLoader != null) {
                String ad_src_ch = lastLoader.getAdSource().getSourceType();
                int index = -1;
                switch (ad_src_ch.hashCode()) {
                    case -1818601297:
                        if (ad_src_ch.equals(StringCipher.decode(""))) {
                            index = 4;
                        }
                        break;
                    case -660666483:
                        if (ad_src_ch.equals(StringCipher.decode(""))) {
                            index = 3;
                        }
                        break;
                    case 70423:
                        if (ad_src_ch.equals(StringCipher.decode(""))) {
                            index = 0;
                        }
                        break;
                    case 93498907:
                        if (ad_src_ch.equals(StringCipher.decode(""))) {
                            index = 1;
                        }
                        break;
                    case 1202078029:
                        if (ad_src_ch.equals(StringCipher.decode(""))) {
                            index = 2;
                        }
                        break;
                    default:
                        break;
                }
                if (index == 0) {
                    adSourceName = StringCipher.decode("");
                } else if (index == 1) {
                    adSourceName = StringCipher.decode("");
                } else if (index == 2) {
                    adSourceName = StringCipher.decode("");
                } else if (index == 3) {
                    adSourceName = StringCipher.decode("");
                } else if (index == 4) {
                    adSourceName = StringCipher.decode("");
                }
            }

            // sourceId holds a JSON array of URL templates. Each one has three placeholders
            // filled: a fixed token, lastPrice and the source name.
            List<String> csjSdkAdLossUrls = JSON.parseArray(sourceId, String.class);
            if (csjSdkAdLossUrls != null) {
                for (String url : csjSdkAdLossUrls) {
                    String finalUrl = url.replace(StringCipher.decode(""), StringCipher.decode(""))
                            .replace(StringCipher.decode(""), String.valueOf(lastPrice))
                            .replace(StringCipher.decode(""), adSourceName);
                    AdLogger.debug(TAG + StringCipher.decode(""), StringCipher.decode("")
                            + String.valueOf(lastPrice)
                            + StringCipher.decode("") + adSourceName
                            + StringCipher.decode("") + finalUrl);
                    // Each URL is requested separately; replies are only logged, so one failing
                    // URL does not stop the rest.
                    NetHelper.with(SdkCore.getApplication())
                            .url(finalUrl)
                            .success(response -> reportFailure(response))
                            .fail(volleyError -> reportLoadError(volleyError))
                            .build().send();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void reportExposure() {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(TAG, StringCipher.decode("") + getAdPositionId()
                + StringCipher.decode("") + getSourceName()
                + StringCipher.decode(""));
        // Logs position and source name first, then leaves the exposure handling to the base
        // class.
        super.reportExposure();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void onWinReported() {
        long startTime = System.currentTimeMillis();
        // sessionTag is read as a JSON array of notice URLs. Each URL is requested as stored, with
        // no placeholder filled, and only when the loader is active.
        if (sessionTag != null && isActive()) {
            List<String> reportUrls = JSON.parseArray(sessionTag, String.class);
            if (reportUrls != null) {
                for (String lossReportUrl : reportUrls) {
                    AdLogger.debug(TAG, StringCipher.decode("") + lossReportUrl);
                    NetHelper.with(SdkCore.getApplication())
                            .url(lossReportUrl)
                            .success(response -> onWinReportSuccess(response))
                            .fail(volleyError -> onWinReportError(volleyError))
                            .build().send();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 缓存恢复后，上报缓存的地址列表
     */
    @Override
    public void markCached() {
        long startTime = System.currentTimeMillis();
        // The base class is updated before any URL is sent; unlike onWinReported, there is no null
        // or active check before parsing sessionTag.
        super.markCached();

        List<String> cachedExposureUrls = JSON.parseArray(sessionTag, String.class);
        if (cachedExposureUrls != null) {
            for (String url : cachedExposureUrls) {
                // One placeholder is filled in each URL before the request; replies and errors are
                // only logged.
                final String finalUrl = url.replace(StringCipher.decode(""), StringCipher.decode(""));
                AdLogger.debug(TAG + StringCipher.decode(""), StringCipher.decode("") + finalUrl);
                NetHelper.with(SdkCore.getApplication())
                        .url(finalUrl)
                        .success(response -> reportTrackingError(response))
                        .fail(volleyError -> reportRequestError(volleyError))
                        .build().send();
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 创建 TTAdNative
     */
    public TTAdNative getAdNative() {
        long startTime = System.currentTimeMillis();

        // A new TTAdNative is created on every call; nothing is cached.
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
        return adNativeLoader;
    }

    public void saveExtraParams(Map<String, Object> jsonObject) {
        long startTime = System.currentTimeMillis();
        // A null map is ignored. Channel and ad type are copied to statistics only when their
        // values are Strings, so other types are logged but not stored.
        if (jsonObject != null) {

            Object channelId = jsonObject.get(StringCipher.decode(""));
            Object adType = jsonObject.get(StringCipher.decode(""));
            AdLogger.debug(TAG + StringCipher.decode(""), StringCipher.decode("") + channelId);
            AdLogger.debug(TAG + StringCipher.decode(""), StringCipher.decode("") + adType);

            if (channelId instanceof String) {
                adStatistics.setChannel((String) channelId);
            }
            if (adType instanceof String) {
                adStatistics.setAdType((String) adType);
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void onReportExposure() {
        long startTime = System.currentTimeMillis();

        JSONObject extJsonObj = null;
        JSONObject cachedJson = null;
        try {
            // getAdInfo must return a JSONObject; any other type throws here and lands in the
            // catch below.
            cachedJson = (JSONObject) getAdInfo();

            // The inner data sits as a JSON string under one key; two more top-level fields are
            // copied into the parsed object before use.
            if (cachedJson != null && cachedJson.has(StringCipher.decode(""))) {
                extJsonObj = new JSONObject(cachedJson.optString(StringCipher.decode(""),
                        StringCipher.decode("")));
                extJsonObj.put(StringCipher.decode(""),
                        cachedJson.optString(StringCipher.decode(""), null));
                extJsonObj.put(StringCipher.decode(""),
                        cachedJson.optString(StringCipher.decode(""), null));
            }
        } catch (Throwable e) {
            // On any error the adapter class name comes from getCachedAdObject, which returns null
            // by default, leaving the name unset.
            AdLogger.error(null, StringCipher.decode(""));
            if (getCachedAdObject() != null) {
                adStatistics.setAdapterName(getCachedAdObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception, so fields copied into extJsonObj before a later
            // failure still reach the statistics.
            if (extJsonObj != null) {
                adStatistics.setAppName(extJsonObj.optString(StringCipher.decode(""), null));
                adStatistics.setRequestId(extJsonObj.optString(StringCipher.decode(""), null));
                adStatistics.setTitle(extJsonObj.optString(StringCipher.decode(""), null));
                adStatistics.setDescription(extJsonObj.optString(StringCipher.decode(""), null));
                adStatistics.setIconUrl(extJsonObj.optString(StringCipher.decode(""), null));
            }

            // When ad info existed but yielded no request id, the session id is used instead so
            // the record always has one.
            if (cachedJson != null && TextUtils.isEmpty(adStatistics.getRequestId())) {
                adStatistics.setRequestId(adStatistics.getSessionId());
            }
        }

        try {
            // A failure while reading the SDK plugin version is ignored, leaving the version
            // unset.
            adStatistics.setSdkVersion(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable e) {
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 通过 ResultParser 从广告对象中取出 JSONObject，并记录耗时
     */
    public JSONObject convertToJson(Object object) throws Throwable {
        long startTime = System.currentTimeMillis();

        long size1 = System.currentTimeMillis();
        // The parsed value is cast to JSONObject; null stays null, while another type throws
        // ClassCastException. Exceptions from ResultParser propagate to the caller.
        Object tObject = ResultParser.parse(StringCipher.decode(""), object);
        long size2 = System.currentTimeMillis();
        JSONObject adObject = tObject != null ? (JSONObject) tObject : null;

        // The log notes whether parsing returned a value and how many milliseconds it took,
        // measured between size1 and size2.
        String log = new StringBuilder().append(StringCipher.decode(""))
                .append(StringCipher.decode(tObject != null ? "" : ""))
                .append(StringCipher.decode(""))
                .append(size2 - size1).append(StringCipher.decode("")).toString();
        AdLogger.debug(TAG, log);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549529854L) {
            System.out.println(elapsedTime + "");
        }

        return adObject;
    }

}
