package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求管理类
 */
public class AdRequestManager {
    // 状态标志位
    private static final int FLAG_16 = 16;
    private static final int FLAG_4 = 4;
    private static final int FLAG_64 = 64;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_256 = 256;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    private static final int FLAG_128 = 128;
    private static final int FLAG_32 = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_8 = 8;
    private static final int FLAG_BIT_512 = 512;
    @Deprecated
    public static final String EMPTY_STRING = StringCrypto.decode("");
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private static final FlagStore FLAG_STORE = new FlagStore();
    private int statusCode;
    private long startTimeMillis;
    private AdWaterfall adWaterfall;
    private long lastRequestTime;
    private AdTask pendingTask;
    private boolean cacheHit;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean closed;
    private AdLoader cachedLoader;
    private long elapsedMs;
    public String requestId;
    private String sessionId;
    private String sourceTag;
    private LoadCallback2 configSource;
    private long lastTickMillis;
    private AdCache adCallback;
    private HighEcpmConfigHolder highEcpmConfigHolder;
    private boolean busy;
    private AdPositionController positionController;
    private String currentTag;
    private StringBuilder logBuffer;
    private List<AdListener5> pendingListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isReleased = new AtomicBoolean();
    /** 广告加载状态标志位，使用位运算管理多种状态 */
    private int flagBits = 0;
    private final Map<String, ItemState> loaderCache = new ConcurrentHashMap<>();
    private boolean hasShown = false;
    private AdLoader pendingLoader = null;
    private Context appContext;
    private final Handler mainHandler;
    private final String adPosKey;
    private final String positionId;
    private AdContainer adConfig;
    private AdRequest adRequest;
    private String logTag;
    private final AtomicBoolean loadingFlag;
    private final AdStrategy strategy;
    public volatile boolean isDestroyed;

    public AdRequestManager(Context contextRef, @NonNull AdRequest adRequest) {
        this(contextRef, adRequest, null, null);
    }

    public static void accessShowInternal(AdRequestManager manager, Activity activity, int i, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.showInternal(activity, i, bean);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    public static String getLogTag(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = manager.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static int setStatusCode(AdRequestManager manager, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.statusCode = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return i;
    }

    /**
     * 释放广告Loader资源
     */
    private void releaseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529088L) {
                System.out.println(l + "");
            }
            return;
        }
        loader.stopLoad();
        loader.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529088L) {
            System.out.println(l + "");
        }
    }

    public static String getCurrentTag(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = manager.currentTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return s;
    }

    private void postHandleHighEcpmConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRunner.submit(() -> handleHighEcpmConfig());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529087L) {
            System.out.println(l + "");
        }
    }

    public static String setSourceTag(AdRequestManager manager, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.sourceTag = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static void accessHandleLoadedAd(AdRequestManager manager, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.handleLoadedAd(bean, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 以相同的请求参数创建一个新的实例
     */
    public static AdRequestManager createCopy(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = manager.appContext;
        Context context1 = context == null ? SdkCore.getAppContext() : context;
        AdContainer container = manager.adConfig;
        AdContainer containerCopy = container != null ? container.copy() : null;
        AdRequestManager copy = new AdRequestManager(context1, manager.adRequest, containerCopy);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529086L) {
            System.out.println(l + "");
        }
        return copy;
    }

    public static LoadCallback2 getConfigSource(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadCallback2 callback = manager.configSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdStrategy getStrategy(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategy adStrategy = manager.strategy;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return adStrategy;
    }

    private void postTask(Runnable runnable, AdTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRunner.post(() -> runTask(task, runnable), false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    public static void accessReportLoadedAd(AdRequestManager manager, PositionConfigBean bean, AdLoader loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.reportLoadedAd(bean, loader, s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 重置加载标志位
     */
    private void resetLoadFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        flagBits = 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529086L) {
            System.out.println(l + "");
        }
    }

    public static void setPositionFlag(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        FLAG_STORE.put(s, z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    public static long getElapsedMs(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = manager.elapsedMs;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1742549529089L) {
            System.out.println(l1 + "");
        }
        return l;
    }

    /**
     * 按已保存的高价配置项回调加载结果，没有配置项时通知失败
     */
    private void handleHighEcpmItem() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String s = StatsReporter.newRequestId();
            getItemState(s).setRequestTime(lastRequestTime);
            if (highEcpmItem.isSuccess()) {
                new AdLoadListenerImpl(this, s).onConfigLoaded(highEcpmItem);
            } else {
                new AdLoadListenerImpl(this, s).onFailure(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdCache callback = adCallback;
            if (callback != null) {
                callback.onAdFailed(StringCrypto.decode(""));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    public static void accessDoLoad(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.doLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    private void postLoadWithConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean bean = PositionConfigCache.getConfig(positionId);
        String s = StatsReporter.newRequestId();
        TaskRunner.submit(() -> loadWithConfig(bean, s));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 销毁广告请求任务和资源
     */
    private void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.debug(logTag,
                this + StringCrypto.decode(""));
        isReleased.set(true);
        AdCache callback = adCallback;
        if (callback != null) {
            // 解除回调与当前实例的关联
            callback.bindManager(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdManager3.getInstance().contains(this)) {
                AdLog.debug(logTag,
                        this
                        + StringCrypto.decode(""));
            } else if (loader.canRelease()) {
                AdLog.debug(logTag,
                        this + StringCrypto.decode("") + loader);
                releaseLoader(loader);
            }
        }
        appContext = null;
        adConfig = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 按高价配置持有者中的配置项回调加载结果，没有配置项时通知失败
     */
    private void handleHighEcpmConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.debug(logTag,
                StringCrypto.decode(""));
        HighEcpmConfigHolder holder = highEcpmConfigHolder;
        if (holder != null && holder.getConfigItem() != null) {
            String s = StatsReporter.newRequestId();
            getItemState(s).setRequestTime(SystemClock.uptimeMillis());
            if (highEcpmConfigHolder.getConfigItem().isSuccess()) {
                new AdLoadListenerImpl(this, s)
                        .onConfigLoaded(highEcpmConfigHolder.getConfigItem());
            } else {
                new AdLoadListenerImpl(this, s)
                        .onFailure(-1,
                        highEcpmConfigHolder.getConfigItem().errorMsg);
            }
        } else {
            AdCache callback = adCallback;
            if (callback != null) {
                callback.onAdFailed(StringCrypto.decode(""));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    private void postHandleHighEcpmItem() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRunner.submit(() -> handleHighEcpmItem());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529087L) {
            System.out.println(l + "");
        }
    }

    /**
     * 上报广告位统计信息，未传入配置时按广告位标识查找
     */
    private void reportPositionStat(PositionConfigBean bean, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        StatParams params = new StatParams();
        AdContainer container = adConfig;
        if (container != null) {
            params.setSourceId(container.getSourceId());
            params.setPositionId(positionId);
            params.setOriginSourceId(adConfig.getSourceId());
            params.setSourceName(adConfig.getSourceName());
        }
        if (bean == null) {
            bean = PositionConfigCache.getConfig(positionId);
        }
        if (bean != null) {
            params.setCpAdPosId(bean.getCpAdPosId());
            params.setVAdPosId(bean.getVAdPosId());
            params.setVAdPosName(bean.getVadPosName());
            params.setAdPosName(bean.getAdPosName());
            params.setAdPositionType(bean.getAdPositionType());
            params.setAdPositionTypeName(bean.getAdPositionTypeName());
            params.setActionType(StringCrypto.decode(""));
            params.setActionCode(String.valueOf(i));
            params.setActionDesc(StringCrypto.decode(""));
            params.setStgId(bean.getStgId());
            params.setStgName(bean.getStgName());
            params.setCrowdId(bean.getCrowdId());
            params.setModuleId(bean.getModuleId());
            params.setModuleName(bean.getModuleName());
            params.setEcpmLimit(bean.getEcpmLimit());
            params.setSessionId(sessionId);
        }
        StatsReporter.report(params, getEcpmProvider(), 701,
                StringCrypto.decode(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529088L) {
            System.out.println(l + "");
        }
    }

    public static boolean isCacheHit(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = manager.cacheHit;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return z;
    }

    /**
     * 检查广告加载标志位
     */
    private boolean hasFlag(int flagBit) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = (flagBits & flagBit) == flagBit;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529086L) {
            System.out.println(l + "");
        }
        return z;
    }
}
