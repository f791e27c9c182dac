/*
 * Fetches two sets of exam home-screen data for the attached view: the major TV data comes through
 * ExamMainNewModel and the exam data through ExamMainModel. Both methods follow the same path.
 * They clear the static ParameterUtils store, put the stored user id and sign the resulting map.
 * They then pass the authorization code, sign, map timestamp and user id to the model and register
 * the subscription with addSubscription. Results return through mView, but the two methods report
 * failures differently.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ExamMainNewContract;
import com.talrivel.dasheng.entity.ExamMajorTvEntity;
import com.talrivel.dasheng.exam.model.ExamMainModel;
import com.talrivel.dasheng.model.ExamMainNewModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamMainNewPresenter extends BasePresenter<ExamMainNewContract.View> implements ExamMainNewContract
        .Presenter {
    private final Context context;
    private ExamMainNewModel examSitesModel;
    private ExamMainModel examMainModel;

    public ExamMainNewPresenter(Context context) {
        this.context = context;
        examSitesModel = new ExamMainNewModel();
        examMainModel=new ExamMainModel();
    }

    @Override
    public void getMajorTv() {
        // ParameterUtils is reached only through static calls, so it is cleared first to keep an
        // earlier request's parameters out of this sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> parms = ParameterUtils.getParamsMap();
        addSubscription(examSitesModel.getMajorTv(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .subscribe(new Consumer<ExamMajorTvEntity>() {
                    @Override
                    public void accept(ExamMajorTvEntity publicEntity) throws Exception {
                        // A response that is not successful is dropped, and thrown errors are only
                        // logged, so the view hears nothing when this request fails.
                        if (publicEntity.isSuccess()) {
                            mView.onMajorTvSuccess(publicEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "登录异常:" + throwable.getMessage());
                    }
                }));

    }

    @Override
    public void getExamData() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> parms = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.getExamData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY))).subscribe(examMainEntity -> {
              // A server-side failure reaches the view with the server's own message.
              if(examMainEntity.isSuccess()){
                  mView.onExamDataSuccess(examMainEntity);
              }else{
                  Log.i("wtf","获取考试首页数据失败");
                  mView.showDataError(examMainEntity.getMessage());
              }
        }, throwable -> {
            Log.e("zqerror", "获取考试首页数据异常:" + throwable.getMessage());
            // Every thrown error, whatever its cause, reaches the user as the fixed no-network
            // message; the real message goes only to the log.
            mView.showDataError("没有网络连接,请检查网络!");
        }));
    }
}
