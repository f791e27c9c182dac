/*
 * Class types for course filtering. The payload is a list of EntityBean rows. Only classTypeName
 * has a getter, so id, subjectId, sort, status and the times are held but not readable here.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 课程筛选的班型
public class FiltrateBean extends BaseBean<List<FiltrateBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private int subjectId;
        private String createTime;
        private String updateTime;
        private int sort;
        private String classTypeName;
        private int status;

        /**
         * Sets every field, so rows can be built in code as well as received.
         */
        public EntityBean(int id, int subjectId, String createTime, String updateTime, int sort, String classTypeName, int status) {
            this.id = id;
            this.subjectId = subjectId;
            this.createTime = createTime;
            this.updateTime = updateTime;
            this.sort = sort;
            this.classTypeName = classTypeName;
            this.status = status;
        }

        public String getClassTypeName() { return classTypeName; }
    }
}
