/*
 * One news article with its recommendations. The share link sits on the BaseBean subclass, and the
 * payload holds the title, intro, time, clicks, cover and body. The body's html text is one level
 * down in ArticleContextBean. Related articles come as RecommendListBean rows with their own id,
 * title, time, clicks and cover.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 资讯详情及推荐资讯
public class InformationListEntity extends BaseBean<InformationListEntity.EntityBean> {
    /**
     * Kept outside the payload, so it is read from the outer object.
     */
    private String shareUrl;

    public String getShareUrl() { return shareUrl; }

    public static class EntityBean implements Serializable {
        private String title;
        private String briefIntroduction;
        private String createTime;
        private int clickNum;
        private ImageMapBean imageMap;
        /**
         * Wraps the body text one level down.
         */
        private ArticleContextBean articleContext;
        /**
         * May be null or empty when there are no related articles.
         */
        private List<RecommendListBean> recommendList;

        public String getTitle() { return title; }
        public String getBriefIntroduction() { return briefIntroduction; }
        public String getCreateTime() { return createTime; }
        public int getClickNum() { return clickNum; }
        public ImageMapBean getImageMap() { return imageMap; }
        public ArticleContextBean getArticleContext() { return articleContext; }
        public List<RecommendListBean> getRecommendList() { return recommendList; }

        public static class ArticleContextBean implements Serializable {
            private String context; // 正文 html

            public String getContext() { return context; }
        }

        /**
         * A related article, with an id for opening it.
         */
        public static class RecommendListBean implements Serializable {
            private int id;
            private String title;
            private String createTime;
            private int clickNum;
            private ImageMapBean imageMap;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getCreateTime() { return createTime; }
            public int getClickNum() { return clickNum; }
            public ImageMapBean getImageMap() { return imageMap; }
        }
    }
}
