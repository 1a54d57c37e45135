/*
 * Base class for ad loaders that take part in a bid. startBidding records the request data, sets
 * the bid as the loader's eCPM, marks the loader as bidding and then asks the subclass to send the
 * bid. The outcome arrives through onLoaderWin or onLoaderLose. A win computes a floor price in
 * cents from the rival's eCPM. A loss converts the rival's eCPM to cents, requests the platform ad
 * and reports the loss. Subclasses supply the platform calls, and loadAd goes straight to
 * requestPlatformAd.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader2 extends AdLoader {
    /**
     * Raw bid from startBidding; may be null, in which case the eCPM is left as it was.
     */
    public Double
                          priceValue;
    public String      requestId;

    @Deprecated
    public boolean hasWon;             // 标记是否赢得竞价
    /**
     * Floor price in cents, set on a win by calcFloorPrice; it is never negative.
     */
    public int bidPrice;
    /**
     * Rival's eCPM plus the secondary ratio, in cents, set on a loss; notifyLoss sends it, and it
     * stays 0 until a loss is handled.
     */
    public int lastPrice;
    /**
     * Loader passed to onLoaderWin; calcFloorPrice uses its eCPM, or this loader's own eCPM when
     * it is null.
     */
    public AdLoader winnerLoader;
    public AdLoader nextLoader;
    public AdLoader lastLoader;
    /**
     * A non-empty sessionTag enables win reporting to BidResultReporter, and a non-empty sourceId
     * enables loss reporting.
     */
    public String sessionTag;
    public String sourceId;

    public BiddingAdLoader2(final Context context,
                            final AdProvider2 adSource,
                            final PositionConfigBean.PositionConfigItem positionConfigItem,
                            final AdListener5 adListener,
                            final AdContainer nativePool,
                            final String sdkPoolPosId) {
        super(context, adSource, positionConfigItem, adListener, nativePool, sdkPoolPosId);
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528912L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 启动竞价流程
     *
     * @param requestId   请求 ID
     * @param sdkBidPrice 出价
     */
    public void startBidding(String requestId, Double sdkBidPrice, String sessionTag, String sourceId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        this.priceValue = sdkBidPrice;
        this.sourceId = sourceId;
        this.sessionTag = sessionTag;
        // Set before requestBid so that the subclass sees the new eCPM, request ID and tags when
        // it sends the bid.
        updateBidPrice(sdkBidPrice);
        prepareBidding();
        // Bidding time uses uptimeMillis, which keeps counting regardless of wall-clock changes.
        adStatistics.setBiddingTime(SystemClock.uptimeMillis());
        AdLogger.log(logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + adId + StringDecoder.decode("") + sdkBidPrice);
        requestBid();


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528912L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528912L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public abstract void onReportExposure();


    public void reportExposure() {


        long startTime = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + adId + StringDecoder.decode(""));
        // The show-start statistic is reported before the subclass's own exposure handling.
        handleExposure();
        onReportExposure();


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528912L) {
            System.out.println(duration + "");
        }
    }

    public abstract void onWinReported();

    public abstract void requestPlatformAd();

    /** 快手、穿山甲的加载器在 requestPlatformAd 里向平台请求广告 */
    @Override
    public void loadAd() {
        requestPlatformAd();
    }

    public int calcFloorPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal profit = AdPositionManager2.getInstance().getPrimaryRatio();

        // 随机1-5分：0.01~0.05
        double random = Math.floor(Math.random() * 5 + 1);
        // 对方广告价格，无则取自身价格
        double adPrice = winnerLoader != null ? winnerLoader.getEcpm() : getEcpm();
        // 计算底价
        // 底价 = min(自身价格 - 0.01~0.05, 对方价格 + 盈利)
        double calcPrice = Math.min(getEcpm() - random * 0.01,
                adPrice + profit.doubleValue());
        // 最终底价，乘以 100 取整
        int finalPrice = BigDecimal.valueOf(calcPrice).multiply(BigDecimal.valueOf(100)).intValue();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528913L) {
            System.out.println(duration + "");
        }
        return Math.max(0, finalPrice);
    }

    public int toPriceCents(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal other = AdPositionManager2.getInstance().getSecondaryRatio();
        // (price + ratio) × 100, truncated toward zero. For example, 8.126 + 0.1 = 8.226 gives
        // 822. A negative sum is not clamped.
        int result = BigDecimal.valueOf(price).add(other).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528913L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public void onLoaderWin(AdLoader winnerLoader) {
        long startTime = System.currentTimeMillis();
        super.onLoaderWin(winnerLoader);

        // Only a loader that is still bidding records the result, prices it and reports it;
        // otherwise only the superclass handling runs.
        if (isBidding()) {
            this.hasWon = true;
            setBidState(4);
            setCompeteState(8);
            this.winnerLoader = winnerLoader;
            // Runs after winnerLoader is assigned, so the floor uses this call's rival rather than
            // an older one.
            bidPrice = calcFloorPrice();
            AdLogger.log(logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + bidPrice + StringDecoder.decode(""));
            // Called after bidPrice is set, so the subclass can send the final floor to its
            // platform.
            onWinReported();
            AdLogger.log(logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + adId + StringDecoder.decode("") + bidPrice);
            if (!TextUtils.isEmpty(sessionTag)) {
                BidResultReporter.report(adStatistics, true, bidPrice);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528912L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onLoaderLose(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.onLoaderLose(loser);
        if (isBidding()) {
            this.hasWon = false;
            setBidState(8);
            setCompeteState(4);
            this.lastLoader = loser;
            // lastPrice must be set before notifyLoss, because reportLoss sends it.
            lastPrice = toPriceCents(loser.getEcpm());
            AdLogger.log(logTag, StringDecoder.decode("") + lastLoader.getEcpm() + StringDecoder.decode("") + lastPrice + StringDecoder.decode(""));
            AdLogger.log(logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + lastPrice + StringDecoder.decode(""));
            // Even after losing, the loader still asks its platform for an ad.
            requestPlatformAd();
            AdLogger.log(logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + adId + StringDecoder.decode("") + lastPrice);

            // The loss notice is skipped whenever the position manager's shouldSkipLoad returns
            // true.
            if (!AdPositionManager2.getInstance().shouldSkipLoad()) {
                notifyLoss(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(sourceId)) {
                BidResultReporter.report(adStatistics, false, lastPrice);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528912L) {
            System.out.println(duration + "");
        }
    }

    /** 竞价状态、比价状态（4 赢、8 输） */
    private int bidState;
    private int competeState;

    /** 竞价开始的上报（各平台实现） */
    public abstract void reportStart();

    /** 向平台发起竞价（各平台实现） */
    public abstract void requestBid();

    public void setBidState(int bidState) {
        this.bidState = bidState;
    }

    /** 竞价状态回到初始 */
    public void resetBidState() {
        // 0 is the initial state; prepareBidding moves it to 1, and the win and loss paths set 4
        // and 8.
        setBidState(0);
    }

    /** 记一条竞价事件 */
    public void recordBidEvent(String event) {
        logStatus(event);
    }

    public void setCompeteState(int competeState) {
        this.competeState = competeState;
    }

    /** 以出价作本加载器的价格 */
    public void updateBidPrice(Double price) {
        if (price != null) {
            // A null price is ignored rather than clearing the eCPM.
            setEcpm(price);
        }
    }

    /** 开始竞价 */
    public void prepareBidding() {
        // hasBid is inherited; setting it together with state 1 marks the loader as having entered
        // the bid.
        hasBid = true;
        setBidState(1);
    }

    /** 竞价广告曝光 */
    public void handleExposure() {
        StatsReporter.reportAdShowStart(adStatistics);
    }

    /** 告诉平台本次竞价输了 */
    public void notifyLoss(String reason) {
        reportLoss(lastPrice, reason);
    }
}
