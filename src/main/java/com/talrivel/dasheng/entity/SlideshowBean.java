/*
 * Payload is a list of slide entries whose nested type declares no fields.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 首页轮播图
public class SlideshowBean extends BaseBean<List<SlideshowBean.EntityBean>> {
    public static class EntityBean implements Serializable {
    }
}
