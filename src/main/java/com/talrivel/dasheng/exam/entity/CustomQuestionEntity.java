/*
 * Describes the rules of a user-composed paper. The top level names the paper, subject, source and
 * answer time, and ComposeBean says how questions are chosen. Every level implements Serializable,
 * so the whole tree also goes through Java serialization.
 */
package com.talrivel.dasheng.exam.entity;

import java.io.Serializable;
import java.util.List;

// 自由组卷规则，Gson 转成 JSON 作为 custom 参数提交
public class CustomQuestionEntity implements Serializable {
    private String examName;
    private String subject;
    private String source;
    /**
     * Like every value in this tree, answerTime is kept as text, so numbers reach the JSON as
     * strings.
     */
    private String answerTime;
    private ComposeBean compose;

    public void setExamName(String examName) { this.examName = examName; }
    public void setSubject(String subject) { this.subject = subject; }
    public void setSource(String source) { this.source = source; }
    public void setAnswerTime(String answerTime) { this.answerTime = answerTime; }
    /**
     * Has both a getter and a setter, so callers can read the compose rules back and change them
     * after they are set.
     */
    public ComposeBean getCompose() { return compose; }
    public void setCompose(ComposeBean compose) { this.compose = compose; }

    // value 1 自由组卷(按题型给数量 type)，2 随机组卷(总题数 number)
    public static class ComposeBean implements Serializable {
        private String value;
        private String number;
        /**
         * Used when value is 1: one TypeBean per question type; for example a TypeBean with type
         * "1" and number "5" asks for five questions of that type.
         */
        private List<TypeBean> type;

        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public void setNumber(String number) { this.number = number; }
        public void setType(List<TypeBean> type) { this.type = type; }

        // 某一题型及其题数
        public static class TypeBean implements Serializable {
            private String type;
            private String number;

            /**
             * type has no getter or setter, so it is fixed at construction, while number can still
             * be changed through setNumber.
             */
            public TypeBean(String type, String number) {
                this.type = type;
                this.number = number;
            }

            public String getNumber() { return number; }
            public void setNumber(String number) { this.number = number; }
        }
    }
}
