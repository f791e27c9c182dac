/*
 * Keeps one writable handle to the download database and one DaoConfig for OwnDownloadInfoDao, and
 * builds DaoSession objects over them. Callers get it through getInstance and then ask for a
 * session.
 */
package com.talrivel.dasheng.course96k.download.greendao;

import android.content.Context;

import com.talrivel.dasheng.app.DemoApplication;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.internal.DaoConfig;

// 下载记录数据库，首次使用时打开
public class GreenDaoManager {
    private static final String DB_NAME = "own_download.db";
    private static GreenDaoManager instance;
    private final Database db;
    private final DaoConfig ownDownloadInfoDaoConfig;

    private GreenDaoManager(Context context) {
        // Version 1 with only onCreate, which runs when the database file is first created and
        // makes the table without IF NOT EXISTS.
        db = new DatabaseOpenHelper(context, DB_NAME, 1) {
            @Override
            public void onCreate(Database db) {
                OwnDownloadInfoDao.createTable(db, false);
            }
        }.getWritableDb();
        // The DaoConfig is built once from the open database, and each DaoSession works on a clone
        // of it.
        ownDownloadInfoDaoConfig = new DaoConfig(db, OwnDownloadInfoDao.class);
    }

    /**
     * Synchronized so that two threads making the first call do not open two helpers. It uses the
     * application context, so no activity is held.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager(DemoApplication.getAppContext());
        }
        return instance;
    }

    // 每次一个新会话，读到的都是库中最新数据
    public DaoSession getNewSession() {
        return new DaoSession(db, ownDownloadInfoDaoConfig);
    }
}
