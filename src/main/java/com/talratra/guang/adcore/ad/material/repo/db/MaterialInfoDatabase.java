/*
 * Room database at schema version 1 that holds the single MaterialInfo table and hands out its DAO
 * through materialDao.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.MaterialDao;

/**
 * 展示过的素材的本地库。
 */
@Database(entities = {MaterialInfo.class}, version = 1, exportSchema = false)
public abstract class MaterialInfoDatabase extends RoomDatabase {
    public abstract MaterialDao materialDao();
}
