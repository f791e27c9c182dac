/*
 * Response listing past papers. Each ListBean gives a paper's id, name and purchase status, and
 * sealSwitch is a top-level int beside success and message. Only getters exist, so every value
 * comes from deserialization.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 真题列表
public class ExamListEntity {
    private boolean success;
    private String message;
    private int sealSwitch;
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public int getSealSwitch() { return sealSwitch; }
    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String name;
            /**
             * A nested object per paper; it is null when the server sends no status.
             */
            private ExamBuyStatusBean examBuyStatus;

            public int getId() { return id; }
            public String getName() { return name; }
            public ExamBuyStatusBean getExamBuyStatus() { return examBuyStatus; }
        }
    }

    // 试卷的购买状态
    public static class ExamBuyStatusBean {
        /**
         * payType is text and recordId an int that reads 0 when absent, so a 0 cannot be told
         * apart from a missing id.
         */
        private String payType;
        private int recordId;

        public String getPayType() { return payType; }
        public int getRecordId() { return recordId; }
    }
}
