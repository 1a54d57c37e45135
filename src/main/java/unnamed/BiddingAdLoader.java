/*
 * Connects an ad loader to server-side bidding for the ad SDK's ad objects. handleBidResult
 * decrypts and parses a bid price into the private price field, and getPriceStatus later
 * classifies that field. computeEcpm and getLoaderType feed buildBiddingParams and
 * buildResultParams, and onLoaderWin and onLoaderLose pass those maps to the concrete ad object's
 * biddingSuccess or biddingFail. buildRequestParameters attaches cached bid info to outgoing
 * requests. readAdFields, reached from several lifecycle hooks, copies reflected fields of the ad
 * object into BidInfoHolder. Subclasses supply the ad object through getAdObject for bidding and
 * through fetchAdObject for field reading.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 百度竞价广告加载器基类，负责价格解密与竞价结果回传
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * 价格解析失败
     */

    private static final double PRICE_ERROR = -2;
    /**
     * 没有价格
     */
    private static final double NO_PRICE = -1;
    /**
     * 初始值
     */
    private static final double MIN_PRICE = Double.MIN_VALUE;

    /**
     * Starts equal to MIN_PRICE, the smallest positive double, so getPriceStatus can tell that
     * parsePrice has not run yet; parsePrice then overwrites it with NO_PRICE, PRICE_ERROR or the
     * parsed value.
     */
    private double price = Double.MIN_VALUE;

    public BiddingAdLoader(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdContainer container, String extra) {
        super(context, provider, positionConfigItem, listener, container, extra);
    }


    /**
     * The ad object that win and loss results are sent to; returning null makes onLoaderWin and
     * onLoaderLose skip the SDK call after the base handling.
     */
    public abstract Object getAdObject();


    /**
     * The object readAdFields reflects over; with this default of null, every value readAdFields
     * writes to BidInfoHolder is null.
     */
    public Object fetchAdObject() throws Throwable {
        return null;
    }

    /**
     * 解密并解析竞价价格
     *
     * @param key     加密串
     * @param priceStr 价格字符串
     */
    public final void handleBidResult(String key, String priceStr) {

        // Only loaders whose inherited status is 5 are handled; for any other status the call does
        // nothing and the price field keeps its previous value.
        if (isSpecialType()) {
            String plainText = decryptString(key); // 解密价格串
            // 解密失败时使用原始价格串
            double price = parsePrice(TextUtils.isEmpty(plainText) ? priceStr : plainText);
            // parsePrice has already stored the value in the price field, and the same divided
            // value goes to setEcpm; for example, a plaintext of "850" gives 8.5.
            setEcpm(price);
            if (SdkCore.isDebugConfig()) {
                LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() +
                        StringCrypto.decode("") + methodName + StringCrypto.decode("") + priceStr +
                        StringCrypto.decode("") + key + StringCrypto.decode("") + plainText + StringCrypto.decode("") + price);
            }
        }
    }

    /**
     * 价格解密操作
     *
     * @param message 密文价格
     * @return 明文价格
     */
    private String decryptString(String message) {

        // Null or empty input returns null, which makes handleBidResult fall back to the raw price
        // string.
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        String secretKey = "";
        if (SdkCore.getConfig() != null) {
            secretKey = SdkCore.getConfig().getBidPriceKey();
        }
        // Without a configured key there is nothing to decrypt with, so the caller also falls back
        // to the raw price string.
        if (TextUtils.isEmpty(secretKey)) {
            return null;
        }

        // java.util.Base64 needs API 26, so on older devices decryption is skipped and null is
        // returned, which again means the raw string is used.
        if (secretKey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SdkCore.isDebugConfig()) {
                LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() +
                        StringCrypto.decode("") + methodName + StringCrypto.decode("") + message);
            }
            try {
                // The decoded bytes hold a 16-byte IV followed by the ciphertext; a 48-byte
                // payload gives a 16-byte IV and 32 bytes of ciphertext.
                byte[] allByte = Base64.getUrlDecoder().decode(message);
                byte[] headByte = Arrays.copyOfRange(allByte, 0, 16);
                byte[] bodyByte = Arrays.copyOfRange(allByte, 16, allByte.length);

                IvParameterSpec ivParameterSpec = new IvParameterSpec(headByte);
                SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(StringCrypto.decode("")), StringCrypto.decode(""));
                Cipher cipher = Cipher.getInstance(StringCrypto.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
                byte[] plainText = cipher.doFinal(bodyByte);

                // The plaintext bytes are turned into text with the platform default charset.
                return new String(plainText);
            } catch (Exception e) {
                // Bad Base64, a payload shorter than 16 bytes or a key that does not match all end
                // up here, and the method then returns null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析价格字符串（结果除以100）
     *
     * @param price 价格
     * @return 解析后的价格
     */
    private double parsePrice(@Nullable String price) {
        // Null or empty input means there is no price at all, which is kept apart from a parse
        // failure (PRICE_ERROR).
        if (price == null || price.isEmpty()) {
            this.price = NO_PRICE;
            return this.price;
        }

        try {
            this.price = Double.parseDouble(price);
            // The input is in hundredths, so "1234" becomes 12.34 and "5" becomes 0.05.
            this.price = this.price / 100;
        } catch (Exception e) {
            this.price = PRICE_ERROR;        // 价格异常
        }
        return this.price;
    }

    /**
     * 根据广告源名称返回广告源类型编号，未匹配时返回10
     */
    private int getLoaderType(AdLoader adLoader) {
        // A null competitor or an unmatched source name gives 10; names that match give 1 to 5 or
        // 9, in the order they are tested.
        if (adLoader != null) {
            String type = adLoader.getAdSource().getSourceName();
            if (StringCrypto.decode("").equals(type)) {
                return 1;
            } else if (StringCrypto.decode("").equals(type)) {
                return 2;
            } else if (StringCrypto.decode("").equals(type)) {
                return 3;
            } else if (StringCrypto.decode("").equals(type)) {
                return 4;
            } else if (StringCrypto.decode("").equals(type)) {
                return 5;
            } else if (StringCrypto.decode("").equals(type)) {
                return 9;
            } else {
                return 10;
            }
        }
        return 10;
    }

    /**
     * Callback target for biddingFail; when the debug config is on, it only logs the success flag
     * and the message.
     */
    private void reportBiddingFailCallback(boolean success, String message, HashMap extras) {
        if (SdkCore.isDebugConfig()) {
            LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() + StringCrypto.decode("") + methodName +
                    StringCrypto.decode("") + success + StringCrypto.decode("") + message);
        }
    }

    /**
     * Callback target for biddingSuccess; like the fail callback, it only logs when the debug
     * config is on.
     */
    private void reportBiddingSuccessCallback(boolean success, String message, HashMap extras) {
        if (SdkCore.isDebugConfig()) {
            LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() + StringCrypto.decode("") + methodName +
                    StringCrypto.decode("") + success + StringCrypto.decode("") + message);
        }
    }

    /**
     * 根据当前价格返回价格状态
     *
     * @return 价格状态
     */
    public final String getPriceStatus() {
        String str;
        // The status depends only on the price field: NO_PRICE, the initial value that was never
        // overwritten, or anything else, which covers both a parsed price and PRICE_ERROR.
        if (price == NO_PRICE) {
            str = StringCrypto.decode("");
        } else if (price == MIN_PRICE) {
            // The initial value means handleBidResult has not stored a price; this check separates
            // status-5 loaders, which should have decrypted one, from the others.
            if (isSpecialType()) {
                str = StringCrypto.decode("");
            } else {
                str = StringCrypto.decode("");
            }
        } else {
            str = StringCrypto.decode("");
        }
        return str;
    }

    public final boolean isSpecialType() {
        // status is inherited; 5 is the one value that turns on price decryption in
        // handleBidResult and selects the special bid info in buildRequestParameters.
        return status == 5;
    }

    /**
     * 通过反射读取广告对象的字段并记录
     */
    public void readAdFields() {
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        try {
            // All six reads must succeed before any value is kept; if one of them throws, all five
            // strings stay null.
            Object adObj = fetchAdObject();
            if (adObj != null) {
                ReflectUtils splashAd = ReflectUtils.reflect(adObj);
                Object firstField = splashAd.field(StringCrypto.decode("")).get();
                Object secondField = splashAd.field(StringCrypto.decode("")).get();
                Object thirdField = splashAd.field(StringCrypto.decode("")).get();
                Object fourthField = splashAd.field(StringCrypto.decode("")).get();
                Object fifthField = splashAd.field(StringCrypto.decode("")).get();
                Object sixthField = splashAd.field(StringCrypto.decode("")).get();
                // Values that are not Strings are dropped; the sixth field is only logged,
                // whatever its type.
                if (firstField instanceof String) {
                    first = (String) firstField;
                }

                if (secondField instanceof String) {
                    second = (String) secondField;
                }
                if (thirdField instanceof String) {
                    third = (String) thirdField;
                }
                if (fourthField instanceof String) {
                    fourth = (String) fourthField;
                }
                if (fifthField instanceof String) {
                    fifth = (String) fifthField;
                }
                LogUtilOhio.d(TAG, StringCrypto.decode("") + first + StringCrypto.decode("") + second
                        + StringCrypto.decode("") + third + StringCrypto.decode("") + fourth
                        + StringCrypto.decode("") + fifth + StringCrypto.decode("") + sixthField);
            }

        } catch (Throwable e) {
            LogUtilOhio.d(TAG, StringCrypto.decode(""));
        }

        // These run even after a failure or with a null ad object, so earlier holder values get
        // overwritten with null.
        BidInfoHolder.setThirdValue(third);
        BidInfoHolder.setFifthValue(fifth);
        BidInfoHolder.setFourthValue(fourth);
        BidInfoHolder.setSecondValue(second);
        BidInfoHolder.setFirstValue(first);

    }

    /** 同 buildRequestParameters */
    public RequestParameters.Builder getRequestParametersBuilder() {
        return buildRequestParameters();
    }

    public RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Cached info is looked up by the inherited bidType and the special-type flag; if none is
        // found, the builder is returned without custom entries.
        ArrayMap<String, String> bidInfo = BidRecordCache.getInstance().getBidInfo(bidType, isSpecialType());
        LogUtilOhio.i(TAG, StringCrypto.decode("") + bidType + StringCrypto.decode("") + isSpecialType() + StringCrypto.decode("") + methodName + StringCrypto.decode("") + (bidInfo != null ? bidInfo.toString() : ""));
        if (bidInfo != null) {
            builder.addCustExt(StringCrypto.decode(""), bidInfo.get(StringCrypto.decode("")));
            builder.addCustExt(StringCrypto.decode(""), bidInfo.get(StringCrypto.decode("")));
            builder.addCustExt(StringCrypto.decode(""), bidInfo.get(StringCrypto.decode("")));
            builder.addCustExt(StringCrypto.decode(""), bidInfo.get(StringCrypto.decode("")));
            // Keeps a string copy of the bid info that went into this request.
            BidInfoHolder.setBidExtras(bidInfo.toString());
        }
        return builder;
    }

    public int computeEcpm(AdLoader adLoader) {
        int ecpm;

        // Negative prices such as NO_PRICE (-1) or PRICE_ERROR (-2) count as 0.
        double selfPrice = Math.max(getPrice(), 0);
        if (adLoader != null) {
            // 出价不高于对方价格加1
            BigDecimal max = BigDecimal.valueOf(Math.min(selfPrice, BigDecimal.valueOf(adLoader.getPrice()).add(BigDecimal.valueOf(1)).doubleValue()));
            // BigDecimal avoids floating-point drift in the ×100 step, and intValue cuts off any
            // fraction that is left.
            ecpm = max.multiply(BigDecimal.valueOf(100)).intValue();
            LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() + StringCrypto.decode("") + methodName + StringCrypto.decode("") + ecpm + StringCrypto.decode("") + adLoader.getEcpm());
        } else {
            // With no competitor, only the loader's own price is used, so 5.0 becomes 500.
            ecpm = BigDecimal.valueOf(selfPrice).multiply(BigDecimal.valueOf(100)).intValue();
            LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() + StringCrypto.decode("") + methodName + StringCrypto.decode("") + ecpm + StringCrypto.decode(""));
        }
        return ecpm;
    }

    public boolean isEnabled() {
        return true;
    }

    public void reportError(int code, String message) {
        if (adListener != null) {
            // AdCache listeners get the error code and message; any other listener only gets a
            // generic failure call, and a null listener gets nothing.
            if (adListener instanceof AdCache) {
                ((AdCache) adListener).onAdError(new AdTagInfo(code, message));
            } else {
                adListener.onAdFailed();
            }
        }
    }

    public LinkedHashMap<String, Object> buildBiddingParams(AdLoader adLoader) {
        LinkedHashMap<String, Object> biddingParams = new LinkedHashMap<>();
        // The ecpm here is the capped bid computed by computeEcpm.
        int ecpm = computeEcpm(adLoader);
        biddingParams.put(StringCrypto.decode(""), ecpm);
        int loaderType = getLoaderType(adLoader);
        biddingParams.put(StringCrypto.decode(""), loaderType);
        // Time in seconds since the epoch, cast to int.
        biddingParams.put(StringCrypto.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (adLoader != null) {
            // 3 when the competitor took part in bidding, 1 when it did not, and 4 when there was
            // no competitor.
            biddingParams.put(StringCrypto.decode(""), adLoader.isBidding() ? 3 : 1);
        } else {
            biddingParams.put(StringCrypto.decode(""), 4);
        }

        return biddingParams;
    }

    /**
     * 将对象的类名及其声明字段的值拼接成字符串
     *
     * @param adPlatformObj 广告对象
     * @return 字段信息
     */
    public String dumpFields(Object adPlatformObj) {
        // A null argument throws a NullPointerException here.
        Class<?> adClz = adPlatformObj.getClass();
        StringBuilder sb = new StringBuilder();
        String separator = System.getProperty(StringCrypto.decode(""));
        sb.append(adClz.getName())
                .append(StringCrypto.decode(""))
                .append(separator);
        // Only fields declared on the object's own class are listed, not inherited ones.
        Field[] adFields = adClz.getDeclaredFields();
        for (Field fieldItem : adFields) {
            // Private fields need this before get; an access failure records null for that field
            // instead of stopping the dump.
            fieldItem.setAccessible(true);
            sb.append("  ").append(fieldItem.getName()).append(StringCrypto.decode(""));
            Object valObj;
            try {
                valObj = fieldItem.get(adPlatformObj);
            } catch (IllegalAccessException e) {
                valObj = null;
            }
            sb.append(valObj).append(separator);
        }
        sb.append(StringCrypto.decode(""));
        return sb.toString();
    }

    public LinkedHashMap<String, Object> buildResultParams(AdLoader adLoader) {

        LinkedHashMap<String, Object> resultParams = new LinkedHashMap<>();
        // The status reflects this loader's own price field as set by handleBidResult.
        resultParams.put(StringCrypto.decode(""), getPriceStatus());// 价格状态
        if (adLoader != null) {
            // Unlike buildBiddingParams, this reports the competitor's price ×100 without capping
            // or flooring at zero, and cuts off the fraction: 3.456 becomes 345.
            int selfPrice = BigDecimal.valueOf(adLoader.getPrice()).multiply(BigDecimal.valueOf(100)).intValue();
            resultParams.put(StringCrypto.decode(""), selfPrice);
        }

        int loaderType = getLoaderType(adLoader);
        resultParams.put(StringCrypto.decode(""), loaderType);
        // 时间戳（单位：秒）
        resultParams.put(StringCrypto.decode(""), (int) (System.currentTimeMillis() / 1000));
        // Same flag encoding as in buildBiddingParams: 3, 1, or 4 when there is no competitor.
        if (adLoader != null) {
            resultParams.put(StringCrypto.decode(""), adLoader.isBidding() ? 3 : 1);
        } else {
            resultParams.put(StringCrypto.decode(""), 4);
        }

        // Two fixed entries, both with the value 2, are always sent on loss.
        resultParams.put(StringCrypto.decode(""), 2);
        resultParams.put(StringCrypto.decode(""), 2);
        String adSource = AdSourceResolver3.resolveAdSource(adLoader);

        // This entry is added only when a source can be resolved for the competitor.
        if (adSource != null) {
            resultParams.put(StringCrypto.decode(""), adSource);
        }

        return resultParams;
    }

    /**
     * @param adLoader 适配器
     */
    @Override
    public void onLoaderWin(AdLoader adLoader) {
        // The base handling runs even when there is no ad object to notify.
        super.onLoaderWin(adLoader);

        Object adObj = getAdObject();
        if (adObj == null) {
            return;
        }

        // The ecpm sent here is capped relative to the competitor's price.
        LinkedHashMap<String, Object> biddingParams = buildBiddingParams(adLoader);
        if (SdkCore.isDebugConfig()) {
            LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() + StringCrypto.decode("") + methodName + StringCrypto.decode("") + biddingParams.toString());
        }

        Object listenerAdapter = biddingParams.get(StringCrypto.decode(""));
        final String priceStr;
        if (listenerAdapter != null) {
            priceStr = String.valueOf(listenerAdapter);
        } else {
            priceStr = "";
        }

        // Results coming back from the SDK only reach the debug log.
        BiddingListener priceListener = (success, message, extras) -> {
            reportBiddingSuccessCallback(success, message, extras);
        };
        try {
            // Each supported ad type is cast and called separately; other types are logged as
            // errors and nothing is sent, and an exception from the SDK is swallowed.
            if (adObj instanceof SplashAd) {
                SplashAd ad = ((SplashAd) adObj);
                ad.biddingSuccess(biddingParams, priceListener);
            } else if (adObj instanceof NativeResponse) {
                NativeResponse ad = ((NativeResponse) adObj);
                ad.biddingSuccess(biddingParams, priceListener);
            } else if (adObj instanceof ExpressResponse) {
                ExpressResponse ad = ((ExpressResponse) adObj);
                ad.biddingSuccess(biddingParams, priceListener);
            } else if (adObj instanceof RewardVideoAd) {
                RewardVideoAd ad = ((RewardVideoAd) adObj);
                ad.biddingSuccess(biddingParams, priceListener);
            } else if (adObj instanceof ExpressInterstitialAd) {
                ExpressInterstitialAd ad = ((ExpressInterstitialAd) adObj);
                ad.biddingSuccess(biddingParams, priceListener);
            } else if (adObj instanceof FullScreenVideoAd) {
                FullScreenVideoAd ad = ((FullScreenVideoAd) adObj);
                ad.biddingSuccess(biddingParams, priceListener);
            } else {
                LogUtilOhio.e(TAG, StringCrypto.decode("") + adObj);
            }
        } catch (Exception e) {
            // 回传失败时忽略
        }
    }

    @Override
    public void onLoaderLose(AdLoader adLoader) {
        // The base handling runs before the early return, as it does on a win.
        super.onLoaderLose(adLoader);
        Object adObj = getAdObject();
        if (null == adObj) {
            return;
        }
        // The loss map carries the competitor's price, unlike the ecpm sent on a win.
        LinkedHashMap<String, Object> resultParams = buildResultParams(adLoader);
        if (SdkCore.isDebugConfig()) {
            LogUtilOhio.d(TAG, StringCrypto.decode("") + getAdSource().getSourceName() + StringCrypto.decode("") + methodName + StringCrypto.decode("") + resultParams.toString());
        }
        Object listenerAdapter = resultParams.get(StringCrypto.decode(""));
        final String priceStr;
        if (listenerAdapter != null) {
            priceStr = String.valueOf(listenerAdapter);
        } else {
            priceStr = "";
        }
        // Loss results from the SDK only reach the debug log.
        BiddingListener biddingListener = (success, message, extras) -> {
            reportBiddingFailCallback(success, message, extras);
        };

        try {
            // The same type dispatch as on a win, calling biddingFail instead; unsupported types
            // are only logged.
            if (adObj instanceof SplashAd) {
                SplashAd ad = ((SplashAd) adObj);
                ad.biddingFail(resultParams, biddingListener);
            } else if (adObj instanceof NativeResponse) {
                NativeResponse ad = ((NativeResponse) adObj);
                ad.biddingFail(resultParams, biddingListener);
            } else if (adObj instanceof ExpressResponse) {
                ExpressResponse ad = ((ExpressResponse) adObj);
                ad.biddingFail(resultParams, biddingListener);
            } else if (adObj instanceof RewardVideoAd) {
                RewardVideoAd ad = ((RewardVideoAd) adObj);
                ad.biddingFail(resultParams, biddingListener);
            } else if (adObj instanceof ExpressInterstitialAd) {
                ExpressInterstitialAd ad = ((ExpressInterstitialAd) adObj);
                ad.biddingFail(resultParams, biddingListener);
            } else if (adObj instanceof FullScreenVideoAd) {
                FullScreenVideoAd ad = ((FullScreenVideoAd) adObj);
                ad.biddingFail(resultParams, biddingListener);
            } else {
                LogUtilOhio.e(TAG, StringCrypto.decode("") + adObj);
            }
        } catch (Exception e) {
            // 回传失败时忽略
        }
    }

    /** 展示之后：读出广告对象的字段并记下（同 readAdFields） */
    public void afterShow() {
        readAdFields();
    }

    /**
     * Only refreshes BidInfoHolder through readAdFields and returns nothing.
     */
    public void fetchAdObject0() {
        readAdFields();
    }

    /**
     * Refreshes BidInfoHolder through readAdFields when showing finishes.
     */
    public void finishShow() {
        readAdFields();
    }

    /**
     * Refreshes BidInfoHolder through readAdFields at render time.
     */
    public void renderAd() {
        readAdFields();
    }

    /**
     * Refreshes BidInfoHolder through readAdFields when the ad is reported as shown.
     */
    public void notifyShown() {
        readAdFields();
    }
}
