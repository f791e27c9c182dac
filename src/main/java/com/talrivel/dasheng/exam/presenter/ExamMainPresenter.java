/*
 * Presenter for the main exam screen: the constructor stores the context and creates an
 * ExamMainModel, and getExamData returns without making a request or calling the view.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.exam.contract.ExamMainContract;
import com.talrivel.dasheng.exam.model.ExamMainModel;

/**
 * 我的考试主界面
 */

public class ExamMainPresenter extends BasePresenter<ExamMainContract.View> implements ExamMainContract.Presenter{
    
    private String userId;
    private final Context mContext;
    private final ExamMainModel examMainModel;
    
    public ExamMainPresenter(Context mContext){
        this.mContext = mContext;
        this.examMainModel = new ExamMainModel();
    }
    
    @Override
    public void getExamData() {

    }
}
