/*
 * Generic envelope that the response classes here extend: success and message report the call
 * outcome, and entity carries the typed payload T, which subclasses fix to a bean, a list or a
 * map. The static nested classes are shared shapes that subclasses use by simple name because
 * member types are inherited: Page for paged lists, the image beans, UserBean and TeacherBean. All
 * are Serializable, but serializing the envelope still fails at runtime if the object held in
 * entity is not.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 接口的通用返回 {success, message, entity}；下面几个嵌套类是各接口共用的数据结构
public class BaseBean<T> implements Serializable {
    private boolean success;
    private String message;
    /**
     * Subclasses that fix T to Object declare no payload shape, so there only success and message
     * are typed.
     */
    private T entity;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public T getEntity() { return entity; }
    public void setEntity(T entity) { this.entity = entity; }

    // 分页列表 {list, pages}
    public static class Page<E> implements Serializable {
        /**
         * Items of the current page only; pages holds the total number of pages, not the number of
         * items.
         */
        private List<E> list;
        private int pages;

        public List<E> getList() { return list; }
        public int getPages() { return pages; }
    }

    // 图片 {url, createTime, mobileUrlMap{large, small}}
    public static class ImageMapBean implements Serializable {
        private String url;
        private String createTime;
        private MobileUrlMapBean mobileUrlMap;

        public String getUrl() { return url; }
        public String getCreateTime() { return createTime; }
        public MobileUrlMapBean getMobileUrlMap() { return mobileUrlMap; }
    }

    /**
     * Large and small variants reached through ImageMapBean.getMobileUrlMap(); ImageMapBean itself
     * is reused by banners, class lists, teachers and course details.
     */
    public static class MobileUrlMapBean implements Serializable {
        private String large;
        private String small;

        public String getLarge() { return large; }
        public String getSmall() { return small; }
    }

    // 用户(评论、回复、提问的发起人)
    public static class UserBean implements Serializable {
        /**
         * Read-only after parsing; this one shape backs comment authors, repliers and topic
         * creators, so a field added here appears in all of them.
         */
        private int id;
        private String avatar;
        private String nickname;
        private String mobile;
        private String email;

        public int getId() { return id; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public String getMobile() { return mobile; }
        public String getEmail() { return email; }
    }

    // 讲师(isQuestion 1 可提问)
    public static class TeacherBean implements Serializable {
        private int id;
        private String teacherName;
        /**
         * An int flag, not a boolean, so test it with == 1; TeacherBean is also reused for class
         * members and course teachers.
         */
        private int isQuestion;
        private ImageMapBean imageMap;

        public int getId() { return id; }
        public String getTeacherName() { return teacherName; }
        public int getIsQuestion() { return isQuestion; }
        public ImageMapBean getImageMap() { return imageMap; }
    }
}
