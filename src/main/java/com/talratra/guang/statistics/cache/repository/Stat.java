/*
 * Room entity for the stat table; each row is one cached event with its cache time and two upload
 * flags.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一条缓存的统计事件：等待上报的事件名与内容。
 */
@Entity(tableName = "stat")
public class Stat {
    /**
     * With autoGenerate, a 0 id on a new object lets Room assign the next value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /** 这条记录的标识，上报后按它删除 */
    public String sessionId;
    public String eventName;
    /** 事件内容（JSON） */
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        // Joins name and content with no separator between them.
        return eventName + content;
    }
}
