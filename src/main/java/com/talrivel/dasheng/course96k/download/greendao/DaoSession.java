/*
 * Gives access to OwnDownloadInfoDao inside one session over the download database.
 */
package com.talrivel.dasheng.course96k.download.greendao;

import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// Session over the download database; each session keeps its own entity cache.
public class DaoSession extends AbstractDaoSession {

    private final OwnDownloadInfoDao ownDownloadInfoDao;

    public DaoSession(Database db, DaoConfig ownDownloadInfoDaoConfig) {
        super(db);
        // The shared config is cloned, so setting an identity scope gives this session its own
        // cache and leaves GreenDaoManager's config untouched.
        DaoConfig config = ownDownloadInfoDaoConfig.clone();
        // Session scope means loading the same key twice in this session returns the same cached
        // object.
        config.initIdentityScope(IdentityScopeType.Session);
        ownDownloadInfoDao = new OwnDownloadInfoDao(config, this);
        // Registering by entity class lets AbstractDaoSession's class-keyed calls, such as
        // insert(entity), reach this DAO.
        registerDao(OwnDownloadInfo.class, ownDownloadInfoDao);
    }

    public OwnDownloadInfoDao getOwnDownloadInfoDao() {
        return ownDownloadInfoDao;
    }
}
