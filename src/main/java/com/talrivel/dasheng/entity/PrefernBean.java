/*
 * Payload is a list with one entry per subject, pairing the subject id and name with the user's
 * saved preference if there is one.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 用户各专业的学习偏好
public class PrefernBean extends BaseBean<List<PrefernBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String subjectName;
        private PreferenceBean preference; // 未设置时为 null

        public int getId() { return id; }
        public String getSubjectName() { return subjectName; }
        public PreferenceBean getPreference() { return preference; }

        /**
         * The preference has its own id, distinct from the subject id of the enclosing entry;
         * content packs several values into one string.
         */
        public static class PreferenceBean implements Serializable {
            private int id;
            private String content; // 逗号分隔

            public int getId() { return id; }
            public String getContent() { return content; }
        }
    }
}
