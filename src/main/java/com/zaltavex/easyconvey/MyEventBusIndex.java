/*
 * Maps each subscriber class to a fixed list of its event-handler methods so EventBus can find
 * them without scanning each class by reflection. The static initializer fills SUBSCRIBER_INDEX
 * through putIndex once, when the class is first initialized. After that, getSubscriberInfo is the
 * only read path and returns the entry for one class or null. Each entry names a method by string
 * and pairs it with the single event type it receives, the thread it runs on and, for some, sticky
 * delivery. Every entry sets the superclass-check flag, so EventBus keeps walking up to
 * superclasses such as BaseActivity and BaseFragment and collects their handlers too.
 */
package com.zaltavex.easyconvey;

import android.os.Message;

import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.course96k.MoveNextEvent;
import com.talrivel.dasheng.entity.AddRecordTimeEntity;
import com.talrivel.dasheng.entity.AudioPayEvent;
import com.talrivel.dasheng.entity.CheckDownloadEvent;
import com.talrivel.dasheng.entity.CheckExamEvent;
import com.talrivel.dasheng.entity.CourseAudioMessage;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.CourseFrgToAcMessage;
import com.talrivel.dasheng.entity.CourseMediaMessage;
import com.talrivel.dasheng.entity.CourseMessage;
import com.talrivel.dasheng.entity.DirectoryMessage;
import com.talrivel.dasheng.entity.LiveResultEvent;
import com.talrivel.dasheng.entity.LoginEvent;
import com.talrivel.dasheng.entity.MyClassListRefreshEvent;
import com.talrivel.dasheng.entity.QaEvent;
import com.talrivel.dasheng.entity.RefreshCourseFeedBackEvent;
import com.talrivel.dasheng.entity.ThirdLoginEvent;
import com.talrivel.dasheng.entity.UpdateQusEvent;
import com.talrivel.dasheng.exam.entity.DataEvent;
import com.talrivel.dasheng.exam.entity.ExamAnswerEntity;
import com.talrivel.dasheng.exam.entity.ExamEvalMsg;
import com.talrivel.dasheng.exam.entity.ExamFillInMessage;
import com.talrivel.dasheng.exam.entity.ExamMultiOptionEntity;
import com.talrivel.dasheng.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.dasheng.exam.entity.ExamSubAnswerMessage;
import com.talrivel.dasheng.exam.entity.ExamSubCountMessage;
import com.talrivel.dasheng.exam.entity.ExamSubOptionMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the EventBus SubscriberInfoIndex contract: one lookup per exact class, where null
 * means the class has no entry here.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the subscriber's exact Class object, so a listed class gives no entry to its
     * subclasses; EventBus reaches a parent's entry only by looking the parent up separately while
     * walking the hierarchy.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    // Entries with the trailing (0, true) arguments subscribe to sticky events.
    static {
        // Created here and filled only in this block, then only read; putIndex writes into it, so
        // this assignment has to stay ahead of every putIndex call.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The second constructor argument is shouldCheckSuperclass: with true, after this class's
        // own methods EventBus moves on to the superclass and looks that class up here or, failing
        // that, by reflection.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.LearningpageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLiveResult", LiveResultEvent.class, ThreadMode.MAIN),
        }));

        // EventBus resolves each method by this name string and parameter class, so renaming a
        // subscriber method or changing its parameter type without editing the matching line here
        // makes registering that class fail.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.community.fragment.ClassMyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshEvent", MyClassListRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginRefresh", LoginEvent.class, ThreadMode.MAIN),
        }));

        // getMultiOptiondata and getSubMultiOptiondata both take ExamMultiOptionEntity, and
        // getFillInData and getSubFillInData both take ExamFillInMessage; delivery is matched by
        // event class, so one posted event of either type invokes both methods of its pair.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.CourseExamActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getSubOptionData", ExamSubOptionMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("optionChangeView", ExamAnswerEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getMultiOptiondata", ExamMultiOptionEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSubMultiOptiondata", ExamMultiOptionEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getFillInData", ExamFillInMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSubFillInData", ExamFillInMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSubCount", ExamSubCountMessage.class, ThreadMode.MAIN),
        }));

        // Message is android.os.Message used as a general-purpose event: every registered method
        // in this index taking Message receives every posted Message, whichever class it belongs
        // to, so telling one kind from another is left to the handlers.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.CourseDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateAgain", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.OpenMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateAgain", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.community.fragment.ClassHotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginRefresh", LoginEvent.class, ThreadMode.MAIN),
        }));

        // Both methods take Message but only the second is sticky: on registration it is also
        // handed the most recent Message posted with postSticky, while updateUserInfo sees only
        // Messages posted after registration.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.base.BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateUserInfo", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateUserInfoLoginAfater", Message.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky, so a download screen that registers late still receives the latest
        // DownloadMessage posted with postSticky, if there is one, without waiting for the next
        // update; the other download screens below use the same entry shape.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.DownloadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getDownloadServiceEvent", DownloadMessage.class, ThreadMode.MAIN, 0, true),
        }));

        // getShareInfo is the only sticky handler in this group; the other five run only for
        // events posted while the activity is registered.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.CourseDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getDetailIsBuy", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getChildFragmentData", CourseMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getShareInfo", CourseDetailToOtherMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("getDetailInfoIsBuy", CourseFrgToAcMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckDownloadEvent", CheckDownloadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("addRecordTime", AddRecordTimeEntity.class, ThreadMode.MAIN),
        }));

        // Sticky in both MainActivity and StudyFragment, so a Message posted with postSticky is
        // replayed to each of them when it registers, not only to whichever was registered at post
        // time.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getShowPageEvent", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.MeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateUserInfo", Message.class, ThreadMode.MAIN, 0, true),
        }));

        // updateRecordDuration here takes String, so any String posted on the bus reaches it while
        // this activity is registered; ClassroomLiveDetailActivity and LiveDetailNewAct have a
        // method of the same name taking Message, which is a separate subscription.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.AudioPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateRecordDuration", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCompletion", AddRecordTimeEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getAudioServiceMsg", CourseAudioMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getAudioServiceData", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getServiceDirClickData", CourseMediaMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getShareInfo", CourseDetailToOtherMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("joinDocDetailActivityEvent", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioPayEvent", AudioPayEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckDownloadEvent", CheckDownloadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckExamEvent", CheckExamEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.MyMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateAgain", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.exam.acticity.ExamRealTopicTestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateList", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.ForgetPwdActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeFragment", Message.class, ThreadMode.MAIN),
        }));

        // Shares getAudioServiceMsg and getAudioServiceData with AudioPlayActivity and
        // DocDetailActivity, so when several of these screens are registered at once, each
        // receives the same audio events.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.course96k.LocalAudioPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAudioServiceMsg", CourseAudioMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getAudioServiceData", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMoveNextEvent", MoveNextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.exam.acticity.ExamBeginAcitivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getNormalAnswer", ExamNormalAnswerMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSubAnswer", ExamSubAnswerMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.DownloadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getDownloadServiceEvent", DownloadMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.PersonalCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getChangeUserInfoMsg", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.ForgetPwdFragmentThree.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getForgetPwdTwoNum", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.community.fragment.ClassAllListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginRefresh", LoginEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.exam.fragment.ExamContentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("isShowAnswer", Message.class, ThreadMode.MAIN),
        }));

        // Three handlers here are sticky, so on registration this fragment can be handed the last
        // sticky DirectoryMessage, CourseDetailToOtherMessage and QaEvent right away, before any
        // new post arrives.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.LiveInteractiveFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateQus", UpdateQusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getParentActivityData", DirectoryMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("getDirCatalogId", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getShareInfo", CourseDetailToOtherMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onQaEvent", QaEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.ExpertDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateAgain", Message.class, ThreadMode.MAIN),
        }));

        // Only the DownloadMessage handler is sticky, so on registration only the download state
        // can be replayed; the two audio handlers wait for fresh posts.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.AudioLocalPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getDownloadServiceEvent", DownloadMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("getLocalAudioServiceData", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getAudioServiceMsg", CourseAudioMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.main.ExamMainNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginRefresh", LoginEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.ChooseLessonRecommendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getClassificationData", Message.class, ThreadMode.MAIN),
        }));

        // onLiveResult also appears for LearningpageFragment and H5Activity; one LiveResultEvent
        // post reaches every one of them that is registered at that moment, on the main thread.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.main.ClassroomLiveDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateList", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLiveResult", LiveResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateRecordDuration", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.StudyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getShowPageEvent", Message.class, ThreadMode.MAIN, 0, true),
        }));

        // Same five handlers with the same sticky flags as ClassroomLiveFeedbackFragment below,
        // yet each class is keyed separately, so editing one fragment's subscriber methods means
        // editing only its own entry.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.CourseDetailFeedbackFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getShareInfo", CourseDetailToOtherMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("getParentActivityData", DirectoryMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("refreshEvent", RefreshCourseFeedBackEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("updateQus", UpdateQusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getDirCatalogId", Message.class, ThreadMode.MAIN),
        }));

        // wechatPayEvent is sticky here and in SureOrderActivity, so a Message posted with
        // postSticky before either screen registers is still delivered when it does.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.SubmitOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("wechatPayEvent", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.ForgetPwdFragmentTwo.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getForgetFragmentOneData", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.DownloadSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getDownloadServiceEvent", DownloadMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.SureOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("wechatPayEvent", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.fragment.CourseDetailDirectoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getParentActivityData", DirectoryMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("getShareInfo", CourseDetailToOtherMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("changeDirUI", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateQus", UpdateQusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckExamEvent", CheckExamEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getDetailInfoIsBuy", CourseFrgToAcMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.DownloadedNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getDownloadServiceEvent", DownloadMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.main.LiveDetailNewAct.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateList", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateRecordDuration", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.main.ClassroomLiveFeedbackFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getShareInfo", CourseDetailToOtherMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("getParentActivityData", DirectoryMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("refreshEvent", RefreshCourseFeedBackEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("updateQus", UpdateQusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getDirCatalogId", Message.class, ThreadMode.MAIN),
        }));

        // Mirrors BaseFragment's two handlers; because entries set the superclass flag, EventBus
        // reaches this entry when walking up from any subclass of BaseActivity.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateUserInfo", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateUserInfoLoginAfater", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onThirdLoginEvent", ThirdLoginEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.DocDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAudioServiceMsg", CourseAudioMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getAudioServiceData", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getShareInfo", CourseDetailToOtherMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.activity.H5Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLiveResult", LiveResultEvent.class, ThreadMode.MAIN),
        }));

        // onDataEvent is sticky, so a DataEvent posted with postSticky before this activity
        // registers is handed to it on registration; evalError and getSelfScore see only later
        // posts.
        putIndex(new SimpleSubscriberInfo(com.talrivel.dasheng.exam.acticity.ExamAnalysisActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("evalError", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSelfScore", ExamEvalMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDataEvent", DataEvent.class, ThreadMode.MAIN, 0, true),
        }));
    }

    /**
     * Keys each entry by getSubscriberClass(); HashMap.put replaces an earlier entry for the same
     * class, so listing a class twice would keep only the later method list.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A miss yields null, which EventBus takes as no indexed info for that class and answers
        // by finding its subscriber methods through reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the looked-up value as is, so unlisted classes get null and listed
        // ones get the SimpleSubscriberInfo stored by putIndex.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
