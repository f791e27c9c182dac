/*
 * Routes a course search by userId from presenter to model, which takes a
 * SearchModel.SearchCallback; the view receives a json String or a fault message.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.model.SearchModel;

public interface SearchContract {
    interface View {
        void searchCallback(String json);
        void fault(String msg);
    }
    interface Model {
        void findCourse(String userId, SearchModel.SearchCallback callback);
    }
    interface Presenter {
        void findCourse(String userId);
    }
}
