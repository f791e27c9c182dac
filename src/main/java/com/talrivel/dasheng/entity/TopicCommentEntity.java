package com.talrivel.dasheng.entity;

// 评论/举报话题结果
public class TopicCommentEntity extends BaseBean<Object> {
}
