/*
 * Writes DownloadInfo objects into ObjectBox storage and reads back their ids. put takes each
 * field from the entity and passes it to three collect calls in a fixed order: the first opens the
 * put with PUT_FLAG_FIRST and the last closes it with PUT_FLAG_COMPLETE and returns the stored id.
 * That id is written back into the entity. Property ids come from DownloadInfo_, and the nested
 * Factory is how DownloadInfo_ hands out new cursors.
 */
package com.peldetec.videomodule.download.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor implementation for entity {@link DownloadInfo}.
 */
public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    /**
     * Shared getter owned by DownloadInfo_; getId delegates to it, which in turn reads
     * entity.getId().
     */
    private static final DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;
    
    /**
     * Property ids are copied once from DownloadInfo_ so put can pass plain ints; passing 0 in
     * place of an id marks a slot that carries no value.
     */
    private final static int __ID_videoId = DownloadInfo_.videoId.id;
    private final static int __ID_title = DownloadInfo_.title.id;
    private final static int __ID_format = DownloadInfo_.format.id;
    private final static int __ID_downloadMode = DownloadInfo_.downloadMode.id;
    private final static int __ID_videoCover = DownloadInfo_.videoCover.id;
    private final static int __ID_start = DownloadInfo_.start.id;
    private final static int __ID_end = DownloadInfo_.end.id;
    private final static int __ID_status = DownloadInfo_.status.id;
    private final static int __ID_createTime = DownloadInfo_.createTime.id;
    private final static int __ID_definition = DownloadInfo_.definition.id;
    private final static int __ID_firstSubtitleStatus = DownloadInfo_.firstSubtitleStatus.id;
    private final static int __ID_secondSubtitleStatus = DownloadInfo_.secondSubtitleStatus.id;
    private final static int __ID_subtitleNum = DownloadInfo_.subtitleNum.id;
    private final static int __ID_logoPath = DownloadInfo_.logoPath.id;
    private final static int __ID_subtitleModel = DownloadInfo_.subtitleModel.id;
    private final static int __ID_marqueeData = DownloadInfo_.marqueeData.id;
    

    /**
     * Binds the cursor to the DownloadInfo_ metadata instance, which supplies the entity's
     * property list.
     */
    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database entity representation and returns its (new) ID.
     */
    @Override
    public final long put(DownloadInfo entity) {
        String videoId = entity.getVideoId();
        // A null string gets id 0 so its slot is left empty rather than stored; for example a null
        // title leaves __id2 at 0 and title is not written.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String format = entity.getFormat();
        int __id3 = format != null ? __ID_format : 0;
        String videoCover = entity.getVideoCover();
        int __id4 = videoCover != null ? __ID_videoCover : 0;

        // The first batch holds four string slots and starts the put with PUT_FLAG_FIRST; the
        // object id is not passed yet, hence the leading 0.
        collect400000(cursor,
                0, PUT_FLAG_FIRST,
                __id1, videoId,
                __id2, title,
                __id3, format,
                __id4, videoCover);

        String logoPath = entity.getLogoPath();
        int __id5 = logoPath != null ? __ID_logoPath : 0;
        String marqueeData = entity.getMarqueeData();
        int __id6 = marqueeData != null ? __ID_marqueeData : 0;
        Date createTime = entity.getCreateTime();
        int __id7 = createTime != null ? __ID_createTime : 0;
        
        // The second batch carries two strings (padded with empty string slots), three longs and
        // three ints. A null createTime gets id 0 and value 0, so getTime is only called when the
        // date exists and is stored as epoch milliseconds.
        collect313311(cursor,
                0, 0,
                __id5, logoPath,
                __id6, marqueeData,
                0, null,
                0, null,
                __ID_start, entity.getStart(),
                __ID_end, entity.getEnd(),
                __id7, __id7 != 0 ? createTime.getTime() : 0,
                __ID_downloadMode, entity.getDownloadMode(),
                __ID_status, entity.getStatus(),
                __ID_definition, entity.getDefinition(),
                0, 0,
                0, 0);

        // The closing call passes the entity's current id along with the remaining four int
        // properties and PUT_FLAG_COMPLETE. It returns the id the record was stored under.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_firstSubtitleStatus, entity.getFirstSubtitleStatus(),
                __ID_secondSubtitleStatus, entity.getSecondSubtitleStatus(),
                __ID_subtitleNum, entity.getSubtitleNum(),
                __ID_subtitleModel, entity.getSubtitleModel());

        // The assigned id is stored back on the entity, so a later put of the same object targets
        // that same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Registered as DownloadInfo_.__CURSOR_FACTORY; builds a cursor for the given transaction and
     * native cursor handle.
     */
    static final class Factory implements CursorFactory<DownloadInfo> {
        @Override
        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadInfoCursor(tx, cursor, boxStore);
        }
    }
}
