package com.talrivel.dasheng.entity;

// 发布话题结果
public class PublishTopicEntity extends BaseBean<Object> {
}
