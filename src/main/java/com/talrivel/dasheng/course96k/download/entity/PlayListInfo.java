/*
 * Name and file path of one item in the local audio play list; being Serializable lets it be put
 * in a Bundle or Intent extra.
 */
package com.talrivel.dasheng.course96k.download.entity;

import java.io.Serializable;

// 本地音频播放列表的一项：名称及下载文件路径
public class PlayListInfo implements Serializable {
    private String name;
    private String url;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
