/*
 * Wraps the last playback position, in seconds, in the common envelope; getEntity() returns the
 * bean that holds it.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 上次播放到的位置
public class AcquisitEntity extends BaseBean<AcquisitEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int lastPosition; // 秒

        public int getLastPosition() { return lastPosition; }
    }
}
