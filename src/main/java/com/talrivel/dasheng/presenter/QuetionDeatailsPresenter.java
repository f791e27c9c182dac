/*
 * Forwards a like request to the model only when both ids look usable, and turns the model's
 * success or failure callback into a fixed message on the view. The presenter itself is the
 * callback handed to the model.
 */
package com.talrivel.dasheng.presenter;

import com.talrivel.dasheng.contract.QuetionDeatailsContract;
import com.talrivel.dasheng.model.QuetionDeatailsModel;
import com.talrivel.dasheng.util.Constant;

public class QuetionDeatailsPresenter implements QuetionDeatailsContract.Presenter ,
        QuetionDeatailsModel.AddLikedCallback {
    private QuetionDeatailsContract.View view;
    private QuetionDeatailsContract.Model model;
    public QuetionDeatailsPresenter(QuetionDeatailsContract.View view) {
        this.view=view;
        this.model=new QuetionDeatailsModel();
    }
    @Override
    public void addLiked(int qusetionId, int userId) {
        // A zero question id or the default user id is rejected without calling the model.
        if (qusetionId!=0&&userId!= Constant.USERDEFAULTID){
            model.addLiked(qusetionId,userId,this);
        }else {
            view.showFails("请稍后重试");
        }
    }

    @Override
    public void onSuccess(String loginEntity) {
        view.showSucces("成功");
    }

    @Override
    public void onFailure(String message, Exception e) {
        view.showFails("失败");

    }
}
