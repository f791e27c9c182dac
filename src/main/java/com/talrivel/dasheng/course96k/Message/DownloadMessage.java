/*
 * Mutable carrier holding a type code, a progress value and download info.
 */
package com.talrivel.dasheng.course96k.Message;

import com.koo96.sdk.DownloadInfo;

public class DownloadMessage {

    public int type;
    public int progress ;

	public DownloadInfo downloadInfo;
}
