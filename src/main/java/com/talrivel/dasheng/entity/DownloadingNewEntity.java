/*
 * Adds a check flag, a byte size and a progress value to a downloaded-lesson record. It inherits
 * getItemType, so it reports the downloaded-child type.
 */
package com.talrivel.dasheng.entity;

// 正在下载的一条：下载记录再加上选中状态、大小(字节)和进度(万分比)
public class DownloadingNewEntity extends DownloadedChildEntity {
    private boolean check;
    private long size;
    /**
     * For example, 2500 means a quarter done; dividing by 100 gives 25 percent.
     */
    private int progress;

    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
}
