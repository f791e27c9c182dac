/*
 * Response listing the question types that can be picked when composing a paper; each EntityBean
 * has an int id and a display name.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 自由组卷可选的题型
public class QuestionType {
    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<EntityBean> getEntity() { return entity; }

    public static class EntityBean {
        /**
         * The id is an int, whereas CustomQuestionEntity.TypeBean stores a type as text.
         */
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
