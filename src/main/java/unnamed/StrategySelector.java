/*
 * Maps an ad loader's strategy id to a Channel whose priority comes from the shared strategy
 * config. resolve compares the id against four decoded ids in a fixed order and, for the first
 * match, lazily builds the channel through the matching BaseAdSource subclass and caches it in
 * that branch's field; an id matching none gets the fallback channel. Each subclass only supplies
 * getPriority, while BaseAdSource.request creates the NamedChannelAdapter, applies the priority
 * and logs it. Cached channels are reused for the life of this selector, so the priority read at
 * creation stays fixed afterwards.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 负责解析策略并返回对应渠道。
 * <p>
 * 根据读取到的策略，选择对应的广告渠道对象，并设置它们的优先级。
 */
public class StrategySelector {

    // 缓存渠道实例，防止重复创建
    private Channel cachedFirst;
    private Channel cachedSecond;
    private Channel cachedThird;
    private Channel cachedFourth;
    /**
     * Shared by every id that matches none of the four branches, so all such ids receive one and
     * the same channel.
     */
    private Channel cachedFallback;

    /**
     * 获取对应策略ID的渠道实例，优先从缓存中获取。
     * @param loader 广告加载器，包含策略ID等信息
     * @return 对应的渠道实例
     */
    public Channel resolve(AdLoader loader) {
        // Each method in this file times its body and prints the elapsed milliseconds only above a
        // fixed threshold, without affecting the result.
        long start = System.currentTimeMillis();
        // getReportStatus() must not return null, or a NullPointerException is thrown before any
        // branch runs.
        String stgId = loader.getReportStatus().getStrategyId();

        // Branches are tried top to bottom; the first equal id wins and the later ones are not
        // compared.
        if (StringCrypto.decode("").equals(stgId)) {
            // 单例判空，懒加载
            if (cachedFirst == null) {
                // Built only on the first match; later calls with this id return the same Channel
                // object even if the strategy config has changed since.
                cachedFirst = new FirstStrategy().request(stgId);
            }
            Channel result = cachedFirst;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529036L) {
                System.out.println(cost + "");
            }
            return result;
        }
        if (StringCrypto.decode("").equals(stgId)) {
            if (cachedSecond == null) {
                cachedSecond = new SecondStrategy().request(stgId);
            }
            Channel result = cachedSecond;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529036L) {
                System.out.println(cost + "");
            }
            return result;
        }
        if (StringCrypto.decode("").equals(stgId)) {
            if (cachedThird == null) {
                cachedThird = new ThirdStrategy().request(stgId);
            }
            Channel result = cachedThird;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529036L) {
                System.out.println(cost + "");
            }
            return result;
        }
        if (StringCrypto.decode("").equals(stgId)) {
            if (cachedFourth == null) {
                cachedFourth = new FourthStrategy().request(stgId);
            }
            Channel result = cachedFourth;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529036L) {
                System.out.println(cost + "");
            }
            return result;
        }
        if (cachedFallback == null) {
            // The fallback channel is named with a fixed decoded id rather than the incoming
            // stgId, so its name does not depend on which id first triggered it.
            cachedFallback = new FallbackStrategy().request(StringCrypto.decode(""));
        }
        Channel result = cachedFallback;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529036L) {
            System.out.println(cost + "");
        }
        return result;
    }

    // 回退策略实现
    public static final class FallbackStrategy extends BaseAdSource {
        /**
         * Private, yet reachable from resolve because code nested in StrategySelector shares
         * private access.
         */
        private FallbackStrategy() {
        }

        @Override
        public int getPriority(String strategyId) {
            long start = System.currentTimeMillis();
            // Ignores strategyId and reads fallbackPriority from the shared config; with no config
            // loaded it uses DEFAULT_PRIORITY, so a null getConfig gives priority 1.
            int p = (getConfig() != null) ? getConfig().fallbackPriority : BaseAdSource.DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529034L) {
                System.out.println(cost + "");
            }
            return p;
        }
    }

    // 第三策略实现
    public static final class ThirdStrategy extends BaseAdSource {
        private ThirdStrategy() {
        }

        @Override
        public int getPriority(String strategyId) {
            long start = System.currentTimeMillis();
            // Same rule as the fallback, reading thirdPriority when the config is present.
            int p = (getConfig() != null) ? getConfig().thirdPriority : BaseAdSource.DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529035L) {
                System.out.println(cost + "");
            }
            return p;
        }
    }

    // 第四策略实现
    public static final class FourthStrategy extends BaseAdSource {
        private FourthStrategy() {
        }

        @Override
        public int getPriority(String strategyId) {
            long start = System.currentTimeMillis();
            // Same rule, reading fourthPriority when the config is present.
            int p = (getConfig() != null) ? getConfig().fourthPriority : BaseAdSource.DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529033L) {
                System.out.println(cost + "");
            }
            return p;
        }
    }

    // 第二策略实现
    public static final class SecondStrategy extends BaseAdSource {
        private SecondStrategy() {
        }

        @Override
        public int getPriority(String strategyId) {
            long start = System.currentTimeMillis();
            // Same rule, reading secondPriority when the config is present.
            int p = (getConfig() != null) ? getConfig().secondPriority : BaseAdSource.DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529035L) {
                System.out.println(cost + "");
            }
            return p;
        }
    }

    // 第一策略实现
    public static final class FirstStrategy extends BaseAdSource {
        private FirstStrategy() {
        }

        @Override
        public int getPriority(String strategyId) {
            long start = System.currentTimeMillis();
            // Same rule, reading firstPriority when the config is present.
            int p = (getConfig() != null) ? getConfig().firstPriority : BaseAdSource.DEFAULT_PRIORITY;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529034L) {
                System.out.println(cost + "");
            }
            return p;
        }
    }

    // 抽象基类，创建渠道并按各策略的优先级进行设置
    public abstract static class BaseAdSource implements AdSource {
        /**
         * Used by every subclass when getConfig returns null, so any channel created before the
         * config loads gets priority 1.
         */
        public static final int DEFAULT_PRIORITY = 1;

        /**
         * A private constructor means only classes nested inside StrategySelector can extend this
         * base.
         */
        private BaseAdSource() {
        }

        /** 该策略通道的优先级 */
        public abstract int getPriority(String strategyId);

        @Override
        public Channel request(String strategyId) {
            long start = System.currentTimeMillis();
            // The channel is created first and the subclass priority applied before logging, so
            // the log line shows the priority actually set on the channel.
            Channel c = new NamedChannelAdapter(strategyId);
            int priority = getPriority(strategyId);
            c.setPriority(priority);
            AdLogger.log(StringCrypto.decode(""),
                    StringCrypto.decode("") + strategyId
                    + StringCrypto.decode("") + priority);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529034L) {
                System.out.println(cost + "");
            }
            return c;
        }

        // 多个渠道共享的策略配置，未加载时返回 null
        public AdConfig.Strategy getConfig() {
            long start = System.currentTimeMillis();
            AdConfig c = AdConfigCache.getStrategyConfig();
            long cost;
            // Both the cached AdConfig and its strategy section must be present; either one
            // missing gives null, which each getPriority turns into DEFAULT_PRIORITY.
            if (c != null && c.strategy != null) {
                cost = System.currentTimeMillis() - start;
                if (cost > 1742549529034L) {
                    System.out.println(cost + "");
                }
                return c.strategy;
            }
            cost = System.currentTimeMillis() - start;
            if (cost > 1742549529034L) {
                System.out.println(cost + "");
            }
            return null;
        }
    }
}
