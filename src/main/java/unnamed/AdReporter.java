/*
 * Builds debug-only diagnostic log lines about ad positions, providers, loaders, result codes,
 * device identifiers and SDK setup, and sends them to AdLogger at info or warn level. Every public
 * method first checks SdkCore.isDebugConfig() and returns without logging when it is false.
 * Message text comes from StringCrypto.decode pieces, with runtime values such as position ids,
 * strategy ids, codes and identifiers concatenated between them. reportOnce uses the static
 * unitIdSet to log each provider key once per loaded class, and reportDeviceInfo also schedules
 * two delayed follow-up checks on TaskExecutor2. Each method times its own run and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告打点工具类
 */
public class AdReporter {

    /**
     * Keys already reported by reportOnce, taken from provider.getVisibility(). It is created
     * lazily on the first debug-mode call to reportOnce and nothing in this class removes entries,
     * so a key is logged at most once while the class stays loaded. It remains null if debug mode
     * is off.
     */
    public static HashSet<String> unitIdSet;

    /**
     * 打广告位事件Log打点
     * <p/>
     * 只会在debug包打印
     */
    public static void reportAdEvent(String adPositionId, String event) {
        // Start of the elapsed-time measurement. Every exit path in every method repeats the same
        // pattern: subtract this start, compare with the fixed threshold, and print only above it.
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {// 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        StringBuilder message = new StringBuilder(StringCrypto.decode(""));
        message.append(adPositionId).append(StringCrypto.decode(""));
        // The strategy id segment is added only when a position config is found, directly or from
        // cache. When the lookup returns null, the message is still logged without that segment.
        PositionConfigBean configBean = AdConfigCache.getPositionBeanOrCached(adPositionId);
        if (configBean != null) {
            message.append(StringCrypto.decode("")).append(configBean.getStgId());
        }
        message.append(StringCrypto.decode("")).append(event);
        // At most one suffix is appended, and the first matching branch wins. An event containing
        // substrings from two branches gets only the earlier branch's suffix, and an event
        // matching none gets no suffix. A null event would fail at this contains call.
        if (event.contains(StringCrypto.decode(""))) {
            message.append(StringCrypto.decode(""));
        } else if (event.contains(StringCrypto.decode("")) ||
                event.contains(StringCrypto.decode("")) ||
                event.contains(StringCrypto.decode(""))) {
            message.append(StringCrypto.decode(""));
        } else if (event.contains(StringCrypto.decode("")) || event.contains(StringCrypto.decode(""))) {
            message.append(StringCrypto.decode(""));
        } else if (event.contains(StringCrypto.decode(""))) {
            message.append(StringCrypto.decode(""));
        }
        // One info line per call, built from the prefix, position id, optional strategy id, event
        // and optional suffix.
        AdLogger.info(StringCrypto.decode(""), message.toString());
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    /**
     * 打广告位打点标识
     */
    public static void reportOnce(AdProvider2 provider) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // Lazy creation happens only after the debug check passes, so non-debug runs never
        // allocate the set.
        if (unitIdSet == null) {
            unitIdSet = new HashSet<>();
        }
        // A null provider is neither recorded nor logged, but it still reaches the timing check at
        // the end.
        if (provider != null) {
            // Duplicate keys return early, which is what limits each provider key to a single log
            // line.
            if (unitIdSet.contains(provider.getVisibility())) {
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1742549529174L) {
                    System.out.println(costMs + "");
                }
                return;
            }
            // The key is recorded before the target lookup and the log call. If either of those
            // throws, the key still counts as reported, and later calls skip it.
            unitIdSet.add(provider.getVisibility());
            AdVersionRegistry.TargetInfo checkTargetInfo = AdVersionRegistry.findTargetCached(provider.getVisibility());
            // The registry's target name is preferred when a target is found for the key;
            // otherwise provider.getExtraInfo() is printed in its place.
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + provider.getVisibility() +
                    StringCrypto.decode("") + (checkTargetInfo != null ? checkTargetInfo.getTargetName() : provider.getExtraInfo()));
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    /**
     * 打广告标签点记录
     */
    public static void reportRecord(String pid, AdTagInfo tagInfo) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // When tagInfo is null, the whole tag id and name segment becomes an empty string. pid is
        // concatenated as given, so a null pid prints as the text null.
        String message = StringCrypto.decode("") +
                pid +
                StringCrypto.decode("") +
                (tagInfo != null ? (StringCrypto.decode("") + tagInfo.getTagId() + StringCrypto.decode("") + tagInfo.getTagName()) : "");
        AdLogger.info(StringCrypto.decode(""), message);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    /**
     * 广告结果类型打点
     */
    public static void reportCodeEvent(int code, String msg, boolean isErr, boolean isWarn) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        String desc;
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a decoded description. Any other code gets
        // an empty one, so the line holds just the code and msg. For example, code 42 yields
        // prefix + "42" + "" + separator + msg + suffix.
        if (5 == code) {
            desc = StringCrypto.decode("");
        } else if (6 == code) {
            desc = StringCrypto.decode("");
        } else if (7 == code) {
            desc = StringCrypto.decode("");
        } else if (10 == code) {
            desc = StringCrypto.decode("");
        } else if (10029 == code) {
            desc = StringCrypto.decode("");
        } else if (10030 == code) {
            desc = StringCrypto.decode("");
        } else {
            desc = "";
        }

        // isErr is tested first, so isErr=true logs at warn whatever isWarn is. isWarn alone logs
        // at info, and with both false the line goes to warn. Each of the three branches builds
        // its text from its own decoded pieces.
        if (isErr) {
            String message = StringCrypto.decode("") +
                    code +
                    desc +
                    StringCrypto.decode("") +
                    msg +
                    StringCrypto.decode("");
            AdLogger.warn(StringCrypto.decode(""), message);
        } else if (isWarn) {
            String message = StringCrypto.decode("") +
                    code +
                    desc +
                    StringCrypto.decode("") +
                    msg +
                    StringCrypto.decode("");
            AdLogger.info(StringCrypto.decode(""), message);
        } else {
            String message = StringCrypto.decode("") +
                    code +
                    desc +
                    StringCrypto.decode("") +
                    msg +
                    StringCrypto.decode("");
            AdLogger.warn(StringCrypto.decode(""), message);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void reportSwitch(boolean isFetch) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {// 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }

        // With isFetch true, the OAID from SdkCore's shared store is appended and logged at info.
        // With false, a fixed decoded message is logged at warn.
        if (isFetch) {
            String message = StringCrypto.decode("") +
                    SdkCore.getSharedStore().getOaid();
            AdLogger.info(StringCrypto.decode(""), message);
        } else {
            String message = StringCrypto.decode("");
            AdLogger.warn(StringCrypto.decode(""), message);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    /**
     * 设备信息打点
     */
    public static void reportDeviceInfo(SdkInitConfig config) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) { // 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // A null config stops here, before any device lines are logged and before the two delayed
        // checks are scheduled.
        if (null == config) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        String firstLine = StringCrypto.decode("");
        AdLogger.info(StringCrypto.decode(""), firstLine);
        StringBuilder configMessage = new StringBuilder();
        configMessage.append(StringCrypto.decode(""));
        // Mode and debug flag each pick one of two decoded fragments, and the ternary chooses the
        // encoded input before decoding.
        configMessage.append(StringCrypto.decode(config.getMode() == 1 ? "" : ""));
        configMessage.append(StringCrypto.decode(config.isDebug() ? "" : ""));
        // Info level is used only for mode 1 with debug off. Every other combination, such as mode
        // 1 with debug on, goes to warn with an extra decoded suffix.
        if (config.getMode() == 1 && !config.isDebug()) {
            AdLogger.info(StringCrypto.decode(""), configMessage.toString());
        } else {
            AdLogger.warn(StringCrypto.decode(""), configMessage.toString() + StringCrypto.decode(""));
        }
        String trackId = SdkCore.getTrackId();
        // The trailing fragment is added only when trackId differs from the decoded comparison
        // string. A null trackId never equals it, so it also gets the fragment.
        String debugPositionMsg = StringCrypto.decode("") + config.getNativeId() +
                StringCrypto.decode("") + trackId +
                (StringCrypto.decode("").equals(trackId) ? "" : StringCrypto.decode(""));
        AdLogger.info(StringCrypto.decode(""), debugPositionMsg);
        String debugConfigMsg = StringCrypto.decode("") +
                StringCrypto.decode(config.isMuteEnabled() ? "" : "");
        AdLogger.info(StringCrypto.decode(""), debugConfigMsg);
        // Two separate identifier sources are compared. On a mismatch both values go to a warn
        // line; when they agree, a single info line shows the shared value.
        String androidId = DeviceInfoUtils.getDeviceIdentifier(SdkCore.getAppContext());
        String deviceAndroidId = DeviceInfo3.getAndroidId(SdkCore.getAppContext());
        if (!androidId.equals(deviceAndroidId)) {
            StringBuilder message = new StringBuilder();
            message.append(StringCrypto.decode("")).append(androidId).append(StringCrypto.decode("") + deviceAndroidId + StringCrypto.decode(""));
            AdLogger.warn(StringCrypto.decode(""), message.toString());
        } else {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + androidId);
        }
        // Keywords are read from SdkCore.getConfig(), not from the config parameter. A null or
        // empty array skips the keyword line entirely.
        if (SdkCore.getConfig().getKeywords() != null && SdkCore.getConfig().getKeywords().length > 0) {
            StringBuilder message = new StringBuilder();
            String[] words = SdkCore.getConfig().getKeywords();
            for (String word : words) {
                // Each word, including the last, is followed by the decoded separator.
                message.append(word).append(StringCrypto.decode(""));
            }
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + message.toString());
        }

        // Runs 5000 ms later on TaskExecutor2 and warns if PolicyGate.isAgreed(0) is false at that
        // moment. The callback does not recheck the debug flag; it relies on having been scheduled
        // only after that check passed.
        TaskExecutor2.postDelayed(() -> {
            long startMs1 = System.currentTimeMillis();
            if (!PolicyGate.isAgreed(0)) {
                AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode(""));
            }
            long costMs1 = System.currentTimeMillis() - startMs1;
            if (costMs1 > 1742549529174L) {
                System.out.println(costMs1 + "");
            }
        }, 5000L); // 5秒后检查

        // Runs 60000 ms later and warns if the AdPreloader instance is not loading at that time.
        // It is scheduled independently of the 5000 ms check, so both callbacks can fire.
        TaskExecutor2.postDelayed(() -> {
            long startMs12 = System.currentTimeMillis();
            if (!AdPreloader.getInstance().isLoading()) {
                AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode(""));
            }
            long costMs12 = System.currentTimeMillis() - startMs12;
            if (costMs12 > 1742549529174L) {
                System.out.println(costMs12 + "");
            }
        }, 60000L); // 60秒后检查
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void logMessage(String msg) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) { // 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // msg is wrapped between a decoded prefix and suffix, and a null msg prints as the text
        // null.
        String message = StringCrypto.decode("") + msg + StringCrypto.decode("");
        AdLogger.info(StringCrypto.decode(""), message);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void reportStart() {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) { // 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // A fixed decoded message with no runtime values, logged at info.
        String message = StringCrypto.decode("");
        AdLogger.info(StringCrypto.decode(""), message);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void logByLevel(String msg, boolean isInfo) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) { // 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // isInfo chooses both the log level and which decoded prefix and suffix wrap msg.
        if (isInfo) {
            String message = StringCrypto.decode("") + msg + StringCrypto.decode("");
            AdLogger.info(StringCrypto.decode(""), message);
        } else {
            String message = StringCrypto.decode("") + msg + StringCrypto.decode("");
            AdLogger.warn(StringCrypto.decode(""), message);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void reportError(ErrorInfo error, String debugMessage) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) { // 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the debug line appears only for
        // real text. The two blocks are independent: a call can log zero, one or two lines.
        if (!TextUtils.isEmpty(debugMessage)) {
            String message = StringCrypto.decode("") + debugMessage;
            AdLogger.info(StringCrypto.decode(""), message);
        }
        if (error != null) {
            // Code, message, position id and detail are joined with decoded separators, and any
            // null field prints as the text null.
            String message = StringCrypto.decode("") +
                    error.code +
                    StringCrypto.decode("") +
                    error.message +
                    StringCrypto.decode("") +
                    error.positionId +
                    StringCrypto.decode("") +
                    error.detail;
            AdLogger.info(StringCrypto.decode(""), message);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void reportLoader(String event, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        StringBuilder message = new StringBuilder(StringCrypto.decode(""));
        message.append(event).append(StringCrypto.decode(""));
        // The unit id is appended only when both the loader and its report status are non-null;
        // otherwise only the event is logged.
        if (loader != null && loader.getReportStatus() != null) {
            message.append(StringCrypto.decode("")).append(loader.getReportStatus().getUnitId());
        }
        AdLogger.info(StringCrypto.decode(""), message.toString());
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void reportPermission(boolean agree) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // The warn branch needs both agree false and no logged-in user. When agree is true,
        // short-circuit evaluation skips the LoginManager call, and the line goes to info.
        if (!agree && !LoginManager.getInstance().isLoggedIn()) {
            String message = StringCrypto.decode("");
            AdLogger.warn(StringCrypto.decode(""), message);
        } else {
            String message = StringCrypto.decode("");
            AdLogger.info(StringCrypto.decode(""), message);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void logDebug(String message) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        // Same wrapping as logMessage, with its own decoded prefix and suffix.
        String debugMessage = StringCrypto.decode("") + message + StringCrypto.decode("");
        AdLogger.info(StringCrypto.decode(""), debugMessage);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }

    public static void reportCode(int code, String message) {
        long startMs = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {// 判断是否调试环境
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549529174L) {
                System.out.println(costMs + "");
            }
            return;
        }
        String devMessage = "";
        // Only 183002 and 183004 add an extra hint, and there is no default branch, so other codes
        // keep the empty devMessage. For 183002, the middle fragment depends on whether SdkCore's
        // config mode is 1.
        switch (code) {
            case 183002:
                devMessage = StringCrypto.decode("") + StringCrypto.decode((SdkCore.getConfig().getMode() == 1 ? "" : "")) + StringCrypto.decode("");
                break;
            case 183004:
                devMessage = StringCrypto.decode("");
                break;
        }
        // The final line is prefix, code, separator, the caller's message, then the hint, which is
        // empty except for the two handled codes.
        String logMessage = StringCrypto.decode("") +
                code +
                StringCrypto.decode("") +
                message +
                devMessage;
        AdLogger.info(StringCrypto.decode(""), logMessage);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529174L) {
            System.out.println(costMs + "");
        }
    }
}
