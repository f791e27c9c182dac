/*
 * Models the classes bound to a course as a list payload; each class has a string id, a name, a
 * topic count and an image.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 课程绑定的班级(直播互动)
public class LiveInteractiveEntity extends BaseBean<List<LiveInteractiveEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private String id;
        private String name;
        private int topicCount;
        private ImageMapBean imageMap;

        public String getId() { return id; }
        public String getName() { return name; }
        public int getTopicCount() { return topicCount; }
        public ImageMapBean getImageMap() { return imageMap; }
    }
}
