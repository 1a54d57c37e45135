/*
 * Room entity recording one shown ad material: its placement, ad source, unique id, insert time
 * and the day of the year of that time. The static factories fill every column from a placement id
 * and a unique id, and the session key joins those two.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import unnamed.TimeChecker;

/**
 * 一条展示过的素材：哪个广告位、哪个广告源、哪一次请求，何时（当年第几天）记下。
 */
@Entity(tableName = "table_material_info")
public class MaterialInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /** 广告位与素材唯一 id 合成的键 */
    @ColumnInfo(name = "session_id")
    public String sessionId;
    @ColumnInfo(name = "source_id")
    public String sourceId;
    /** 素材唯一 id */
    @ColumnInfo(name = "request_id")
    public String requestId;
    @ColumnInfo(name = "placement_id")
    public String placementId;
    @ColumnInfo(name = "insert_time")
    public long insertTime;
    @ColumnInfo(name = "insert_day_in_year")
    public long insertDayInYear;

    /**
     * Joins the two with an underscore, so placement "p1" and unique id "u9" give "p1_u9".
     */
    public static String getSessionId(String adPosId, String uniqueId) {
        return adPosId + '_' + uniqueId;
    }

    public static MaterialInfo createInstance(String adPosId, String uniqueId, String sourceStrategy) {
        return createInstance(adPosId, uniqueId, sourceStrategy, 0L);
    }

    /** 记下时间比现在晚 hours 小时的一条 */
    public static MaterialInfo createInstance(String adPosId, String uniqueId, String sourceStrategy, long hours) {
        MaterialInfo info = new MaterialInfo();
        info.sessionId = getSessionId(adPosId, uniqueId);
        info.sourceId = sourceStrategy;
        info.requestId = uniqueId;
        info.placementId = adPosId;
        // The hours argument moves the time forward. With hours = 24, the stored day of year is
        // normally one more than today's, but on the last day of the year it wraps to 1.
        info.insertTime = TimeChecker.getCurrentTime() + TimeUnit.HOURS.toMillis(hours);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(info.insertTime);
        // The day comes from a calendar in the default time zone, so it ranges from 1 to 366.
        info.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        return info;
    }

    /**
     * Returns the composed session key, not the bare request id.
     */
    public String getUniqueId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }
}
