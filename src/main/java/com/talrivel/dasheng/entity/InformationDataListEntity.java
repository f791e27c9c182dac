/*
 * News list as Page rows. Each row gives id, title, keywords, creation time, click count and cover
 * image.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 资讯列表
public class InformationDataListEntity extends BaseBean<InformationDataListEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String title;
            /**
             * Keywords kept as one string.
             */
            private String keyWord;
            private String createTime;
            /**
             * Click count as an int.
             */
            private int clickNum;
            private ImageMapBean imageMap;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getKeyWord() { return keyWord; }
            public String getCreateTime() { return createTime; }
            public int getClickNum() { return clickNum; }
            public ImageMapBean getImageMap() { return imageMap; }
        }
    }
}
