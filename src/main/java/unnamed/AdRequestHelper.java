/*
 * Runs a staged bid-and-replace flow for an ad loader. doPreload puts an existing loader and its
 * position config through a chain of gates, sends a bid request whose body comes from buildAdJson,
 * and on a usable bid response creates a new loader and swaps it into the loader sets held by the
 * request manager and by LoaderManager's registry, tracker, monitor and settings. Each gate either
 * ends the run through reportStep with its stage code or appends that code and its elapsed time to
 * one shared StringBuilder, so the final event carries the timeline of passed stages.
 * collectMatchingLoaders finds the loaders to displace, and processLoaderList marks them replaced
 * and binds the new loader into the right cache.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

public class AdRequestHelper {
	/**
	 * Stage codes passed to reportStep and appended to the timeline string. Some values repeat
	 * across names: 1 is STAGE_CONFIG_READY and STAGE_SUCCESS, 2 is STAGE_POST_LOAD and
	 * STAGE_ATTACHED, 3 is STAGE_PARSE_RESULT and STAGE_SHOW_RESULT, and 4 is STAGE_REQUEST_SENT
	 * and STAGE_CHECK_LOADED. The values 1 to 4 also serve as the return statuses of
	 * collectMatchingLoaders, and reportStep treats any stage equal to 1 as success.
	 */
	public static final int STAGE_CONFIG_READY = 1;
	public static final int STAGE_REQUEST_SENT = 4;
	public static final int STAGE_POST_LOAD = 2;
	public static final int STAGE_PARSE_RESULT = 3;
	public static final int STAGE_SHOW_RESULT = 3;
	public static final int STAGE_NO_AD = 5;
	public static final int STAGE_CACHE_HIT = 6;
	public static final int STAGE_BUILD_INFO = 7;
	public static final int STAGE_PLATFORM_CHECK = 8;
	public static final int STAGE_LOAD_CALLBACK = 9;
	public static final int STAGE_ATTACHED = 2;
	public static final int STAGE_SUCCESS = 1;
	public static final int STAGE_CHECK_LOADED = 4;
	public static final int STAGE_EXPIRED = 21;
	public static final int STAGE_PRELOAD_START = 22;
	public static final int STAGE_SKIP_CHECK = 23;
	public static final int STAGE_MATCH_LOADER = 24;
	public static final int STAGE_ERROR_TIMEOUT = 25;
	public static final int STAGE_LOG_ENTRY = 27;
	public static final int STAGE_DUPLICATE = 28;
	public static final int STAGE_REPORT_END = 29;

	/**
	 * Receives the end of a run. reportStep calls onSuccess when the stage equals STAGE_SUCCESS,
	 * and in this class it always passes two nulls; every other stage goes to onStep with its
	 * reason text.
	 */
	public interface ReportCallback {
		void onStep(int stage, String reason);
		void onSuccess(AdLoader oldLoader, AdLoader newLoader);
	}

	/**
	 * One candidate slot found by collectMatchingLoaders. It keeps the sorted set the slot came
	 * from so that processLoaderList can add the new loader into that same set. primary means the
	 * slot matched by position id rather than by source. loaded and fallback come from whether the
	 * source label of that set contains particular marker texts.
	 */
	public static class LoaderEntry {
		private final SortedSet<LoaderSlot> set;
		private final LoaderSlot item;
		private boolean primary = false;
		private boolean loaded = false;
		private boolean fallback = false;

		public LoaderEntry(SortedSet<LoaderSlot> set, LoaderSlot item,
						   boolean primary, boolean loaded, boolean fallback) {
			this.set = set;
			this.item = item;
			this.primary = primary;
			this.loaded = loaded;
			this.fallback = fallback;
		}

		/**
		 * The static accessors in this class only return their field; processLoaderList reads
		 * entries through them.
		 */
		public static SortedSet getSet(LoaderEntry entry) {
			long methodStart = System.currentTimeMillis();
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528893L) {
				System.out.println(methodCost + "");
			}
			return entry.set;
		}

		public static boolean isLoaded(LoaderEntry entry) {
			long methodStart = System.currentTimeMillis();
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528893L) {
				System.out.println(methodCost + "");
			}
			return entry.loaded;
		}

		public static boolean isPrimary(LoaderEntry entry) {
			long methodStart = System.currentTimeMillis();
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528893L) {
				System.out.println(methodCost + "");
			}
			return entry.primary;
		}

		public static LoaderSlot getItem(LoaderEntry entry) {
			long methodStart = System.currentTimeMillis();
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528893L) {
				System.out.println(methodCost + "");
			}
			return entry.item;
		}

		public static boolean isFallback(LoaderEntry entry) {
			long methodStart = System.currentTimeMillis();
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528893L) {
				System.out.println(methodCost + "");
			}
			return entry.fallback;
		}
	}

	private static void recordStep(String stepDesc) {
		long methodStart = System.currentTimeMillis();
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
	}

	public static void logStep(String stepDesc) {
		long methodStart = System.currentTimeMillis();
		recordStep(stepDesc);
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
	}

	/**
	 * When this is non-empty and debug config is on, doPreload writes it into the position
	 * config's description before the adapter name is read.
	 */
	public static String pendingTag;

	/**
	 * Searches the request manager's loader sets, when adLoader has a request manager, and then
	 * the four LoaderManager sets. It looks for two things: the slot whose loader equals adLoader,
	 * and any other loader with the same source id that reports ready. Only when such a ready peer
	 * exists does it mark a loader replaced and add flag 0x10, choosing the found slot's loader if
	 * there is one and adLoader itself otherwise. It returns whether that marking happened, and
	 * returns false for null input.
	 */
	private static boolean tryAttachLoader(AdLoader adLoader, String pid) {
		long methodStart = System.currentTimeMillis();
		if (adLoader == null) {
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528895L) {
				System.out.println(methodCost + "");
			}
			return false;
		}
		// The order of this list is the search order: request manager sets first, then registry,
		// tracker, monitor and settings.
		List<Pair<String, Collection<? extends SortedSet<LoaderSlot>>>> allList = new ArrayList<>();
		if (adLoader.getRequestManager() != null) {
			Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item =
					new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), adLoader.getRequestManager().getAdSource().getAllLoaderSets());
			allList.add(item);
		}
		Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item1 =
				new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getRegistry().getAllLoaderSets());
		allList.add(item1);
		Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item2 =
				new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getTracker().getAllLoaderSets());
		allList.add(item2);
		Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item3 =
				new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getMonitor().getAllLoaderSets());
		allList.add(item3);
		Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item4 =
				new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getSettings().getAllLoaderSets());
		allList.add(item4);

		LoaderSlot toReplace = null;
		String sType = adLoader.getSourceId();
		boolean canAttach = false;

		for (Pair<String, Collection<? extends SortedSet<LoaderSlot>>> entry1 : allList) {
			if (entry1 == null) continue;
			Collection<? extends SortedSet<LoaderSlot>> setList = entry1.second;
			if (setList == null) continue;

			// These break checks stop all three loops once both the own slot and a ready peer are
			// known. Either one alone keeps the search going through every remaining set.
			if (canAttach && toReplace != null) break;
			for (SortedSet<LoaderSlot> set : setList) {
				if (set == null) continue;

				if (canAttach && toReplace != null) break;
				for (LoaderSlot item : set) {
					if (item == null) continue;
					if (canAttach && toReplace != null) break;

					AdLoader temp = item.adLoader;
					// The equality test comes first, so the loader's own slot is recorded and
					// never counted as its own ready peer.
					if (adLoader.equals(temp)) {
						toReplace = item;
						continue;
					}
					if (!sType.equals(temp.getSourceId())) {
						continue;
					}
					if (temp.isReady()) {
						canAttach = true;
					}
				}
			}
		}

		// Example: adLoader sits in a registry set and a tracker set holds a ready loader with the
		// same source id. toReplace is then the registry slot, and that slot's loader is flagged.
		// If adLoader is in no set but a ready peer exists, adLoader itself is flagged.
		if (canAttach) {
			if (toReplace != null) {
				AdLoader targetLoader = toReplace.adLoader;
				targetLoader.setReplaced(true);
				targetLoader.addFlag(0x10);
			} else {
				adLoader.setReplaced(true);
				adLoader.addFlag(0x10);
			}
			if (SdkCore.isDebugConfig()) {
				AdLogger.log(StringCrypto.decode(""), pid + StringCrypto.decode("")
						+ String.valueOf(toReplace));
			}
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528895L) {
				System.out.println(methodCost + "");
			}
			return true;
		}
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return false;
	}

	public static void preloadAd(final Context context, final String pid, final AdLoader oldLoader,
								 final PositionConfigBean.PositionConfigItem item) {
		long methodStart = System.currentTimeMillis();
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528894L) {
			System.out.println(methodCost + "");
		}
	}

	/**
	 * Public entry to processLoaderList. The list passed in is cleared whenever it is non-empty,
	 * so each call uses up the entries collected since the previous call.
	 */
	public static boolean handleLoaders(List<LoaderEntry> collectList,
										AdLoader oldLoader, boolean isFound, String pid) {
		long methodStart = System.currentTimeMillis();
		boolean innerResult = processLoaderList(collectList, oldLoader, isFound, pid);
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return innerResult;
	}

	/**
	 * Public wrapper around reportStep, used by the bid response and error callbacks.
	 */
	public static void report(int stage, String reason, String pid, ReportCallback callback,
							  boolean ad, final JSONObject jsonObj, final JSONObject jsonObj2, final long startTime,
							  final long currentTime, final long ct2, final long ct, final StringBuilder sb) {
		long methodStart = System.currentTimeMillis();
		reportStep(stage, reason, pid, callback, ad, jsonObj, jsonObj2, startTime,
				currentTime, ct2, ct, sb);
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
	}

	/**
	 * Ends or records one stage. In debug mode it logs pid followed by reason. When ad is true it
	 * appends the stage code and the time since currentTime to sb, then sends an event with the
	 * total uptime since startTime plus ct2 and ct. It then notifies the callback if one is given.
	 * The event text is the whole of sb, so sb must be the run's shared timeline.
	 */
	private static void reportStep(int stage, String reason, String pid, ReportCallback callback,
								   boolean ad, final JSONObject jsonObj, final JSONObject jsonObj2, final long startTime,
								   final long currentTime, final long ct2, final long ct, final StringBuilder sb) {
		long methodStart = System.currentTimeMillis();
		if (SdkCore.isDebugConfig()) {
			AdLogger.log(StringCrypto.decode(""), pid + reason);
		}
		if (ad) {
			// Uses uptime, so the total is not affected by wall-clock changes; Math.max keeps it
			// at zero or above.
			long loadCostTime = Math.max(SystemClock.uptimeMillis() - startTime, 0);

			sb.append(stage);
			sb.append(StringCrypto.decode(""));
			long timeNow_3 = SystemClock.uptimeMillis();
			sb.append(timeNow_3 - currentTime);
			sb.append(StringCrypto.decode(""));

			// Callers pass as ct2 the time spent before the request (or up to the failing gate)
			// and as ct the time spent handling the response; ct is 0 when there is no response
			// yet.
			AdEventReporter.reportEvent(jsonObj, jsonObj2, stage, reason, ct2, ct, loadCostTime, sb.toString());
		}
		if (callback != null) {
			// Only a stage equal to 1 reaches onSuccess; every other code, including failures,
			// reaches onStep.
			if (stage == STAGE_SUCCESS) {
				callback.onSuccess(null, null);
			} else {
				callback.onStep(stage, reason);
			}
		}
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
	}

	/**
	 * Runs the bid-based preload for oldLoader. The gates, in order, are: ads enabled; oldLoader
	 * and item both non-null; oldLoader not used and without status flags 2, 4, 8 or 16; a
	 * position config present; a non-empty adapter name; a real adapter found; and a load status
	 * of 1, 3, 4, 5, 6 or 8. In bid mode it then hands off to tryAttachLoader on an executor.
	 * Otherwise it sends a bid request, and its callbacks finish the run after this method has
	 * returned.
	 */
	private static void doPreload(final Context context, final String pid, final AdLoader oldLoader,
								  final PositionConfigBean.PositionConfigItem item, final ReportCallback callback) {
		long methodStart = System.currentTimeMillis();
		// startTime is taken once; every total cost reported later, including from the callbacks,
		// is measured from it.
		final long startTime = SystemClock.uptimeMillis();
		// This builder collects stage code and elapsed time pairs across this method and the
		// asynchronous callbacks, and every report sends its current contents.
		final StringBuilder sb = new StringBuilder();
		final String innerTag = StringCrypto.decode("");

		if (SdkCore.isDebugConfig()) {
			AdLogger.log(StringCrypto.decode(""),
					innerTag + StringCrypto.decode(""));
		}
		// jsonObj carries pid and later the adapter name. It is used only by reports made before
		// the bid request; after that, reports send adObj instead.
		final JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put(StringCrypto.decode(""), pid);
		} catch (Exception ignore) {
		}
		long currentTime = SystemClock.uptimeMillis();
		AdPositionManager2 adPosition = AdPositionManager2.getInstance();
		boolean isAdEnabled = adPosition.isAdEnabled();
		if (!isAdEnabled) {
			// Reports made before id is built use innerTag as their log prefix.
			reportStep(STAGE_EXPIRED, StringCrypto.decode(""), innerTag, callback,
					true, jsonObj, null,
					startTime, currentTime, SystemClock.uptimeMillis() - startTime, 0, sb);
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}

		// Passing a gate appends its stage code and elapsed time, then starts a new timer for the
		// next gate; every gate below repeats this pattern.
		sb.append(STAGE_EXPIRED);
		sb.append(StringCrypto.decode(""));
		sb.append(SystemClock.uptimeMillis() - currentTime);
		sb.append(StringCrypto.decode(""));
		long layerChginge2 = SystemClock.uptimeMillis();

		if (oldLoader == null || item == null) {
			reportStep(STAGE_PRELOAD_START, StringCrypto.decode(""),
					innerTag, callback, true, jsonObj,
					null, startTime,
					layerChginge2, SystemClock.uptimeMillis() - startTime, 0, sb);
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}

		sb.append(STAGE_PRELOAD_START);
		sb.append(StringCrypto.decode(""));
		sb.append(SystemClock.uptimeMillis() - layerChginge2);
		sb.append(StringCrypto.decode(""));
		long layerChginge3 = SystemClock.uptimeMillis();
		// The same used-and-flags test runs again in the response callback, because the request is
		// asynchronous and the loader can change state meanwhile.
		if (oldLoader.isUsed() || oldLoader.hasStatusFlag(2)
				|| oldLoader.hasStatusFlag(4) || oldLoader.hasStatusFlag(8)
				|| oldLoader.hasStatusFlag(16)) {
			reportStep(STAGE_SKIP_CHECK, StringCrypto.decode(""), innerTag,
					callback, true, jsonObj, null, startTime, layerChginge3,
					SystemClock.uptimeMillis() - startTime, 0, sb);
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}

		sb.append(STAGE_SKIP_CHECK);
		sb.append(StringCrypto.decode(""));
		sb.append(SystemClock.uptimeMillis() - layerChginge3);
		sb.append(StringCrypto.decode(""));
		long layerChginge4 = SystemClock.uptimeMillis();

		// id joins innerTag with item's platform and ad id, and prefixes every log and report from
		// here on.
		final String id = innerTag + StringCrypto.decode("")
				+ item.getAdPlatform() + StringCrypto.decode("")
				+ item.getAdId() + StringCrypto.decode("");

		final AdPositionConfig adPositionConfig = oldLoader.getPositionConfig();
		if (adPositionConfig == null) {
			reportStep(STAGE_MATCH_LOADER, StringCrypto.decode(""),
					id, callback, true, jsonObj, null,
					startTime, layerChginge4, SystemClock.uptimeMillis() - startTime, 0, sb);
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}

		sb.append(STAGE_MATCH_LOADER);
		sb.append(StringCrypto.decode(""));
		sb.append(SystemClock.uptimeMillis() - layerChginge4);
		sb.append(StringCrypto.decode(""));
		long layerChginge5 = SystemClock.uptimeMillis();

		if (SdkCore.isDebugConfig() && !TextUtils.isEmpty(pendingTag)) {
			adPositionConfig.setDescription(pendingTag);
		}
		// The adapter name is needed both as a gate and as a field stored in jsonObj and in the
		// bid request body.
		final String adapterName = adPositionConfig.getAdapterName();
		if (TextUtils.isEmpty(adapterName)) {
			reportStep(STAGE_ERROR_TIMEOUT, StringCrypto.decode(""),
					id, callback, true, jsonObj, null,
					startTime, layerChginge5, SystemClock.uptimeMillis() - startTime, 0, sb);
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}
		try {
			jsonObj.put(StringCrypto.decode(""), adapterName);
		} catch (Exception ignore) {
		}

		sb.append(STAGE_ERROR_TIMEOUT);
		sb.append(StringCrypto.decode(""));
		sb.append(SystemClock.uptimeMillis() - layerChginge5);
		sb.append(StringCrypto.decode(""));
		long layerChginge6 = SystemClock.uptimeMillis();

		AdSourceManager instance = AdSourceManager.getInstance();
		// The adapter is looked up by a fixed key, not by adapterName.
		AdProvider2 adapter = instance.getAdapter(StringCrypto.decode(""));
		// A FallbackAdapter counts as no adapter and ends the run at STAGE_LOG_ENTRY.
		if (adapter == null || adapter instanceof FallbackAdapter) {
			reportStep(STAGE_LOG_ENTRY,
					StringCrypto.decode(""), id,
					callback, true, jsonObj, null,
					startTime, layerChginge6, SystemClock.uptimeMillis() - startTime, 0, sb);
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}

		sb.append(STAGE_LOG_ENTRY);
		sb.append(StringCrypto.decode(""));
		sb.append(SystemClock.uptimeMillis() - layerChginge6);
		sb.append(StringCrypto.decode(""));
		long layerChginge7 = SystemClock.uptimeMillis();

		// loadState is read once here and used again in the response callback to pick the position
		// type.
		final int loadState = oldLoader.getStatus();
		// Example: a status of 2 or 7 stops here, and the reason is a fixed text followed by the
		// status number. This report passes 0 for both costs.
		if (loadState != 6 && loadState != 5 && loadState != 4
				&& loadState != 3 && loadState != 1 && loadState != 8) {
			reportStep(STAGE_DUPLICATE,
					StringCrypto.decode("") + loadState, id,
					callback, true, jsonObj, null,
					startTime, layerChginge7, 0, 0, sb);
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}

		sb.append(STAGE_DUPLICATE);
		sb.append(StringCrypto.decode(""));
		long layerChginge8 = SystemClock.uptimeMillis();
		sb.append(layerChginge8 - layerChginge7);
		sb.append(StringCrypto.decode(""));
		final long layerChginge9 = SystemClock.uptimeMillis();

		// The bid-mode test ignores case. In this branch no bid request is sent. The task reports
		// STAGE_REPORT_END with a reason chosen by tryAttachLoader's result, and doPreload returns
		// without waiting for the task.
		if (StringCrypto.decode("").equalsIgnoreCase(adPositionConfig.getBidMode())) {
			TaskExecutor2.execute(() -> {
				long taskStart = System.currentTimeMillis();
				final boolean temp = tryAttachLoader(oldLoader, id);
				reportStep(STAGE_REPORT_END,
						StringCrypto.decode("") + StringCrypto.decode(temp ? "" : ""),
						id, callback, true, jsonObj, null,
						startTime, layerChginge9, 0, 0, sb);
				long taskCost = System.currentTimeMillis() - taskStart;
				if (taskCost > 1742549528895L) {
					System.out.println(taskCost + "");
				}
			});
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528894L) {
				System.out.println(methodCost + "");
			}
			return;
		}

		sb.append(STAGE_REPORT_END);
		sb.append(StringCrypto.decode(""));
		sb.append(SystemClock.uptimeMillis() - layerChginge9);
		sb.append(StringCrypto.decode(""));

		// adObj is both the request body and the object sent with every later report.
		final JSONObject adObj = buildAdJson(adPositionConfig);

		// Fixed before the request, so every later report carries the same preparation cost.
		final long prepareCost = SystemClock.uptimeMillis() - startTime;

		if (SdkCore.isDebugConfig()) {
			AdLogger.log(StringCrypto.decode(""),
					id + StringCrypto.decode(""));
		}
		BidApi.requestBid(SdkCore.getAppContext(), adObj,
				new Callbacks.ResponseListener() {
					// Continues the run after a bid response. It checks the response fields,
					// checks oldLoader again, rewrites item to describe the winning bid, asks
					// AdLoadManager for a new loader and gives it the bid data. It then moves the
					// new loader into the sets where the old matching loaders sit.
					public void handleResponse(JSONObject allResponse) {
						long longTime = System.currentTimeMillis();
						String newId = id;
						if (SdkCore.isDebugConfig()) {
							AdLogger.log(StringCrypto.decode(""),
									newId + StringCrypto.decode(""));
						}
						long responseStart = SystemClock.uptimeMillis();
						long layerChginge10 = SystemClock.uptimeMillis();
						// A null response ends the run at STAGE_BUILD_INFO without reaching any
						// loader logic.
						if (allResponse == null) {
							logStep(adapterName);
							report(STAGE_BUILD_INFO,
									StringCrypto.decode(""), newId,
									callback, true, adObj, null,
									startTime, layerChginge10, prepareCost,
									SystemClock.uptimeMillis() - responseStart, sb);
							long longTime1 = System.currentTimeMillis() - longTime;
							if (longTime1 > 1742549528891L) {
								System.out.println(longTime1 + "");
							}
							return;
						}

						sb.append(STAGE_BUILD_INFO);
						sb.append(StringCrypto.decode(""));
						sb.append(SystemClock.uptimeMillis() - layerChginge10);
						sb.append(StringCrypto.decode(""));
						long layerChginge11 = SystemClock.uptimeMillis();
						// The defaults "" and -1 make missing keys fail the check below.
						String tag2 = allResponse.optString(StringCrypto.decode(""), "");
						double ecm = allResponse.optDouble(StringCrypto.decode(""), -1);
						int bindId = allResponse.optInt(StringCrypto.decode(""), -1);

						String bidHeader = allResponse.optString(StringCrypto.decode(""), "");
						String bidCreative = allResponse.optString(StringCrypto.decode(""), "");

						// newId gets tag2 appended even when tag2 is empty, so the failure report
						// below still carries the extended id.
						newId = newId + StringCrypto.decode("") + tag2
								+ StringCrypto.decode("");
						// Example: an ecpm of 0.0 passes, while a missing ecpm (default -1) fails,
						// and so does an empty header or creative. A failure here is reported as
						// stage 3, and a pass also appends 3 to the timeline, through
						// STAGE_SHOW_RESULT.
						if (TextUtils.isEmpty(tag2) || (ecm < 0)
								|| TextUtils.isEmpty(bidHeader) || TextUtils.isEmpty(bidCreative)) {
							logStep(adapterName);
							report(STAGE_PARSE_RESULT,
									StringCrypto.decode(""), newId,
									callback, true, adObj, allResponse,
									startTime, layerChginge11, prepareCost,
									SystemClock.uptimeMillis() - responseStart, sb);
							long longTime1 = System.currentTimeMillis() - longTime;
							if (longTime1 > 1742549528891L) {
								System.out.println(longTime1 + "");
							}
							return;
						}

						sb.append(STAGE_SHOW_RESULT);
						sb.append(StringCrypto.decode(""));
						sb.append(SystemClock.uptimeMillis() - layerChginge11);
						sb.append(StringCrypto.decode(""));
						long layerChginge12 = SystemClock.uptimeMillis();
						if (oldLoader.isUsed()
								|| oldLoader.hasStatusFlag(2)
								|| oldLoader.hasStatusFlag(4)
								|| oldLoader.hasStatusFlag(8)
								|| oldLoader.hasStatusFlag(16)) {
							report(STAGE_PLATFORM_CHECK,
									StringCrypto.decode(""), newId,
									callback, true, adObj, allResponse, startTime, layerChginge12,
									prepareCost,
									SystemClock.uptimeMillis() - responseStart, sb);
							long longTime1 = System.currentTimeMillis() - longTime;
							if (longTime1 > 1742549528891L) {
								System.out.println(longTime1 + "");
							}
							return;
						}

						sb.append(STAGE_PLATFORM_CHECK);
						sb.append(StringCrypto.decode(""));
						sb.append(SystemClock.uptimeMillis() - layerChginge12);
						sb.append(StringCrypto.decode(""));
						long layerChginge13 = SystemClock.uptimeMillis();

						// These values are read before item is rewritten. The source id and the
						// position id become the match keys passed to collectLoaders.
						String dList = adPositionConfig.getSourceId();
						String build2 = adPositionConfig.getPositionId();
						String eList2 = adPositionConfig.getExpId();
						// item is changed in place: the bid's tag becomes the ad id, and the bid
						// price becomes the third-party ecpm.
						item.setAdPlatform(StringCrypto.decode(""));
						item.setAdId(tag2);
						item.setAdName(StringCrypto.decode("") + item.getAdName());
						item.setAdType(item.getAdPositionType());
						item.setAdTypeName(StringCrypto.decode("") + item.getAdTypeName());
						item.setThirdEcpm(ecm);
						// The position type id comes from the load status captured before the
						// request.
						int adSource = AdPositionManager2.getInstance().getPositionType(loadState).typeId;
						long loaderCost = SystemClock.uptimeMillis() - startTime;
						AdCache createCallback = null;
						// The old listener is reused only when it is an AdCache; otherwise the new
						// loader gets null.
						if (oldLoader.getAdListener() instanceof AdCache) {
							createCallback = (AdCache) oldLoader.getAdListener();
						}
						AdLoader newLoader = AdLoadManager
								.requestLoader(
										dList, context, item,
										createCallback,
										oldLoader.getAdContainer(),
										oldLoader.getRequestInfo(),
										loaderCost, eList2, oldLoader.getRequestManager(), adSource);
						// If no loader is created, the run ends at STAGE_LOAD_CALLBACK and nothing
						// in the loader sets changes.
						if (newLoader == null) {
							report(STAGE_LOAD_CALLBACK,
									StringCrypto.decode(""), newId,
									callback, true, adObj,
									allResponse, startTime, layerChginge13, prepareCost,
									SystemClock.uptimeMillis() - responseStart, sb);
							long longTime1 = System.currentTimeMillis() - longTime;
							if (longTime1 > 1742549528892L) {
								System.out.println(longTime1 + "");
							}
							return;
						}

						if (SdkCore.isDebugConfig()) {
							AdLogger.log(StringCrypto.decode(""),
									newId + StringCrypto.decode(""));
						}
						sb.append(STAGE_LOAD_CALLBACK);
						sb.append(StringCrypto.decode(""));
						sb.append(SystemClock.uptimeMillis() - layerChginge13);
						sb.append(StringCrypto.decode(""));
						long layerChginge14 = SystemClock.uptimeMillis();

						// The new loader's config gets the run's start time and the bid position,
						// which is -1 when the response lacks it, and is marked not visible.
						newLoader.getPositionConfig().setStartTime(startTime);
						newLoader.getPositionConfig().setPosition(bindId);
						newLoader.getPositionConfig().setVisibleFlag(false);
						if (oldLoader.isPreload()) {
							newLoader.enableAutoPreload();
						}
						newLoader.setStrategyIndex(oldLoader.getStrategyIndex());
						// extraObject wraps the request body, now also holding startTime, together
						// with the full response. It is used first by setBidData and then by
						// loadWithBidData. Put failures are ignored, so it can be only partly
						// filled.
						JSONObject extraObject = new JSONObject();
						try {
							adObj.put(StringCrypto.decode(""), startTime);
							extraObject.put(StringCrypto.decode(""), adObj);
							extraObject.put(StringCrypto.decode(""), allResponse);
						} catch (Exception e) {
						}
						boolean isSet = newLoader.setBidData(extraObject);
						if (!isSet) {
							report(STAGE_CACHE_HIT,
									StringCrypto.decode(""), newId,
									callback, true, adObj, allResponse, startTime, layerChginge14,
									prepareCost,
									SystemClock.uptimeMillis() - responseStart, sb);
							long longTime1 = System.currentTimeMillis() - longTime;
							if (longTime1 > 1742549528892L) {
								System.out.println(longTime1 + "");
							}
							return;
						}

						if (SdkCore.isDebugConfig()) {
							AdLogger.log(StringCrypto.decode(""),
									newId + StringCrypto.decode(""));
						}

						sb.append(STAGE_CACHE_HIT);
						sb.append(StringCrypto.decode(""));
						sb.append(SystemClock.uptimeMillis() - layerChginge14);
						sb.append(StringCrypto.decode(""));
						long layerChginge15 = SystemClock.uptimeMillis();
						List<LoaderEntry> collectList = new ArrayList<>();
						// Same search sources, in the same order, as tryAttachLoader.
						List<Pair<String, Collection<? extends SortedSet<LoaderSlot>>>> allList = new ArrayList<>();
						if (oldLoader.getRequestManager() != null) {
							Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item =
									new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), oldLoader.getRequestManager().getAdSource().getAllLoaderSets());
							allList.add(item);
						}
						Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item1 =
								new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getRegistry().getAllLoaderSets());
						allList.add(item1);
						Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item2 =
								new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getTracker().getAllLoaderSets());
						allList.add(item2);
						Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item3 =
								new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getMonitor().getAllLoaderSets());
						allList.add(item3);
						Pair<String, Collection<? extends SortedSet<LoaderSlot>>> item4 =
								new Pair<String, Collection<? extends SortedSet<LoaderSlot>>>(StringCrypto.decode(""), LoaderManager.getSettings().getAllLoaderSets());
						allList.add(item4);

						boolean isFound = false;

						// The status returned for each source decides the next step. Status 3
						// means a loader at this position is already used, and the run ends at
						// STAGE_ATTACHED. Status 2 processes the collected entries. Status 4
						// processes them only when a source before this one already found a place;
						// otherwise the entries stay in collectList and are processed together
						// with the next source's entries. Status 1 means this source had nothing
						// and is only logged.
						for (Pair<String, Collection<? extends SortedSet<LoaderSlot>>> entry : allList) {
							Collection<? extends SortedSet<LoaderSlot>> set = entry.second;
							String big = entry.first;

							int loadStatus = collectLoaders(set,
									dList, build2, collectList, big, newId);
							if (loadStatus == STAGE_PARSE_RESULT) {
								report(STAGE_ATTACHED,
										StringCrypto.decode(""), newId,
										callback, true, adObj,
										allResponse, startTime, layerChginge15, prepareCost,
										SystemClock.uptimeMillis() - responseStart, sb);
								long longTime1 = System.currentTimeMillis() - longTime;
								if (longTime1 > 1742549528892L) {
									System.out.println(longTime1 + "");
								}
								return;
							}
							if (loadStatus == STAGE_POST_LOAD) {
								// handleLoaders returns true only when the isFound passed in is
								// false and a primary entry was present. With isFound already true
								// it only marks the listed loaders replaced.
								isFound = handleLoaders(collectList, newLoader, isFound, newId);
								if (isFound) {
									report(STAGE_SUCCESS,
											StringCrypto.decode(""), newId,
											callback, true, adObj, allResponse,
											startTime, layerChginge15, prepareCost,
											SystemClock.uptimeMillis() - responseStart, sb);
									// Loading with the bid data starts only after the success
									// report has been sent.
									newLoader.loadWithBidData(extraObject);
									if (oldLoader != null
											&& oldLoader.getRequestManager() != null) {
										if (oldLoader.getRequestManager().isRefreshEnabled()
												&& newLoader.isPreload()) {
											LoaderScheduler.attachLoader(newLoader, -2);
										}
									}
								}
							} else if (loadStatus == STAGE_CHECK_LOADED && isFound) {
								handleLoaders(collectList, newLoader, true, newId);
							} else if (loadStatus == STAGE_CONFIG_READY && SdkCore.isDebugConfig()) {
								AdLogger.log(StringCrypto.decode(""),
										newId + StringCrypto.decode("")
												+ big
												+ StringCrypto.decode(""));
							}
						}
						// STAGE_NO_AD is reported when isFound is false after the last source has
						// been checked.
						if (!isFound) {
							report(STAGE_NO_AD,
									StringCrypto.decode(""), newId,
									callback, true, adObj, allResponse,
									startTime, layerChginge15, prepareCost,
									SystemClock.uptimeMillis() - responseStart, sb);
						}
						if (SdkCore.isDebugConfig()) {
							AdLogger.log(StringCrypto.decode(""),
									newId + StringCrypto.decode(""));
						}
						long longTime1 = System.currentTimeMillis() - longTime;
						if (longTime1 > 1742549528892L) {
							System.out.println(longTime1 + "");
						}
					}

					@Override
					public void onResponse(Object response) {
						long longTime = System.currentTimeMillis();
						handleResponse((JSONObject) response);
						long responseCost = System.currentTimeMillis() - longTime;
						if (responseCost > 1742549528892L) {
							System.out.println(responseCost + "");
						}
					}
				},
				new Callbacks.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						long longTime = System.currentTimeMillis();
						String newId = id;
						final String defTag = StringCrypto.decode("");
						String tag2 = defTag;
						if (error != null) {
							if (error instanceof YGServerError) {
								tag2 += ((YGServerError) error).getMessage();
							} else {
								tag2 += error.getMessage();
							}
						}
						report(STAGE_REQUEST_SENT,
								tag2, newId, callback, true, adObj, null,
								startTime, SystemClock.uptimeMillis(), prepareCost,
								0, sb);
						long errorCost = System.currentTimeMillis() - longTime;
						if (errorCost > 1742549528893L) {
							System.out.println(errorCost + "");
						}
					}
				}
		);

		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528894L) {
			System.out.println(methodCost + "");
		}
	}

	/**
	 * Builds the bid request body from position config fields plus the report id, network type
	 * name, sync sequence and total device memory. A null config gives an empty object. An
	 * exception stops the filling, and the fields already put stay in place.
	 */
	private static JSONObject buildAdJson(AdPositionConfig adPositionConfig) {
		long methodStart = System.currentTimeMillis();
		JSONObject adObj = new JSONObject();

		if (adPositionConfig != null) {
			try {
				adObj.put(StringCrypto.decode(""), adPositionConfig.getConfigId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getStgId());
				// This config value is added only when the entry exists.
				AdConfigEntry aConfig = AdSourceManager.getConfig(StringCrypto.decode(""));
				if (aConfig != null) {
					adObj.put(StringCrypto.decode(""), aConfig.value);
				}
				adObj.put(StringCrypto.decode(""), StatsReporter.getReportId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getSourceId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getLayerProportionId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getExpId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getLayerExpId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getBidMode());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getRegionExpId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getPositionId());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getExtraData());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getSubChannel());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getBusinessType());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getPriority());
				adObj.put(StringCrypto.decode(""), adPositionConfig.getAdapterName());
				adObj.put(StringCrypto.decode(""), NetworkUtil2.getNetworkTypeName(SdkCore.getAppContext()));
				adObj.put(StringCrypto.decode(""), SyncManager.getInstance().getSequence());
				adObj.put(StringCrypto.decode(""), getTotalMemory());
			} catch (Exception ignore) {
			}
		}
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return adObj;
	}

	/**
	 * Returns the device's total memory in bytes from ActivityManager.MemoryInfo, or 0 if any step
	 * throws.
	 */
	public static long getTotalMemory() {
		long methodStart = System.currentTimeMillis();
		long totalMem = 0;
		try {
			ActivityManager am = (ActivityManager) SdkCore.getAppContext()
					.getSystemService(StringCrypto.decode(""));
			ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(memInfo);
			// 获取总内存
			totalMem = memInfo.totalMem;
		} catch (Throwable th) {
		}
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return totalMem;
	}

	/**
	 * Adds entries to container using two rules. A loader whose position id equals adContainerId
	 * becomes a primary entry. A loader of a particular source type with the same source id that
	 * is not ready becomes a secondary entry. The return value is 3 if a position-matched loader
	 * is already used, 2 if any primary entry was added, 4 if only secondary entries were added,
	 * and 1 if nothing matched.
	 */
	private static int collectMatchingLoaders(Collection<? extends SortedSet<LoaderSlot>> collection,
											  String sourcePlatform,
											  String adContainerId,
											  List<LoaderEntry> container,
											  String parent, String dis) {
		long methodStart = System.currentTimeMillis();
		int status = STAGE_CONFIG_READY;

		// A null or empty collection returns 1 and adds nothing.
		if (collection == null || collection.isEmpty()) {
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528895L) {
				System.out.println(methodCost + "");
			}
			return status;
		}
		for (SortedSet<LoaderSlot> set : collection) {
			if (set == null) continue;
			for (LoaderSlot slot : set) {
				if (slot == null) continue;
				AdLoader temp = slot.adLoader;
				if (temp == null) {
					continue;
				}
				// The used check returns 3 at once, but entries added earlier in this call stay in
				// container.
				if (adContainerId.equals(temp.getPositionId())) {
					if (temp.isUsed()) {
						if (SdkCore.isDebugConfig()) {
							AdLogger.log(StringCrypto.decode(""),
									dis + StringCrypto.decode("")
											+ parent
											+ StringCrypto.decode("")
											+ slot.toString());
						}
						long methodCost = System.currentTimeMillis() - methodStart;
						if (methodCost > 1742549528895L) {
							System.out.println(methodCost + "");
						}
						return STAGE_PARSE_RESULT;
					}
					// 2 overrides an earlier 4, because a position match outranks a source match.
					status = STAGE_POST_LOAD;
					boolean isLoaded = parent.contains(StringCrypto.decode(""));
					if (SdkCore.isDebugConfig()) {
						AdLogger.log(StringCrypto.decode(""),
								dis + StringCrypto.decode("")
										+ parent
										+ StringCrypto.decode("")
										+ slot.toString());
					}
					boolean fallback = parent.contains(StringCrypto.decode(""));
					container.add(new LoaderEntry(set, slot,
							true, isLoaded, fallback));
				}
				// Both rules run for each slot, so one slot can be added twice: once as primary
				// and once as secondary.
				String type = temp.getSourceInfo() != null
						? temp.getSourceInfo().getSourceType() : null;
				if (StringCrypto.decode("").equals(type)
						&& sourcePlatform.equals(temp.getSourceId())) {
					if (!temp.isReady()) {
						if (SdkCore.isDebugConfig()) {
							AdLogger.log(StringCrypto.decode(""),
									dis + StringCrypto.decode("")
											+ parent
											+ StringCrypto.decode("")
											+ slot.toString());
						}
						// 4 replaces only 1. Example: a set holding one position-matched loader
						// and one non-ready same-source loader returns 2, whichever comes first.
						if (status == STAGE_CONFIG_READY) {
							status = STAGE_CHECK_LOADED;
						}
						boolean isLoaded = parent.contains(StringCrypto.decode(""));
						boolean fallback = parent.contains(StringCrypto.decode(""));
						container.add(new LoaderEntry(set, slot, false, isLoaded, fallback));
					}
				}
			}
		}
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return status;
	}

	/**
	 * Raw-typed public wrapper around collectMatchingLoaders; the caller must pass a collection of
	 * SortedSet<LoaderSlot> and a list of LoaderEntry.
	 */
	public static int collectLoaders(Collection collection, String rInfo,
									 String id, List resultArr,
									 String desc, String outsideID) {
		long methodStart = System.currentTimeMillis();
		int loadSate = collectMatchingLoaders(collection, rInfo,
				id, resultArr,
				desc, outsideID);
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return loadSate;
	}

	/**
	 * oldLoader here is the loader being placed; the response callback passes the newly created
	 * loader. Every entry with a set and a slot has that slot's loader marked replaced with flag
	 * 0x10. isFound is not updated inside the loop, so when it is false every primary entry binds
	 * the loader again. The list is cleared before returning.
	 */
	private static boolean processLoaderList(List<LoaderEntry> collectList,
											 AdLoader oldLoader,
											 boolean isFound,
											 String pid) {
		long methodStart = System.currentTimeMillis();
		boolean innerResult = false;
		if (collectList == null || collectList.isEmpty()) {
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528895L) {
				System.out.println(methodCost + "");
			}
			return innerResult;
		}
		for (LoaderEntry entry : collectList) {
			if (entry == null) continue;
			if (LoaderEntry.getSet(entry) == null) {
				continue;
			}

			if (LoaderEntry.getItem(entry) != null) {
				LoaderEntry.getItem(entry).adLoader.setReplaced(true);
				LoaderEntry.getItem(entry).adLoader.addFlag(0x10);
				if (SdkCore.isDebugConfig()) {
					AdLogger.log(StringCrypto.decode(""),
							pid + StringCrypto.decode("")
									+ LoaderEntry.getItem(entry).toString());
				}
			}

			if (!isFound && LoaderEntry.isPrimary(entry)) {
				// An entry from a set whose label lacks the loaded marker binds into one of the
				// shared caches. A loaded-labelled entry instead stores the loader under the
				// request manager's own key.
				boolean match = !LoaderEntry.isLoaded(entry);
				boolean addToPrevious = match;
				innerResult = true;
				AdRequestManager adRequestManager = oldLoader.getRequestManager();
				if (adRequestManager != null) {
					if (addToPrevious) {
						// The cache is chosen in this order: primary cache, then secondary cache,
						// then the monitor when the entry is fallback-labelled, and the registry's
						// default key otherwise.
						if (adRequestManager.usesPrimaryCache()) {
							LoaderManager.getTracker().bindLoader(adRequestManager.getPrimaryCacheKey(),
									oldLoader);
							if (SdkCore.isDebugConfig()) {
								AdLogger.log(StringCrypto.decode(""),
										pid + StringCrypto.decode("")
												+ buildLoaderInfo(oldLoader));
							}
						} else if (adRequestManager.usesSecondaryCache()) {
							LoaderManager.getSettings().bindLoader(adRequestManager.getSecondaryCacheKey(),
									oldLoader);
							if (SdkCore.isDebugConfig()) {
								AdLogger.log(StringCrypto.decode(""),
										pid + StringCrypto.decode("")
												+ buildLoaderInfo(oldLoader));
							}
						} else if (LoaderEntry.isFallback(entry)) {
							LoaderManager.getMonitor().bindLoader(adRequestManager.getFallbackCacheKey(),
									oldLoader);
							if (SdkCore.isDebugConfig()) {
								AdLogger.log(StringCrypto.decode(""),
										pid + StringCrypto.decode("")
												+ buildLoaderInfo(oldLoader));
							}
						} else {
							LoaderManager.getRegistry().bindLoader(adRequestManager
											.getDefaultCacheKey(),
									oldLoader);
							if (SdkCore.isDebugConfig()) {
								AdLogger.log(StringCrypto.decode(""),
										pid + StringCrypto.decode("")
												+ buildLoaderInfo(oldLoader));
							}
						}
					} else {
						adRequestManager.setLoaderInfo(
								adRequestManager.getOwnCacheKey(), oldLoader);
						if (SdkCore.isDebugConfig()) {
							AdLogger.log(StringCrypto.decode(""),
									pid + StringCrypto.decode("")
											+ buildLoaderInfo(oldLoader));
						}
					}
				} else {
					// Without a request manager, the loader is wrapped and added straight into the
					// entry's own set; the set's comparator decides where it sits.
					if (addToPrevious) {
						oldLoader.markSelected();
					}
					SortedSet<LoaderSlot> set = LoaderEntry.getSet(entry);
					set.add(LoaderSlot.wrapLoader(oldLoader));
					if (SdkCore.isDebugConfig()) {
						AdLogger.log(StringCrypto.decode(""),
								pid + StringCrypto.decode("")
										+ buildLoaderInfo(oldLoader));
					}
				}
			}
		}
		collectList.clear();
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return innerResult;
	}

	/**
	 * Builds a one-line debug description of a loader's status, platform, source id, priority,
	 * source type and ecpm; null gives an empty string.
	 */
	private static String buildLoaderInfo(AdLoader adloader) {
		long methodStart = System.currentTimeMillis();
		if (adloader == null) {
			long methodCost = System.currentTimeMillis() - methodStart;
			if (methodCost > 1742549528895L) {
				System.out.println(methodCost + "");
			}
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append(StringCrypto.decode(""));
		sb.append(adloader.getStatus());
		sb.append(StringCrypto.decode(""));
		sb.append(adloader.getPlatform());
		sb.append(StringCrypto.decode(""));
		sb.append(adloader.getSourceId());
		sb.append(StringCrypto.decode(""));
		sb.append(adloader.getPriority());
		sb.append(StringCrypto.decode(""));
		sb.append(adloader.getSourceInfo().getSourceType());
		sb.append(StringCrypto.decode(""));
		sb.append(adloader.getEcpm());
		sb.append(StringCrypto.decode(""));
		String info = sb.toString();
		long methodCost = System.currentTimeMillis() - methodStart;
		if (methodCost > 1742549528895L) {
			System.out.println(methodCost + "");
		}
		return info;
	}
}
