package com.talrivel.dasheng.live.entity;

import java.io.Serializable;

// 直播讨论区的一条消息
public class EntityPublic implements Serializable {
}
