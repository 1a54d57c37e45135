/*
 * Loads ad position configuration from a preset holder or the server and hands it to the caller's
 * LoadCallback2, and also fetches high-eCPM pool configs, preload settings and a
 * product-to-position id map. For a position load, loadPosition picks the source. A successful
 * bean goes through loadAndDeliver, which may swap in a cached bean, wraps the caller's callback
 * so the result is cached, and passes it to deliverBean, which copies position-level fields onto
 * every item. Failures go to handleLoadError, which may deliver a cached or preset fallback tagged
 * with the code and message from toErrorPair. High-eCPM and preload JSON is parsed through
 * TaskExecutor and the result is posted back through TaskExecutor2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * manager to another thread.
     */
    private static volatile AdConfigManager instance;
    private final AdConfigFetcher2 configApi;
    private final StrategyCache strategyCache;
    private final Context context;
    private static final String emptyText = StringCrypto.decode("");

    private AdConfigManager(Context appCtx) {
        // Keeps only the application context, so the singleton does not hold on to the Context
        // that was passed in.
        this.context = appCtx.getApplicationContext();
        this.configApi = new AdConfigFetcher2(this.context);
        this.strategyCache = new StrategyCache();
    }

    /**
     * Static bridge that lets the anonymous callback in loadAndDeliver call the private
     * validateBean.
     */
    public static boolean isEligible(AdConfigManager mgr, Snapshot snap, PositionConfigBean bean) {
        return mgr.validateBean(snap, bean);
    }

    /**
     * Pool beans have no position of their own, so the pool id stands in for both the cp and v
     * position ids and the pool name for the position name. Items then get a null product id and
     * the pool id as position id. A null list is skipped.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> list) {
        if (list != null) {
            for (PositionConfigBean pb : list) {
                pb.setCpAdPosId(pb.getAdPoolId());
                pb.setVAdPosId(pb.getAdPoolId());
                pb.setAdPosName(pb.getAdPoolName());
                propagateBeanToItems(null, pb.getAdPoolId(), pb, pb.getAdConfig());
                propagateBeanToItems(null, pb.getAdPoolId(), pb, pb.getBidConfigs());
            }
        }
    }

    /**
     * Copies position-level settings onto each ad or bid item, overwriting whatever the item held,
     * so each item carries them on its own. The bean's show limit becomes the item's max show
     * count. A null or empty list changes nothing.
     */
    private void propagateBeanToItems(String prodId,
                                      String posTitle,
                                      PositionConfigBean bean,
                                      List<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) return;
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(bean.getVAdPosId());
            item.setVadPosName(bean.getVadPosName());
            item.setAdProductID(prodId);
            item.setAdPositionID(posTitle);
            item.setStgId(bean.getStgId());
            item.setStgName(bean.getStgName());
            item.setCrowdId(bean.getCrowdId());
            item.setModuleId(bean.getModuleId());
            item.setModuleName(bean.getModuleName());
            item.setCpAdPosId(bean.getCpAdPosId());
            item.setAdPosName(bean.getAdPosName());
            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            item.setMaxShowCount(bean.getShowLimit());
            item.setEcpmLimit(bean.getEcpmLimit());
            item.setMuted(bean.getMuted());
            item.setIp(bean.getIp());
            item.setAutoStrategyId(bean.getAutoStrategyId());
            item.setAutoStrategyType(bean.getAutoStrategyType());
            item.setBidStrategyType(bean.getBidStrategyType());
            item.setUsePresetCache(bean.isUsePresetCache());
            item.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
    }

    /**
     * The context matters only on the first call. Later calls return the existing instance and
     * ignore ctx.
     */
    public static AdConfigManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(ctx);
                }
            }
        }
        return instance;
    }

    private void dispatchHighEcpmResponse(BidCallback<HighEcpmPositionConfigBean> cb, JSONObject resp) {
        // Moves fastjson parsing of the response onto TaskExecutor instead of the thread that
        // delivered it.
        TaskExecutor.execute(() -> parseHighEcpmJson(resp, cb));
    }

    private void handleLoadError(Snapshot snap, VolleyError error) {
        PositionConfigBean fallback = null;
        // A NoConnectionError skips every fallback lookup and goes straight to reporting failure.
        if (!(error instanceof NoConnectionError)) {
            // Fallbacks are tried only when the snapshot has no enabled values: first the cached
            // config for the title, then AdConfigManager2's result for the title with 0. With
            // enabled values the error is only logged.
            if (!snap.hasEnabledValues()) {
                fallback = AdConfigCache.getPositionConfig(snap.getTitle());
                if (fallback != null) {
                    AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
                } else {
                    String msg = StringCrypto.decode("") + error.getClass().getSimpleName();
                    AdLogger.log(StringCrypto.decode(""), msg);
                    AdConfigManager2 pos = AdConfigManager2.getInstance();
                    PositionConfigHolder holder = pos.getPositionResult(snap.getTitle(), 0);
                    fallback = holder.getBean();
                    if (fallback == null) {
                        AdLogger.log(StringCrypto.decode(""),
                                StringCrypto.decode("") + snap.getTitle() + StringCrypto.decode(""));
                    }
                }
            } else {
                String msg = StringCrypto.decode("") + error;
                AdLogger.error(StringCrypto.decode(""), msg);
            }
        }

        // Computed for both outcomes: it becomes the fallback's local-strategy reason or the
        // failure code and message.
        Pair<Integer, String> pair = toErrorPair(error);

        if (fallback != null) {
            // The fallback is flagged as a local cache config, and its reason joins code and
            // message, e.g. a TimeoutError gives 500 and its fixed text. After delivery it is also
            // stored as the title's fallback config.
            fallback.setLocalCacheConfig(true);
            fallback.setUseLocalStgReason(pair.first + StringCrypto.decode("") + pair.second);
            deliverBean(snap, snap.getDetail(), fallback);
            AdConfigCache.putFallbackPositionConfig(snap.getTitle(), fallback);
        } else if (snap.getDetail() != null) {
            snap.getDetail().onFailure(pair.first, pair.second);
        }
    }

    /**
     * Maps an error to a code and message: YGServerError keeps its server code, ParseError gives
     * -500 with the stack trace appended, TimeoutError gives 500, NoConnectionError gives -500,
     * and anything else gives -1. Timeout and no-connection replace the class-and-message text
     * with a fixed string.
     */
    private Pair<Integer, String> toErrorPair(VolleyError error) {
        int code;
        String msg;
        String errorDetail;
        msg = error.getClass().getSimpleName() + StringCrypto.decode("") + error.getMessage();

        if (error instanceof YGServerError) {
            code = ((YGServerError) error).getErrorCode();
            msg = StringCrypto.decode("") + msg;
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder(StringCrypto.decode(""));
            for (StackTraceElement elem : error.getStackTrace()) {
                sb.append(StringCrypto.decode("")).append(elem.toString());
            }
            errorDetail = sb.toString();
            msg = msg + errorDetail;
            code = -500;
        } else if (error instanceof TimeoutError) {
            code = 500;
            msg = StringCrypto.decode("");
        } else if (error instanceof NoConnectionError) {
            code = -500;
            msg = StringCrypto.decode("");
        } else {
            code = -1;
        }

        return new Pair<>(code, msg);
    }

    // True only when neither a preset strategy, a preset cache nor an unusable bid strategy applies.
    private boolean validateBean(Snapshot snap, PositionConfigBean bean) {
        boolean shouldUpdate = true;
        boolean bidError = false;

        // A bid-strategy bean counts as unusable when the snapshot has null or zero values, so
        // such a bean yields false.
        if (bean.isBidStrategy() && (snap.getValues() == null || snap.getValues().size() == 0)) {
            bidError = true;
        }

        boolean usePreStg = bean.isUsePreStg();

        boolean presetFlag = bean.isUsePresetCache();

        if (usePreStg || bidError || presetFlag) {
            shouldUpdate = false;
        }

        // Only the preset-strategy and bid cases are logged. A rejection caused by the preset
        // cache flag alone writes nothing.
        if (AdLogger.isEnabled() && !shouldUpdate) {
            if (usePreStg) {
                String logMsg = StringCrypto.decode("")
                        + snap.getTitle()
                        + StringCrypto.decode("");
                AdLogger.log(StringCrypto.decode(""), logMsg);
            } else if (bidError) {
                String logMsg = StringCrypto.decode("")
                        + snap.getTitle()
                        + StringCrypto.decode("");
                AdLogger.log(StringCrypto.decode(""), logMsg);
            }
        }

        return shouldUpdate;
    }

    private void deliverBean(Snapshot snap, LoadCallback2 cb, PositionConfigBean bean) {
        // Remote sync is enabled for algorithm-strategy beans before the callback check, so it
        // happens even when cb is null.
        if (bean != null && bean.isAlgStrategy()) {
            SyncManager.getInstance().enableRemote();
        }

        if (cb == null) {
            return;
        }

        // A null or empty bean ends as failure code -1, and onConfigLoaded is not called.
        if (bean == null || bean.isEmpty()) {
            cb.onFailure(-1, StringCrypto.decode(""));
            return;
        }

        // A missing ip is filled from AdPositionManager2's config key before propagation, so every
        // item receives a non-empty value from that source.
        if (TextUtils.isEmpty(bean.getIp())) {
            bean.setIp(AdPositionManager2.getInstance().getConfigKey());
        }

        // Unlike pool configs, position items get the snapshot's note as product id and its title
        // as position id.
        propagateBeanToItems(snap.getNote(), snap.getTitle(), bean, bean.getAdConfig());
        propagateBeanToItems(snap.getNote(), snap.getTitle(), bean, bean.getBidConfigs());
        cb.onConfigLoaded(bean);
    }

    private void parseHighEcpmJson(JSONObject resp, BidCallback<HighEcpmPositionConfigBean> cb) {
        HighEcpmPositionConfigBean bean = JSON.parseObject(resp.toString(), HighEcpmPositionConfigBean.class);

        if (bean != null) {
            // All four pool lists get the same id and name filling. Null lists are skipped inside
            // fillPoolConfigs.
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }

        // Posted even when parsing returned null, so onSuccess can receive null here rather than
        // onFail.
        TaskExecutor2.post(() -> cb.onSuccess(bean));
    }

    private void loadAndDeliver(Snapshot snap, PositionConfigBean bean) {
        // Runs before any choice between beans, for server and preset beans alike. Only positive
        // position types are registered in SynchronizedSets.
        AdConfigCache.mark(snap.getTitle());
        if (bean.getAdPositionType() > 0) {
            SynchronizedSets.addId(bean.getAdPositionType());
        }

        // Cleared here because this path always starts from a fresh or preset bean, not an error
        // fallback.
        bean.setLocalCacheConfig(false);

        PositionConfigBean localBean = null;
        // When the bean asks for the preset strategy, a cached config for the title replaces it if
        // one exists. Otherwise the incoming bean is delivered unchanged.
        if (bean.isUsePreStg()) {
            String logMsg = StringCrypto.decode("") + snap.getTitle();
            AdLogger.log(StringCrypto.decode(""), logMsg);
            localBean = AdConfigCache.getPositionConfig(snap.getTitle());
            if (localBean != null) {
                if (SdkCore.isDebugConfig()) {
                    AdLogger.log(StringCrypto.decode(""),
                            StringCrypto.decode("") + JSON.toJSONString(localBean));
                }

                localBean.setUseLocalStgReason(StringCrypto.decode(""));
            }
        }

        // Wraps the snapshot's callback: beans that pass isEligible are saved as the primary
        // cached config, others only as the fallback config. Then the bean is forwarded.
        LoadCallback2 wrapCallback = new LoadCallback2() {
            @Override
            public void onFailure(int code, String msg) {
                if (snap.getDetail() != null) {
                    snap.getDetail().onFailure(code, msg);
                }
            }

            @Override
            public void onConfigLoaded(PositionConfigBean cfg) {
                if (cfg != null) {
                    if (isEligible(AdConfigManager.this, snap, cfg)) {
                        AdLogger.log(StringCrypto.decode(""),
                                StringCrypto.decode("") + snap.getTitle() + StringCrypto.decode(""));
                        AdConfigCache.savePositionConfig(snap.getTitle(), cfg);
                    } else {
                        AdConfigCache.putFallbackPositionConfig(snap.getTitle(), cfg);
                    }
                }
                if (snap.getDetail() != null) {
                    snap.getDetail().onConfigLoaded(cfg);
                }
            }
        };

        // The bean actually delivered, and later cached by the wrapper, is the local one whenever
        // it was found.
        deliverBean(snap, wrapCallback, localBean != null ? localBean : bean);
    }

    /**
     * A response without the expected array and every network error both end in onFail(null). The
     * array is parsed with fastjson on the thread that delivered the response.
     */
    public void fetchAdProdIdMap(final BidCallback<List<AdProdID2PosAdIDBean>> cb) {
        configApi.postJsonRequest(new Callbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject r) {
                JSONArray arr = r.optJSONArray(StringCrypto.decode(""));
                if (arr == null) {
                    cb.onFail(null);
                } else {
                    cb.onSuccess(JSON.parseArray(arr.toString(), AdProdID2PosAdIDBean.class));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                cb.onFail(null);
            }
        });
    }

    /**
     * Errors are reported with only the error's message. Successful responses take the threaded
     * parse path in dispatchHighEcpmResponse.
     */
    public void fetchHighEcpmConfig(final BidCallback<HighEcpmPositionConfigBean> cb) {
        configApi.postConfigRequest(
                resp -> dispatchHighEcpmResponse(cb, resp),
                err -> cb.onFail(err.getMessage())
        );
    }

    public void fetchPreLoadConfig(final BidCallback<PreLoadBean> cb) {
        configApi.postDefaultRequest(
                resp -> TaskExecutor.execute(() -> {
                    // A null parse result is reported as failure with a fixed message, posted
                    // through TaskExecutor2 like the success case.
                    PreLoadBean bean = JSON.parseObject(resp.toString(), PreLoadBean.class);
                    TaskExecutor2.post(() -> {
                        if (bean != null) {
                            cb.onSuccess(bean);
                        } else {
                            cb.onFail(StringCrypto.decode(""));
                        }
                    });
                }),
                e -> cb.onFail(e.getMessage())
        );
    }

    public void loadPosition(Snapshot snap) {
        Callbacks.ResponseListener<PositionConfigBean> success = (bean) -> {
            loadAndDeliver(snap, bean);
        };

        Callbacks.ErrorListener fail = (err) -> {
            handleLoadError(snap, err);
        };

        AdLogger.log(StringCrypto.decode(""),
                StringCrypto.decode(""));

        AdConfigManager2 mgr2 = AdConfigManager2.getInstance();
        // The holder decides whether a preset config is used. The snapshot's enabled flag is
        // passed to AdConfigManager2 with the title.
        PositionConfigHolder holder = mgr2.getPositionConfig(snap.getTitle(), snap.isEnabled());

        // Use the preset config when one is available, otherwise request it from the server.
        PositionConfigBean mergedBean;
        if (holder.enabled && (mergedBean = holder.getBean()) != null) {
            AdLogger.log(StringCrypto.decode(""),
                    StringCrypto.decode("") + snap.getTitle() + StringCrypto.decode(""));

            mergedBean.setUseLocalStgReason(StringCrypto.decode(""));
            // The preset-cache flag makes validateBean return false, so the wrapper in
            // loadAndDeliver stores this bean only as the fallback config, never as the primary
            // cached one.
            mergedBean.setUsePresetCache(true);
            success.onResponse(mergedBean);
        } else {
            // The server request feeds the same success handler, or handleLoadError on failure.
            configApi.fetchAdConfig(snap, success, fail);
        }
    }
}
