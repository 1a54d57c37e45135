/*
 * Contract for the cached statistic events table: insert one or many, delete all, by session ids
 * or expired rows, read all and count.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** 统计事件缓存表的读写（实现见 {@link StatDao_Impl}） */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    void deleteAll();

    void deleteByIds(List<String> sessionIds);

    void removeByIds(List<String> sessionIds);

    void deleteExpired();

    List<Stat> getAll();

    int count();
}
