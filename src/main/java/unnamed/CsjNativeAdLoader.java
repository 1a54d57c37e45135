/*
 * Loads one native ad through the openadsdk TTAdNative API and keeps it for later use.
 * requestPlatformAd builds an AdSlot, starts the asynchronous load and returns at once. On failure
 * the callback tears the loader down and records an error. On success it stores the first ad,
 * saves its extra info, wraps it as adObject and notifies adListener. getBidUrlsJson builds the
 * same kind of slot to get a bidding token, getAdInfo serializes the stored ad, and destroy
 * releases that ad before the base cleanup. Each method times itself and prints the duration only
 * when it exceeds its local threshold j.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生广告加载器
 */
public class CsjNativeAdLoader extends BidAdLoader {

    /**
     * Set only in onNativeAdLoad, so it is null before a successful load; destroy skips it then,
     * and getAdJson passes the null to convertToJson.
     */
    private TTNativeAd nativeAd;

    public CsjNativeAdLoader(
            Context context,
            AdProvider2 dbAdModel,
            PositionConfigBean.PositionConfigItem item,
            AdListener5 showCallback,
            AdContainer adContainer,
            String uuid) {
        super(context, dbAdModel, item, showCallback, adContainer, uuid);
    }

    /**
     * Builds the request slot used both for loading and for the bidding token, so both describe
     * the same code id, image size, native type and count of one.
     */
    private AdSlot buildAdSlot3() {
        long j = 1742549529867L;
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = 
            new AdSlot.Builder()
                //广告位id
                    .setCodeId(codeId)
                //是否支持DeepLink
                    .setSupportDeepLink(true)
                //期望的广告图片尺寸
                    .setImageAcceptedSize(600, 257)
                //原生广告类型
                    .setNativeAdType(1)
                //请求原生广告时候请求数量
                    .setAdCount(1);
        // TextUtils.isEmpty is true for null or empty, so the bid payload is added only when one
        // is present.
        if (!TextUtils.isEmpty(bidAdm)){
            adSlotBuilder.withBid(bidAdm);
        }
        // Base-class parameters are applied after the fixed settings above and just before build.
        applySlotParams(adSlotBuilder);
        AdSlot build = adSlotBuilder.build();

        // 耗时代码结束位置
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
        return build;
    }

    @Override
    public void showAd(Activity activity) {
        long j = 1742549529867L;
        long startTime = System.currentTimeMillis();
        // Showing only reports an exposure through the base class.
        reportExposure();
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
    }

    /**
     * 加载原生广告
     */
    @Override
    public void requestPlatformAd() {
        long j = 1742549529867L;
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        TTAdNative mTTAdNative = getAdNative();
        //请求原生广告
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long j2 = 1742549529866L;
                long startTime2 = System.currentTimeMillis();
                // destroy runs before the error is recorded, which releases any ad still held from
                // an earlier load.
                destroy();
                // The error text joins the numeric code and the message around a decoded
                // separator.
                recordLoadError(code + StringCrypto.decode("") + message);
                long endTime2 = System.currentTimeMillis();
                // 计算耗时（以毫秒为单位）
                long duration2 = endTime2 - startTime2;
                    // 判断耗时是否超过阈值，并打印到控制台
                if (duration2 > j2) {
                    System.out.println(((Object) duration2) + "");
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long j2 = 1742549529866L;
                long startTime2 = System.currentTimeMillis();
                // A null or empty list counts as a failure and gets the same teardown as onError.
                if (ads == null || ads.isEmpty()) {
                    destroy();
                    recordLoadError(StringCrypto.decode(""));
                    long endTime2 = System.currentTimeMillis();
                    // 计算耗时（以毫秒为单位）
                    long duration2 = endTime2 - startTime2;
                    // 判断耗时是否超过阈值，并打印到控制台
                    if (duration2 > j2) {
                        System.out.println(((Object) duration2) + "");
                    }
                    return;
                }

                // Only the first ad is kept, which matches the slot's request for a single ad.
                nativeAd = ads.get(0);
                //保存额外参数
                saveExtraParams(nativeAd.getMediaExtraInfo());

                // adObject is set before onAdLoaded fires, so a listener reacting to that callback
                // already finds the wrapped ad.
                adObject = new CsjNativeAd(nativeAd, adListener, CsjNativeAdLoader.this);

                AdLogger.info(logTag, StringCrypto.decode(""));
                // With no listener the load still completes; the ad is just stored without any
                // notification.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime2 = System.currentTimeMillis();
                // 计算耗时（以毫秒为单位）
                long duration2 = endTime2 - startTime2;
                    // 判断耗时是否超过阈值，并打印到控制台
                if (duration2 > j2) {
                    System.out.println(((Object) duration2) + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
        // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
    }

    /**
     * Any exception from convertToJson propagates; with no ad loaded, it receives null.
     */
    public JSONObject getAdJson() throws Throwable {
        long j = 1742549529867L;
        long startTime = System.currentTimeMillis();
        JSONObject convertToJson = convertToJson(nativeAd);
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
        return convertToJson;
    }

    @Override
    public String getBidUrlsJson() {
        long j = 1742549529867L;
        long startTime = System.currentTimeMillis();
        // A fresh slot is built on each call, so the token request reflects the current codeId and
        // bidAdm.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 1);
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
        return result;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long j = 1742549529867L;
        long startTime = System.currentTimeMillis();
        JSONObject adJson = getAdJson();
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
        return adJson;
    }

    @Override
    public void destroy() {
        long j = 1742549529867L;
        long startTime = System.currentTimeMillis();
        TTNativeAd tTNativeAd = nativeAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
    }
}
