/*
 * Lazily builds one Room StatDatabase per holder and hands out its StatDao. getDatabase creates
 * the holder with double-checked locking on a volatile field. The constructor picks a Context,
 * derives a name from the process name and builds the database once; getDao just asks that
 * database for statDao.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.StatCacheManager;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = null;
        // The Context comes from a registered SwitchConfig when ServiceLocator.get returns one,
        // otherwise from StatCacheManager.
        SwitchConfig runtimeConfig = ServiceLocator.get(SwitchConfig.class);
        if (runtimeConfig != null) {
            context = runtimeConfig.getContext();
        } else {
            context = StatCacheManager.getContext();
        }
        String processName = AppHelper.getProcessName(context);
        // Falls back to the package name when no process name is returned.
        if(processName == null) {
            processName = context.getPackageName();
        }
        // Two regex replacements, whose patterns and replacements come from StringCrypto.decode,
        // rewrite the process name before it is appended to the decoded prefix to form the
        // database name.
        processName = processName.replaceAll(StringCrypto.decode(""), StringCrypto.decode(""))
                .replaceAll(StringCrypto.decode(""), StringCrypto.decode(""));

        database = Room.databaseBuilder(context, StatDatabase.class, StringCrypto.decode("") + processName)
                .build();
    }

    public static StatDao getDao() {
        long beginTime = System.currentTimeMillis();
        StatDatabase database = getDatabase();
        final StatDao dao = database.statDao();
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549541229L) {
            System.out.println("" + taskExecutionTime);
        }
        return dao;
    }

    public static StatDatabase getDatabase() {
        long beginTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        final StatDatabase database = instance.database;
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549541229L) {
            System.out.println("" + taskExecutionTime);
        }
        return database;
    }
}
