/*
 * Event object bundling a catalog id, a material id, a question-id string and four flags, all set
 * in one constructor call. isAudio and isAuto have getters only, so they stay fixed. The ids,
 * questionIds, isCatalog and isSame can still be changed through setters after construction.
 */
package com.talrivel.dasheng.entity;

/**
 *
 * 描述：检查用户是否更换课程考试数据的回调
 *
 */
public class CheckExamEvent {

    private int catalogId;
    private int materialId;
    /**
     * The question ids travel as one String exactly as passed in; this class neither splits nor
     * checks it.
     */
    private String questionIds;
    private boolean isCatalog;
    private boolean isSame;
    private boolean isAudio;
    private boolean isAuto;

    public CheckExamEvent(int catalogId, int materialId, String questionIds, boolean isCatalog, boolean isSame, boolean isAudio, boolean isAuto) {
        this.catalogId = catalogId;
        this.materialId = materialId;
        this.questionIds = questionIds;
        this.isCatalog = isCatalog;
        this.isSame = isSame;
        this.isAudio = isAudio;
        this.isAuto = isAuto;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public boolean isCatalog() {
        return isCatalog;
    }

    public void setCatalog(boolean catalog) {
        isCatalog = catalog;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }
}
