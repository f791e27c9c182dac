/*
 * Holds the requests behind publishing a class topic: loading the topic types of a class,
 * uploading images as multipart parts, and posting the topic itself. Each returns the Observable
 * with work on the IO scheduler and delivery on the main thread, and none subscribes itself.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublishTopicEntity;
import com.talrivel.dasheng.entity.TopicTypeEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import okhttp3.MultipartBody;

public class PublishTopicModel {
    public Observable<TopicTypeEntity> getClassesTopicType(String key, String sign, String timestamps, String classesId) {
        return RetrofitUtil.getDemoApi().getClassesTopicType(key, sign, timestamps, classesId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All eleven values go out as strings in this order; permissions, classify and topicImages are
     * not checked here.
     */
    public Observable<PublishTopicEntity> publishTopic(String key, String sign, String timestamps, String userId, String content, String title, String classesId, String classify, String replyPermission, String topicImages, String lookPermission) {
        return RetrofitUtil.getDemoApi().publishTopic(key, sign, timestamps, userId, content, title, classesId, classify, replyPermission, topicImages, lookPermission)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parts list goes to the API unchanged; building each part, with its name and media type,
     * is left to the caller.
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> map) {
        return RetrofitUtil.getDemoApi().updateImg(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
