/*
 * Checks a course search keyword before handing it to SearchModel, passing the presenter itself as
 * the model's callback; a null or empty keyword calls view.fault with an empty message and starts
 * no search.
 */
package com.talrivel.dasheng.presenter;

import android.text.TextUtils;

import com.talrivel.dasheng.contract.SearchContract;
import com.talrivel.dasheng.model.SearchModel;

public class SearchPresenter implements SearchContract.Presenter,SearchModel.SearchCallback {
    private SearchContract.View view;
    private SearchContract.Model model;
    public SearchPresenter(SearchContract.View view) {
        this.view = view;
        this.model = new SearchModel();
    }

    @Override
    public void findCourse(String keyword) {
        if (!TextUtils.isEmpty(keyword)){
            model.findCourse(keyword,this);
        }else {
            view.fault("");
        }
    }

    @Override
    public void succes(String message) {

    }

    @Override
    public void fault(String message) {

    }
}
