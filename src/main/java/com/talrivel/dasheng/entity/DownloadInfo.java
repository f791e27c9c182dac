/*
 * Payload of a download check: one url string and one file-type string, both read-only.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 下载检查：下载地址和文件类型(VIDEO/AUDIO)
public class DownloadInfo extends BaseBean<DownloadInfo.DownLoadInfoEntity> {
    public static class DownLoadInfoEntity implements Serializable {
        private String videoUrl;
        private String fileType;

        public String getVideoUrl() { return videoUrl; }
        public String getFileType() { return fileType; }
    }
}
