/*
 * Wraps the home banner list. Each banner has an image plus what a tap needs: redirectType picks
 * the kind of jump, and pageUrl or courseId and courseName supply the target. addAgreement and
 * status arrive as int flags.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 首页轮播图
public class ChooseBannerEntity extends BaseBean<List<ChooseBannerEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int redirectType; // 跳转类型
        private String pageUrl;
        private int courseId;
        private String courseName;
        private int addAgreement; // 是否需签协议
        private int status;
        private ImageMapBean imageMap;

        public int getRedirectType() { return redirectType; }
        public String getPageUrl() { return pageUrl; }
        public int getCourseId() { return courseId; }
        public String getCourseName() { return courseName; }
        public int getAddAgreement() { return addAgreement; }
        public int getStatus() { return status; }
        public ImageMapBean getImageMap() { return imageMap; }
    }
}
