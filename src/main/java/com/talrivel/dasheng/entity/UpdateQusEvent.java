/*
 * Read-only holder of a flag and two ids. The constructor's qa, tid and cid become isQa, teacherId
 * and catalogId.
 */
package com.talrivel.dasheng.entity;

public class UpdateQusEvent {
    public UpdateQusEvent(boolean qa, int tid, int cid) {
        this.isQa = qa;
        this.teacherId = tid;
        this.catalogId = cid;
    }

    private boolean isQa;
    private int teacherId;
    private int catalogId;

    public boolean isQa() {
        return isQa;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getCatalogId() {
        return catalogId;
    }
}
