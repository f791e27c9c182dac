/*
 * EntityBean serves at two levels: the top entity holds list, and each item in that list is again
 * an EntityBean with id, type, name, status and marked. So the same fields exist both on the
 * wrapper and on each record.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 历史考试记录，entity.list 中每项为一条记录
public class ExamMyHistoryEntity {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        private int id;
        private int type;
        private String name;
        private int status;
        private int marked;
        private List<EntityBean> list;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getType() { return type; }
        public int getStatus() { return status; }
        public int getMarked() { return marked; }
        public List<EntityBean> getList() { return list; }
    }
}
