/*
 * Describes the DownloadInfo entity's schema to ObjectBox: its names, entity id, seventeen
 * properties, id property and the helpers that create cursors and read ids. Each Property receives
 * a position (0 to 16) matching its place in __ALL_PROPERTIES and a property id (1 to 17), which
 * DownloadInfoCursor reads through .id when storing values. The interface getters only return
 * these static constants. Static fields initialize top to bottom, so the declaration order here
 * matters.
 */
package com.peldetec.videomodule.download.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DownloadInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadInfo_ implements EntityInfo<DownloadInfo> {

    /**
     * Both the entity name and the DB name are "DownloadInfo"; getEntityName and getDbName return
     * them.
     */
    public static final String __ENTITY_NAME = "DownloadInfo";

    public static final String __DB_NAME = "DownloadInfo";

    /**
     * Returned unchanged by getEntityId.
     */
    public static final int __ENTITY_ID = 1;
    
    public static final Class<DownloadInfo> __ENTITY_CLASS = DownloadInfo.class;
    
    /**
     * getCursorFactory returns this factory, which produces DownloadInfoCursor instances.
     */
    public static final CursorFactory<DownloadInfo> __CURSOR_FACTORY = new DownloadInfoCursor.Factory();

    static final DownloadInfoIdGetter __ID_GETTER = new DownloadInfoIdGetter();

    /**
     * Must be declared before the Property fields, because each passes __INSTANCE to its
     * constructor; if it were moved below them, they would receive null.
     */
    public final static DownloadInfo_ __INSTANCE = new DownloadInfo_();

    /**
     * Position 0, id 1, type long; the true argument flags this as the id property, the same one
     * exposed as __ID_PROPERTY.
     */
    public final static Property<DownloadInfo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each following property uses its position as the second argument and position plus one as
     * its id, for example videoId is 1 and 2, marqueeData is 16 and 17.
     */
    public final static Property<DownloadInfo> videoId =
            new Property<>(__INSTANCE, 1, 2, String.class, "videoId");

    public final static Property<DownloadInfo> title =
            new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<DownloadInfo> format =
            new Property<>(__INSTANCE, 3, 4, String.class, "format");

    public final static Property<DownloadInfo> downloadMode =
            new Property<>(__INSTANCE, 4, 5, int.class, "downloadMode");

    public final static Property<DownloadInfo> videoCover =
            new Property<>(__INSTANCE, 5, 6, String.class, "videoCover");

    public final static Property<DownloadInfo> start =
            new Property<>(__INSTANCE, 6, 7, long.class, "start");

    public final static Property<DownloadInfo> end =
            new Property<>(__INSTANCE, 7, 8, long.class, "end");

    public final static Property<DownloadInfo> status =
            new Property<>(__INSTANCE, 8, 9, int.class, "status");

    /**
     * Declared as Date; DownloadInfoCursor stores it as the long from getTime.
     */
    public final static Property<DownloadInfo> createTime =
            new Property<>(__INSTANCE, 9, 10, Date.class, "createTime");

    public final static Property<DownloadInfo> definition =
            new Property<>(__INSTANCE, 10, 11, int.class, "definition");

    public final static Property<DownloadInfo> firstSubtitleStatus =
            new Property<>(__INSTANCE, 11, 12, int.class, "firstSubtitleStatus");

    public final static Property<DownloadInfo> secondSubtitleStatus =
            new Property<>(__INSTANCE, 12, 13, int.class, "secondSubtitleStatus");

    public final static Property<DownloadInfo> subtitleNum =
            new Property<>(__INSTANCE, 13, 14, int.class, "subtitleNum");

    public final static Property<DownloadInfo> logoPath =
            new Property<>(__INSTANCE, 14, 15, String.class, "logoPath");

    public final static Property<DownloadInfo> subtitleModel =
            new Property<>(__INSTANCE, 15, 16, int.class, "subtitleModel");

    public final static Property<DownloadInfo> marqueeData =
            new Property<>(__INSTANCE, 16, 17, String.class, "marqueeData");
    
    /**
     * Order matches the positions 0 to 16 given to each Property; the warning is suppressed
     * because creating a generic array is unchecked.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DownloadInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            title,
            format,
            downloadMode,
            videoCover,
            start,
            end,
            status,
            createTime,
            definition,
            firstSubtitleStatus,
            secondSubtitleStatus,
            subtitleNum,
            logoPath,
            subtitleModel,
            marqueeData
    };
    
    /**
     * Alias of id, returned by getIdProperty.
     */
    public final static Property<DownloadInfo> __ID_PROPERTY = id;
    

    @Override
    public Class<DownloadInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<DownloadInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DownloadInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DownloadInfo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id through the entity's getter; shared as __ID_GETTER and used by
     * DownloadInfoCursor.getId.
     */
    static final class DownloadInfoIdGetter implements IdGetter<DownloadInfo> {
        @Override
        public long getId(DownloadInfo object) {
            return object.getId();
        }
    }
}
