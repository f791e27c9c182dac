/*
 * Response for one page of exam questions. entity gives the page count and a list of ListBean
 * items, each linking a question id and an exam record id to the question's template and the
 * user's saved answer. The template holds the trunk, and its sub-trunk list carries each part's
 * correct answer, the user's judged answer and a score entered on the device. Every level below
 * EntityBean is Serializable, so whole question items can go through Java serialization.
 */
package com.talrivel.dasheng.exam.entity;

import java.io.Serializable;
import java.util.List;

// 考试试题(分页)，每题带题目模板及用户已保存的作答
public class ExamQuestionEntity {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        /**
         * Total number of pages, read through getPages; 0 when absent.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() { return pages; }
        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private int questionId;
            private int examRecordId;
            /**
             * questionId is kept on the item while examQuestion carries its own id; the two are
             * exposed separately and nothing here checks that they match.
             */
            private ExamQuestionBean examQuestion;
            /**
             * Two different UserAnswerJsonBean types exist: this one is the item-level saved
             * answer declared lower down in ListBean, while the one inside SubTrunkListBean holds
             * the judged answer with blank results, so references must name the full nesting to
             * pick the right one.
             */
            private UserAnswerJsonBean userAnswerJson;

            public int getQuestionId() { return questionId; }
            public int getExamRecordId() { return examRecordId; }
            public ExamQuestionBean getExamQuestion() { return examQuestion; }
            public UserAnswerJsonBean getUserAnswerJson() { return userAnswerJson; }

            public static class ExamQuestionBean implements Serializable {
                private int id;
                private TemplateContentBean templateContent;

                public int getId() { return id; }
                public TemplateContentBean getTemplateContent() { return templateContent; }

                // type: 1 单选 2 多选 3 判断 4 填空 5 问答 6 含子题
                public static class TemplateContentBean implements Serializable {
                    private int type;
                    private String trunk;
                    /**
                     * Each element carries its own type, score, options and answers, so per-part
                     * data lives in this list; TemplateContentBean itself has only type and trunk.
                     */
                    private List<SubTrunkListBean> subTrunkList;

                    public int getType() { return type; }
                    public String getTrunk() { return trunk; }
                    public List<SubTrunkListBean> getSubTrunkList() { return subTrunkList; }

                    public static class SubTrunkListBean implements Serializable {
                        private int type;
                        /**
                         * The score is an int here, while ExamReportQuestionEntity keeps scores as
                         * doubles and the judged userScore below is text.
                         */
                        private int score;
                        private String trunk;
                        private String analyzeContext;
                        private String specialAnswer;
                        private List<String> answerOptList;
                        private List<String> optionContextList;
                        private QuestionAnswerJsonBean questionAnswerJson;
                        private UserAnswerJsonBean userAnswerJson;
                        // 自评时用户输入的分数，本地保存
                        private String inPutScore;

                        public int getType() { return type; }
                        public int getScore() { return score; }
                        public String getTrunk() { return trunk; }
                        public String getAnalyzeContext() { return analyzeContext; }
                        public String getSpecialAnswer() { return specialAnswer; }
                        public List<String> getAnswerOptList() { return answerOptList; }
                        public List<String> getOptionContextList() { return optionContextList; }
                        public QuestionAnswerJsonBean getQuestionAnswerJson() { return questionAnswerJson; }
                        public UserAnswerJsonBean getUserAnswerJson() { return userAnswerJson; }
                        public String getInPutScore() { return inPutScore; }
                        /**
                         * The only setter in this bean, so inPutScore is the one value that
                         * changes after loading; it stays null until a score is entered.
                         */
                        public void setInPutScore(String inPutScore) { this.inPutScore = inPutScore; }

                        // 正确答案
                        public static class QuestionAnswerJsonBean implements Serializable {
                            /**
                             * The correct answer is split into option answers and blank answers;
                             * neither list is initialised here, so either is null when the server
                             * does not send it.
                             */
                            private List<String> answerOptList;
                            private List<String> answerBlankList;

                            public List<String> getAnswerOptList() { return answerOptList; }
                            public List<String> getAnswerBlankList() { return answerBlankList; }
                        }

                        // 用户作答及判分；optAnswer 选项是否答对
                        public static class UserAnswerJsonBean implements Serializable {
                            private List<String> answerOptList;
                            /**
                             * Blanks come back as objects rather than plain strings, so each entry
                             * pairs the typed text with its own result.
                             */
                            private List<BlankAnswerMapListBean> blankAnswerMapList;
                            private String specialAnswer;
                            /**
                             * userScore is text, so it must be parsed before any arithmetic; it is
                             * null when absent.
                             */
                            private String userScore;
                            private boolean optAnswer;

                            public List<String> getAnswerOptList() { return answerOptList; }
                            public List<BlankAnswerMapListBean> getBlankAnswerMapList() { return blankAnswerMapList; }
                            public String getSpecialAnswer() { return specialAnswer; }
                            public String getUserScore() { return userScore; }
                            public boolean isOptAnswer() { return optAnswer; }

                            // 一个空的作答及是否答对
                            public static class BlankAnswerMapListBean implements Serializable {
                                private String answer;
                                private boolean status;

                                public String getAnswer() { return answer; }
                                public boolean isStatus() { return status; }
                            }
                        }
                    }
                }
            }

            // 已保存的作答，结构同 AnswerBean
            public static class UserAnswerJsonBean implements Serializable {
                private int type;
                private int typeValue;
                private List<String> answerOptList;
                private List<String> answerBlankList;
                /**
                 * Free text is named userSpecialAnswer here, not specialAnswer as in AnswerBean,
                 * so Gson's field-name mapping fills it only from a key of that name.
                 */
                private String userSpecialAnswer;
                private List<SubAnswerListBean> subAnswerList;

                public int getType() { return type; }
                public int getTypeValue() { return typeValue; }
                public List<String> getAnswerOptList() { return answerOptList; }
                public List<String> getAnswerBlankList() { return answerBlankList; }
                public String getUserSpecialAnswer() { return userSpecialAnswer; }
                public List<SubAnswerListBean> getSubAnswerList() { return subAnswerList; }

                /**
                 * Has no index or type field, so nothing inside an entry ties it to a sub-trunk;
                 * only its position in the list does.
                 */
                public static class SubAnswerListBean implements Serializable {
                    private int typeValue;
                    private List<String> answerOptList;
                    private List<String> answerBlankList;
                    private String userSpecialAnswer;

                    public int getTypeValue() { return typeValue; }
                    public List<String> getAnswerOptList() { return answerOptList; }
                    public List<String> getAnswerBlankList() { return answerBlankList; }
                    public String getUserSpecialAnswer() { return userSpecialAnswer; }
                }
            }
        }
    }
}
