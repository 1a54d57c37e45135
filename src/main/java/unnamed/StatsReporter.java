/*
 * Assembles ad-related event reports as org.json objects and hands them to a recorder. Each public
 * report method fills a fresh JSONObject from an AdMetadata, an AdUnitMetadata or plain arguments
 * through shared fill helpers, then sends it through the singleton's reportJson or sendEvent. Both
 * send paths merge the event into a copy of base device parameters, built once when the singleton
 * is created, add network type, city and a timestamp, and pass the result to StatRecorder. Only
 * reportJson also forwards two event types to EventTracker2. runSafely moves work started on the
 * main thread to TaskExecutor and runs it inline on any other thread.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报类
 */
public class StatsReporter {

    // 日志
    public static String logTag = StringDecoder.decode("");

    // 上报的参数
    private final Map<String, Object> baseParams = buildBaseParams();

    // 错误码配置
    private static final Map<Integer, String> errorMessages = new HashMap<>();

    static {
        // Maps error codes to the messages that let a filtered callback through in
        // reportAdCallback. matchesErrorCode compares each value with the message, either whole or
        // split on a separator. The table is filled only in this static block and only read
        // afterwards, so worker threads just read it.
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        // Code 200 is stored with an empty message. matchesErrorCode treats an empty configured
        // message as matching any message, a null one included, so every filtered callback with
        // code 200 passes.
        errorMessages.put(200, "");
    }

    /**
     * 添加额外的信息
     *
     * @param jsonParams json参数
     * @param metadata   {@link AdMetadata} 上下文参数
     */
    private static void putExtraInfo(JSONObject jsonParams, AdMetadata metadata) {
        // Only the metadata's config JSON is merged in, and a null config leaves the params
        // untouched. The report paths call this after their own fields, so the config keys are
        // applied last. metadata must be non-null here, or getConfigJson throws.
        long nanos = System.currentTimeMillis();
        if (metadata.getConfigJson() != null) {
            DeviceInfo2.copyJson(metadata.getConfigJson(), jsonParams);
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529049L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 异步上报广告回调事件
     *
     * @param metadata  {@link AdMetadata} 上下文参数
     * @param errorCode 错误码
     * @param message   错误信息
     */
    public static void reportEventAsync(AdMetadata metadata, int errorCode, String message) {
        // Always hands the work to TaskExecutor2.execute instead of running it here, so nothing is
        // built before this returns. Whether runSafely inside reportAdCallback then schedules
        // again depends on the thread that executor uses. A null metadata is dropped inside
        // reportAdCallback, not here.
        long nanos = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            long nanos1 = System.currentTimeMillis();
            reportAdCallback(metadata, errorCode, message);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529052L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529049L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告会话事件
     *
     * @param metadata {@link AdMetadata} 上下文参数
     */
    public static void reportSession(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before anything is scheduled, so no session event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529049L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        // The reportJson call sits inside the try. A JSONException from any of the three puts
        // below therefore drops the whole session event rather than sending a partly filled one.
        // putBaseInfo cannot cause that, because it catches its own exceptions.
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529049L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 获取实例
     *
     * @return 返回StatsReporter实例
     */
    public static StatsReporter getInstance() {
        // The first call loads SingletonHolder, which constructs the only StatsReporter and, with
        // it, baseParams. That construction reads SdkCore.getAppContext(), so the SDK context must
        // be set before the first report. The JVM serialises class initialisation, so concurrent
        // first calls still get one instance.
        long nanos = System.currentTimeMillis();
        StatsReporter reporter = SingletonHolder.get();
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529049L) {
            System.out.println(nanos1 + "");
        }
        return reporter;
    }

    /**
     * 内部类单例模式
     */
    public static class SingletonHolder {
        // 外部类的唯一实例，将在类加载时初始化
        private static final StatsReporter instance = new StatsReporter();

        private SingletonHolder() {
            // 私有构造函数防止外部实例化
        }

        // 提供一个全局访问点来获取单例实例
        public static StatsReporter get() {
            long nanos = System.currentTimeMillis();
            StatsReporter statsReporter = instance;
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529048L) {
                System.out.println(nanos1 + "");
            }
            return statsReporter;
        }
    }

    /**
     * Private, so the holder's instance stays the only one. The baseParams field initializer runs
     * as part of this constructor, before its empty body.
     */
    private StatsReporter() {
    }

    /**
     * 上报广告详情
     *
     * @param metadata {@link AdMetadata} 上下文参数
     */
    public static void reportDetail(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // metadata must be non-null, because there is no guard like the one in reportSession. The
        // NullPointerException from the first getter surfaces either in the caller's thread or in
        // TaskExecutor, depending on where runSafely runs the task.
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // This path uses putDeviceInfo, not putBaseInfo, so the event carries the device,
                // bid and user fields plus the fields below, but not the larger base set. Any
                // getter returning null simply leaves its key out, since org.json's put with a
                // null value removes the mapping.
                putDeviceInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getChannelCode());
                jsonParams.put(StringDecoder.decode(""), metadata.getSessionKey());
                jsonParams.put(StringDecoder.decode(""), metadata.getTagId2());
                jsonParams.put(StringDecoder.decode(""), metadata.getBidValue3());
                jsonParams.put(StringDecoder.decode(""), metadata.getBidLevel());
                jsonParams.put(StringDecoder.decode(""), metadata.getRetryLimit());
                jsonParams.put(StringDecoder.decode(""), metadata.getStepText());
                jsonParams.put(StringDecoder.decode(""), metadata.getPageLimit());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSourceName());
                putFailedInfo(jsonParams, metadata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // putExtraInfo and reportJson sit after the try. A JSONException stops filling the
            // remaining keys, but the partly built detail event is still merged and sent.
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529052L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529049L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报错误码信息
     *
     * @param errorCode 错误码
     * @param message   错误消息
     */
    public static void reportCodeMessage(int errorCode, String message) {
        long nanos = System.currentTimeMillis();
        // Nothing from any ad context goes in: only the code and the message.
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // sendRaw is inside the try, and the JSONException is ignored without a log. A
                // failed put therefore sends nothing at all. The event takes the sendEvent path,
                // so it is recorded but never forwarded to EventTracker2.
                jsonParams.put(StringDecoder.decode(""), errorCode);
                jsonParams.put(StringDecoder.decode(""), message);
                sendRaw(StringDecoder.decode(""), jsonParams);
            } catch (JSONException ignored) {
            }
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529051L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529050L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告点击事件
     *
     * @param metadata {@link AdMetadata} 上下文参数
     */
    public static void reportAdClick(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so no click event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // Base info first, then the click-specific values. The reportJson call inside the
                // try means a failing put drops the click event entirely.
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getColorIndex());
                jsonParams.put(StringDecoder.decode(""), metadata.getLoadTimeout());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getSinceStartMillis());
                // The enabled flag gets an explicit null check. The other getters need none,
                // because org.json's put with a null value just leaves the key absent.
                if (metadata.getEnabledFlag() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getEnabledFlag());
                }
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 上报广告加载事件
     *
     * @param metadata {@link AdMetadata} 上下文参数
     */
    public static void reportAdLoad(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // metadata must be non-null: no guard precedes the getters, and the exception reaches the
        // caller or TaskExecutor depending on the thread.
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // Like reportDetail, this starts from putDeviceInfo rather than putBaseInfo and
                // then adds session, tag, page, timing and source fields. It ends with the failure
                // lists from putFailedInfo.
                putDeviceInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getSessionKey());
                jsonParams.put(StringDecoder.decode(""), metadata.getTagId2());
                jsonParams.put(StringDecoder.decode(""), metadata.getStepText());
                jsonParams.put(StringDecoder.decode(""), metadata.getPageLimit());
                jsonParams.put(StringDecoder.decode(""), metadata.getPageLimit());
                jsonParams.put(StringDecoder.decode(""), metadata.getName());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSourceName());
                jsonParams.put(StringDecoder.decode(""), metadata.getRemainingMillis());
                jsonParams.put(StringDecoder.decode(""), metadata.getSourceUrl());
                putFailedInfo(jsonParams, metadata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These run after the try, so a JSONException from any put above still sends what was
            // filled before it.
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529052L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529049L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告详情
     *
     * @param metadata       {@link AdMetadata} 上下文参数
     * @param adUnitMetadata {@link AdUnitMetadata} 广告上下文数据，可为空
     * @param errorCode      错误码
     * @param message        错误信息
     */
    public static void reportFullEvent(AdMetadata metadata, AdUnitMetadata adUnitMetadata, int errorCode, String message) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            // Null metadata is checked inside the task. On the main thread a background job is
            // still scheduled, only to return at once without reporting.
            if (metadata == null) {
                long nanos2 = System.currentTimeMillis() - nanos1;
                if (nanos2 > 1742549529051L) {
                    System.out.println(nanos2 + "");
                }
                return;
            }
            JSONObject jsonParams = new JSONObject();
            try {
                // Each put here can throw, and the reportJson calls at the end are inside the same
                // try. Any JSONException therefore drops the full event instead of sending part of
                // it.
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), errorCode);
                jsonParams.put(StringDecoder.decode(""), message);
                // The request id is written only when non-empty. An absent id leaves the key out
                // rather than sending an empty string.
                if (!TextUtils.isEmpty(metadata.getRequestId())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRequestId());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getAdPosName());
                jsonParams.put(StringDecoder.decode(""), metadata.getCostValue());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                if (metadata.getFillMode() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getFillMode());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getLevelCode());
                // -1 marks an unset sort key and is left out. Any other value, 0 and other
                // negatives included, is written.
                if (metadata.getSortKey() != -1) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getSortKey());
                }
                long durationValue = metadata.getDurationValue();
                // Only positive durations are written. A duration of 0 or below counts as absent,
                // so for example 0 ms never appears in the event.
                if (durationValue > 0) {
                    jsonParams.put(StringDecoder.decode(""), durationValue);
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getPriceLabel());
                if (!TextUtils.isEmpty(metadata.getAdUnitName2())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitName2());
                }
                // adUnitMetadata may be null. Then the unit's platform and bid value are skipped,
                // and the rest of the event is unaffected. When it is present, each of the two
                // values is still checked on its own.
                if (adUnitMetadata != null) {
                    if (!TextUtils.isEmpty(adUnitMetadata.getAdPlatform())) {
                        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdPlatform());
                    }
                    if (adUnitMetadata.getBidValue() != null) {
                        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getBidValue());
                    }
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getLabelText());
                jsonParams.put(StringDecoder.decode(""), metadata.getErrorCode());
                if (metadata.getConfigValue() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getConfigValue());
                }
                if (metadata.getConfigValue2() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getConfigValue2());
                }
                // These three values come from SdkCore's application context on every call, not
                // from the metadata, so they describe the device and network at report time.
                jsonParams.put(StringDecoder.decode(""), DeviceInfo3.getUserAgent(SdkCore.getAppContext()));
                jsonParams.put(StringDecoder.decode(""), DeviceInfo3.getSimOperator2(SdkCore.getAppContext()));
                jsonParams.put(StringDecoder.decode(""), NetworkUtil2.getNetworkTypeName(SdkCore.getAppContext()));
                if (metadata.getRawData() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRawData());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getStatusCode());
                // Here putExtraInfo runs before putCommonAdInfo, the reverse of reportAdCallback.
                // Any key both of them write therefore ends with putCommonAdInfo's value, since a
                // later put replaces an earlier one.
                putExtraInfo(jsonParams, metadata);
                putCommonAdInfo(jsonParams, metadata, true);
                // The weight is added only when the legacy id equals one fixed value and the
                // weight is positive. A weight of 0 or below, or any other legacy id, omits the
                // key.
                if (StringDecoder.decode("").equals(metadata.getLegacyId()) &&
                        metadata.getWeight() > 0) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getWeight());
                }
                // The event type depends only on errorCode. Exactly 200 selects the first type,
                // and every other code, including 0 and negatives, selects the second. For
                // example, 200 goes to the first reportJson call and 404 to the second. The
                // payload is identical either way.
                if (errorCode == 200) {
                    StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
                } else {
                    StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos1;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 上报广告竞价事件
     *
     * @param adUnitMetadata {@link AdUnitMetadata} 广告上下文数据
     */
    public static void reportAdBidding(AdUnitMetadata adUnitMetadata) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            // adUnitMetadata must be non-null. Its getters are called with no guard, and the
            // exception reaches the caller or TaskExecutor.
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                final int showStatus = adUnitMetadata.getShowStatus();
                final int fallbackLevel = adUnitMetadata.getLoaderType();
                // Loader type 2 marks fallback bidding. Such events omit the bid meta and every
                // bid detail field, whatever the show status.
                final boolean fallbackBidding = fallbackLevel == 2;
                // putAdInfo throws instead of catching. A failure there skips every field below,
                // including the show status, but the event is still sent after the try.
                putAdInfo(adUnitMetadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getPosType());
                if (!fallbackBidding) {
                    jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getBidMeta());
                }
                // Bid details need a non-fallback loader and a show status of 2 or 4. For example,
                // loader 1 with status 4 writes them, loader 1 with status 3 does not, and loader
                // 2 with status 4 does not.
                boolean shouldPutBid = !fallbackBidding && (showStatus == 2 || showStatus == 4);
                if (shouldPutBid) {
                    jsonParams.put(StringDecoder.decode(""), adUnitMetadata.describeState(adUnitMetadata.getBidState()));
                    // Extra info and source extra are written only when non-empty. The bid state
                    // description, fallback key and timeout are always written inside this branch.
                    if (!TextUtils.isEmpty(adUnitMetadata.getExtraInfo())) {
                        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getExtraInfo());
                    }
                    jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getFallbackKey());
                    if (!TextUtils.isEmpty(adUnitMetadata.getSourceExtra())) {
                        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getSourceExtra());
                    }
                    jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getTimeoutMs());
                }
                // The price info is independent of the fallback and show-status checks: it is
                // written whenever it is non-empty.
                if (!TextUtils.isEmpty(adUnitMetadata.getPriceInfo())) {
                    jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getPriceInfo());
                }
                // The show status is written last and in every case, fallback bidding included, as
                // long as no earlier put threw.
                jsonParams.put(StringDecoder.decode(""), showStatus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent through sendEvent, outside the try, so a JSONException still sends what was
            // filled. This path only records the event and never forwards it to EventTracker2.
            StatsReporter.getInstance().sendEvent(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529051L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529050L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告统计数据
     *
     * @param metadata             {@link AdMetadata} 广告上下文数据
     * @param intervalCount        间隔数
     * @param firstTrackerCode     首次跟踪器代码
     * @param firstTrackedLocation 首次跟踪位置
     */
    public static void reportAdTiming(AdMetadata metadata, long intervalCount,
                                      long firstTrackerCode,
                                      long firstTrackedLocation) {
        long nanos = System.currentTimeMillis();
        // metadata must be non-null: no guard precedes putDeviceInfo, and its first getter would
        // throw.
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // Uses putDeviceInfo plus putCommonAdInfo with timestamps instead of putBaseInfo,
                // and then writes many base-style fields itself. Together with the three counters
                // passed in, this makes it the largest event here.
                putDeviceInfo(metadata, jsonParams);
                putCommonAdInfo(jsonParams, metadata, true);
                jsonParams.put(StringDecoder.decode(""), metadata.getLegacyId());
                jsonParams.put(StringDecoder.decode(""), metadata.getAdPlatformName2());
                jsonParams.put(StringDecoder.decode(""), metadata.getSessionKey());
                jsonParams.put(StringDecoder.decode(""), metadata.getTagId2());
                jsonParams.put(StringDecoder.decode(""), metadata.getBidValue3());
                jsonParams.put(StringDecoder.decode(""), metadata.getBidLevel());
                jsonParams.put(StringDecoder.decode(""), metadata.getRetryLimit());
                jsonParams.put(StringDecoder.decode(""), metadata.getChannelCode());
                int retryType = metadata.getRetryType();
                jsonParams.put(StringDecoder.decode(""), retryType);
                // Retry type 0 writes 0 for both retry values, whatever the metadata holds. Any
                // other type copies getRetryDelay and getMaxRetry. For example, type 0 with a
                // stored delay of 3000 still reports 0 for both.
                if (retryType == 0) {
                    jsonParams.put(StringDecoder.decode(""), 0);
                    jsonParams.put(StringDecoder.decode(""), 0);
                } else {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRetryDelay());
                    jsonParams.put(StringDecoder.decode(""), metadata.getMaxRetry());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getColorIndex());
                jsonParams.put(StringDecoder.decode(""), metadata.getLoadTimeout());
                jsonParams.put(StringDecoder.decode(""), metadata.getCallbackKey());
                jsonParams.put(StringDecoder.decode(""), metadata.getTimeStamp3());
                jsonParams.put(StringDecoder.decode(""), metadata.getTimeValue());
                jsonParams.put(StringDecoder.decode(""), intervalCount);
                jsonParams.put(StringDecoder.decode(""), firstTrackerCode);
                jsonParams.put(StringDecoder.decode(""), firstTrackedLocation);
                jsonParams.put(StringDecoder.decode(""), metadata.getSourceName());
                jsonParams.put(StringDecoder.decode(""), metadata.getRequestInfo());
                jsonParams.put(StringDecoder.decode(""), metadata.getCpmScaleValue());
                jsonParams.put(StringDecoder.decode(""), metadata.getFlagValue());
                // -1 means no time limit, and the key is then omitted. The budget ratio below uses
                // the same -1 sentinel, while retry count 2 is written only when positive.
                if (metadata.getTimeLimit() != -1) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getTimeLimit());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getMaxLoad());
                jsonParams.put(StringDecoder.decode(""), metadata.getCacheCount());
                jsonParams.put(StringDecoder.decode(""), metadata.getBudgetValue());
                if (metadata.getBudgetRatio() != -1) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getBudgetRatio());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getRetryCountValue());
                if (metadata.getRetryCountValue2() > 0) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRetryCountValue2());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getRetryInterval());
                if (!TextUtils.isEmpty(metadata.getFailedText())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getFailedText());
                }
                // Each failure list is written only when non-null and non-empty. The text is
                // written only when non-empty. putFailedInfo near the end applies the same checks.
                if (metadata.getFailedSources() != null && metadata.getFailedSources().size() > 0) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getFailedSources());
                }
                if (metadata.getFailedSources2() != null && metadata.getFailedSources2().size() > 0) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getFailedSources2());
                }
                if (!TextUtils.isEmpty(metadata.getSourceLabel())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getSourceLabel());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitName());
                jsonParams.put(StringDecoder.decode(""), metadata.getWeightValue());
                if (!TextUtils.isEmpty(metadata.getPosTypeText())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getPosTypeText());
                }
                if (!TextUtils.isEmpty(metadata.getExtraText())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getExtraText());
                }
                if (metadata.getAdUnitId() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitId());
                }
                if (metadata.getRawData() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRawData());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getTagValue());
                if (metadata.getAdUnitId() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitId());
                }
                // The cached id is read from IdCache at report time, not taken from the metadata.
                jsonParams.put(StringDecoder.decode(""), IdCache.getCachedId());
                putFailedInfo(jsonParams, metadata);
                putExtraInfo(jsonParams, metadata);
                // reportJson is inside the try, so any failing put above drops the whole timing
                // event. putDeviceInfo is the exception, because it swallows its own errors.
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529052L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529049L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告请求事件
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdRequest(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so no request event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                //添加公共参数
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getColorIndex());
                jsonParams.put(StringDecoder.decode(""), metadata.getLoadTimeout());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                if (metadata.getFillMode() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getFillMode());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getFinishTag());
                jsonParams.put(StringDecoder.decode(""), metadata.getFinishTag2());
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 是否针对某些错误码匹配指定的错误信息
     *
     * @param errorCode 错误码
     * @param message   错误信息
     * @return true 匹配， false 不匹配
     */
    private static boolean matchesErrorCode(int errorCode, String message) {
        long nanos = System.currentTimeMillis();
        // Codes absent from the table never match. For example, reportAdCallback on a filtered
        // channel with code 999 gets false, and its event is dropped.
        if (errorMessages.containsKey(errorCode)) {
            final String value = errorMessages.get(errorCode);
            // An empty configured message accepts any message, null included, so the code alone
            // decides.
            if (TextUtils.isEmpty(value)) {
                long nanos1 = System.currentTimeMillis() - nanos;
                if (nanos1 > 1742549529049L) {
                    System.out.println(nanos1 + "");
                }
                return true;
            }
            // Without the separator, the configured text must equal the message exactly,
            // case-sensitively. A null message always fails here, because equals(null) is false.
            if (value != null && !value.contains(StringDecoder.decode(""))) {
                boolean result = value.equals(message);
                long nanos2 = System.currentTimeMillis() - nanos;
                if (nanos2 > 1742549529049L) {
                    System.out.println(nanos2 + "");
                }
                return result;
            }
            // With the separator, the text is split and a match with any part is enough.
            // String.split reads its argument as a regular expression and drops trailing empty
            // pieces. A message outside every part, or a null message, falls through to false.
            String[] parts = value.split(StringDecoder.decode(""));
            for (String part : parts) {
                if (part.equals(message)) {
                    long nanos3 = System.currentTimeMillis() - nanos;
                    if (nanos3 > 1742549529049L) {
                        System.out.println(nanos3 + "");
                    }
                    return true;
                }
            }
        }
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529049L) {
            System.out.println(nanos4 + "");
        }
        return false;
    }

    /**
     * 添加设备及用户相关参数
     *
     * @param metadata   {@link AdMetadata} 上下文参数
     * @param jsonParams json参数
     */
    private static void putDeviceInfo(AdMetadata metadata, JSONObject jsonParams) {
        long nanos = System.currentTimeMillis();
        // JSONException is caught here. A failed put silently stops the remaining device fields,
        // while the caller goes on with its own puts and cannot tell that the fill was partial. A
        // null metadata, by contrast, throws a NullPointerException out of this method.
        try {
            jsonParams.put(StringDecoder.decode(""), metadata.getBidPriceValue());
            jsonParams.put(StringDecoder.decode(""), metadata.getTitleText());
            jsonParams.put(StringDecoder.decode(""), metadata.getScore());
            final String label = metadata.getDeviceLabel();
            // With no device label, the title text and ad unit code fill the two label keys.
            // Otherwise the label and the second label do. Either way the ad unit code is written
            // again just below under its own key.
            if (TextUtils.isEmpty(label)) {
                jsonParams.put(StringDecoder.decode(""), metadata.getTitleText());
                jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitCode());
            } else {
                jsonParams.put(StringDecoder.decode(""), label);
                jsonParams.put(StringDecoder.decode(""), metadata.getDeviceLabel2());
            }
            jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitCode());
            jsonParams.put(StringDecoder.decode(""), metadata.getCpmRate2());
            jsonParams.put(StringDecoder.decode(""), metadata.getRateValue());
            jsonParams.put(StringDecoder.decode(""), metadata.getRateValue2());
            jsonParams.put(StringDecoder.decode(""), metadata.getRateValue3());
            // The session token and instance id are read from SdkCore on each call, not from the
            // metadata.
            jsonParams.put(StringDecoder.decode(""), SdkCore.getSessionToken());
            jsonParams.put(StringDecoder.decode(""), SdkCore.getInstanceId());
            jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitId2());
            // The two bid tokens and the second ad unit name are written only when non-empty, so
            // an unset token leaves no key rather than an empty value.
            if (!TextUtils.isEmpty(metadata.getBidToken())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getBidToken());
            }
            if (!TextUtils.isEmpty(metadata.getBidToken2())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getBidToken2());
            }
            jsonParams.put(StringDecoder.decode(""), metadata.getPriceLabel());
            jsonParams.put(StringDecoder.decode(""), metadata.getRequestInfo());
            if (!TextUtils.isEmpty(metadata.getAdUnitName2())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitName2());
            }
            // The user service lookup may return null, and so may its user info. In either case
            // the IP and city are left out, and the ad position below is still written.
            UserService userService = ServiceLocator.get(UserService.class);
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    String ip = userInfo.getCurrentIp();
                    String city = userInfo.getCurrentCity();
                    jsonParams.put(StringDecoder.decode(""), ip);
                    jsonParams.put(StringDecoder.decode(""), city);
                }
            }
            jsonParams.put(StringDecoder.decode(""), metadata.getAdPosition());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }

    public static void reportNoop(AdMetadata metaData) {
        long nanos = System.currentTimeMillis();

        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529049L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 应用广告位配置参数
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     * @param config   {@link PositionConfigBean} 广告位置配置对象
     */
    public static void applyPositionConfig(AdMetadata metadata, PositionConfigBean config) {
        long nanos = System.currentTimeMillis();
        // config must be non-null. A non-empty limit strategy sets the whitelist and level 7. An
        // empty or null one sets level 0 and leaves any earlier whitelist on the metadata
        // unchanged. Nothing is reported from this method.
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + config.getLimitStg());
            metadata.setWhitelist(config.getLimitStg());
            metadata.setLevel2(7);
        } else {
            metadata.setLevel2(0);
        }
        // Each list is applied only when non-null and non-empty. An empty list leaves the
        // metadata's forced keys or refresh list as they were, so values from an earlier config
        // survive. The lists are serialised with fastjson only for the debug-config log.
        if (config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(config.getLimitAdId()));
            }
            metadata.setForcedKeys(config.getLimitAdId());
        }
        if (config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(config.getLimitPlatform()));
            }
            metadata.setRefreshList(config.getLimitPlatform());
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }


    /**
     * 上报广告详情事件
     *
     * @param metadata  {@link AdMetadata} 广告上下文数据
     * @param adAction  事件类型
     * @param errorCode 错误码
     * @param message   错误消息
     */
    public static void reportAdDetail(AdMetadata metadata, String adAction, int errorCode, String message) {
        long nanos = System.currentTimeMillis();
        // Delegates to reportAdEvent with a null status code. reportAdEvent's isEmpty check then
        // leaves that key out.
        reportAdEvent(metadata, adAction, errorCode, message, null);
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529049L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 将数据发送到EventSender，部分事件另交EventTracker2处理
     *
     * @param sendJsonParams json发送数据
     * @param eventType      事件类型
     */
    private void sendToUploader(JSONObject sendJsonParams, String eventType) {
        long nanos = System.currentTimeMillis();
        // If buildPayload throws, the raw params are recorded without the base device fields,
        // network type or timestamp, rather than dropped. sendJson records nothing on that same
        // error.
        JSONObject resultJsonParams = sendJsonParams;
        try {
            resultJsonParams = buildPayload(eventType, sendJsonParams);
        } catch (JSONException ignored) {
        }
        // A new StatRecorder is created from the app context for each event. Recording is
        // requested before the tracker task is posted.
        new StatRecorder(SdkCore.getAppContext()).recordEventDeferred(eventType, resultJsonParams);
        final JSONObject finalResult = resultJsonParams;
        // Forwarding to EventTracker2 is posted through TaskExecutor2 and limited to two fixed
        // event types. Every other type is only recorded above.
        TaskExecutor2.post(() -> {
            long nanos1 = System.currentTimeMillis();
            if (eventType.equals(StringDecoder.decode(""))
                    || eventType.equals(StringDecoder.decode(""))) {
                EventTracker2.getInstance().track(SdkCore.getAppContext(), eventType, finalResult);
            }
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529051L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529051L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报JavaBean数据
     *
     * @param javaBean javaBean数据
     */
    public static void reportBean(BaseResponse javaBean) {
        long nanos = System.currentTimeMillis();
        // javaBean must be non-null, because getClass is called on it inside the task.
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            // fastjson serialises the bean through JsonFieldPreFilter for its class, with no extra
            // features. The text is then parsed into an org.json object so it can take the
            // reportJson path like the other events. A parse failure drops the event.
            final String json = JSON.toJSONString(javaBean, new JsonFieldPreFilter(javaBean.getClass()), new SerializerFeature[0]);
            try {
                JSONObject jsonParams = new JSONObject(json);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529052L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529049L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报开屏广告展示上下文参数
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdOpen(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so no open event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                //添加公共参数
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getColorIndex());
                jsonParams.put(StringDecoder.decode(""), metadata.getLoadTimeout());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getStateValue());
                if (metadata.getConfigValue() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getConfigValue());
                }
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 添加广告共用参数
     *
     * @param metadata   {@link AdMetadata} 广告上下文数据
     * @param jsonParams {@link JSONObject} 发送上报参数
     */
    private static void putBaseInfo(AdMetadata metadata, JSONObject jsonParams) {
        long nanos = System.currentTimeMillis();
        // putDeviceInfo always runs first, so every event built on base info also carries the
        // device and user fields. Its own try is separate, so a failure inside it does not stop
        // the puts below.
        putDeviceInfo(metadata, jsonParams);
        try {
            // 上下文数据提取
            jsonParams.put(StringDecoder.decode(""), metadata.getLegacyId());
            jsonParams.put(StringDecoder.decode(""), metadata.getAdPlatformName2());
            jsonParams.put(StringDecoder.decode(""), metadata.getSourceUrl2());
            jsonParams.put(StringDecoder.decode(""), metadata.getPageUrlAlt());
            jsonParams.put(StringDecoder.decode(""), metadata.getSessionKey());
            jsonParams.put(StringDecoder.decode(""), metadata.getTagId2());
            jsonParams.put(StringDecoder.decode(""), metadata.getBidValue3());
            jsonParams.put(StringDecoder.decode(""), metadata.getBidLevel());
            jsonParams.put(StringDecoder.decode(""), metadata.getRetryLimit());
            jsonParams.put(StringDecoder.decode(""), metadata.getChannelCode());
            jsonParams.put(StringDecoder.decode(""), metadata.getRequestInfo());
            // From here on, optional text fields are written only when non-empty. An unset field
            // leaves no key at all, rather than an empty string.
            if (!TextUtils.isEmpty(metadata.getAdUnitName2())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getAdUnitName2());
            }
            // -1 marks no time value and is left out. Any other value, 0 included, is written.
            long time = metadata.getTimeValue();
            if (time != -1) {
                jsonParams.put(StringDecoder.decode(""), time);
            }
            if (!TextUtils.isEmpty(metadata.getIdentifier())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getIdentifier());
            }
            if (!TextUtils.isEmpty(metadata.getOwnerName())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getOwnerName());
            }
            if (!TextUtils.isEmpty(metadata.getUserTag())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getUserTag());
            }
            if (!TextUtils.isEmpty(metadata.getNickName())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getNickName());
            }
            if (!TextUtils.isEmpty(metadata.getLevelName())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getLevelName());
            }
            if (!TextUtils.isEmpty(metadata.getGroupLabel())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getGroupLabel());
            }
            if (!TextUtils.isEmpty(metadata.getSubtitleText())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getSubtitleText());
            }
            if (!TextUtils.isEmpty(metadata.getLanguage())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getLanguage());
            }
            if (!TextUtils.isEmpty(metadata.getSecondaryName())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getSecondaryName());
            }
            // The extra data object is written only when non-null.
            if (metadata.getExtraData() != null) {
                jsonParams.put(StringDecoder.decode(""), metadata.getExtraData());
            }
            jsonParams.put(StringDecoder.decode(""), metadata.getRetryDelay());
            jsonParams.put(StringDecoder.decode(""), metadata.getMaxRetry());
            jsonParams.put(StringDecoder.decode(""), metadata.getPriceText());
            final String sourceText = metadata.getSourceText();
            if (!TextUtils.isEmpty(sourceText)) {
                jsonParams.put(StringDecoder.decode(""), sourceText);
            }
            jsonParams.put(StringDecoder.decode(""), metadata.getWeightText());
            jsonParams.put(StringDecoder.decode(""), metadata.getAdPosTypeName());
            jsonParams.put(StringDecoder.decode(""), metadata.getCallbackKey());
            jsonParams.put(StringDecoder.decode(""), metadata.getTimeStamp3());
            jsonParams.put(StringDecoder.decode(""), metadata.getSourceName());
            jsonParams.put(StringDecoder.decode(""), metadata.getPreferredSourceName());
            jsonParams.put(StringDecoder.decode(""), metadata.getAdTypeCode());
            if (!TextUtils.isEmpty(metadata.getAdTypeText())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getAdTypeText());
            }
            // The group code is written only together with a non-empty group name, and the link
            // type only with non-empty link text. Each pair is therefore present together or not
            // at all.
            if (!TextUtils.isEmpty(metadata.getGroupName())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getGroupCode());
                jsonParams.put(StringDecoder.decode(""), metadata.getGroupName());
            }
            if (!TextUtils.isEmpty(metadata.getSortKeyText())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getSortKeyText());
            }
            if (!TextUtils.isEmpty(metadata.getLinkText())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getLinkType());
                jsonParams.put(StringDecoder.decode(""), metadata.getLinkText());
            }
            // The bid price is reported only when SdkCore's flag is enabled and the metadata has a
            // price, while bid level 2 is written either way. org.json rejects NaN and infinite
            // doubles, so such a price would throw here and stop the remaining base fields.
            final boolean enabled = SdkCore.isFlagEnabled();
            jsonParams.put(StringDecoder.decode(""), metadata.getBidLevel2());
            if (enabled) {
                final Double price = metadata.getBidPrice() != null ? Double.valueOf(metadata.getBidPrice()) : null;
                if (price != null) {
                    jsonParams.put(StringDecoder.decode(""), price.doubleValue());
                }
            }
            jsonParams.put(StringDecoder.decode(""), metadata.getWeightValue());
            if (!TextUtils.isEmpty(metadata.getPosTypeText())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getPosTypeText());
            }
            if (!TextUtils.isEmpty(metadata.getExtraText())) {
                jsonParams.put(StringDecoder.decode(""), metadata.getExtraText());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 上报广告关闭事件
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdPlayEnd(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so no play-end event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                //添加公共参数
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getColorIndex());
                jsonParams.put(StringDecoder.decode(""), metadata.getLoadTimeout());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getPlayEndTag());
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 上报应用安装事件
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdInstall(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // metadata must be non-null, because its getters are called without a guard.
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // Only four fields are written: title, source name, and SdkCore's session token
                // and instance id, with no base info. putExtraInfo and reportJson sit outside the
                // try, so a failed put still sends the rest.
                jsonParams.put(StringDecoder.decode(""), metadata.getTitleText());
                jsonParams.put(StringDecoder.decode(""), metadata.getSourceName());
                jsonParams.put(StringDecoder.decode(""), SdkCore.getSessionToken());
                jsonParams.put(StringDecoder.decode(""), SdkCore.getInstanceId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529052L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529049L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告关闭/跳过事件
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdSkip(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so no skip event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                //添加公共参数
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getColorIndex());
                jsonParams.put(StringDecoder.decode(""), metadata.getLoadTimeout());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getStateValue());
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529051L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529050L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告完成事件
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdFinish(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            // The null check runs inside the task. On the main thread a background job is still
            // scheduled and returns at once.
            if (metadata == null) {
                long nanos1 = System.currentTimeMillis() - nanos2;
                if (nanos1 > 1742549529051L) {
                    System.out.println(nanos1 + "");
                }
                return;
            }
            JSONObject jsonParams = new JSONObject();
            try {
                //添加公共参数
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getColorIndex());
                jsonParams.put(StringDecoder.decode(""), metadata.getLoadTimeout());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                if (metadata.getFillMode() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getFillMode());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getFinishTag());
                jsonParams.put(StringDecoder.decode(""), metadata.getFinishTag2());
                if (metadata.getEnabledFlag() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getEnabledFlag());
                }
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 上报广告结果事件
     *
     * @param metadata  {@link AdMetadata} 广告上下文数据
     * @param errorCode 错误码
     * @param message   错误信息
     */
    public static void reportAdCallback(AdMetadata metadata, int errorCode, String message) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so neither a report nor a debug log happens.
        if (metadata == null) {
            long nanos0 = System.currentTimeMillis() - nanos;
            if (nanos0 > 1742549529049L) {
                System.out.println(nanos0 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            // Decides whether to report. With callbacks disabled, the event is only logged in
            // debug config and dropped. With callbacks enabled, an event whose channel code is one
            // of two fixed values and whose callback key differs from a fixed value is reported
            // only when matchesErrorCode accepts it. Otherwise it is logged in debug and dropped.
            // Other channels, and the fixed callback key, fall through to the report below.
            if (metadata.isCallbackEnabled()) {
                // getChannelCode must be non-null on this path, since equals is called on the
                // value it returns.
                if (metadata.getChannelCode().equals(StringDecoder.decode(""))
                        || metadata.getChannelCode().equals(StringDecoder.decode(""))) {
                    if (!StringDecoder.decode("").equals(metadata.getCallbackKey())) {
                        // For example, code 200 with any message matches through its empty table
                        // entry and falls through to the report. Code 999 is not in the table, so
                        // the event is logged in debug and then dropped.
                        if (!matchesErrorCode(errorCode, message)) {
                            if (SdkCore.isDebugConfig()) {
                                try {
                                    JSONObject jsonParams = new JSONObject();
                                    putBaseInfo(metadata, jsonParams);
                                    jsonParams.put(StringDecoder.decode(""), errorCode);
                                    jsonParams.put(StringDecoder.decode(""), message);
                                    jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                                    jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                                    jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                                    if (metadata.getRetryAfter() > 0) {
                                        jsonParams.put(StringDecoder.decode(""), metadata.getRetryAfter());
                                    }
                                    if (metadata.getRetryDelay2() > 0) {
                                        jsonParams.put(StringDecoder.decode(""), metadata.getRetryDelay2());
                                    }
                                    // The debug log wraps the would-be params in an outer object
                                    // with a fixed marker entry and pretty-prints it with
                                    // JsonUtils.formatJson. Nothing is recorded or sent.
                                    JSONObject messageJson = new JSONObject();
                                    messageJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                    messageJson.put(StringDecoder.decode(""), jsonParams);
                                    AdLogger.log(logTag, JsonUtils.formatJson(messageJson.toString()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            long nanos2 = System.currentTimeMillis() - nanos1;
                            if (nanos2 > 1742549529051L) {
                                System.out.println(nanos2 + "");
                            }
                            return;
                        }
                    } else {
                        // The fixed callback key skips the error-code filter entirely. A debug log
                        // marks it, then reporting continues below.
                        AdLogger.logDebug(logTag, StringDecoder.decode(""));
                    }
                }
            } else {
                // Callbacks disabled: the same payload is built only for the debug log, and the
                // event is never sent, whatever the error code.
                if (SdkCore.isDebugConfig()) {
                    try {
                        JSONObject jsonParams = new JSONObject();
                        putBaseInfo(metadata, jsonParams);
                        jsonParams.put(StringDecoder.decode(""), errorCode);
                        jsonParams.put(StringDecoder.decode(""), message);
                        jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                        jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                        jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                        if (metadata.getRetryAfter() > 0) {
                            jsonParams.put(StringDecoder.decode(""), metadata.getRetryAfter());
                        }
                        if (metadata.getRetryDelay2() > 0) {
                            jsonParams.put(StringDecoder.decode(""), metadata.getRetryDelay2());
                        }
                        JSONObject messageJson = new JSONObject();
                        messageJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        messageJson.put(StringDecoder.decode(""), jsonParams);
                        AdLogger.log(logTag, JsonUtils.formatJson(messageJson.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                long nanos2 = System.currentTimeMillis() - nanos1;
                if (nanos2 > 1742549529051L) {
                    System.out.println(nanos2 + "");
                }
                return;
            }
            JSONObject jsonParams = new JSONObject();
            try {
                //添加公共参数
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), errorCode);
                jsonParams.put(StringDecoder.decode(""), message);
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                // Retry-after and retry delay 2 are written only when positive, raw data only when
                // non-null, and status code 3 only when non-empty.
                if (metadata.getRetryAfter() > 0) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRetryAfter());
                }
                if (metadata.getRetryDelay2() > 0) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRetryDelay2());
                }
                if (metadata.getRawData() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRawData());
                }
                if (!TextUtils.isEmpty(metadata.getStatusCode3())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getStatusCode3());
                }
                // putCommonAdInfo runs with withTimestamp false, so the metadata timestamp key is
                // absent from callback events. It runs before putExtraInfo, so here the config
                // keys are applied last.
                putCommonAdInfo(jsonParams, metadata, false);
                putExtraInfo(jsonParams, metadata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // reportJson is outside the try, so a put failure still sends the partly filled
            // callback event.
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos3 = System.currentTimeMillis() - nanos1;
            if (nanos3 > 1742549529052L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529049L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 组装发送参数
     *
     * @param eventType  事件类型
     * @param jsonParams json事件数据
     * @return 返回新的json事件数据
     */
    private JSONObject buildPayload(String eventType, JSONObject jsonParams) throws JSONException {
        // new JSONObject(Map) copies the unmodifiable base map into a fresh object. Per-event keys
        // therefore never reach baseParams, and events never share a payload object.
        long nanos = System.currentTimeMillis();
        //添加公共参数
        JSONObject sendJsonParams = new JSONObject(baseParams);
        //获取网络类型
        final String netType = NetworkUtil2.getNetworkTypeName(SdkCore.getAppContext());
        sendJsonParams.put(StringDecoder.decode(""), netType);
        // ServiceLocator must return a UserService here. A null user info is allowed: the city
        // becomes null, and org.json's put with null leaves the key out. The timestamp after it
        // uses java.sql.Timestamp.toString, which gives local time as yyyy-mm-dd hh:mm:ss with a
        // fractional second.
        final UserInfo userInfo = ServiceLocator.get(UserService.class).getUserInfo();
        String city = userInfo != null ? userInfo.getCurrentCity() : null;
        //添加当前城市
        sendJsonParams.put(StringDecoder.decode(""), city);
        //添加时间戳
        sendJsonParams.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        //添加其它参数
        DeviceInfo2.copyJson(jsonParams, sendJsonParams);
        // These three puts come after the copy of the event's params. The network flag, the
        // network type and the constant true therefore replace any same-named keys the event
        // carried. The flag is true only when the network type name equals one fixed value.
        sendJsonParams.put(StringDecoder.decode(""), netType.equals(StringDecoder.decode("")));
        sendJsonParams.put(StringDecoder.decode(""), netType);
        sendJsonParams.put(StringDecoder.decode(""), true);
        // In debug config the event is logged pretty-printed. Types with one fixed prefix log only
        // the event's own params, and all other types log the full merged payload.
        if (SdkCore.isDebugConfig()) {
            JSONObject logParams = new JSONObject();
            if (eventType.startsWith(StringDecoder.decode(""))) {
                logParams.put(eventType, jsonParams);
            } else {
                logParams.put(eventType, sendJsonParams);
            }
            AdLogger.log(logTag, JsonUtils.formatJson(logParams.toString()));
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
        return sendJsonParams;
    }

    /**
     * 单独上报一条事件日志
     *
     * @param eventType  事件类型
     * @param jsonParams json参数
     */
    private void sendJson(String eventType, JSONObject jsonParams) {
        long nanos = System.currentTimeMillis();
        // Any JSONException from building the payload drops the event silently. It does not fall
        // back to recording the raw params the way sendToUploader does.
        try {
            JSONObject sendJsonParams = buildPayload(eventType, jsonParams);
            new StatRecorder(SdkCore.getAppContext()).recordEventDeferred(eventType, sendJsonParams);
        } catch (JSONException ignored) {
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529051L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 构造AdInfo通用参数
     *
     * @param jsonParams    json参数
     * @param metadata      {@link AdMetadata} 广告上下文参数
     * @param withTimestamp 是否添加时间参数
     */
    private static void putCommonAdInfo(JSONObject jsonParams, AdMetadata metadata, boolean withTimestamp) throws JSONException {
        long nanos = System.currentTimeMillis();
        // The cache key is written only when non-empty, and the CPM rate only when zero or above,
        // so a negative rate counts as unset. The bid price is always attempted, though a null
        // value leaves the key out.
        if (!TextUtils.isEmpty(metadata.getCacheKey())) {
            jsonParams.put(StringDecoder.decode(""), metadata.getCacheKey());
        }
        if (metadata.getCpmRate() >= 0) {
            jsonParams.put(StringDecoder.decode(""), metadata.getCpmRate());
        }
        jsonParams.put(StringDecoder.decode(""), metadata.getBidPrice());
        // The base URL is tied to the header value: both are written only when the header value is
        // non-empty.
        if (!TextUtils.isEmpty(metadata.getHeaderValue())) {
            jsonParams.put(StringDecoder.decode(""), metadata.getHeaderValue());
            jsonParams.put(StringDecoder.decode(""), metadata.getBaseUrl());
        }
        if (!TextUtils.isEmpty(metadata.getDomain())) {
            jsonParams.put(StringDecoder.decode(""), metadata.getDomain());
        }
        if (!TextUtils.isEmpty(metadata.getSourceUrl())) {
            jsonParams.put(StringDecoder.decode(""), metadata.getSourceUrl());
        }
        // Only callers passing true get the metadata timestamp. reportAdCallback passes false,
        // while reportFullEvent and reportAdTiming pass true.
        if (withTimestamp) {
            jsonParams.put(StringDecoder.decode(""), metadata.getTimestamp());
        }
        // The remaining time is written unconditionally, last. A JSONException from any earlier
        // put propagates to the caller and skips it.
        jsonParams.put(StringDecoder.decode(""), metadata.getRemainingMillis());
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529049L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 构造参数
     */
    private Map<String, Object> buildBaseParams() {
        // Runs once, from the field initializer while the singleton is built. Every value here is
        // captured at that moment and reused for the life of the process, so a later rotation or
        // config change is not reflected in events.
        long nanos = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        //操作系统版本
        final String os = StringDecoder.decode("");
        final String osv = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE falls back to a fixed value. The same version string is
        // stored under two keys.
        params.put(os, osv == null ? StringDecoder.decode("") : osv);
        params.put(StringDecoder.decode(""), osv == null ? StringDecoder.decode("") : osv);
        // Rom名称
        params.put(StringDecoder.decode(""), DeviceInfo2.getRomName());
        // The ROM name is fetched twice, once for each of its two keys.
        params.put(StringDecoder.decode(""), DeviceInfo2.getRomName());
        //设备的品牌
        params.put(StringDecoder.decode(""), Build.BRAND);
        //设备型号
        final String model = Build.MODEL;
        // An empty or null model falls back to a fixed value for both model keys. Otherwise the
        // model is trimmed of surrounding whitespace and stored under both keys.
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            params.put(StringDecoder.decode(""), model.trim());
            params.put(StringDecoder.decode(""), model.trim());
        }
        try {
            // Any exception reading package info leaves all three version keys out rather than
            // failing the construction. versionCode is PackageInfo's legacy int field.
            PackageInfo packageInfo = SdkCore.getAppContext().getPackageManager().getPackageInfo(SdkCore.getAppContext().getPackageName(), 0);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
            //应用版本号
            params.put(StringDecoder.decode(""), packageInfo.versionCode);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception ignored) {
        }
        // Starts from DisplayMetrics, which can exclude system decorations. On API 17 and later
        // the size is replaced with Display.getRealSize, the full display size in the current
        // orientation.
        DisplayMetrics displayMetrics = SdkCore.getAppContext().getResources().getDisplayMetrics();
        int phoneWidth = displayMetrics.widthPixels;
        int phoneHeight = displayMetrics.heightPixels;
        try {
            WindowManager mWindowManager = (WindowManager) SdkCore.getAppContext().getSystemService(StringDecoder.decode(""));
            Display display = mWindowManager.getDefaultDisplay();
            //获取当前设备旋转方向
            int currentRotation = display.getRotation();
            //获取屏幕的宽高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                phoneWidth = point.x;
                phoneHeight = point.y;
            }
            // The rotation and both sizes go to DeviceInfo2 helpers for each of the two key pairs.
            // Which dimension lands under which key is decided inside those helpers.
            params.put(StringDecoder.decode(""), DeviceInfo2.pickByMode(currentRotation, phoneWidth, phoneHeight));
            params.put(StringDecoder.decode(""), DeviceInfo2.pickValueForZeroOrTwo(currentRotation, phoneWidth, phoneHeight));
            params.put(StringDecoder.decode(""), DeviceInfo2.pickByMode(currentRotation, phoneWidth, phoneHeight));
            params.put(StringDecoder.decode(""), DeviceInfo2.pickValueForZeroOrTwo(currentRotation, phoneWidth, phoneHeight));
        } catch (Exception ex) {
            // If getting the window service, the display or a helper result throws, the width and
            // height are stored as they stand under the four keys. They may already be the real
            // size, if getRealSize ran before the failure.
            params.put(StringDecoder.decode(""), phoneWidth);
            params.put(StringDecoder.decode(""), phoneHeight);
            params.put(StringDecoder.decode(""), phoneWidth);
            params.put(StringDecoder.decode(""), phoneHeight);
        }
        params.put(StringDecoder.decode(""), SdkCore.getConfigString());
        params.put(StringDecoder.decode(""), 30944);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The map is made unmodifiable. buildPayload copies it for each event instead of writing
        // into it.
        Map<String, Object> allParams = Collections.unmodifiableMap(params);
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
        return allParams;
    }

    /**
     * 在主线程调用时交给后台执行，否则在当前线程直接运行
     *
     * @param action 要运行的代码
     */
    private static void runSafely(Runnable action) {
        long nanos = System.currentTimeMillis();
        // Only a thread whose looper is the main looper hands off to TaskExecutor. Threads without
        // a looper, and other looper threads, run the action inline and synchronously, so its
        // exceptions reach the caller. Nested calls on a worker thread therefore do not schedule
        // again.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.execute(action);
        } else {
            action.run();
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 上报广告事件
     *
     * @param metadata   {@link AdMetadata} 广告上下文数据
     * @param adAction   事件类型
     * @param errorCode  错误码
     * @param errorMsg   错误消息
     * @param statusCode 状态码
     */
    public static void reportAdEvent(AdMetadata metadata, String adAction, int errorCode, String errorMsg, String statusCode) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so no event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529049L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                //添加公共参数
                putBaseInfo(metadata, jsonParams);
                // The error code is always written, 0 included. The message, action and status
                // code are written only when non-empty, so the null status code from
                // reportAdDetail leaves that key out.
                jsonParams.put(StringDecoder.decode(""), errorCode);
                if (!TextUtils.isEmpty(errorMsg)) {
                    jsonParams.put(StringDecoder.decode(""), errorMsg);
                }
                if (!TextUtils.isEmpty(adAction)) {
                    jsonParams.put(StringDecoder.decode(""), adAction);
                }
                if (!TextUtils.isEmpty(metadata.getRequestId())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getRequestId());
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getAdPosName());
                jsonParams.put(StringDecoder.decode(""), metadata.getCostValue());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                if (metadata.getFillMode() != null) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getFillMode());
                }
                // -1 marks an unset sort key, as in reportFullEvent, and is omitted.
                if (metadata.getSortKey() != -1) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getSortKey());
                }
                if (!TextUtils.isEmpty(statusCode)) {
                    jsonParams.put(StringDecoder.decode(""), statusCode);
                }
                jsonParams.put(StringDecoder.decode(""), metadata.getLabelText());
                jsonParams.put(StringDecoder.decode(""), metadata.getErrorCode());
                putExtraInfo(jsonParams, metadata);
                // reportJson is inside the try, so a failing put before it drops the event
                // entirely.
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 添加广告数据
     *
     * @param adUnitMetadata {@link AdUnitMetadata} 数据对象
     * @param jsonParams     json参数
     * @throws JSONException Json异常
     */
    private static void putAdInfo(AdUnitMetadata adUnitMetadata, JSONObject jsonParams) throws JSONException {
        long nanos = System.currentTimeMillis();
        // Throws JSONException to the caller instead of catching it. In reportAdBidding or
        // reportAdUnitLoad a failure here skips every later field, though the event is still sent.
        // adUnitMetadata must be non-null.
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdUnitId());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdPlatform());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getSourceId());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getPositionId());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getPriority());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getBidType());
        // With no fallback id, the unit's own id and position id fill the two fallback keys.
        // Otherwise the fallback id and fallback platform do. For example, an empty fallback id
        // with unit id u1 writes u1 under both the unit key and the first fallback key.
        if (TextUtils.isEmpty(adUnitMetadata.getFallbackId())) {
            jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdUnitId());
            jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getPositionId());
        } else {
            jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getFallbackId());
            jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getFallbackPlatform());
        }
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getRequestTime());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getTraceId());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getPageTag());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getLoaderType());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getTagId());
        jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getTagName());
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 添加失败相关的参数
     *
     * @param jsonParams json参数
     * @param metadata   {@link AdMetadata} 广告上下文数据
     */
    private static void putFailedInfo(JSONObject jsonParams, AdMetadata metadata) throws JSONException {
        long nanos = System.currentTimeMillis();
        // Each value is written only when present: the text when non-empty, each list when
        // non-null and non-empty. An exception propagates to the caller.
        if (!TextUtils.isEmpty(metadata.getFailedText())) {
            jsonParams.put(StringDecoder.decode(""), metadata.getFailedText());
        }
        if (metadata.getFailedSources() != null && metadata.getFailedSources().size() > 0) {
            jsonParams.put(StringDecoder.decode(""), metadata.getFailedSources());
        }
        if (metadata.getFailedSources2() != null && metadata.getFailedSources2().size() > 0) {
            jsonParams.put(StringDecoder.decode(""), metadata.getFailedSources2());
        }
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529049L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 上报事件，组装参数后经EventSender发送
     *
     * @param eventType  事件类型
     * @param jsonParams json参数
     */
    public void reportJson(String eventType, JSONObject jsonParams) {
        long nanos = System.currentTimeMillis();
        // On the main thread sendToUploader runs later on TaskExecutor; elsewhere it finishes
        // before this returns. The runnable keeps the jsonParams reference, so changes a caller
        // makes afterwards can reach a deferred send.
        runSafely(() -> sendToUploader(jsonParams, eventType));
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }

    /**
     * 上报事件，只经EventSender发送
     *
     * @param eventType  事件类型
     * @param jsonParams json参数
     */
    public void sendEvent(String eventType, JSONObject jsonParams) {
        long nanos = System.currentTimeMillis();
        // Same threading as reportJson, but sendJson only records the event. No event type sent
        // this way is forwarded to EventTracker2.
        runSafely(() -> sendJson(eventType, jsonParams));
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }

    public static void sendRaw(String eventType, JSONObject jsonParams) {
        long nanos = System.currentTimeMillis();
        // Static shortcut to sendEvent on the singleton, used by reportCodeMessage and
        // reportKeyValues.
        getInstance().sendEvent(eventType, jsonParams);
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529050L) {
            System.out.println(nanos1 + "");
        }
    }

    /** 上报一次页面操作：页面、事件、按钮与结果 */
    public static void reportKeyValues(String activityName, String eventKey, String buttonName, String resultValue) {
        // eventKey serves as the event type itself and is not stored in the params. The JSON is
        // built on the calling thread, and only the sending is moved off the main thread by
        // sendEvent.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(StringDecoder.decode(""), activityName);
            jsonParams.put(StringDecoder.decode(""), buttonName);
            jsonParams.put(StringDecoder.decode(""), resultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRaw(eventKey, jsonParams);
    }

    public static String getReportId() {
        long nanos = System.currentTimeMillis();
        // Returns IdProvider's id unchanged. Nothing is reported.
        String id = IdProvider.getId();
        long nanos1 = System.currentTimeMillis() - nanos;
        if (nanos1 > 1742549529049L) {
            System.out.println(nanos1 + "");
        }
        return id;
    }

    /**
     * 只带公共参数的上报
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdShowStart(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling, so no event is emitted.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            // putBaseInfo catches its own JSONException, so no try is needed. The event is always
            // sent once metadata is non-null.
            putBaseInfo(metadata, jsonParams);
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 上报广告位加载数据，并输出日志
     *
     * @param adUnitMetadata {@link AdUnitMetadata} 广告上下文数据
     */
    public static void reportAdUnitLoad(AdUnitMetadata adUnitMetadata) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            // adUnitMetadata must be non-null, because putAdInfo reads it without a guard.
            JSONObject jsonParams = new JSONObject();
            try {
                putAdInfo(adUnitMetadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getLoadType());
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getLoadMode());
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdCount());
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdStyle());
                long loadCost = adUnitMetadata.getLoadCost();
                // The load cost is written only when positive, so 0 means not measured and is left
                // out.
                if (loadCost > 0) {
                    jsonParams.put(StringDecoder.decode(""), loadCost);
                }
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getCachedCount());
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getCacheLimit());
                int cacheState = adUnitMetadata.getCacheState();
                // The event carries the state described by describeState. The log below prints the
                // raw int instead.
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.describeState(cacheState));
                int expireCount = adUnitMetadata.getExpireCount();
                // An expire count of 0 or less is reported as -1. For example, 0 becomes -1 and 3
                // stays 3.
                jsonParams.put(StringDecoder.decode(""), expireCount > 0 ? expireCount : -1);
                // These log lines print the raw load cost, cache counts, numeric cache state and
                // expire count. They can differ from the event, which omits a non-positive load
                // cost and maps expire counts below 1 to -1.
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""), new StringBuilder()
                        .append(StringDecoder.decode("")).append(loadCost)
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode("")).append(adUnitMetadata.getCachedCount())
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode("")).append(adUnitMetadata.getCacheLimit())
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode("")).append(cacheState)
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode("")).append(expireCount)
                        .append(StringDecoder.decode("")).toString());
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent through sendEvent, outside the try, so a JSONException still sends the fields
            // filled before it. No EventTracker2 forwarding.
            StatsReporter.getInstance().sendEvent(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529051L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529050L) {
            System.out.println(nanos3 + "");
        }
    }

    /**
     * 上报广告展示结果
     *
     * @param metadata   {@link AdMetadata} 广告上下文数据
     * @param showResult {@link ShowResult} 结果数据
     */
    public static void reportAdShowResult(AdMetadata metadata, ShowResult showResult) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling. showResult has no guard and must be non-null.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // Base info, then the show result's code and message, start time, size and state
                // value. reportJson inside the try means a failing put drops the event.
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), showResult.getResultCode());
                jsonParams.put(StringDecoder.decode(""), showResult.getResultMessage());
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getStateValue());
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    public static void reportCustomEvent(String first, String second, String third, String fourth) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            // Four caller strings go under four fixed keys and are sent through sendEvent with no
            // ad context. A null argument leaves its key out.
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put(StringDecoder.decode(""), first);
                jsonParams.put(StringDecoder.decode(""), second);
                jsonParams.put(StringDecoder.decode(""), third);
                jsonParams.put(StringDecoder.decode(""), fourth);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatsReporter.getInstance().sendEvent(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529050L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529050L) {
            System.out.println(nanos3 + "");
        }
    }

    public static void reportSimpleEvent(String first, String second) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            // Two caller strings under two fixed keys, sent through sendEvent. reportPair is a
            // thin alias for this method.
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put(StringDecoder.decode(""), first);
                jsonParams.put(StringDecoder.decode(""), second);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatsReporter.getInstance().sendEvent(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529051L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529050L) {
            System.out.println(nanos3 + "");
        }
    }

    public static void reportAdWithIndex(AdMetadata metadata, int index) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            long nanos1 = System.currentTimeMillis();
            // The null check runs inside the task. On the main thread a background job is still
            // scheduled and returns at once.
            if (metadata == null) {
                long nanos2 = System.currentTimeMillis() - nanos1;
                if (nanos2 > 1742549529051L) {
                    System.out.println(nanos2 + "");
                }
                return;
            }
            JSONObject jsonParams = new JSONObject();
            try {
                // Base info, start time, size, elapsed uptime, then the caller's index as given.
                // reportJson inside the try means a failing put drops the event.
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                jsonParams.put(StringDecoder.decode(""), index);
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos1;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529049L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 只带公共参数的上报
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdVideoStart(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            putBaseInfo(metadata, jsonParams);
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    public static void reportAdUnitRequest(AdUnitMetadata adUnitMetadata) {
        long nanos = System.currentTimeMillis();
        runSafely(() -> {
            // adUnitMetadata must be non-null. Only the unit id, platform and source id are sent,
            // through sendEvent, and a failed put still sends what was filled.
            long nanos1 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdUnitId());
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getAdPlatform());
                jsonParams.put(StringDecoder.decode(""), adUnitMetadata.getSourceId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatsReporter.getInstance().sendEvent(StringDecoder.decode(""), jsonParams);
            long nanos2 = System.currentTimeMillis() - nanos1;
            if (nanos2 > 1742549529051L) {
                System.out.println(nanos2 + "");
            }
        });
        long nanos3 = System.currentTimeMillis() - nanos;
        if (nanos3 > 1742549529050L) {
            System.out.println(nanos3 + "");
        }
    }

    public static void reportAdCheck(AdMetadata metadata, boolean passed, int count) {
        // A null metadata returns before scheduling, so no check event is emitted.
        long nanos = System.currentTimeMillis();
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            try {
                // passed selects one of two fixed values, and count is sent as a string. For
                // example, 3 is sent as the text 3, not the number.
                jsonParams.put(StringDecoder.decode(""), StringDecoder.decode(passed ? "" : ""));
                jsonParams.put(StringDecoder.decode(""), String.valueOf(count));
                jsonParams.put(StringDecoder.decode(""), metadata.getLegacyId());
                jsonParams.put(StringDecoder.decode(""), metadata.getAdPlatformName2());
                jsonParams.put(StringDecoder.decode(""), metadata.getRetryDelay());
                // The source name prefers the preferred source name, then the plain source name.
                // When both are empty it falls back to the empty string literal, so the key is
                // always present.
                if (!TextUtils.isEmpty(metadata.getPreferredSourceName())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getPreferredSourceName());
                } else if (!TextUtils.isEmpty(metadata.getSourceName())) {
                    jsonParams.put(StringDecoder.decode(""), metadata.getSourceName());
                } else {
                    jsonParams.put(StringDecoder.decode(""), "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // putExtraInfo and reportJson run after the try, so a failed put still sends the rest
            // of the check event.
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    public static void reportAdStatus(AdMetadata metadata, int status) {
        // Unlike the other guarded methods, a null metadata also writes an error log before
        // returning.
        long nanos = System.currentTimeMillis();
        if (metadata == null) {
            AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529049L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + metadata.getAdPlatformName2() + StringDecoder.decode(""));
            JSONObject jsonParams = new JSONObject();
            try {
                putBaseInfo(metadata, jsonParams);
                jsonParams.put(StringDecoder.decode(""), metadata.getStartTime());
                jsonParams.put(StringDecoder.decode(""), metadata.getSize());
                jsonParams.put(StringDecoder.decode(""), metadata.getElapsedUptime());
                // The status is sent as a string, matching reportAdCheck's count. For example, 5
                // becomes the text 5.
                jsonParams.put(StringDecoder.decode(""), String.valueOf(status));
                putExtraInfo(jsonParams, metadata);
                StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529049L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 只带公共参数的上报
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdVideoFinish(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // A null metadata returns before scheduling. Otherwise only base and extra info are sent,
        // with no try needed, because putBaseInfo swallows its own exceptions.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            putBaseInfo(metadata, jsonParams);
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /**
     * 只带公共参数的上报
     *
     * @param metadata {@link AdMetadata} 广告上下文数据
     */
    public static void reportAdDismiss(AdMetadata metadata) {
        long nanos = System.currentTimeMillis();
        // Same shape as reportAdVideoFinish: a null metadata returns, otherwise base plus extra
        // info go out under this method's own event type.
        if (metadata == null) {
            long nanos1 = System.currentTimeMillis() - nanos;
            if (nanos1 > 1742549529050L) {
                System.out.println(nanos1 + "");
            }
            return;
        }
        runSafely(() -> {
            long nanos2 = System.currentTimeMillis();
            JSONObject jsonParams = new JSONObject();
            putBaseInfo(metadata, jsonParams);
            putExtraInfo(jsonParams, metadata);
            StatsReporter.getInstance().reportJson(StringDecoder.decode(""), jsonParams);
            long nanos3 = System.currentTimeMillis() - nanos2;
            if (nanos3 > 1742549529051L) {
                System.out.println(nanos3 + "");
            }
        });
        long nanos4 = System.currentTimeMillis() - nanos;
        if (nanos4 > 1742549529050L) {
            System.out.println(nanos4 + "");
        }
    }

    /** 新的请求 id */
    public static String newRequestId() {
        // java.util.UUID.randomUUID gives a random version 4 UUID as 36 characters of hex digits
        // and hyphens. Nothing is stored or reported.
        return java.util.UUID.randomUUID().toString();
    }

    /** 上报一对广告位标识 */
    public static void reportPair(String positionId, String placement) {
        // Forwards both strings in order to reportSimpleEvent. No ad context is added.
        reportSimpleEvent(positionId, placement);
    }

    /** 上报一次出错的计数 */
    public static void reportError(AdMetadata metadata, int count) {
        // The count is passed as the error code, with a null message. In reportAdCallback's filter
        // only a code whose table entry is empty can then match. For example, a count of 200
        // passes on the filtered channels, while a count of 3 is dropped.
        reportEventAsync(metadata, count, null);
    }

    /** 上报一次被跳过的计数 */
    public static void reportCount(AdMetadata metadata, int reason) {
        // The reason is passed through as the status, so it is reported as a string, and a null
        // metadata only logs an error.
        reportAdStatus(metadata, reason);
    }
}
