package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求统一管理类
 */
public class AdRequestManager {
    @Deprecated
    public static final String LEGACY_KEY = StringCrypto.decode("");
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;

    public String requestId;
    private AdLoaderManager2 adSlot;
    private AdPoolItemWrapper adNotifier;
    private Context appContext;
    private final String positionId;
    private String adUnitId;
    private String vAdPosId;
    private AdContainer adConfig;
    private AdRequest adRequest;
    private final AdPositionController adCache;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String logTag;
    private StringBuilder logBuffer;
    private List<AdListener5> pendingListeners = new CopyOnWriteArrayList<>();
    private AdStrategy clock;
    private int adPositionType;
    private final AtomicBoolean isCompleted = new AtomicBoolean();
    private LoadCallback2 configSource;
    private AdEventListener2 adCallback;
    private int flagBits = 0;
    private boolean cacheHit;
    private boolean hasShown = false;
    private AdLoader cachedLoader;

    public AdLoader chooseBestLoader(boolean isAllEnabled, boolean isUseCache) {
        long time1 = System.currentTimeMillis();

        // 获取各候选加载器所需的标识
        String positionKey = getPositionId();
        String area = getStatusCode();
        String subArea = getStateLabel();
        String hashKey = getStateCode();
        List<AdLoader> loaders = new ArrayList<>();

        if (isAllEnabled) {
            loaders.add(LoaderManager.getTracker().findLoader(area, isUseCache));
        }

        loaders.add(LoaderManager.getMonitor().fetchLoader(subArea, getLogTag(), getSlotId(), isUseCache));
        loaders.add(LoaderManager.getSettings().loadLoader(positionKey, isUseCache));

        // 检查广告是否允许加载
        PositionConfigBean numPositionConfig = AdConfigCache.getPositionBeanOrCached(positionId);
        boolean isAllow = BottomAdPoolManager.getInstance().isAdAllowed(positionId, numPositionConfig);

        if (isAllow) {
            loaders.add(LoaderManager.getRegistry().lookupLoader(hashKey));
        }

        // 排序后取第一个加载器
        Collections.sort(loaders, new LoaderPriorityComparator());

        AdLoader loader = loaders.get(0);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
        return loader;
    }

    public String getPositionId() {
        long time1 = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String result = positionId;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        } else {
            String result = vAdPosId;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public Double getBidLimitEcpm() {
        long time1 = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return null;
        } else {
            Double result = highEcpmItem.bidLimitEcpm;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public String getSourceKey() {
        long time1 = System.currentTimeMillis();
        String result = requestId;
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public void increaseShowCount(String enumInfo) {
        long time1 = System.currentTimeMillis();
        AdSlotState slotWrapper = getOrCreateSlotState(enumInfo);
        slotWrapper.setWeight(slotWrapper.getWeight() + 1);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529087L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public boolean isLoading2() {
        long time1 = System.currentTimeMillis();
        boolean result = isCompleted.get();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    @Deprecated
    public void showDeprecatedToast() {
        long time1 = System.currentTimeMillis();
        if (SdkCore.isDebugConfig()) {
            Toast.makeText(appContext, StringCrypto.decode(""), Toast.LENGTH_SHORT).show();
        }

        AdPositionController cache = adCache;
        AdContainer sampleData = adConfig;
        String primaryKey = sampleData != null ? sampleData.getAdId() : null;
        cache.prepareForPos(primaryKey);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529089L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void increaseClickCount(String enumInfo) {
        long time1 = System.currentTimeMillis();
        AdSlotState slotWrapper = getOrCreateSlotState(enumInfo);
        slotWrapper.setLevel(slotWrapper.getLevel() + 1);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public boolean checkPositionEnabled(String enumInfo) {
        long time1 = System.currentTimeMillis();
        AdSlotState slotWrapper = getOrCreateSlotState(enumInfo);
        boolean result = slotWrapper.isEnabled();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public Double getEcpm() {
        long time1 = System.currentTimeMillis();
        if (clock == null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return null;
        } else {
            Double result = clock.getValue();
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public void applyPositionConfig(String enumInfo, EntryFinder.AdSettingEntry positionWrapper) {
        long time1 = System.currentTimeMillis();
        if (positionWrapper == null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return;
        } else {
            AdSlotState slotWrapper = getOrCreateSlotState(enumInfo);
            AdPositionConfig enumData = slotWrapper.getHolder();
            if (enumData != null) {
                enumData.setSubtitle(positionWrapper.code);
                enumData.setKeyword(positionWrapper.title);
                enumData.setPrice(positionWrapper.offset);
                enumData.setScale(positionWrapper.start);
                enumData.setCategory(positionWrapper.key);
                enumData.setLevel(2);
                if (enumData.getItemIndex() > 0) {
                    enumData.setLevel(enumData.getItemIndex());
                } else {
                    enumData.setLevel(2);
                }
                Catalog.Batch firstPageList = positionWrapper.group;
                if (null != firstPageList) {
                    enumData.setPageSize(firstPageList.getIndex());
                    enumData.setBatchInfo(firstPageList.getTotal(), firstPageList.getRank());
                }
            }
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
        }
    }

    public void addListener(AdListener5 listener) {
        long time1 = System.currentTimeMillis();
        pendingListeners.add(listener);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void showCachedAd(Activity activity, int adSource) {
        long time1 = System.currentTimeMillis();
        if (isLoading2() || flagBits == 0) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return;
        }

        // 获取广告位配置
        PositionConfigBean configWrapper = AdConfigCache.getPositionBeanOrCached(positionId);
        if (configWrapper != null) {
            AdLogger.log(logTag, StringCrypto.decode("") + positionId);
            showAdAtPosition(activity, adSource, configWrapper);
        } else {
            configSource = new LoadCallback2() {
                @Override
                public void onFailure(int code, String msg) {
                    long time1 = System.currentTimeMillis();
                    if (AdRequestManager.accessAdCallback(AdRequestManager.this) != null) {
                        AdTagInfo tagInfo = new AdTagInfo();
                        tagInfo.setTagId(code);
                        tagInfo.setTagName(msg);
                        AdRequestManager.accessAdCallback(AdRequestManager.this).reportError(tagInfo);
                    }
                    long time2 = System.currentTimeMillis();
                    if ((time2 - time1) > 1742549529082L) {
                        System.out.println((time2 - time1) + "");
                    }
                }

                @Override
                public void onConfigLoaded(PositionConfigBean config) {
                    long time1 = System.currentTimeMillis();
                    showAd(AdRequestManager.this, activity, adSource, config);
                    long time2 = System.currentTimeMillis();
                    if ((time2 - time1) > 1742549529082L) {
                        System.out.println((time2 - time1) + "");
                    }
                }
            };
            if (cacheHit) {
                AdLogger.log(logTag, StringCrypto.decode("") + positionId);
                configSource.onFailure(701, StringCrypto.decode(""));
            } else {
                AdLogger.log(logTag, StringCrypto.decode("") + positionId);
            }
        }
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void resetAndRelease() {
        long time1 = System.currentTimeMillis();
        resetLoadFlags();
        addStatusFlag(FLAG_2);
        requestAd2();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void resetAll() {
        long time1 = System.currentTimeMillis();
        resetLoadFlags();
        addStatusFlag(512);
        addStatusFlag(FLAG_2);
        requestAd2();

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void copyLoaderInfo(String enumInfo, AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        AdSlotState slotWrapper = getOrCreateSlotState(enumInfo);
        AdPositionConfig adDataContainer = adLoader.getConfig();
        AdPositionConfig enumData = slotWrapper.getHolder();
        if (enumData != null) {
            enumData.setLegacyToken(adDataContainer.getLegacyId());
            enumData.setNote(adDataContainer.getAddress());
            enumData.setReferer(adDataContainer.getAuthor3());
            enumData.setContentKey(adDataContainer.getLocale());
            enumData.setLoadFactor(adDataContainer.getScore3());
            enumData.setWeight(adDataContainer.getResolvedValue());
            enumData.setCached(adDataContainer.isCached());
        }

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public AdLoaderManager2 getAdSource() {
        long time1 = System.currentTimeMillis();
        if (adSlot != null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return adSlot;
        } else {
            if (isCancelled()) {
                adSlot = LoaderManager.createTracker(requestId);
            } else if (isSuspended()) {
                adSlot = LoaderManager.createRegistry(requestId);
            } else {
                adSlot = LoaderManager.createSettings(requestId);
            }

            AdLoaderManager2 result = adSlot;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public String getAppTag() {
        long time1 = System.currentTimeMillis();
        String result = adUnitId;
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529089L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public void closeAndReset() {
        long time1 = System.currentTimeMillis();
        AdLogger.log(logTag, this + StringCrypto.decode(""));
        resetLoadFlags();
        addStatusFlag(FLAG_1);
        requestAd2();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public boolean isLoaderReady() {
        long time1 = System.currentTimeMillis();
        boolean result = getLoader() != null && getLoader().isReady();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public void setLoaderInfo(String enumInfo, AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        getAdSource().bindLoader(enumInfo, adLoader);

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void setCachedFlag(String enumInfo, boolean cached) {
        long time1 = System.currentTimeMillis();
        AdSlotState slotWrapper = getOrCreateSlotState(enumInfo);
        AdPositionConfig enumData = slotWrapper.getHolder();
        enumData.setForceRefresh(cached);

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529087L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void onAdDismissed() {
        long time1 = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClosed();
        }

        AdLoader manager = getLoader();
        if (manager != null && manager.canRelease()) {
            releaseLoader(manager);
        }
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    /**
     * 加载广告
     *
     * @param activity Activity对象
     */
    public void loadAd(Activity activity) {
        long time1 = System.currentTimeMillis();
        loadAndShow(activity, -1, null);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    /**
     * 构造方法，初始化广告请求管理器
     *
     * @param context  上下文
     * @param request  广告请求对象
     * @param settings 广告容器对象
     */
    public AdRequestManager(Context context, @NonNull AdRequest request, AdContainer settings) {
        this(context, request, settings, null);
    }
}
