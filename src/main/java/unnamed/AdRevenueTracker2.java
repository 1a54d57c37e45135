/*
 * Tracks ad revenue from load events: each reported price is added to a running total, a rounded
 * figure is derived from that total, and both are stored with a display count in MMKV as JSON.
 * onAdLoaded feeds recordRevenue, which drops events once the login is over a day old and
 * otherwise passes the price through AdRevenueTracker's emitDecimal into applyRevenue.
 * applyRevenue updates the state under a write lock, reports the derived figure only when it
 * changes, and persists it; the constructor restores it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益计算器
 *
 * 如果超过1天没有登录 则不进行统计
 */
public class AdRevenueTracker2 implements AdCounter {
    /**
     * 日志标签
     */
    private static final String logTag = StringCrypto.decode("");

    /**
     * 存储信息键
     */
    private static final String storageKey = StringCrypto.decode("");
    /**
     * 读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 存储器
     */
    private final MMKV storage;


    /**
     * 累积广告展示次数
     */
    private int showCount = 0;

    /**
     * 累计 ARPU（根据存储器信息初始化）
     */
    private BigDecimal accumulativeArpu;

    /**
     * 累计 eCPM（根据存储器信息初始化）
     */
    private BigDecimal accumulativeEcpm;

    /**
     * A missing or empty string, or a parse returning null, leaves showCount at 0 and the totals
     * unset, so the checks below start them at zero.
     */
    public AdRevenueTracker2() {
        this.storage = MmkvProvider.getMmkv(StringCrypto.decode(""));
        //复原状态到上次记忆
        String jsonStr = storage.decodeString(StringCrypto.decode(""), null);
        if (!TextUtils.isEmpty(jsonStr)) {
            RevenueRecord record = JSON.parseObject(jsonStr, RevenueRecord.class);
            if (record != null) {
                showCount = record.showCount;
                // Fields are read crosswise here and written crosswise in RevenueRecord.toJson, so
                // a saved record restores the same in-memory values.
                accumulativeArpu = new BigDecimal(record.accumulativeEcpm);
                accumulativeEcpm = new BigDecimal(record.accumulativeArpu);
            }
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
    }



    /**
     * 收益记录
     * @param scene 场景
     * @param originPrice 原始价格
     * @param callback 收益回调
     */
    private void recordRevenue(String scene, double originPrice, final CounterCallback callback) {

        long t1 = System.currentTimeMillis();

        // With no UserService registered, the login-age check is skipped and every event is
        // counted.
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null) {
            // A login older than 86,400,000 ms, one day, drops the event before emitDecimal is
            // reached, so nothing is counted or stored for it.
            long checkTime = System.currentTimeMillis() - userService.getLoginTime();
            // 登录超过一天，不统计广告收益
            if (checkTime > 1000 * 60 * 60 * 24) {
                AdLogger.d(logTag, StringCrypto.decode(""));
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1742549529111L) {
                    System.out.println(t2+ "");
                }
                
                
                
                return;
            }
        }

        // onAdLoaded 时， originPrice 会携带过来。
        AdRevenueTracker.getInstance().emitDecimal(originPrice, price -> applyRevenue(scene, userService, callback, price));
        long t3 = System.currentTimeMillis() - t1;
        if (t3 > 1742549529111L) {
            System.out.println(t3 + "");
        }
        
        
    }


    /**
     * 应用收益
     * @param scene 场景
     * @param userService 用户服务
     * @param callback 收益回调
     * @param price 本次收益
     */
    private void applyRevenue(final String scene, UserService userService, final CounterCallback callback, BigDecimal price) {

        long t1 = System.currentTimeMillis();
        // One write lock spans the update of the count and both totals plus the storage write, so
        // two prices applied at once cannot lose an increment or store an older state.
        lock.writeLock().lock();
        try {
        
            AdLogger.d(logTag, (StringCrypto.decode("")) + scene);
            AdLogger.d(logTag, (StringCrypto.decode("") )+ price);
            AdLogger.d(logTag, (StringCrypto.decode("")) + showCount);
            AdLogger.d(logTag, (StringCrypto.decode("")) + accumulativeArpu.toString());
            AdLogger.d(logTag, (StringCrypto.decode("")) + accumulativeEcpm.toString());

            // Each applied price counts as one display and is added to the total unrounded.
            showCount += 1;
            accumulativeArpu = accumulativeArpu.add(price);

            AdLogger.d(logTag, (StringCrypto.decode("")) + showCount);
            AdLogger.d(logTag, (StringCrypto.decode("") )+ accumulativeArpu.toString());

            // 累计收益 ×100/1000，保留三位小数并向上取整
            BigDecimal newAccumulativeEcpm = accumulativeArpu.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);


            // The value computed above is total × 100 / 1000 at scale 3, rounded away from zero: a
            // total of 0.0123 gives 0.00123, which rounds up to 0.002; a total of 1.5 gives 0.150.
            AdLogger.d(logTag, (StringCrypto.decode("")) + newAccumulativeEcpm.toString());


            // 登录未超过一天且收益发生变化时才进行回调
            if (userService != null) {
                // 登录超过一天
                if (System.currentTimeMillis() - userService.getLoginTime() > 1000 * 60 * 60 * 24) {
                    // Login age is checked again when the price is applied; past a day, or with no
                    // UserService at all, the state below is still updated and stored but no
                    // callback fires.
                    AdLogger.d(logTag, StringCrypto.decode(""));
                } else {
                    // compareTo ignores scale, so 0.150 against a previous 0.15 counts as
                    // unchanged, as does a zero total's 0.000 against the initial 0.
                    if (newAccumulativeEcpm.compareTo(accumulativeEcpm) != 0) {
                        AdLogger.d(logTag, (StringCrypto.decode("") ));
                        if (callback != null) {
                            // 收益改变，进行回调
                            callback.onResult(newAccumulativeEcpm.toString());
                        }
                    }
                }
            }

            AdLogger.d(logTag,(StringCrypto.decode("")));
            // The new value replaces the old whether or not a callback fired, so each later
            // comparison is against the latest figure.
            accumulativeEcpm = newAccumulativeEcpm;
            String json = RevenueRecord.toJson(showCount, accumulativeArpu.toString(), accumulativeEcpm.toString());
            storage.encode(storageKey, json);
        } finally {
            lock.writeLock().unlock();

            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1742549529111L) {
                System.out.println(t2+ "");
            }
        }


    }

    @Override
    public int getPriority() {
        long t1 = System.currentTimeMillis();
        

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529111L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

            
        }
        
        return 10029;
    }


    /**
     * @param callback 计数器回调信息
     */
    @Override
    public void onAdLoaded(AdLoader loader, CounterCallback callback) {
        long t1 = System.currentTimeMillis();
        // The loader's eCPM serves as the original price, and the callback is passed through
        // unchanged to applyRevenue.
        recordRevenue(loader.getScene(), loader.getEcpm(), callback);

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529111L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

        }

    }


    /**
     * Counter 信息回调方法 ，没有执行代码
     * @param callback 计数器回调信息
     */
    @Override
    public void onAdExpired(CounterCallback callback) {

        long t1 = System.currentTimeMillis();
        
        
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529111L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

        }

    }

    /**
     * 收益信息
     */
    public static class RevenueRecord {
        /**
         * 累计广告展示次数
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        /**
         * 累计 ARPU
         */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * 累计 eCPM
         */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;


        private RevenueRecord() {
        }

        /**
         * Serialized keys follow the JSONField names currentAdShowCount, accumulativeARPU and
         * accumulativeEcpm.
         */
        public static String toJson(int showCount, String accumulativeARPU, String accumulativeEcpm) {

            long t1 = System.currentTimeMillis();
            
            
            RevenueRecord record = new RevenueRecord();
            record.showCount = showCount;
            // The ARPU argument lands in the accumulativeEcpm field and the eCPM argument in
            // accumulativeArpu, matching how the outer constructor reads them back.
            record.accumulativeEcpm = accumulativeARPU;
            record.accumulativeArpu = accumulativeEcpm;
            String obj = JSON.toJSONString(record);
            
            
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1742549529110L) {
                //打印超过阈值的执行时间
                System.out.println(t2+ "");
            }
            
            return obj;
        }
    }
}
