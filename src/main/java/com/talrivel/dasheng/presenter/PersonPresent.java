/*
 * Fetches specialties for a subject, subjects for a child subject, a filtered list and the user's
 * live courses, each as one signed request whose result goes to the view. Every method follows the
 * same order: reset the shared ParameterUtils set, add the keys, take the sorted TreeMap, sign it,
 * then call the PersonModel method with that signature, the timestamp from the same map and the
 * same values. The user id is read once in the constructor as an int and turned into a string for
 * each request.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PersonContract;
import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.SubjectBean;
import com.talrivel.dasheng.model.PersonModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class PersonPresent extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {
    private PersonModel personModel;
    private Context context;
    /**
     * Read from preferences when the presenter is built, so calls made after the stored id changes
     * still send this value.
     */
    private int userId;

    public PersonPresent(Context mContext) {
        context = mContext;
        personModel = new PersonModel();
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
    }

    @Override
    public void getSpecialty(String subjectId) {
        // ParameterUtils is called statically, so its parameter set is shared. Each request resets
        // it before adding its own keys, and the signature covers whatever the map holds when
        // getParamsMap is called.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        // String.valueOf on a String gives back the same text, but a null subjectId becomes the
        // four-letter text "null" in both the signed map and the model call.
        ParameterUtils.putParams("subjectId", String.valueOf(subjectId));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(personModel.getSpecialty(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(subjectId))
                .subscribe(new Consumer<SpeciaBean>() {
                               @Override
                               public void accept(SpeciaBean typeBean) throws Exception {
                                   // A null result is dropped without a message; only a non-null
                                   // bean reaches showSpecialty.
                                   if (typeBean != null) {
                                       mView.showSpecialty(typeBean);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Errors are only logged. The view gets no error call and no
                                   // content call, so any loading state it shows stays in place.
                                   Log.e("zqerror", "获取类型数据" + throwable.getMessage());

                               }
                           }
                )

        );
    }


    @Override
    public void getSubject(String childSubjectId) {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        // The one signed key is childSubjectId, and the model receives exactly the string that was
        // signed.
        ParameterUtils.putParams("childSubjectId", String.valueOf(childSubjectId));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(personModel.getSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(childSubjectId))
                .subscribe(new Consumer<SubjectBean>() {
                               @Override
                               public void accept(SubjectBean typeBean) throws Exception {
                                   // As with specialties, a null bean is ignored and errors below
                                   // are only logged.
                                   if (typeBean != null) {
                                       mView.showSubject(typeBean);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.e("zqerror", "获取类型数据" + throwable.getMessage());

                               }
                           }
                )

        );
    }


    @Override
    public void getLiveListData(String subjectId, int id, String content) {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        // Four keys are signed here. id is an int and is signed as its decimal text, so 7 becomes
        // "7", while the model receives the int itself. A null content is signed as "null" but
        // passed to the model as null.
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("subjectId", String.valueOf(subjectId));
        ParameterUtils.putParams("id", String.valueOf(id));
        ParameterUtils.putParams("content", String.valueOf(content));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        Log.e("xxxxxx1", subjectId + "----" + id + "----" + content);
        addSubscription(personModel.getThelist(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(userId), String.valueOf(subjectId), id, content)
                .subscribe(new Consumer<InformBean>() {
                               @Override
                               public void accept(InformBean typeBean) throws Exception {
                                   if (typeBean != null) {
                                       // The InformBean result goes to showTypeSuccess whenever it
                                       // is non-null; its success flag is not checked here.
                                       mView.showTypeSuccess(typeBean);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.e("zqerror", "获取类型数据" + throwable.getMessage());

                               }
                           }
                )

        );
    }

    @Override
    public void getLiveCourseListData() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(personModel.getLiveCourseLive(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(userId))

                .subscribe(new Consumer<PrefernBean>() {
                    @Override
                    public void accept(PrefernBean submitOrderEntity) {
                        // Only this method checks the success flag. On success the view gets the
                        // course list and then the content view; on failure the view gets the
                        // server's message.
                        if (submitOrderEntity.isSuccess()) {
                            mView.showLiveCourseListSuccess(submitOrderEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(submitOrderEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable's message is appended to the text shown to the user.
                        // Neither this path nor the failure path above calls showContentView.
                        Log.e("zqerror", "课程列表的接口异常1:" + throwable.getMessage());
                        mView.showDataError("课程列表的接口异常" + throwable.getMessage());
                    }
                })
        );
    }


}
