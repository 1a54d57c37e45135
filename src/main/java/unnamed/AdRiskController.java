/*
 * Decides whether to re-request ad positions once a risk score reaches a threshold. The threshold
 * is 500.0 unless the strategy config gives one. At or above it, the code POSTs for a list of
 * abnormal platforms and indexes that list by lower-cased platform name. It then scans the loader
 * sets of the tracker, registry, monitor and settings, marking each matching loader and collecting
 * it by ad unit id. Each collected loader that passes isLoadable gets a fresh AdRequestManager
 * started. A static flag is set on entry and cleared on the below-threshold return and at the end
 * of the response callback, so runs do not overlap.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdRiskController {

    /**
     * Shared by every caller because it is static; it stays true from the set in startRiskControl
     * until the fetch callback finishes, including the wait for the network response.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * score 不低于阈值时，拉取异常平台列表，并对命中的广告位重新发起请求
     */
    public static void startRiskControl(Context context, double score){
        long startTime = System.currentTimeMillis();
        // While a previous run is still waiting for its response, a new call is dropped rather
        // than queued, even if its score is higher.
        if (loading.get()){
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        loading.set(true);

        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

        // Fallback threshold, used only when no strategy config exists; for example, a score of
        // 480 with no config stops at the comparison below.
        double thresholdScore = 500.0;
        AdConfig.AdStrategy strategyConfig = AdPositionManager2.getInstance().getStrategyConfig();
        if (strategyConfig != null) {
            thresholdScore = strategyConfig.threshold;
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + thresholdScore);
        }

        // The comparison is strict, so a score equal to the threshold (500.0 against 500.0) goes
        // on to the fetch.
        if (score < thresholdScore) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + score + StringDecoder.decode("") + thresholdScore);
            // The flag must be cleared on this early return; otherwise every later call would be
            // dropped at the check above.
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The observer is invoked from the success or error listener of the fetch, so all
        // remaining work, including clearing the flag, happens there.
        fetchRiskPlatforms(new Observer<List<AbnormalParamResp.AbnormalParam>>() {
            @Override
            public void onChanged(List<AbnormalParamResp.AbnormalParam> riskPlatforms) {
                long startTime = System.currentTimeMillis();
                // A null list arrives on a network error, on a null or unparseable-to-null
                // response, or when the response has no platforms; each of these ends the run and
                // releases the flag.
                if (riskPlatforms == null || riskPlatforms.size() < 1) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    loading.set(false);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1742549528996L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                // Keys are lower-cased platform names, so the lookups in filterLoaders must also
                // lower-case; if two entries share a platform, the later one replaces the earlier.
                ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap = toPlatformMap(riskPlatforms);
                if (SdkCore.isDebugConfig()){
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(riskPlatformMap));
                }

                ArrayMap<String, AdLoader> needLoadMap = new ArrayMap<>();
                // All four scans fill the same map keyed by ad unit id, so when two sets hold a
                // loader with the same id, the set scanned later wins.
                filterLoaders(LoaderManager.getTracker().getLoaderSets(), riskPlatformMap, needLoadMap, StringDecoder.decode(""));
                filterLoaders(LoaderManager.getRegistry().getLoaderSets(), riskPlatformMap, needLoadMap, StringDecoder.decode(""));
                filterLoaders(LoaderManager.getMonitor().getLoaderSets(), riskPlatformMap, needLoadMap, StringDecoder.decode(""));
                filterLoaders(LoaderManager.getSettings().getLoaderSets(), riskPlatformMap, needLoadMap, StringDecoder.decode(""));

                // Loads are started before the flag is cleared, so a new call cannot begin while
                // loaders are still being dispatched.
                loadEligible(context, needLoadMap);

                loading.set(false);
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549528996L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528996L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 拉取风控信息列表
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // The request body is built by DeviceInfoUtils.buildSignature, and its first argument
        // depends on whether the environment mode is 0 or not.
        String requestUrl = DeviceInfoUtils.buildSignature(
                StringDecoder.decode(ServiceLocator.getService(EnvConfigService.class).getEnvMode() == 0 ? "" : ""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        HttpRequest request = (HttpRequest) JsonApiRequest.builder(SdkCore.getAppContext())
                .setBody(requestUrl)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // The list stays null unless the response is present and fastjson yields a
                        // non-null object, so the observer always receives either a list or null.
                        List<AbnormalParamResp.AbnormalParam> list = null;
                        if (response != null){
                            if (SdkCore.isDebugConfig()){
                                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + response.toString());
                            }
                            AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                            if (resp != null) {
                                list = resp.getRiskPlatforms();
                            }
                        }
                        if (observer != null){
                            // The observer is called exactly once per response, and
                            // startRiskControl relies on this to reset the loading flag.
                            observer.onChanged(list);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1742549528996L) {
                            System.out.println(elapsed + "");
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        if (observer != null){
                            // Errors are reported as a null list, which the observer treats like
                            // an empty result and uses to release the flag.
                            observer.onChanged(null);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1742549528996L) {
                            System.out.println(elapsed + "");
                        }
                    }
                })
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new AdRetryPolicy(15000, 3, 1.0F))
                .build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528996L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告
     */
    private static void loadAd(Context context, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader is skipped silently, without logging.
        if (context == null || adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode(""));

        // A new AdRequest for the loader's position id is started with its own AdRequestManager,
        // separate from the manager the loader already holds, which isLoadable only inspects.
        AdRequest adRequest = new AdRequest(adLoader.getPositionId());
        new AdRequestManager(context, adRequest).start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528996L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载代码位信息
     */
    private static void loadEligible(Context context, ArrayMap<String, AdLoader> needLoadMap) {
        long startTime = System.currentTimeMillis();
        // Nothing to load when filterLoaders matched no loader in any of the four scans.
        if (needLoadMap == null || needLoadMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Collection<String> keySet1 = needLoadMap.keySet();
        // Each entry is checked independently; a rejection by isLoadable skips only that position
        // and the loop continues.
        for (String positionId : keySet1) {
            AdLoader loader1 = needLoadMap.get(positionId);
            if (loader1 == null) {
                continue;
            }
            boolean load = isLoadable(loader1);
            if (!load) {
                continue;
            }
            loadAd(context, loader1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528996L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 判断是否满足需要加载的条件
     */
    private static boolean isLoadable(AdLoader loader) {
        // Each check below rejects on the first hit, in this order: missing manager, cancelled,
        // suspended, rewarded, tracker already holding the position, registry match, monitor
        // entry, settings loader. Only a loader that clears all of them returns true.
        long startTime = System.currentTimeMillis();

        if (loader == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        AdRequestManager manager = loader.getRequestManager();
        if (manager == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (manager.isCancelled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (manager.isSuspended()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (manager.isRewarded()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // A tracker loader already registered for the manager's position id blocks a new load.
        if (LoaderManager.getTracker().getSingleLoader(manager.getPositionId()) != null){
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // The registry lookup by status code applies only when no current request is in flight; if
        // getCurrentRequest() is non-null and isRequesting() is true, this check is skipped
        // entirely.
        if (!(manager.getCurrentRequest() != null && manager.getCurrentRequest().isRequesting())
                && LoaderManager.getRegistry().find(manager.getStatusCode(), true) != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // A monitor entry found from the manager's state label, log tag and slot id blocks the
        // load.
        if (LoaderManager.getMonitor().findEntry(manager.getStateLabel(), manager.getLogTag(), manager.getSlotId(), true) != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // A settings loader registered under the manager's state code also blocks the load.
        if (LoaderManager.getSettings().getSingleLoader(manager.getStateCode()) != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528996L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * 转平台号映射表
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> riskPlatforms) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> needFetchMap = new ArrayMap<>();
        // Each platform name is dereferenced and lower-cased directly, so every entry is expected
        // to carry a non-null platform.
        for (AbnormalParamResp.AbnormalParam riskPlatform : riskPlatforms) {
            needFetchMap.put(riskPlatform.getPlatform().toLowerCase(), riskPlatform);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528996L) {
            System.out.println(elapsed + "");
        }
        return needFetchMap;
    }

    /**
     * Walks every slot in every set and keeps a loader only if all hold: its platform is listed,
     * its ad id matches, its ad type matches, its eCPM is above the platform's, and it passes the
     * bidding rule. Each kept loader is marked and stored in adLoaderArrayMap; the label appears
     * only in the log lines.
     */
    private static void filterLoaders(Collection<? extends SortedSet<LoaderSlot>> allSets,
                               ArrayMap<String, AbnormalParamResp.AbnormalParam> platformRiskMap,
                               ArrayMap<String, AdLoader> adLoaderArrayMap,
                               String label) {
        long startTime = System.currentTimeMillis();
        // A missing or empty collection is logged and leaves the output map unchanged, so the
        // other scans still run.
        if (allSets == null || allSets.isEmpty()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528996L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (SortedSet<LoaderSlot> entrySet : allSets) {
            if (entrySet == null) {
                continue;
            }
            for (LoaderSlot slot : entrySet) {
                if (slot == null) {
                    continue;
                }
                AdLoader loader = slot.adLoader;
                if (loader == null) {
                    continue;
                }
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode("") + slot.toString());

                String platformKey;

                // Loaders without an ad source are looked up under a fixed decoded key instead of
                // a source name.
                if (loader.getAdSource() != null) {
                    platformKey = loader.getAdSource().getSourceName();
                } else {
                    platformKey = StringDecoder.decode("");
                }

                // The lookup is case-insensitive on the loader side only because the map keys were
                // already lower-cased in toPlatformMap.
                if (!platformRiskMap.containsKey(platformKey.toLowerCase())){
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode("") + platformKey + StringDecoder.decode("") + platformRiskMap.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam abnormalParam = platformRiskMap.get(platformKey.toLowerCase());
                // Guards against a platform key that is present but mapped to null.
                if (abnormalParam == null){
                    continue;
                }

                // The entry matches if its adIds contain either one fixed decoded value or the
                // loader's own ad id; only when both are absent is the loader skipped.
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode("")) && !abnormalParam.getAdIds().contains(loader.getAdId())) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode("") + loader.getAdId());
                    continue;
                }

                // A value of -99 in adPosTypes matches every ad type; otherwise the loader's exact
                // type must be listed.
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(loader.getAdType())){
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode("") + loader.getAdType());
                    continue;
                }

                // Only loaders whose eCPM is strictly above the platform's value are kept. For
                // example, with a platform eCPM of 10, a loader at 10 is skipped and one at 12 is
                // kept.
                if (abnormalParam.getEcpm() >= loader.getEcpm()){
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + abnormalParam.getEcpm());
                    continue;
                }

                // Bidding and backup loaders are excluded unless the platform entry sets
                // includeBid.
                if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isBackup())){
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode(""));
                    continue;
                }

                String adUnitId;
                // The map key falls back to the position id when the ad unit id is null or empty.
                if (TextUtils.isEmpty(loader.getAdUnitId())){
                    adUnitId = loader.getPositionId();
                } else {
                    adUnitId = loader.getAdUnitId();
                }

                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + label + StringDecoder.decode("") + adUnitId);

                // The loader is marked and its status changed here, before isLoadable runs, so a
                // loader later rejected in loadEligible still keeps these values.
                loader.setFiltered(true);
                loader.setStatus(2);
                // A later match with the same ad unit id replaces the earlier loader in the map.
                adLoaderArrayMap.put(adUnitId, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528996L) {
            System.out.println(elapsed + "");
        }
    }
}
