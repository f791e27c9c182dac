/*
 * Presenter for the class view that only creates a ClassModel and defines no request methods of
 * its own.
 */
package com.talrivel.dasheng.presenter;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.contract.ClassContract;
import com.talrivel.dasheng.model.ClassModel;

public class ClassPresenter extends BasePresenter<ClassContract.View> implements ClassContract.Presenter {
    ClassModel classModel;

    public ClassPresenter(){
        classModel = new ClassModel();

    }
}
