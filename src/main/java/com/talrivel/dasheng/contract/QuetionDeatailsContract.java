/*
 * The presenter's addLiked takes int ids, the model's version adds a
 * QuetionDeatailsModel.AddLikedCallback, and the view gets a String on success or a message.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.model.QuetionDeatailsModel;

public interface QuetionDeatailsContract {
    interface View {
        void showSucces(String jsonObject);
        void showFails(String msg);
    }
    interface Model {
        void addLiked(int userId, int questionId, QuetionDeatailsModel.AddLikedCallback callback);
    }
    interface Presenter {
        void addLiked(int userId, int questionId);
    }
}
