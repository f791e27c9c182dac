/*
 * Loads and saves course notes: getNote fetches the notes for a purchased course, course and
 * catalog entry, and getTake submits a note for the same three ids. Both build their parameters
 * through the static ParameterUtils calls and add the stored user id read from preferences. They
 * then pass the authorization code, sign and timestamp with the same values to NoteModel and
 * register the subscription with addSubscription. Successful results go to the view before the
 * content view is shown.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.NoteContract;
import com.talrivel.dasheng.entity.NoteBean;
import com.talrivel.dasheng.entity.TakeBean;
import com.talrivel.dasheng.model.NoteModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 笔记界面
 */

public class NotePresenter extends BasePresenter<NoteContract.View> implements NoteContract.Presenter {
    /**
     * Created once in the constructor and used by both requests.
     */
    private NoteModel noteModel;

    public NotePresenter(Context mContext) {
        // context is not declared in this class; it is a field inherited through BasePresenter and
        // is used below to read the stored user id.
        context = mContext;
        noteModel = new NoteModel();
    }
    @Override
    public void getNote(String BuyCourseId, String CourseId, String Catalogid) {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The user id is read from preferences here for signing and again when the request is
        // built.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        Log.e("zzzzzzzz1",BuyCourseId);
        ParameterUtils.putParams("buyCourseId", BuyCourseId);
        ParameterUtils.putParams( "courseId",CourseId );
        ParameterUtils.putParams("catalogId",Catalogid);
        addSubscription(noteModel.getMainNoteList(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)),
                BuyCourseId,
                CourseId,Catalogid
        ).subscribe(new Consumer<NoteBean>() {
                        @Override
                        public void accept(NoteBean submitOrderEntity) throws Exception {
                            // On success, the note data goes to showBannerSuccess and the content
                            // view follows; an unsuccessful response shows the server message.
                            if (submitOrderEntity.isSuccess()) {
                                mView.showBannerSuccess(submitOrderEntity);
                                mView.showContentView();
                            } else {
                                mView.showDataError(submitOrderEntity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    })
        );
    }

    @Override
    public void getTake(String BuyCourseId,String CourseId,String Catalogid,int Progress,String Note) {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        Log.e("zzzzzzzz1",BuyCourseId);
        ParameterUtils.putParams("buyCourseId", BuyCourseId);
        ParameterUtils.putParams( "courseId",CourseId );
        ParameterUtils.putParams("catalogId",Catalogid);
        // The progress value is fixed: the string "30000" is signed here and the int 30000 is sent
        // below, so a change to one must be matched in the other.
        ParameterUtils.putParams("progress","30000");
        ParameterUtils.putParams("note",Note);
        // Arguments follow the signed keys: user id, buyCourseId, courseId, catalogId, progress
        // and note.
        addSubscription(noteModel.getMaingTake(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)),
                BuyCourseId,
                CourseId,
                Catalogid,30000,Note
        ).subscribe(new Consumer<TakeBean>() {
                        @Override
                        public void accept(TakeBean submitOrderEntity) throws Exception {
                            // A saved note is passed to showSuccessNote before the content view,
                            // and a rejected one shows the server message.
                            if (submitOrderEntity.isSuccess()) {
                                mView.showSuccessNote(submitOrderEntity);
                                mView.showContentView();
                            } else {
                                mView.showDataError(submitOrderEntity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A failed save is only logged, and the view is not told.
                            Log.e("zqerror","笔记保存异常" + throwable.getMessage());
                        }
                    })
        );
    }


}
