package com.talrivel.dasheng.live.rtlive.adapter;

/**
 * 一行的视图，init 把第 position 项绑定上去
 */
public abstract class AbstractViewHolder {
    public abstract void init(int position);
}
