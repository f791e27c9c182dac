package com.talrivel.dasheng.presenter;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.contract.AdvisoryContract;

// 咨询页只加载网页，没有接口请求。
public class AdvisoryPresenter extends BasePresenter<AdvisoryContract.View> implements AdvisoryContract.Presenter {
}
