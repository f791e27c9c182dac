/*
 * Base for playback lookups. The constructor creates a VodSite and registers this object as its
 * listener. getVodObject only starts a query, and the subclass's OnVodListener methods receive
 * every result.
 */
package com.talrivel.dasheng.live.rtlive;

import android.content.Context;
import android.os.Handler;

import com.gensee.entity.InitParam;
import com.gensee.vod.VodSite;

/**
 * 回放信息：查询点播对象和聊天、问答记录，结果由子类在 VodSite 的回调里处理
 */
public abstract class AbsVodInfoIniter implements VodSite.OnVodListener {
    public final VodSite vodSite;

    public AbsVodInfoIniter(Context context, Handler handler) {
        vodSite = new VodSite(context);
        vodSite.setVodListener(this);
    }

    // The answer comes back in onVodObject.
    public void getVodObject(InitParam initParam) {
        vodSite.getVodObject(initParam);
    }
}
