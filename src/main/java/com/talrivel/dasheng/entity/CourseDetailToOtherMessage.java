/*
 * Holds share text, cover image and link plus an order number in public fields, tagged by the int
 * what.
 */
package com.talrivel.dasheng.entity;

// 课程详情发给其他页面的消息(分享信息、订单号)
public class CourseDetailToOtherMessage {
    public int what;
    public String courseName;
    public String courseDes;
    public String courseImageUrl;
    public String shareUrl;
    public String orderNo;
}
