/*
 * Maps OwnDownloadInfo to the OWN_DOWNLOAD_INFO table for greenDAO. Properties fixes the column
 * order, createTable builds the table, bindValues writes an entity into statement parameters,
 * readEntity rebuilds one from a cursor, and the key methods keep the id field in step with the
 * row id. All four must agree on order: a field with ordinal n is bound at parameter n + 1 and
 * read from cursor column offset + n.
 */
package com.talrivel.dasheng.course96k.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// DAO for table "OWN_DOWNLOAD_INFO", in the shape greenDAO generates; statements bind values as parameters.
public class OwnDownloadInfoDao extends AbstractDao<OwnDownloadInfo, Long> {

    public static final String TABLENAME = "OWN_DOWNLOAD_INFO";

    // Properties of entity OwnDownloadInfo; the ordinal is the column's position in the table.
    public static class Properties {
        /**
         * _id is the only primary key property, which is the column readKey and
         * updateKeyAfterInsert deal with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, String.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(5, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(6, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseTitle = new Property(7, String.class, "courseTitle", false, "COURSE_TITLE");
        public final static Property CourseIndex = new Property(8, int.class, "courseIndex", false, "COURSE_INDEX");
        public final static Property CourseNum = new Property(9, int.class, "courseNum", false, "COURSE_NUM");
        public final static Property CourseDoneNum = new Property(10, int.class, "courseDoneNum", false, "COURSE_DONE_NUM");
        public final static Property ImageUrl = new Property(11, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property CatalogName = new Property(12, String.class, "catalogName", false, "CATALOG_NAME");
        public final static Property CatalogIndex = new Property(13, int.class, "catalogIndex", false, "CATALOG_INDEX");
        public final static Property ParentName = new Property(14, String.class, "parentName", false, "PARENT_NAME");
        public final static Property ParentCatalogIndex = new Property(15, int.class, "parentCatalogIndex", false, "PARENT_CATALOG_INDEX");
        public final static Property IsCatalog = new Property(16, boolean.class, "isCatalog", false, "IS_CATALOG");
        public final static Property IsVideo = new Property(17, boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property IsCheck = new Property(18, boolean.class, "isCheck", false, "IS_CHECK");
        /**
         * Example of the ordinal rule: Status has ordinal 19, is bound at parameter 20 and read
         * from offset + 19.
         */
        public final static Property Status = new Property(19, int.class, "status", false, "STATUS");
        public final static Property Progress = new Property(20, int.class, "progress", false, "PROGRESS");
        public final static Property Size = new Property(21, long.class, "size", false, "SIZE");
        public final static Property Speed = new Property(22, long.class, "speed", false, "SPEED");
    }

    public OwnDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    // Creates the underlying database table.
    public static void createTable(Database db, boolean ifNotExists) {
        // GreenDaoManager passes false, so a table that already exists makes this statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OWN_DOWNLOAD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOWNLOAD_ID\" TEXT," + // 1: downloadId
                "\"URL\" TEXT," + // 2: url
                "\"TYPE\" TEXT," + // 3: type
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userId
                "\"COURSE_ID\" TEXT," + // 5: courseId
                "\"COURSE_NAME\" TEXT," + // 6: courseName
                "\"COURSE_TITLE\" TEXT," + // 7: courseTitle
                "\"COURSE_INDEX\" INTEGER NOT NULL ," + // 8: courseIndex
                "\"COURSE_NUM\" INTEGER NOT NULL ," + // 9: courseNum
                "\"COURSE_DONE_NUM\" INTEGER NOT NULL ," + // 10: courseDoneNum
                "\"IMAGE_URL\" TEXT," + // 11: imageUrl
                "\"CATALOG_NAME\" TEXT," + // 12: catalogName
                "\"CATALOG_INDEX\" INTEGER NOT NULL ," + // 13: catalogIndex
                "\"PARENT_NAME\" TEXT," + // 14: parentName
                "\"PARENT_CATALOG_INDEX\" INTEGER NOT NULL ," + // 15: parentCatalogIndex
                "\"IS_CATALOG\" INTEGER NOT NULL ," + // 16: isCatalog
                "\"IS_VIDEO\" INTEGER NOT NULL ," + // 17: isVideo
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 18: isCheck
                "\"STATUS\" INTEGER NOT NULL ," + // 19: status
                "\"PROGRESS\" INTEGER NOT NULL ," + // 20: progress
                "\"SIZE\" INTEGER NOT NULL ," + // 21: size
                "\"SPEED\" INTEGER NOT NULL );"); // 22: speed
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnDownloadInfo entity) {
        // The statement can be reused for another entity, and null strings and a null id are
        // skipped below, so clearing keeps the previous entity's values from being written where
        // NULL belongs.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null, _id stays unbound and AUTOINCREMENT gives the next row id; when it is
        // set, that value is used as the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getDownloadId());
        bindString(stmt, 3, entity.getUrl());
        bindString(stmt, 4, entity.getType());
        // Ints go in through bindLong; they are never null, which matches the NOT NULL columns.
        stmt.bindLong(5, entity.getUserId());
        bindString(stmt, 6, entity.getCourseId());
        bindString(stmt, 7, entity.getCourseName());
        bindString(stmt, 8, entity.getCourseTitle());
        stmt.bindLong(9, entity.getCourseIndex());
        stmt.bindLong(10, entity.getCourseNum());
        stmt.bindLong(11, entity.getCourseDoneNum());
        bindString(stmt, 12, entity.getImageUrl());
        bindString(stmt, 13, entity.getCatalogName());
        stmt.bindLong(14, entity.getCatalogIndex());
        bindString(stmt, 15, entity.getParentName());
        stmt.bindLong(16, entity.getParentCatalogIndex());
        // Booleans are stored as 1 or 0; readEntity reads any nonzero value as true.
        stmt.bindLong(17, entity.getIsCatalog() ? 1L : 0L);
        stmt.bindLong(18, entity.getIsVideo() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsCheck() ? 1L : 0L);
        stmt.bindLong(20, entity.getStatus());
        stmt.bindLong(21, entity.getProgress());
        stmt.bindLong(22, entity.getSize());
        // Parameter 23 is the last of the 23 columns, so a new column needs a new index here and a
        // matching read.
        stmt.bindLong(23, entity.getSpeed());
    }

    // A null string leaves its parameter unbound, which stores NULL.
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        // Parameters left unbound after clearBindings are written as NULL.
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnDownloadInfo entity) {
        // Wraps the plain SQLiteStatement, so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL _id gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OwnDownloadInfo readEntity(Cursor cursor, int offset) {
        OwnDownloadInfo entity = new OwnDownloadInfo();
        // A fresh instance is filled by the three-argument form, so both ways of reading share one
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OwnDownloadInfo entity, int offset) {
        // The id is read as nullable, while the other primitive columns are read straight into
        // fields.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDownloadId(cursor.getString(offset + 1));
        entity.setUrl(cursor.getString(offset + 2));
        entity.setType(cursor.getString(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
        entity.setCourseId(cursor.getString(offset + 5));
        entity.setCourseName(cursor.getString(offset + 6));
        entity.setCourseTitle(cursor.getString(offset + 7));
        entity.setCourseIndex(cursor.getInt(offset + 8));
        entity.setCourseNum(cursor.getInt(offset + 9));
        entity.setCourseDoneNum(cursor.getInt(offset + 10));
        entity.setImageUrl(cursor.getString(offset + 11));
        entity.setCatalogName(cursor.getString(offset + 12));
        entity.setCatalogIndex(cursor.getInt(offset + 13));
        entity.setParentName(cursor.getString(offset + 14));
        entity.setParentCatalogIndex(cursor.getInt(offset + 15));
        // For example, a stored 1 gives true and 0 gives false.
        entity.setIsCatalog(cursor.getShort(offset + 16) != 0);
        entity.setIsVideo(cursor.getShort(offset + 17) != 0);
        entity.setIsCheck(cursor.getShort(offset + 18) != 0);
        entity.setStatus(cursor.getInt(offset + 19));
        entity.setProgress(cursor.getInt(offset + 20));
        entity.setSize(cursor.getLong(offset + 21));
        entity.setSpeed(cursor.getLong(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(OwnDownloadInfo entity, long rowId) {
        // Copies the new row id into the entity, so later updates and deletes by key find the row.
        // For example, a first insert into an empty table gives rowId 1 and getId() returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OwnDownloadInfo entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OwnDownloadInfo entity) {
        // True once the entity has an id, whether it was assigned by insert or set by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity through this DAO.
        return true;
    }
}
