/*
 * Carries one playback-time record (course, catalog, package and material ids plus a total time)
 * as a value built in a single constructor call.
 */
package com.talrivel.dasheng.entity;

/**
 * 添加视频播放时长实体类
 */

public class AddRecordTimeEntity {

    /**
     * 播放时间记录表
     */
    private int courseId;   //课程id
    private int catalogId;      //目录id
    private int packCourseId;   //套餐id
    private long totalTime;     //播放时长
    private int materialId;     //播放素材id

    /**
     * Every field is set here; totalTime and materialId have getters but no setters, so they stay
     * fixed after construction, while the other three ids can still be changed.
     */
    public AddRecordTimeEntity(int courseId, int catalogId, int packCourseId, long totalTime, int materialId) {
        this.courseId = courseId;
        this.catalogId = catalogId;
        this.packCourseId = packCourseId;
        this.totalTime = totalTime;
        this.materialId = materialId;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getPackCourseId() {
        return packCourseId;
    }

    public void setPackCourseId(int packCourseId) {
        this.packCourseId = packCourseId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getMaterialId() {
        return materialId;
    }
}
