/*
 * Tracks ad apps that were clicked but not yet installed, as a map from package name to click
 * record that is restored from MMKV when the singleton is built. addAppRecord stores a record, but
 * only when the config is enabled and the app is not installed yet. It then makes a dedicated
 * handler thread run cleanUpRecords at once. Each cleanup pass drops expired records, reports and
 * removes packages that are now installed, and saves the map on TaskExecutor2. While records
 * remain, it re-queues itself every 60 seconds. All map access in the synchronized methods is
 * guarded by the singleton's monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 应用点击记录管理器
 * 管理广告应用的点击记录，包括记录存储、过期检查和应用激活上报
 */
public class AppRecordManager {

    private static final String TAG = StringCrypto.decode("");
    private static final String SUFFIX = StringCrypto.decode("");
    private static final String STORAGE_KEY = StringCrypto.decode("");

    /**
     * Keyed by package name, so a second click on the same package replaces the earlier record and
     * its click time; saveRecords serializes the whole map with Gson.
     */
    private final Map<String, ClickRecord> appRecords = new HashMap<>();
    /**
     * Created lazily by the first scheduleCleanup and then reused, so one thread and one queued
     * cleanUpRecords task serve every record.
     */
    private DelayedTaskThread saveThread;
    private final MMKV storage;

    /**
     * 延迟任务线程，用于处理记录的保存和清理
     */
    public static class DelayedTaskThread extends HandlerThread {
        /**
         * Bound to this thread's looper in initHandler, so postTask needs startThread to have run
         * first or it dereferences null.
         */
        private Handler handler;
        private final Runnable task;

        public DelayedTaskThread(Runnable task) {
            super(StringCrypto.decode(""));
            this.task = task;
        }

        /**
         * 启动线程
         * @param taskThread 要启动的线程
         */
        public static void startThread(DelayedTaskThread taskThread) {
            long startTime = System.currentTimeMillis();
            taskThread.initHandler();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
        }

        /**
         * 初始化Handler
         */
        private void initHandler() {
            long startTime = System.currentTimeMillis();
            // start() must come before getLooper(), since HandlerThread.getLooper returns null for
            // an unstarted thread and otherwise blocks until the looper is ready.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
        }

        /**
         * 提交延迟任务
         * @param delayTime 延迟时间(毫秒)
         */
        private void postTask(long delayTime) {
            long startTime = System.currentTimeMillis();
            // Clearing pending callbacks keeps at most one cleanup queued; for example, scheduling
            // with delay 0 while a 60000 ms run is pending cancels that run and runs cleanup now
            // instead.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayTime);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
        }

        /**
         * 调度定时任务
         * @param taskThread 任务线程
         * @param delayTime 延迟时间(毫秒)
         */
        public static void scheduleTask(DelayedTaskThread taskThread, long delayTime) {
            long startTime = System.currentTimeMillis();
            taskThread.postTask(delayTime);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
        }
    }

    /**
     * 添加应用点击记录，应用已安装时不记录
     */
    private synchronized void registerAppRecord(AppInfo appInfo) {
        long startTime = System.currentTimeMillis();
        ClickRecord clickRecord = new ClickRecord();
        String packageName = appInfo.getPackageName();
        // Packages already installed at click time get no record, so a later install check in
        // cleanUpRecords only succeeds for packages installed after the click.
        if (AppUtils.isAppInstalled(packageName)) {
            AdLogger.log(TAG, packageName + StringCrypto.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        clickRecord.setAdAppPackageName(packageName);
        clickRecord.setClickTime(appInfo.getClickTime());
        // The payload is later parsed back as AdPositionConfig in cleanUpRecords, so appInfo.data
        // must serialize to JSON compatible with that class.
        clickRecord.setPayload(GsonUtils.toJson(appInfo.data));

        appRecords.put(packageName, clickRecord);
        scheduleCleanup();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528900L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 调度保存操作
     */
    private void scheduleSave() {
        long startTime = System.currentTimeMillis();
        // Saving is handed to TaskExecutor2; because saveRecords is synchronized, it waits for any
        // cleanup pass still holding the lock.
        TaskExecutor2.execute(this::saveRecords);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528900L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 清理过期和已处理的记录
     */
    private synchronized void cleanUpRecords() {
        long startTime = System.currentTimeMillis();
        // Returning here without re-queueing ends the periodic loop until a new record or
        // checkAndClean schedules it again.
        if (appRecords.isEmpty()) {
            AdLogger.log(TAG, StringCrypto.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528901L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        AdLogger.log(TAG, StringCrypto.decode(""));

        if (SdkCore.isDebugConfig()) {
            AdLogger.log(TAG, StringCrypto.decode("") + appRecords);
        }

        Iterator<String> iterator = appRecords.keySet().iterator();
        // Keys are collected and removed after the loop, because calling appRecords.remove while
        // iterating keySet would throw ConcurrentModificationException.
        List<String> packagesToRemove = new ArrayList<>();

        while (iterator.hasNext()) {
            String packageName = iterator.next();

            // Expiry is tested before install state, so an expired record is dropped without any
            // report even if its app is installed.
            if (appRecords.get(packageName).isExpired()) {
                AdLogger.log(TAG, packageName + StringCrypto.decode(""));
                packagesToRemove.add(packageName);
                continue;
            }

            if (AppUtils.isAppInstalled(packageName)) {
                AdLogger.log(TAG, packageName + StringCrypto.decode(""));
                String payload = appRecords.get(packageName).getPayload();
                // A record with a null payload is still removed as installed, just without a
                // report.
                if (payload != null) {
                    AdPositionConfig config = GsonUtils.fromJson(payload, AdPositionConfig.class);
                    // The flag is set on the freshly parsed copy, not on the stored record, which
                    // is removed right after.
                    config.setActive3(true);
                    StatsReporter.reportAdRequest(config);
                }

                packagesToRemove.add(packageName);
            } else {
                AdLogger.log(TAG, packageName + StringCrypto.decode(""));
            }
        }

        // 移除已处理的包名
        for (String packageName : packagesToRemove) {
            appRecords.remove(packageName);
        }

        // The map is saved on every non-empty pass, even when nothing was removed.
        scheduleSave();

        if (!appRecords.isEmpty()) {
            AdLogger.log(TAG, StringCrypto.decode(""));
            // For example, a record for an unexpired package that is still not installed is
            // rechecked every 60000 ms until it expires or the app appears.
            DelayedTaskThread.scheduleTask(saveThread, 60000);
        } else {
            AdLogger.log(TAG, StringCrypto.decode(""));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528901L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 调度记录清理任务
     */
    private void scheduleCleanup() {
        long startTime = System.currentTimeMillis();
        if (saveThread == null) {
            // The thread's only task is cleanUpRecords, so every scheduleTask call on it runs a
            // cleanup pass.
            saveThread = new DelayedTaskThread(this::cleanUpRecords);
            DelayedTaskThread.startThread(saveThread);
        }

        if (!appRecords.isEmpty()) {
            AdLogger.log(TAG, StringCrypto.decode(""));
            // Coming from registerAppRecord, the map was just filled, so cleanup is always queued
            // with no delay.
            DelayedTaskThread.scheduleTask(saveThread, 0);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528900L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 获取单例实例
     */
    public static AppRecordManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Holder idiom: INSTANCE is built when SingletonHolder is first initialized, and JVM class
        // initialization makes that creation happen once across threads.
        AppRecordManager manager = SingletonHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528900L) {
            System.out.println(elapsedTime + "");
        }
        return manager;
    }

    private synchronized void saveRecords() {
        long startTime = System.currentTimeMillis();
        // The whole map is serialized and overwrites the value stored under STORAGE_KEY, so
        // removed records disappear from storage on the next save.
        storage.encode(STORAGE_KEY,GsonUtils.toJson(appRecords));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528900L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 检查并清理记录，功能关闭或无记录时直接返回
     */
    public void checkAndClean() {
        long startTime = System.currentTimeMillis();
        // The config is read on every call, so turning it off blocks new checks but does not
        // cancel a cleanup already queued on saveThread.
        if (!SdkCore.getConfig().isEnabled()){
            AdLogger.log(TAG, StringCrypto.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        // With no records there is nothing to check, so no thread is created or scheduled.
        if (appRecords.isEmpty()) {
            AdLogger.log(TAG, StringCrypto.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        scheduleCleanup();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528900L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 添加应用点击记录
     */
    public void addAppRecord(AppInfo appInfo) {
        long startTime = System.currentTimeMillis();
        // When disabled, clicks are ignored entirely rather than stored for later.
        if (!SdkCore.getConfig().isEnabled()){
            AdLogger.log(TAG, StringCrypto.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        // A null appInfo is silently ignored; registerAppRecord itself assumes a non-null
        // argument.
        if (appInfo==null){
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528900L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        registerAppRecord(appInfo);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528900L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        /**
         * Built on first access to SingletonHolder, which runs the private constructor and its
         * storage load once.
         */
        private static final AppRecordManager INSTANCE = new AppRecordManager();

        private SingletonHolder() {}

        public static AppRecordManager getInstance() {
            long startTime = System.currentTimeMillis();
            AppRecordManager manager = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528899L) {
                System.out.println(elapsedTime + "");
            }
            return manager;
        }
    }

    private AppRecordManager() {
        this.storage = MmkvProvider.getMmkv(StringCrypto.decode(""));

        // A missing or empty string leaves the map empty, and a null parse result is skipped, so
        // the first run starts with no records.
        String json = storage.decodeString(StringCrypto.decode(""));
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, ClickRecord>>() {}.getType();
            Map<String, ClickRecord> map = GsonUtils.fromJson(json, type);
            if (map != null) {
                appRecords.putAll(map);
            }
        }
    }
}
