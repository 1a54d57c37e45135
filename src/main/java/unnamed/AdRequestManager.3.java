package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 广告数据管理类
 *
 */
public class AdRequestManager {

    private static final int FLAG_128 = 128;
    private static final int FLAG_32 = 32;

    private static final SettingsStore INSTANCE = new SettingsStore();
    public String requestId;
    private final String positionId;
    private final String adPosKey;
    private String adPositionTypeName;
    private AdEventListener2 adCallback;
    private AdContainer adConfig;
    private AdWaterfall adConfigHolder;
    private String logTag;
    private final Handler mainHandler;
    private final AtomicBoolean loadingFlag;
    private final AdPositionController adCache;
    private Context appContext;
    private AdRequest adRequest;
    private boolean busy;
    private LoadCallback2 configSource;
    private String adUnitId;
    private long lastTickMillis;
    private final Map<String, ItemState> loaderCache = new ConcurrentHashMap<>();

    /**
     * 位置开始请求广告
     **/
    private void requestAd(PositionConfigBean positionConfigBean, String requestId) {
        long __perfStart = System.currentTimeMillis();

        doLoadAd(positionConfigBean, requestId);

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 销毁当前广告链后分发加载参数
     **/
    private void loadAd(String requestId, PositionConfigBean positionConfigBean, Runnable callback) {
        long __perfStart = System.currentTimeMillis();

        if (positionConfigBean.getAdConfig() == null && !positionConfigBean.isBidStrategy()) {
            long __perfEnd = System.currentTimeMillis();
            long __perfCost = __perfEnd - __perfStart;
            if (__perfCost > 1742549529086L) {
                System.out.println(__perfCost + "");
            }
            return;
        }
        if (adConfigHolder != null) {
            if (SdkCore.isDebugConfig()) {
                AdLoader firstLoader = getLoader();
                if (firstLoader != null) {
                    if (!firstLoader.isReady()) {
                        if (!busy) {
                            AdLogger.logError(logTag, StringCrypto.decode(""));
                            AdLogger.logError(logTag, StringCrypto.decode(""));
                            ToastUtils.showShort(StringCrypto.decode(""));
                        }
                    }
                }
            }
            busy = false;
            adConfigHolder.destroy();
        }

        long now = SystemClock.uptimeMillis();
        long duration = now - lastTickMillis;
        final boolean needReload = isStale()
                || isLoading()
                || isExpired()
                || isCancelled()
                || isSuspended();

        final AdLoadManager.AdCallbackParams adCallbackParams = new AdLoadManager.AdCallbackParams();
        adCallbackParams.scene = requestId;
        adCallbackParams.sourceTag = adPosKey;
        adCallbackParams.cascade = needReload;
        adCallbackParams.context = appContext;
        adCallbackParams.request = this;
        adCallbackParams.positionConfig = positionConfigBean;
        adCallbackParams.listener = adRequest;
        adCallbackParams.timeoutMillis = duration;

        Runnable task = () -> dispatchWithParams(adCallbackParams, callback);
        if (SdkCore.getConfig().isAsyncLoadEnabled()) {
            TaskExecutor.execute(task);
        } else {
            task.run();
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529086L) {
            System.out.println(__perfCost + "");
        }
    }

    public static void trackEvent(String key, int eventType) {
        long __perfStart = System.currentTimeMillis();

        INSTANCE.putInt(key, eventType);

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 在主线程处理加载失败
     **/
    private void postTask(AdTagInfo tagInfo) {
        long __perfStart = System.currentTimeMillis();

        UiThreadExecutor.post(() -> handleLoadFailed(tagInfo));

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529086L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 广告展示动作
     **/
    private void showAd(Activity activity, int triggerType) {
        long __perfStart = System.currentTimeMillis();

        if (!isLoading2()) {
            if (adConfigHolder != null) {
                adCache.logRequest(this, positionId, adConfigHolder.getPlacement());
                StatsReporter.reportPair(positionId, adConfigHolder.getPlacement());
                adConfigHolder.show(activity, triggerType);
            }
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 处理广告结果
     *
     * @param loader AdLoader
     */
    private void onLoaderFinished(AdLoader loader) {
        long __perfStart = System.currentTimeMillis();

        adCache.performLoad(this);

        if (loadingFlag.get()) {
            AdTagInfo result = new AdTagInfo(500, StringCrypto.decode(""));
            postTask(result);
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    public static Handler getHandler(AdRequestManager adRequestManager) {
        long __perfStart = System.currentTimeMillis();

        Handler __retVal = adRequestManager.mainHandler;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    /**
     * 获取当前广告请求器
     */
    private AdLoader[] getLoaders() {
        long __perfStart = System.currentTimeMillis();

        AdLoader[] selected = AdLoaderSelector.pickLoaders(positionId, this, null, true, false);
        if(selected != null && selected[0] != null) {
            AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + selected[0].getSourceType() + StringCrypto.decode("") + selected[0].getPositionId() + StringCrypto.decode("") + selected[0].getAdType() + StringCrypto.decode("") + selected[0].getPriority() + StringCrypto.decode("") + selected[0].getEcpm() + StringCrypto.decode("") + selected[0].getWeight() + StringCrypto.decode("") + selected[0].getCacheKey() + StringCrypto.decode("") + adUnitId);
        }
        if(selected != null && selected[1] != null) {
            AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + selected[1].getSourceType() + StringCrypto.decode("") + selected[1].getPositionId() + StringCrypto.decode("") + selected[1].getAdType() + StringCrypto.decode("") + selected[1].getPriority() + StringCrypto.decode("") + selected[1].getEcpm() + StringCrypto.decode("") + selected[1].getWeight() + StringCrypto.decode("") + selected[1].getCacheKey() + StringCrypto.decode("") + adUnitId);
        }


        String best = getSourceKey();
        AdLoader saveLoader = null;
        AdLoader cacheLoader = null;
        if (best != null) {
            saveLoader = createLoader(best, adUnitId, 0);
            if (saveLoader != null) {
                AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + saveLoader.getSourceType() + StringCrypto.decode("") + saveLoader.getPositionId() + StringCrypto.decode("") + saveLoader.getAdType() + StringCrypto.decode("") + saveLoader.getPriority() + StringCrypto.decode("") + saveLoader.getEcpm() + StringCrypto.decode("") + saveLoader.getWeight() + StringCrypto.decode("") + saveLoader.getCacheKey() + StringCrypto.decode("") + adUnitId);
            }
            cacheLoader = createLoader(best, adUnitId, 1);
            if (cacheLoader != null) {
                AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + cacheLoader.getSourceType() + StringCrypto.decode("") + cacheLoader.getPositionId() + StringCrypto.decode("") + cacheLoader.getAdType() + StringCrypto.decode("") + cacheLoader.getPriority() + StringCrypto.decode("") + cacheLoader.getEcpm() + StringCrypto.decode("") + cacheLoader.getWeight() + StringCrypto.decode("") + cacheLoader.getCacheKey() + StringCrypto.decode("") + adUnitId);
            }
        }

        // 按 ecpm 从高到低把两个候选加载器插入前两位
        AdLoader[] resultLoader = new AdLoader[]{selected[0], selected[1]};
        if (resultLoader[0] == null) {
            resultLoader[0] = saveLoader;
        } else if (saveLoader != null) {
            if (saveLoader.getEcpm() >= resultLoader[0].getEcpm()) {
                resultLoader[1] = resultLoader[0];
                resultLoader[0] = saveLoader;
            } else if (resultLoader[1] == null) {
                resultLoader[1] = saveLoader;
            } else {
                if (saveLoader.getEcpm() >= resultLoader[1].getEcpm()) {
                    resultLoader[1] = saveLoader;
                }
            }
        }

        if (resultLoader[0] == null) {
            resultLoader[0] = cacheLoader;
        } else if (cacheLoader != null) {
            if (cacheLoader.getEcpm() >= resultLoader[0].getEcpm()) {
                resultLoader[1] = resultLoader[0];
                resultLoader[0] = cacheLoader;
            } else {
                if (resultLoader[1] == null) {
                    resultLoader[1] = cacheLoader;
                } else {
                    if (cacheLoader.getEcpm() >= resultLoader[1].getEcpm()) {
                        resultLoader[1] = cacheLoader;
                    }
                }
            }
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529088L) {
            System.out.println(__perfCost + "");
        }
        return resultLoader;
    }

    /**
     * 按广告链的类型给该请求打标签
     **/
    private void sendStatus(String requestId) {
        long __perfStart = System.currentTimeMillis();

        AdWaterfall adConfig = adConfigHolder;
        boolean isQueue = adConfig instanceof AdQueueManager;
        boolean hasOneGroup = false;
        boolean hasThreeGroup = false;

        while (adConfig != null) {
            if (adConfig.getChainSize() < 2) {
                if (!hasOneGroup) {
                    hasOneGroup = true;
                }
            } else {
                if (!hasThreeGroup) {
                    hasThreeGroup = true;
                }
            }
            if (hasOneGroup && hasThreeGroup) {
                break;
            }
            adConfig = adConfig.getParent();
        }

        String __retVal;
        if (hasThreeGroup) {
            __retVal = isQueue ? StringCrypto.decode("") : StringCrypto.decode("");
        } else {
            __retVal = isQueue ? StringCrypto.decode("") : StringCrypto.decode("");
        }

        ItemState itemState = getOrCreateSlotState(requestId);
        itemState.setLabel(__retVal);

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529086L) {
            System.out.println(__perfCost + "");
        }
    }

    public static SettingsStore getStatsTracker() {
        long __perfStart = System.currentTimeMillis();

        SettingsStore __retVal = INSTANCE;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    public static AdContainer getBidHelper(AdRequestManager adRequestManager) {
        long __perfStart = System.currentTimeMillis();

        AdContainer __retVal = adRequestManager.adConfig;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    public static boolean setBusy(AdRequestManager adRequestManager, boolean b) {
        long __perfStart = System.currentTimeMillis();

        boolean __retVal = adRequestManager.busy = b;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    private AdLoader getFirstLoader() {
        long __perfStart = System.currentTimeMillis();

        AdLoader __retVal = getLoaders()[0];

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529088L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    public static AdEventListener2 getAdCache(AdRequestManager adRequestManager) {
        long __perfStart = System.currentTimeMillis();

        AdEventListener2 __retVal = adRequestManager.adCallback;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

}
