/*
 * Loads a preset table of ad-position strategies stored as a protobuf asset, turns each record
 * into an AdPositionEntry and returns the entries in an AdPositionGroup. load reads the bytes with
 * readAssetBytes, parses them with parseStrategies, sets the group's flags and logs one of three
 * outcomes through reportLoadState. In debug config, readAssetBytes can fall back to a file under
 * the external cache directory. Also in debug config, load writes the parsed entries as JSON into
 * that directory on a background task, or deletes the file when there are no entries.
 * StrategyFileCache owns where that JSON file lives and how it is written.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {
    private static final String TAG = StringCrypto.decode("");
    private static final boolean DEBUG = false;
    public static final String PRESET_FILE_NAME = StringCrypto.decode("");
    /**
     * Chooses among three outcomes: success logs at info level whatever hasData is. Failure logs
     * at warn level and adds a detail line, which differs for "data present but unparsed" and "no
     * data"; the detail is printed only in debug config. Example: hasData true with success false
     * takes the middle branch.
     */
    public static void reportLoadState(boolean hasData, boolean success) {
        long startTime = System.currentTimeMillis();
        String msg = "";
        String detail = null;
        boolean loaded;
        if (success) {
            msg = StringCrypto.decode("");
            loaded = true;
        } else if (hasData) {
            msg = StringCrypto.decode("");
            detail = StringCrypto.decode("");
            loaded = false;
        } else {
            msg = StringCrypto.decode("");
            detail = StringCrypto.decode("");
            loaded = false;
        }
        // The shared prefix is added after the branch, so it applies to all three messages.
        msg = StringCrypto.decode("") + msg;
        if (loaded) {
            AdLogger.logInfo(TAG, msg);
        } else {
            AdLogger.logWarn(TAG, msg);
        }
        if (SdkCore.isDebugConfig() && !TextUtils.isEmpty(detail)) {
            AdLogger.logMessage(null, detail);
        }
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528599L) {
            System.out.println(costTimes + "");
        }
    }
    /**
     * Never returns null. hasPriority is true when the asset yielded any bytes, and enabled is
     * true when parsing produced a list. entries is null otherwise. Example: an asset that parses
     * but holds zero records gives hasPriority true, enabled false, entries null and
     * reportLoadState(true, false).
     */
    @NonNull
    public AdPositionGroup load(Context context) {
        long startTime = System.currentTimeMillis();
        AdPositionGroup group = new AdPositionGroup();
        // The asset name is the SDK config string followed by PRESET_FILE_NAME.
        byte[] bytes = readAssetBytes(SdkCore.getConfigString() + PRESET_FILE_NAME);
        boolean hasData = bytes != null && bytes.length > 0;
        List<AdPositionGroup.AdPositionEntry> entries = null;
        if (hasData) {
            entries = parseStrategies(bytes);
        }
        group.entries = entries;
        group.hasPriority = hasData;
        group.enabled = entries != null;
        if (entries == null) {
            if (!hasData) {
                reportLoadState(false, false);
            } else {
                reportLoadState(true, false);
            }
        } else {
            reportLoadState(true, true);
        }
        // The cache write runs only in debug config and off the calling thread; the lambda
        // captures this same group, so it sees the entries assigned above.
        if (SdkCore.isDebugConfig()) {
            TaskExecutor2.runInBackground(() -> {
                cacheStrategies(group);
            });
        }
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528599L) {
            System.out.println(costTimes + "");
        }
        return group;
    }
    /**
     * Takes the group's entries, which may be null, and hands them to saveToCache.
     */
    private void cacheStrategies(AdPositionGroup group) {
        long startTime = System.currentTimeMillis();
        List<AdPositionGroup.AdPositionEntry> cacheEntries = group.entries;
        saveToCache(cacheEntries);
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528600L) {
            System.out.println(costTimes + "");
        }
    }
    /**
     * A non-empty list is written as JSON, and the callback logs whether the file exists
     * afterwards. A null or empty list deletes the cached file instead, so an earlier cache is not
     * left behind.
     */
    @WorkerThread
    private void saveToCache(List<AdPositionGroup.AdPositionEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries != null && entries.size() > 0) {
            StrategyFileCache.save(entries, (ResultCallback4<File>) file -> {
                long startTime1 = System.currentTimeMillis();
                if (!file.exists()) {
                    AdLogger.logDebug(TAG, StringCrypto.decode(""));
                } else {
                    AdLogger.logDebug(TAG, StringCrypto.decode("") + file.getAbsoluteFile());
                }
                long endTime1 = System.currentTimeMillis();
                long costTimes1 = endTime1 - startTime1;
                if (costTimes1 > 1742549528600L) {
                    System.out.println(costTimes1 + "");
                }
            });
        } else {
            StrategyFileCache.clear();
        }
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528600L) {
            System.out.println(costTimes + "");
        }
    }
    /**
     * Returns null, not an empty list, when the bytes fail to parse or hold no records; load
     * depends on that null to clear the enabled flag. The parse exception is printed and
     * swallowed. Each record's ad config is mapped through ResponseMapper, its position id list
     * becomes keywords, and the type name is copied only when the mapper returned a config.
     */
    private List<AdPositionGroup.AdPositionEntry> parseStrategies(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        List<AdPositionGroup.AdPositionEntry> result = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData data = null;
        try {
            data = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null || data.getDataCount() == 0) {
            long endTime2 = System.currentTimeMillis();
            long costTimes2 = endTime2 - startTime;
            if (costTimes2 > 1742549528600L) {
                System.out.println(costTimes2 + "");
            }
            return null;
        }
        for (int i = 0; i < data.getDataCount(); i++) {
            AdPositionGroup.AdPositionEntry entry = new AdPositionGroup.AdPositionEntry();
            AdPresetStrategyProto.PersetStrategy item = data.getData(i);
            entry.positionConfig = ResponseMapper.toPositionConfig(item.getAdConfig());
            entry.keywords = item.getAdPositionIdListList();
            entry.adPositionType = item.getAdPositionType();
            PositionConfigBean positionConfig = entry.positionConfig;
            if (positionConfig != null) {
                positionConfig.setAdPositionTypeName(item.getAdPositionTypeName());
            }
            result.add(entry);
        }
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528600L) {
            System.out.println(costTimes + "");
        }
        return result;
    }
    /**
     * Writes an entry's string form to the debug log under this class's tag.
     */
    private static void logStrategy(AdPositionGroup.AdPositionEntry entry) {
        long startTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringCrypto.decode("") + entry);
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528600L) {
            System.out.println(costTimes + "");
        }
    }
    /**
     * Returns null when neither the asset nor, in debug config, the external-cache copy can be
     * opened. A missing asset is not an error here; the IOException is ignored so the fallback can
     * be tried.
     */
    private byte[] readAssetBytes(String fileName) {
        long startTime = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException ignored) {
        }
        // In debug builds, fall back to a copy in the external cache directory
        if (SdkCore.isDebugConfig() && inputStream == null) {
            try {
                File cacheDir = SdkCore.getAppContext().getExternalCacheDir();
                // The fallback path is the external cache directory, a separator string and the
                // same file name used for the asset.
                String path = cacheDir + StringCrypto.decode("") + fileName;
                AdLogger.logInfo(TAG, StringCrypto.decode("") + path);
                inputStream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] result = null;
        if (inputStream != null) {
            // The whole stream is read into memory at once.
            result = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528600L) {
            System.out.println(costTimes + "");
        }
        return result;
    }
    /**
     * Static holder for the debug JSON cache; the private constructor stops instances, and every
     * file operation resolves CACHE_FILE_PATH inside the external cache directory.
     */
    public static final class StrategyFileCache {
        /**
         * Computed once when the class is initialised, so later changes to
         * SdkCore.getConfigString() do not move the cache file.
         */
        public static final String CACHE_FILE_PATH = SdkCore.getConfigString() + StringCrypto.decode("");
        private static final String CACHE_DIR = StringCrypto.decode("");
        private StrategyFileCache() {
        }
        /**
         * Raw-typed entry point that passes straight to writeToFile, so callers must pass a list
         * of entries and a File callback.
         */
        public static void save(List list, ResultCallback4 callback) {
            long startTime = System.currentTimeMillis();
            writeToFile(list, callback);
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528598L) {
                System.out.println(costTimes + "");
            }
        }
        /**
         * Creates the directory if needed, overwrites the file with the fastjson form of the list,
         * and then calls callback whatever the write did. The callback therefore has to check
         * file.exists() itself, and it must not be null.
         */
        private static void writeToFile(List<AdPositionGroup.AdPositionEntry> list, ResultCallback4<File> callback) {
            long startTime = System.currentTimeMillis();
            File dir = getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = getCacheFile(dir, CACHE_FILE_PATH);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(list));
            callback.onResult(file);
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528598L) {
                System.out.println(costTimes + "");
            }
        }
        private static File getCacheDir() {
            long startTime = System.currentTimeMillis();
            File dir = SdkCore.getAppContext().getExternalCacheDir();
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528598L) {
                System.out.println(costTimes + "");
            }
            return dir;
        }
        /**
         * Deletes the file only if it exists and is writable; the result of delete() is not
         * checked.
         */
        private static void deleteFile() {
            long startTime = System.currentTimeMillis();
            File dir = getCacheDir();
            File cacheFile = getCacheFile(dir, CACHE_FILE_PATH);
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528598L) {
                System.out.println(costTimes + "");
            }
        }
        public static void clear() {
            long startTime = System.currentTimeMillis();
            deleteFile();
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528598L) {
                System.out.println(costTimes + "");
            }
        }
        /**
         * Resolves fileName relative to dir without touching the filesystem.
         */
        private static File getCacheFile(File dir, String fileName) {
            long startTime = System.currentTimeMillis();
            File file = new File(dir, fileName);
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528598L) {
                System.out.println(costTimes + "");
            }
            return file;
        }
    }
}
