/*
 * Response for the exam answer card, nested as entity, then a list of layers, each with a template
 * name and its cards. There are only getters, so the tree comes from deserialized data, and any
 * list is null when the server leaves it out.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 考试答题卡：按题型模板分组的题目卡片
public class ExamCardEntity2 {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        private List<LayeredCardDataListBean> layeredCardDataList;

        public List<LayeredCardDataListBean> getLayeredCardDataList() { return layeredCardDataList; }
    }

    public static class LayeredCardDataListBean {
        /**
         * templateName labels a group, and cardList holds that group's cells in the order they
         * were received.
         */
        private String templateName;
        private List<CardListBean> cardList;

        public String getTemplateName() { return templateName; }
        public List<CardListBean> getCardList() { return cardList; }
    }

    // orderlyIndex 为题号；answer 是否已作答，scoreState 是否得分
    public static class CardListBean {
        private int orderlyIndex;
        private boolean answer;
        private boolean scoreState;

        public int getOrderlyIndex() { return orderlyIndex; }
        public boolean isAnswer() { return answer; }
        public boolean getScoreState() { return scoreState; }
    }
}
