/*
 * Carries the like state after a topic like or unlike request, as a single boolean in the payload.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 话题点赞/取消点赞结果
public class LikeTopicEntity extends BaseBean<LikeTopicEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private boolean likeFlag; // true 已点赞

        public boolean isLikeFlag() { return likeFlag; }
    }
}
