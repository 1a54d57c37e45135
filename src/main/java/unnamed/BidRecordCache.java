/*
 * Keeps at most one bid record per integer session id in memory, seeded from a JSON map in MMKV
 * when the singleton is first built and rewritten to that store on a background task after each
 * change. putBidRecord adds or replaces a record, markShowed flags it as shown, and getBidInfo
 * turns a live record into a string map of source type, adjusted ecpm in hundredths, the caller's
 * bid flag and the shown flag. Records older than 24 hours are dropped only when getBidInfo reads
 * them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价信息缓存
 *
 */
public class BidRecordCache {

    private static final String logTag = StringCrypto2.decode("");

    private static final String bidKey = StringCrypto2.decode("");
    private static final String recordsKey = StringCrypto2.decode("");

    /**
     * Concurrent sorted map, so caller lookups and the JSON serialization on the background task
     * can run at once; keys are the integer session ids.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    private final MMKV storage = MmkvProvider.getMmkv(StringCrypto.decode(""));

    /**
     * 初始化时加载本地记录
     */
    private BidRecordCache() {
        loadRecords();
    }


    public static BidRecordCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 从本地加载竞价记录
     */
    private void loadRecords() {
        // The empty default means nothing saved; it, like a null or empty parse result, leaves the
        // map unchanged.
        String jsonRecords = storage.decodeString(recordsKey, "");
        if (!TextUtils.isEmpty(jsonRecords)) {
            AdLogger.log(logTag, StringCrypto2.decode("") + jsonRecords);
            // The TypeReference keeps Integer keys when parsing, so they match the int lookups
            // elsewhere.
            Map<Integer, BidRecordBean> temp = JSON.parseObject(jsonRecords, new TypeReference<Map<Integer, BidRecordBean>>() {
            });

            if (temp != null && !temp.isEmpty()) {
                bidRecords.putAll(temp);
            }
        }
    }

    /**
     * 保存竞价记录到本地
     */
    private void saveRecords() {
        String jsonRecords = JSON.toJSONString(bidRecords);
        AdLogger.log(logTag, StringCrypto2.decode("") + jsonRecords);
        storage.encode(recordsKey, jsonRecords);
    }

    /**
     * 检查查找结果是否存在
     */
    private boolean isKeyPresent() {
        return KeyLookup.find(StringCrypto2.decode("")) != null;
    }

    /**
     * 获取竞价信息，过期的记录会被移除
     *
     * @param sessionId sessionId
     * @param toBid     决定写入的标志值
     * @return 竞价信息；没有记录或记录已过期时返回null
     */
    public ArrayMap<String, String> getBidInfo(int sessionId, boolean toBid) {
        BidRecordBean bidRecordBean = bidRecords.get(sessionId);
        if (bidRecordBean != null) {
            if (!isExpired(bidRecordBean)) {
                ArrayMap<String, String> map = new ArrayMap<>();
                if (StringCrypto2.decode("").equals(bidRecordBean.sourceType)) {
                    map.put(StringCrypto2.decode(""), StringCrypto2.decode(""));
                } else if (StringCrypto2.decode("").equals(bidRecordBean.sourceType)) {
                    map.put(StringCrypto2.decode(""), StringCrypto2.decode(""));
                } else if (StringCrypto2.decode("").equals(bidRecordBean.sourceType)) {
                    map.put(StringCrypto2.decode(""), StringCrypto2.decode(""));
                } else if (StringCrypto2.decode("").equals(bidRecordBean.sourceType)) {
                    map.put(StringCrypto2.decode(""), StringCrypto2.decode(""));
                } else {
                    map.put(StringCrypto2.decode(""), StringCrypto2.decode(""));
                }
                // ecpm加上附加值后以分为单位
                map.put(StringCrypto.decode(""), "" + (int) ((bidRecordBean.ecpm + AdPositionManager2.getInstance().getSecondaryRatio().doubleValue()) * 100.0));
                map.put(StringCrypto2.decode(""), toBid ? StringCrypto2.decode("") : StringCrypto2.decode(""));
                map.put(StringCrypto2.decode(""), bidRecordBean.isShowed ? StringCrypto2.decode("") : StringCrypto2.decode(""));
                return map;
            } else {
                // An expired record is removed and the change persisted, and the caller gets null
                // just as for a missing record.
                bidRecords.remove(sessionId);
                saveRecordsAsync();
            }
        }
        return null;
    }

    /**
     * 保存竞价记录
     *
     * @param showed           是否显示
     * @param recordSessionId  记录的sessionId
     * @param sourceSessionId  源sessionId
     * @param sourceId         源id
     * @param sourceName       源名称
     * @param sessionId        sessionId
     * @param ecpm             ecpm
     * @param sourceType       源类型
     * @param initialShowed    记录创建时的显示状态
     * @param requestTime      请求时间
     */
    public void putBidRecord(boolean showed, String recordSessionId, String sourceSessionId,
                             String sourceId, String sourceName, int sessionId,
                             double ecpm, String sourceType, boolean initialShowed, long requestTime) {
        AdLogger.log(logTag, StringCrypto2.decode("") + sourceSessionId + StringCrypto2.decode("") + ecpm + StringCrypto2.decode("") + sessionId + StringCrypto2.decode("") + sourceId + StringCrypto2.decode("") + sourceName + StringCrypto2.decode("") + sourceType + StringCrypto2.decode("") + showed + StringCrypto2.decode("") + recordSessionId + StringCrypto2.decode("") + initialShowed + StringCrypto2.decode("") + requestTime);
        // A null source session id or source name drops the record after logging, leaving the map
        // untouched.
        if (sourceSessionId == null || sourceName == null) {
            return;
        }

        BidRecordBean oldBid = bidRecords.get(sessionId);

        if (oldBid != null) {
            if (AdLogger.isEnabled()) {
                AdLogger.log(logTag, StringCrypto2.decode("") + JSON.toJSONString(oldBid));
            }
        }

        // Replaces when no record exists, it has expired, its session id differs from
        // recordSessionId, or the new ecpm is strictly higher; an equal or lower ecpm for the same
        // live session keeps the old record. The new bean takes initialShowed; showed is only
        // logged.
        if (oldBid == null || isExpired(oldBid) || !recordSessionId.equals(oldBid.sessionId) || oldBid.ecpm < ecpm) {
            bidRecords.put(sessionId, new BidRecordBean(recordSessionId, sourceSessionId, sourceId, sourceName, sessionId, ecpm, sourceType, initialShowed, requestTime));
            saveRecordsAsync();
        }

    }

    /**
     * 保存竞价记录到本地（异步）
     */
    private void saveRecordsAsync() {
        // Each change queues a rewrite of the whole map, so storage holds whatever the map
        // contained when the last task ran.
        TaskExecutor.execute(() -> {
            saveRecords();
        });
    }

    /**
     * 判断竞价信息是否过期（24小时）
     *
     * @param bidRecordBean 竞价信息
     * @return true，过期；false，未过期
     */
    private boolean isExpired(BidRecordBean bidRecordBean) {
        long diff = (System.currentTimeMillis() - bidRecordBean.requestTime);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int; a request 25 hours old
        // (90,000,000 ms) is expired, while a future requestTime gives a negative diff and never
        // expires.
        return diff > 24 * 60 * 60 * 1000;
    }

    /**
     * 更新是否被显示
     *
     * @param recordSessionId 记录的sessionId
     * @param sourceSessionId 源sessionId
     * @param sessionId       sessionId
     */
    public void markShowed(String recordSessionId, String sourceSessionId, int sessionId) {
        AdLogger.log(logTag, StringCrypto2.decode("") + sourceSessionId + StringCrypto2.decode("") + sessionId + StringCrypto2.decode("") + recordSessionId);
        BidRecordBean bidRecordBean = bidRecords.get(sessionId);
        // Matches on the source session id only; recordSessionId is just logged. The bean is
        // changed in place, so getBidInfo sees the flag at once.
        if (bidRecordBean != null && sourceSessionId != null && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
            bidRecordBean.isShowed = true;
            saveRecordsAsync();
        }
    }

    /**
     * INSTANCE, and with it the synchronous storage read, is created on the first getInstance
     * call; JVM class initialization ensures one construction.
     */
    public static final class SingletonHolder {
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private SingletonHolder() {
        }

        public static BidRecordCache getInstance() {
            return INSTANCE;
        }
    }

}
