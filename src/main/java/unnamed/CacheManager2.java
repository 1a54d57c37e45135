/*
 * Keeps ad material records in a process-wide singleton that pairs an in-memory ConcurrentHashMap
 * with a Room database. The add methods put a record into the map at once and hand its database
 * insert to TaskExecutor's background thread, so the map holds it before it is persisted.
 * loadTodayInfos fills the map from rows for the current day of year, and deleteStale trims both
 * map and database to that day; both read the clock through TimeChecker and belong on a worker
 * thread. Database errors are printed and swallowed, never thrown.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告素材信息的缓存管理器，同时维护内存缓存和本地数据库。
 */
public class CacheManager2 {

    /**
     * 本地的db数据库
     */
    private final MaterialInfoDatabase database;


    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * instance visible to other threads.
     */
    private static volatile CacheManager2 instance;

    /**
     * 已经加载过的素材相关信息
     */
    private final Map<String, MaterialInfo> materialInfos;


    public static CacheManager2 getInstance() {
        if (instance == null) {
            synchronized (CacheManager2.class) {
                if (instance == null) {
                    instance = new CacheManager2();
                }
            }
        }

        return instance;
    }


    /**
     * 私有构造方法
     */
    private CacheManager2() {
        // A concurrent map, because adds may come from any thread while deleteStale iterates and
        // removes on a worker thread.
        materialInfos = new ConcurrentHashMap<>();

        // SwitchConfig must already be registered with ServiceLocator, since its Context supplies
        // both the process name and the Room builder.
        final SwitchConfig requester = ServiceLocator.get(SwitchConfig.class);
        final Context context = requester.getContext();
        String processName = AppHelper.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }

        // replaceAll treats its first argument as a regular expression; the rewritten process
        // name, or the package name when none was found, becomes part of the database file name.
        processName = processName.replaceAll(StringCrypto.decode(""), StringCrypto.decode("")) ;
        processName = processName.replaceAll(StringCrypto.decode(""), StringCrypto.decode(""));

        final String dbName = StringCrypto.decode("")  + processName + StringCrypto.decode("");
        database = Room.databaseBuilder(context, MaterialInfoDatabase.class, dbName).build();
    }

    /**
     * 供后台任务调用的插入方法
     */
    private void insertAsync(final MaterialInfo materialInfo) {
        insertInfo(materialInfo);
    }

    /**
     * 直接insert 在本地数据库中
     */
    private void insertInBackground(final MaterialInfo materialInfo) {
        insertInfo(materialInfo);
    }

    /**
     * 在工作线程中直接插入数据库
     */
    @WorkerThread
    private void insertInfo(@NonNull final MaterialInfo materialInfo) {
        // A failed insert is only printed, so the map can keep a record whose row was never
        // written.
        try {
            getDao().insert(materialInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static MaterialInfoDatabase getDatabase() {
        return getInstance().database;
    }

    /**
     * 供后台任务调用的插入方法
     */
    private void insertDeferred(final MaterialInfo materialInfo) {
        insertInfo(materialInfo);
    }

    /**
     * 返回底层dao，不建议外部调用
     */
    @Deprecated
    public static MaterialDao getDao() {
        // Goes through the singleton, so the first call also builds the manager and its database.
        return getDatabase().materialDao();
    }

    /**
     * 添加素材信息到缓存当中。
     */
    public void addInfo(final @NonNull String adPosId,
                        final @NonNull String sourceStrategy,
                        final @NonNull String uniqueId) {

        // The map is updated synchronously and the row is written later in the background; a
        // second add with the same unique id replaces the map entry.
        final MaterialInfo materialInfo = MaterialInfo.createInstance(adPosId, uniqueId, sourceStrategy);
        materialInfos.put(materialInfo.getUniqueId(), materialInfo);
        TaskExecutor.runInBackground(() -> insertDeferred(materialInfo));
    }

    /**
     * Compares day of year only: with today at day 45, an entry stamped 44 is removed while one
     * stamped 45 in an earlier year stays. The returned count covers database rows only and is 0
     * if the delete throws.
     */
    @WorkerThread
    public int deleteStale() {

        long nowMills = TimeChecker.getCurrentTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowMills);
        final int dayInYear = calendar.get(Calendar.DAY_OF_YEAR);

        final Iterator<Map.Entry<String, MaterialInfo>> entryIterator = materialInfos.entrySet().iterator();
        while (entryIterator.hasNext()) {
            final Map.Entry<String, MaterialInfo> entry = entryIterator.next();
            // Delete from cache memory.
            if (entry.getValue().insertDayInYear != dayInYear) {
                entryIterator.remove();
            }
        }


        int deletedCount = 0;

        // Delete from database file.
        try {
            deletedCount = getDao().deleteNotInDay(dayInYear);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deletedCount;
    }

    /**
     * 查询对应的素材是否在内存缓存中。
     * @param uniqueId  查询的唯一 id
     * @param adPosId   广告 id
     * @return 是否已经加载过
     */
    public boolean hasSession(final @NonNull String uniqueId, final @NonNull String adPosId) {
        // Checks memory only, keyed by MaterialInfo.getSessionId; rows that are in the database
        // but not yet loaded by loadTodayInfos are not found.
        String sessionId = MaterialInfo.getSessionId(adPosId, uniqueId);
        return materialInfos.containsKey(sessionId);
    }

    /**
     * Merges today's rows into the map, overwriting entries with the same unique id; a null result
     * from a failed query leaves the map unchanged.
     */
    @WorkerThread
    public void loadTodayInfos() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeChecker.getCurrentTime());
        final int dayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        final List<MaterialInfo> infoList = CacheManager2.getInstance().queryByDay(dayInYear);
        if (infoList != null) {
            for (MaterialInfo info : infoList) {
                materialInfos.put(info.getUniqueId(), info);
            }
        }
    }

    /**
     * 添加插入时间为指定时间的素材缓存，包括数据库和内存。
     *
     * @param adPosId        广告 id
     * @param sourceStrategy 渠道 id
     * @param uniqueId       唯一 id
     */
    public void addInfoWithTime(@NonNull final String adPosId, @NonNull final String sourceStrategy,
                                @NonNull final String uniqueId, long hours) {
        // Same flow as addInfo, except that the hours value goes to MaterialInfo's factory to set
        // the insertion time.
        final MaterialInfo materialInfo = MaterialInfo.createInstance(adPosId, uniqueId, sourceStrategy, hours);
        materialInfos.put(materialInfo.getUniqueId(), materialInfo);

        TaskExecutor.runInBackground(() -> insertInBackground(materialInfo));
    }

    /**
     * 添加指定天在今年的素材缓存，包括数据库和内存。
     *
     * @param adPosId        广告 id
     * @param sourceStrategy 渠道 id
     * @param uniqueId       唯一 id
     * @param insertDayInYear 指定广告插入的天数
     */
    public void addInfoForDay(@NonNull final String adPosId, @NonNull final String sourceStrategy,
                              @NonNull final String uniqueId, int insertDayInYear) {
        final MaterialInfo materialInfo = MaterialInfo.createInstance(adPosId, uniqueId, sourceStrategy);
        // Set before both the map put and the background insert, so cache and row carry the given
        // day; with day 10 while today is 11, the next deleteStale drops it and loadTodayInfos
        // skips it.
        materialInfo.insertDayInYear = insertDayInYear;
        materialInfos.put(materialInfo.getUniqueId(), materialInfo);

        TaskExecutor.runInBackground(() -> insertAsync(materialInfo));
    }

    /**
     * 查询指定天内的所有素材
     *
     * @param day 要查询的天数（年内天数）
     * @return 查询的内容，可能为空。
     */
    @WorkerThread
    public List<MaterialInfo> queryByDay(int day) {
        // Stays null when the DAO throws, so callers must handle null as well as an empty list.
        List<MaterialInfo> queryResult = null;
        try {
            queryResult = getDao().getByDayInYear(day);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return queryResult;
    }

}
