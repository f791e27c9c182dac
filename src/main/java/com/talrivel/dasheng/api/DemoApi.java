/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes to its backend. Retrofit
 * turns each abstract method into a request built from its annotations and returns the result as
 * an RxJava Observable of a response bean. Nearly every call is a form-encoded POST carrying
 * privateKey, sign and timestamps, which callers must pass in already computed. A header constant
 * on each method places the request in one of three groups. The methods share no state and enforce
 * no call order; related calls are linked only by id keys they have in common, such as
 * examRecordId, courseId, questionId or orderId.
 */
package com.talrivel.dasheng.api;

import com.talrivel.dasheng.entity.AcquisitEntity;
import com.talrivel.dasheng.entity.ActivationEntity;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.AgentUserListBean;
import com.talrivel.dasheng.entity.AllChildSubjectEntity;
import com.talrivel.dasheng.entity.AllCommentEntity;
import com.talrivel.dasheng.entity.AllReplyEntity;
import com.talrivel.dasheng.entity.AllSubjectEntity;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.BindingEntity;
import com.talrivel.dasheng.entity.CheckAgentAccountEntity;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.ClassDetailEntity;
import com.talrivel.dasheng.entity.ClassRoomKindEntity;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.CouponActivityEntity;
import com.talrivel.dasheng.entity.CouponEntity;
import com.talrivel.dasheng.entity.CouponShopDataEntity;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseExamEntity;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.CreatOrderEntity;
import com.talrivel.dasheng.entity.DataCheckSignInEntity;
import com.talrivel.dasheng.entity.DateCheckIChectEntity;
import com.talrivel.dasheng.entity.DateCheckSaveSingInEntity;
import com.talrivel.dasheng.entity.DateCheckTotalEntity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.entity.ExamForCourseEntity;
import com.talrivel.dasheng.entity.ExamMajorTvEntity;
import com.talrivel.dasheng.entity.ExperListEntity;
import com.talrivel.dasheng.entity.ExpertQuestionListEntity;
import com.talrivel.dasheng.entity.ExtensionEntity;
import com.talrivel.dasheng.entity.FacilityBean;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.entity.GiftCardEntity;
import com.talrivel.dasheng.entity.GoCash;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.InComeListBean;
import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.InformationDataListEntity;
import com.talrivel.dasheng.entity.InformationListEntity;
import com.talrivel.dasheng.entity.InformationTypeListEntity;
import com.talrivel.dasheng.entity.IntegralNameEntity;
import com.talrivel.dasheng.entity.JudgeThirdPartySignEntity;
import com.talrivel.dasheng.entity.LastPlayHistoryEntity;
import com.talrivel.dasheng.entity.LearningEntity;
import com.talrivel.dasheng.entity.LikeTopicEntity;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.entity.LiveInteractiveEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.MsgEntity;
import com.talrivel.dasheng.entity.MyAccountEntity;
import com.talrivel.dasheng.entity.MyAccountListEntity;
import com.talrivel.dasheng.entity.MyCourseEntity;
import com.talrivel.dasheng.entity.MyOrderEntity;
import com.talrivel.dasheng.entity.MyPlayHistoryEntity;
import com.talrivel.dasheng.entity.MyQuestionEntity;
import com.talrivel.dasheng.entity.NoteBean;
import com.talrivel.dasheng.entity.OrderDetailEntity;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PayAgainEnity;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.ProtocolEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.PublicStringEntity;
import com.talrivel.dasheng.entity.PublishTopicEntity;
import com.talrivel.dasheng.entity.PutQuestionEntity;
import com.talrivel.dasheng.entity.QaGainsEntity;
import com.talrivel.dasheng.entity.QueryPayTypeEntity;
import com.talrivel.dasheng.entity.QuestionAttendEntity;
import com.talrivel.dasheng.entity.QuestionClassificationEntity;
import com.talrivel.dasheng.entity.QuestionListEntity;
import com.talrivel.dasheng.entity.QuestionTeacherDetailEntity;
import com.talrivel.dasheng.entity.RecommendEntity;
import com.talrivel.dasheng.entity.RefreshPriceEntity;
import com.talrivel.dasheng.entity.RsaEntity;
import com.talrivel.dasheng.entity.SelectSubjectEntity;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;
import com.talrivel.dasheng.entity.SettlementListEntity;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.SubjectBean;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.entity.TabulatedBean;
import com.talrivel.dasheng.entity.TakeBean;
import com.talrivel.dasheng.entity.TeacherInfoEntity;
import com.talrivel.dasheng.entity.TeacherList;
import com.talrivel.dasheng.entity.TopicCommentEntity;
import com.talrivel.dasheng.entity.TopicDetailsEntity;
import com.talrivel.dasheng.entity.TopicEntity;
import com.talrivel.dasheng.entity.TopicTypeEntity;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.entity.UserMemberBuyRecord;
import com.talrivel.dasheng.entity.UserMemberEntity;
import com.talrivel.dasheng.entity.UserMemberListEntity;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.entity.VersionCheckEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.entity.detailsBean;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity2;
import com.talrivel.dasheng.exam.entity.ExamListEntity;
import com.talrivel.dasheng.exam.entity.ExamMyHistoryEntity;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamQusDetailsEntity;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;
import com.talrivel.dasheng.exam.entity.ExamSitesEntity;
import com.talrivel.dasheng.exam.entity.FreeCustomSubjectEntity;
import com.talrivel.dasheng.exam.entity.GroupExamRecordEntity;
import com.talrivel.dasheng.exam.entity.MyExamCountEntity;
import com.talrivel.dasheng.exam.entity.QuestionType;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DemoApi {
    String IMG = "268xue:img";
    /**
     * Carried by the community-side calls: topics and topic replies, course groups, articles,
     * notes, play history and several subject and index lookups. The value is chosen per method,
     * not per path prefix, so neighbouring paths can differ. getClassesTopicType and
     * getClassBindingCourse use ONLINESCHOOL although their paths sit among CONMUNITY calls. The
     * two methods on api/openCourse/queryOpenList also use one value each. Keep the value a method
     * already has when its path or fields change.
     */
    String CONMUNITY = "268xue:social";
    String ONLINESCHOOL = "268xue:OLScool";

    /**
     * 推荐课程列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/queryRecommendedCourseList")
    Observable<RecommendEntity> getRecommendList(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * Posts courseId with userId to getCourseInfoById and parses the reply as detailsBean.
     * getPackageCourseLit and getCourseDetail call the same path, each parsing into a different
     * type. Choosing one of the three therefore changes only the result class and the argument
     * order, not the server call. Here userId is the fourth argument and courseId the fifth, the
     * same order as getCourseDetail.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseInfoById")
    Observable<detailsBean> getDetails(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                       @Field("timestamps") String timestamps, @Field("userId") String userId,
                                       @Field("courseId") String courseId);

    /**
     * Same endpoint and same two ids as getDetails, but courseId comes fourth and userId fifth.
     * Both are Strings, so the compiler cannot catch a call site written in getDetails order. In
     * that case the server would receive the user id under the courseId key. A null userId simply
     * drops that key, sending courseId alone after the three common fields.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseInfoById")
    Observable<CourseDetailEntity.DirectoryNewCourseEntity> getPackageCourseLit(@Field("privateKey") String privateKey,
                                                                                @Field("sign") String sign,
                                                                                @Field("timestamps") String timestamps,
                                                                                @Field("courseId") String courseId,
                                                                                @Field("userId") String userId);


    /**
     * 根据科目id 获取科目树
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/subject/findSubjectListForMore")
    Observable<ClassifyBean> getClassifyDataText(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps, @Field("subjectId") String subjectId);

    /**
     * 课程 答题
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/exercises/listInClassExercise")
    Observable<ExamQusDetailsEntity> getNewCourseExam(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps, @Field("courseId") String courseId,
                                                      @Field("catalogId") String catalogId, @Field("userId") String userId);

    /**
     * 保存考试选择的科目
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/exam/saveExamSelectSubject")
    Observable<SelectSubjectEntity> setSubject(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                               @Field("timestamps") String timestamps, @Field("userId") String userId,
                                               @Field("subjectIds") String subjectIds);

    /**
     * subjectId is an int here, unlike the String subject ids elsewhere, so it is always sent and
     * can never be left out; 0 goes out as the text 0. The path starts with a slash, so Retrofit
     * resolves it from the host root and drops any path segment in the base URL. Paths without the
     * slash are appended to the base URL's own path instead. The two forms reach the same place
     * only when the base URL has no path.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/subject/findSubjectListForExam")
    Observable<ExamSelectSubject> getExamSubject(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps, @Field("subjectId") int subjectId);

    /**
     * 根据一级科目id获取二级科目
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/subject/findChildSubjectList")
    Observable<SpeciaBean> getSpecialty(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                        @Field("timestamps") String timestamps, @Field("subjectId") String subjectId);

    /**
     * Sends its id under the key childSubjectId rather than subjectId, to the
     * findGrandsonSubjectList path, and parses the reply as SubjectBean. It has no leading slash,
     * so it resolves under the base URL's path like its sibling subject lookups. A null
     * childSubjectId drops the key, leaving only the three common fields in the body.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/subject/findGrandsonSubjectList")
    Observable<SubjectBean> getSubject(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                       @Field("timestamps") String timestamps, @Field("childSubjectId") String childSubjectId);

    /**
     * Posts to the same findChildSubjectList path as getSpecialty, with the same fields in the
     * same order. The only difference is that it parses the reply as TypeBean instead of
     * SpeciaBean. TypeBean is also the result type of getTypeHisTory and onProtocol, so one class
     * is filled from three different endpoints. Changing TypeBean affects all three.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/subject/findChildSubjectList")
    Observable<TypeBean> getThelist(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                    @Field("timestamps") String timestamps, @Field("subjectId") String subjectId);

    /**
     * Field order here differs from most of the interface: subjectId and jumpLevel are the third
     * and fourth arguments, and timestamps comes last. A call site copied from the usual
     * privateKey, sign, timestamps pattern would send the timestamp as subjectId, and since all
     * are Strings it would still compile. getTypeHisTory and getTypeHisToryTwo repeat this path
     * and this order.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/course/findAllSubjectsCourseForIndex")
    Observable<DimensionalBean> getDimensional(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                               @Field("subjectId") String subjectId, @Field("jumpLevel") String jumpLevel,
                                               @Field("timestamps") String timestamps);

    /**
     * Builds exactly the request getDimensional builds: same path, same CONMUNITY header and the
     * same trailing timestamps argument. Only the result class differs. Worked case: with
     * jumpLevel null, the body holds privateKey, sign, subjectId and timestamps, and jumpLevel is
     * simply absent rather than sent empty.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/course/findAllSubjectsCourseForIndex")
    Observable<TypeBean> getTypeHisTory(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                        @Field("subjectId") String subjectId, @Field("jumpLevel") String jumpLevel,
                                        @Field("timestamps") String timestamps);

    /**
     * 真题开始考试
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/bank/goToExam")
    Observable<CreateCustomExamEntity> startTrueExam(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                     @Field("examId") String examId);

    /**
     * 考试历史记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/history")
    Observable<ExamMyHistoryEntity> getExamHistory(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                   @Field("currentPage") String currentPage, @Field("order") String order,
                                                   @Field("type") String type);

    /**
     * Saves a note on one catalog entry of a bought course. progress is an int, so it is always in
     * the body, while a null buyCourseId, catalogId or note drops that key. getMainNoteList
     * queries by the same userId, buyCourseId, courseId and catalogId keys, in the same order
     * after the common fields. Ids passed to the two methods can therefore be lined up argument by
     * argument.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/note/saveCourseNote")
    Observable<TakeBean> getMaingTake(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                      @Field("timestamps") String timestamps, @Field("userId") String userId,
                                      @Field("buyCourseId") String buyCourseId, @Field("courseId") String courseId,
                                      @Field("catalogId") String catalogId, @Field("progress") int progress,
                                      @Field("note") String note);

    /**
     * 资讯分类列表
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/article/findArticleTypeList")
    Observable<InformationTypeListEntity> getFindType(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps, @Field("subjectId") String subjectId);

    /**
     * 考试统计数据
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/examIndexUserData")
    Observable<MyExamCountEntity> getExamData(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                              @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/config/checkVersion")
    Observable<VersionCheckEntity> checkVersion(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                @Field("timestamps") String timestamps);

    /**
     * 图片上传
     */
    @Multipart
    @Headers(ONLINESCHOOL)
    @POST("/api/course/getRereadApplyInfo")
    Observable<ImgEntity> getTransaction(@Part List<MultipartBody.Part> map);

    /**
     * 绑定手机号码
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectTheData")
    Observable<PublicEntity> bindingPhoneNum(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                             @Field("timestamps") String timestamps, @Field("sessionId") String sessionId,
                                             @Field("mobileCode") String mobileCode, @Field("mobile") String mobile);

    /**
     * 绑定邮箱时，验证邮箱是否绑定过
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/verificationOldEmail")
    Observable<PublicStringEntity> checkBindingEmailNum(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps, @Field("email") String email,
                                                        @Field("emailCode") String emailCode);

    /**
     * 绑定邮箱
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserEmail")
    Observable<PublicEntity> bindingEmailNum(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("email") String email,
                                             @Field("code") String code, @Field("oldCode") String oldCode,
                                             @Field("userId") String userId);

    /**
     * 提问初始化
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/initSaveQuestion")
    Observable<QuestionClassificationEntity> getQuestionClassification(@Field("privateKey") String privateKey,
                                                                       @Field("sign") String sign,
                                                                       @Field("timestamps") String timestamps,
                                                                       @Field("teacherId") String teacherId);

    /**
     * Sends mobile and mobileCode to verificationRetrieveMobileCode and returns a
     * PublicStringEntity. checkBindingPhoneNumUser takes exactly the same arguments in the same
     * order; only its path differs. Which check runs is decided solely by which of the two methods
     * the caller picks.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/verificationRetrieveMobileCode")
    Observable<PublicStringEntity> checkBindingPhoneNum(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps, @Field("mobile") String mobile,
                                                        @Field("mobileCode") String mobileCode);

    /**
     * Twin of checkBindingPhoneNum aimed at the verificationOldMobile path. The code key here is
     * mobileCode, while bindingPhoneNumNew sends its codes under code and oldCode. Values from
     * this check must therefore be re-keyed by the caller, not passed as a field name. The email
     * counterpart, checkBindingEmailNum, uses emailCode.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/verificationOldMobile")
    Observable<PublicStringEntity> checkBindingPhoneNumUser(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps, @Field("mobile") String mobile,
                                                            @Field("mobileCode") String mobileCode);

    /**
     * 绑定邮箱，发送验证码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/sendEmailCode")
    Observable<PublicEntity> checkBinding(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                          @Field("timestamps") String timestamps, @Field("email") String email,
                                          @Field("status") String status);

    /**
     * Produces the same request as bindingPhoneNum: same perfectTheData path, same ONLINESCHOOL
     * header, the same six fields in the same order, and the same PublicEntity result. The two
     * names only give separate call sites. A change to one request must be repeated in the other
     * if the two are to stay identical.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectTheData")
    Observable<PublicEntity> completeInformation(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps, @Field("sessionId") String sessionId,
                                                 @Field("mobileCode") String mobileCode, @Field("mobile") String mobile);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserInfo")
    Observable<PublicEntity> updateUserInfo(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                            @Field("timestamps") String timestamps, @Field("userId") String userId,
                                            @Field("nickname") String nickname, @Field("realName") String realName,
                                            @Field("gender") String gender, @Field("birthday") String birthday,
                                            @Field("userInfo") String userInfo);

    /**
     * Reads the preference list for userId under CONMUNITY, from a path with a leading slash. The
     * matching write, getModification, posts to saveOrUpdatePreference under ONLINESCHOOL and
     * without the slash. Reads and writes of preferences can therefore resolve differently when
     * the base URL carries a path.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/user/queryPreferenceList")
    Observable<PrefernBean> getMainNewList(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                           @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * Pages the user's courses. currentPage is a String, so the caller converts the page number to
     * text. Some list methods, such as getClassTopicList and getMyClassList, take an int page
     * instead. A null currentPage removes the key from the body, which an int page can never do.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/myCourseList")
    Observable<MyCourseEntity> getMyCourseList(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                               @Field("timestamps") String timestamps, @Field("userId") String userId,
                                               @Field("currentPage") String currentPage);


    /**
     * 获取用户未读消息
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/countReceiveAffiche")
    Observable<UserUnreadMsgEntity> getUserUnreadMsg(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * 考试列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/bank/examList")
    Observable<ExamListEntity> getExamListData(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                               @Field("timestamps") String timestamps, @Field("currentPage") String currentPage,
                                               @Field("order") String order, @Field("subjectIds") String subjectIds,
                                               @Field("year") String year, @Field("userId") String userId);


    /**
     * 开始考试
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/startExamination")
    Observable<ExamQusDetailsEntity> startExam(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                               @Field("timestamps") String timestamps, @Field("userId") String userId,
                                               @Field("examRecordId") String examRecordId);

    /**
     * 考试试题
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/load/loadExamQuestionRecordList")
    Observable<ExamQuestionEntity> getExamQuestion(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                   @Field("type") String type, @Field("examRecordId") String examRecordId,
                                                   @Field("currentPage") String currentPage);

    /**
     * 答题卡
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/load/loadExamRecordCard")
    Observable<ExamCardEntity2> getExamCard(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                            @Field("timestamps") String timestamps, @Field("userId") String userId,
                                            @Field("examRecordId") String examRecordId);


    /**
     * 课程笔记查询
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/note/findCourseNotePage")
    Observable<NoteBean> getMainNoteList(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                         @Field("timestamps") String timestamps, @Field("userId") String userId,
                                         @Field("buyCourseId") String buyCourseId, @Field("courseId") String courseId,
                                         @Field("catalogId") String catalogId);

    /**
     * 保存或更新偏好
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/saveOrUpdatePreference")
    Observable<InformBean> getModification(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                           @Field("timestamps") String timestamps, @Field("userId") String userId,
                                           @Field("subjectId") String subjectId, @Field("id") int id,
                                           @Field("content") String content);


    /**
     * 我的/学习档案
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/myAcademic")
    Observable<LearningEntity> myAcademic(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId);

    /**
     * 我的/推广中心
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/index")
    Observable<PublicEntity> popularizeMain(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                            @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 检测用户开通推广中心
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/getAgentUserCount")
    Observable<BaseBean<Integer>> openExtension(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                @Field("timestamps") String timestamps);

    /**
     * 开通推广中心
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/openExtension")
    Observable<PublicEntity> openAgentUser(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                           @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 我的/我的账号
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/account/myAccount")
    Observable<MyAccountEntity> myAccount(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                          @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * Fetches the exam subject last chosen by userId, under CONMUNITY. The choice is saved by
     * setSubject, which also uses CONMUNITY. The exam subject tree from getExamSubject goes out
     * under ONLINESCHOOL, so the three exam-subject calls do not share one header value.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/exam/getUserLastSelectSubject")
    Observable<ExamMajorTvEntity> getMajorTv(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                             @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * 判断用户是否是推广员
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/checkAgentUser")
    Observable<BaseBean<Integer>> checkAgentUser(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * 提交反馈信息
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/saveUpdateFeedBack")
    Observable<PublicEntity> putSysFeedback(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                            @Field("timestamps") String timestamps, @Field("userId") String userId,
                                            @Field("feedBackEmail") String feedBackEmail, @Field("context") String context);


    /**
     * Loads the profile for userId into the generic PublicEntity. That same class is returned by
     * login, registration and many write calls, so callers must know which of its fields this
     * endpoint fills. Edits go back through updateUserInfo, keyed by nickname, realName, gender,
     * birthday and userInfo.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/getUserInfo")
    Observable<PublicEntity> getUserInfo(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                         @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * Posts courseId, catalogId, userId, buyCourseId and prevCatalogId to api/play/checkPlay and
     * parses the reply as ParamBean. getVideoPlaySign sends the identical request and parses it as
     * PlayInfoEntity. getVideoPlayCode is a separate call that posts one value under the key
     * palySign, spelled exactly so. A null prevCatalogId here drops that key.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/play/checkPlay")
    Observable<ParamBean> getVideoPlay(@Field("privateKey") String privateKey,
                                       @Field("sign") String sign,
                                       @Field("timestamps") String timestamps,
                                       @Field("courseId") String courseId,
                                       @Field("catalogId") String catalogId,
                                       @Field("userId") String userId,
                                       @Field("buyCourseId") String buyCourseId,
                                       @Field("prevCatalogId") String prevCatalogId);


    /**
     * 课程播放验证
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/play/checkPlay")
    Observable<PlayInfoEntity> getVideoPlaySign(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("courseId") String courseId,
                                                @Field("catalogId") String catalogId,
                                                @Field("userId") String userId,
                                                @Field("buyCourseId") String buyCourseId,
                                                @Field("prevCatalogId") String prevCatalogId);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/retrieveUpdatePassword")
    Observable<PublicEntity> findBackPassword(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                              @Field("timestamps") String timestamps, @Field("mobile") String mobile,
                                              @Field("mobileCode") String mobileCode, @Field("password") String password,
                                              @Field("confirmPwd") String confirmPwd, @Field("rsaSign") String rsaSign);

    /**
     * 播放文源
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/loadPlayData")
    Observable<PlayCodeInfoEntity> getVideoPlayCode(@Field("privateKey") String privateKey,
                                                    @Field("sign") String sign,
                                                    @Field("timestamps") String timestamps,
                                                    @Field("palySign") String palySign);

    /**
     * 我的/系统消息
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/queryUserAfficheList")
    Observable<MsgEntity> getMsgList(@Field("privateKey") String privateKey,
                                     @Field("sign") String sign,
                                     @Field("timestamps") String timestamps,
                                     @Field("userId") String userId,
                                     @Field("currentPage") String currentPage);

    /**
     * 修改已读状态
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/updateReceiveStatus")
    Observable<MsgEntity> ChangeMsgStatus(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("id") String id,
                                          @Field("userId") String userId);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/deleteReceive")
    Observable<MsgEntity> removeMsg(@Field("privateKey") String privateKey,
                                    @Field("sign") String sign,
                                    @Field("timestamps") String timestamps,
                                    @Field("id") String id);

    /**
     * 第三方账号绑定
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/bindingApp")
    Observable<PublicEntity> loginBinding(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("appType") String appType,
                                          @Field("appId") String appId,
                                          @Field("cusName") String cusName,
                                          @Field("avatar") String avatar,
                                          @Field("from") String from);

    /**
     * 解绑第三方账号
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("userApi/api/user/unbindingApp")
    Observable<BindingEntity> unbinding(@Field("privateKey") String privateKey,
                                        @Field("sign") String sign,
                                        @Field("timestamps") String timestamps,
                                        @Field("appType") String appType,
                                        @Field("passWord") String passWord,
                                        @Field("userId") String userId);

    /**
     * 签到记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/querySignInList")
    Observable<DataCheckSignInEntity> getCheckInData(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                     @Field("year") String year, @Field("month") String month);


    /**
     * 签到总数
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/totalSignInNum")
    Observable<DateCheckTotalEntity> getCheckInTotalData(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * 签到状态
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/processingCheckIn")
    Observable<DateCheckIChectEntity> getIsCheckIn(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * 注册
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/register")
    Observable<PublicEntity> registerAccount(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("mobile") String mobile,
                                             @Field("code") String code,
                                             @Field("userPassword") String password,
                                             @Field("from") String from,
                                             @Field("rsaSign") String rsaSign);


    /**
     * 登录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/login")
    Observable<PublicEntity> gotoLogin(@Field("privateKey") String privateKey,
                                       @Field("sign") String sign,
                                       @Field("timestamps") String timestamps,
                                       @Field("account") String mobile,
                                       @Field("userPassword") String password,
                                       @Field("rsaSign") String rsaSign,
                                       @Field("equipment") String equipment,
                                       @Field("equipmentId") String equipmentId,
                                       @Field("area") String area,
                                       @Field("ip") String ip);


    /**
     * 第三方登录开关
     */
    @Headers(ONLINESCHOOL)
    @POST("api/user/thirdPartySwitch")
    @FormUrlEncoded
    Observable<JudgeThirdPartySignEntity> getThirdPartySign(
            @Field("privateKey") String privateKey,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps
    );


    /**
     * 完善科目信息
     */


    @Headers(ONLINESCHOOL)
    @POST("api/user/savePerfectSubject")
    @FormUrlEncoded
    Observable<PublicEntity> setUserSubjectData(
            @Field("privateKey") String privateKey,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("sessionId") String sessionId,
            @Field("parentId") String parentId,
            @Field("childIds") String childIds
    );

    /**
     * Requests perfectSubject with only the three common fields. getVocationData adds subjectId,
     * and when called with null it sends this exact body, because Retrofit skips null fields.
     * getLiveClassRoomKind sends the same body again but parses it as ClassRoomKindEntity instead
     * of VocationNewEntity.
     */
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectSubject")
    @FormUrlEncoded
    Observable<VocationNewEntity> getVocationDataText(
            @Field("privateKey") String privateKey,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps
    );


    /**
     * Adds subjectId to the perfectSubject request. Worked case: with subjectId "12" the body ends
     * with subjectId=12 after timestamps; with null the key is absent and the request equals
     * getVocationDataText. The saving call, setUserSubjectData, posts parentId and childIds under
     * a sessionId key rather than a userId.
     */
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectSubject")
    @FormUrlEncoded
    Observable<VocationNewEntity> getVocationData(
            @Field("privateKey") String privateKey,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("subjectId") String subjectId

    );

    /**
     * Loads one teacher by teacherId. The teacher list calls differ by header and paging even
     * though both hit api/teacher/getTeacherList. getteacher goes under CONMUNITY with no page
     * key. getExperListData goes under ONLINESCHOOL with currentPage.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/teacher/getTeacherInfo")
    Observable<TeacherInfoEntity> getTeacherInfoData(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("teacherId") String teacherId);

    /**
     * 名师推荐列表
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/teacher/getTeacherList")
    Observable<TeacherList> getteacher(@Field("privateKey") String privateKey,
                                       @Field("sign") String sign,
                                       @Field("timestamps") String timestamps);

    /**
     * 老师列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/teacher/getTeacherList")
    Observable<ExperListEntity> getExperListData(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("currentPage") String currentPage);

    /**
     * Sends teacherId, userId and currentPage, all Strings, in that order after the common fields;
     * a null userId drops that key. A single question from such a list is read by
     * getQuestionDetailData, and its replies by getCommentListByQuestionId. Both of those are
     * keyed by questionId.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/getQuestionListByTeacherId")
    Observable<ExpertQuestionListEntity> getExperQuestionListData(@Field("privateKey") String privateKey,
                                                                  @Field("sign") String sign,
                                                                  @Field("timestamps") String timestamps,
                                                                  @Field("teacherId") String teacherId,
                                                                  @Field("userId") String userId,
                                                                  @Field("currentPage") String currentPage);


    /**
     * 话题详情
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/topicInfo")
    Observable<TopicEntity> getTopicDetails(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                            @Field("timestamps") String timestamps, @Field("userId") String userId,
                                            @Field("topicId") String topicId);

    /**
     * 提问
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/saveQuestion")
    Observable<PutQuestionEntity> putQuestion(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("privacy") String privacy,
                                              @Field("typeId") String typeId,
                                              @Field("teacherId") String teacherId,
                                              @Field("context") String context,
                                              @Field("imageStr") String imageStr,
                                              @Field("userId") String userId,
                                              @Field("packageId") String packageId,
                                              @Field("courseId") String courseId,
                                              @Field("catalogId") String catalogId);

    /**
     * 首页banner
     */
    @Headers(ONLINESCHOOL)
    @POST("/api/advert/advertList")
    @FormUrlEncoded
    Observable<ChooseBannerEntity> getBanner(
            @Field("privateKey") String privateKey,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("subjectId") String subjectId,
            @Field("jumpLevel") String jumpLevel

    );

    /**
     * 加入课程组
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/classes/joinClasses")
    Observable<AddClassEntity> addClass(@Field("privateKey") String privateKey,
                                        @Field("sign") String sign,
                                        @Field("timestamps") String timestamps,
                                        @Field("userId") String userId,
                                        @Field("classId") String classId);


    /**
     * 获取话题列表
     */

    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/findClassesTopicList")
    Observable<ClassTopicListEntity> getClassTopicList(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps,
                                                       @Field("classId") String classId,
                                                       @Field("currentPage") int currentPage);

    /**
     * 查询已加入课程组
     */

    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/classes/personal/getMyClass")
    Observable<ClassAllEntity> getMyClassList(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId,
                                              @Field("currentPage") int currentPage);


    /**
     * 获取课程组分页信息
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/classes/getClassesList")
    Observable<ClassAllEntity> getAllClassList(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("className") String className,
                                               @Field("currentPage") int currentPage);


    /**
     * 资讯列表
     */

    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/article/findArticleList")
    Observable<InformationDataListEntity> getDataList(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("currentPage") String currentPage,
                                                      @Field("typeId") String typeId,
                                                      @Field("subjectId") String subjectId);


    /**
     * Looks up course groups linked to courseId and returns LiveInteractiveEntity. Its path sits
     * under api/classes like addClass and getClassDetails, yet it carries ONLINESCHOOL instead of
     * their CONMUNITY. Moving it to match its neighbours would change the header value sent.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/classes/getCourseRelevanceClasses")
    Observable<LiveInteractiveEntity> getClassBindingCourse(@Field("privateKey") String privateKey,
                                                            @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps,
                                                            @Field("courseId") String courseId);

    /**
     * Creates a topic in a course group. The group id key here is classesId, while addClass,
     * getClassDetails and getClassTopicList use classId, so key spellings must be kept per method.
     * topicImages is one String, so several images must be combined by the caller before the call.
     * The multipart methods are the only ones here that carry file bytes. No allowed values for
     * classify, replyPermission or lookPermission are enforced in this interface.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/saveClassesTopic")
    Observable<PublishTopicEntity> publishTopic(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("content") String content,
                                                @Field("title") String title,
                                                @Field("classesId") String classesId,
                                                @Field("classify") String classify,
                                                @Field("replyPermission") String replyPermission,
                                                @Field("topicImages") String topicImages,
                                                @Field("lookPermission") String lookPermission
    );


    /**
     * Returns one course group's details. userId is the fourth argument and classId the fifth, the
     * same order as addClass. Because both are Strings, swapped arguments still compile and
     * silently exchange the two keys on the wire.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/classes/info")
    Observable<ClassDetailEntity> getClassDetails(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("userId") String userId,
                                                  @Field("classId") String classId
    );


    /**
     * Reads the last play record for one catalog entry. The ids go catalogId, courseId, userId,
     * the reverse of the courseId-then-catalogId order used by getVideoPlay, savePlayRecordFlow
     * and saveStudyRecord. Arguments cannot be copied between those call sites unchanged. The
     * leading slash makes this path resolve from the host root.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/play/record/getLastCoursePlayRecordByCatalog")
    Observable<AcquisitEntity> getAcquisition(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("catalogId") String catalogId,
                                              @Field("courseId") String courseId,
                                              @Field("userId") String userId);

    /**
     * Lists open courses with year, month and date in that argument order, under ONLINESCHOOL.
     * getHistoryLiveList hits the same path under CONMUNITY, adds userId and orders the dates
     * year, date, month. A caller switching between the two must reorder the month and date
     * arguments. Any of the three date strings can be null to drop its key.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/openCourse/queryOpenList")
    Observable<FreeLiveEntity> getFreeListListData(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("year") String year,
                                                   @Field("month") String month,
                                                   @Field("date") String date,
                                                   @Field("currentPage") String currentPage
    );

    /**
     * Only the form keys reach the server. The fourth argument goes out as openId and the fifth as
     * userId, whatever the parameter names say. Callers must pass the open course id fourth and
     * the user id fifth. The reply is the generic PublicEntity, not the FreeLiveEntity of the
     * listing calls.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/openCourse/bespeakOpen")
    Observable<PublicEntity> saveCourseOpenBespeak(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("openId") String courseId,
                                                   @Field("userId") String catalogId);

    @Headers(ONLINESCHOOL)
    @POST("api/course/extension")
    @FormUrlEncoded
    Observable<ExtensionEntity> extension(@Field("privateKey") String userId,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String sessionId,
                                          @Field("currentPage") String sevid
    );


    /**
     * 礼品卡列表
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/giftCardList")
    Observable<GiftCardEntity> getGiftCardList(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("currentPage") String pageNum
    );

    /**
     * 激活卡片
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/activateGiftCardCode")
    Observable<GiftCardEntity> activationCard(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId,
                                              @Field("id") String id,
                                              @Field("code") String code,
                                              @Field("codePwd") String codePwd
    );

    /**
     * 点播课程列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListData(
            @Field("privateKey") String userId,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("currentPage") String currentPage,
            @Field("orderType") String orderType,

            @Field("courseName") String courseName,
            @Field("subjectIds") String subjectIds,
            @Field("year") String year,

            @Field("courseTypeKey") String courseTypeKey,
            @Field("classType") String classType
    );

    /**
     * 点播课程列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListDataAus(
            @Field("privateKey") String userId,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("currentPage") String currentPage,
            @Field("orderType") String orderType,

            @Field("courseName") String courseName,
            @Field("subjectIds") String subjectIds,
            @Field("year") String year,

            @Field("courseTypeKey") String courseTypeKey
    );


    /**
     * 点播课程列表，按老师查询
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListData(
            @Field("privateKey") String userId,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("teacherIds") String teacherIds,
            @Field("isNotTypeKey") String isNotTypeKey,
            @Field("currentPage") String currentPage
    );

    /**
     * 点播课程列表，：从名师进过来的
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListDataTeacher(
            @Field("privateKey") String userId,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("currentPage") String currentPage,
            @Field("orderType") String orderType,

            @Field("courseName") String courseName,
            @Field("subjectIds") String subjectIds,
            @Field("year") String year,

            @Field("courseTypeKey") String courseTypeKey,
            @Field("classType") String classType,
            @Field("teacherIds") String teacherIds
    );


    /**
     * 获取课程详情
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseInfoById")
    Observable<CourseDetailEntity.DetailEntity> getCourseDetail(
            @Field("privateKey") String privateKey,
            @Field("sign") String sign,
            @Field("timestamps") String timestamps,
            @Field("userId") String userId,
            @Field("courseId") String courseId);


    /**
     * 获取课程目录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseCatalogByCourseId")
    Observable<CourseDetailEntity.DirectoryNewCatalogEntity> getCourseDirectory(@Field("privateKey") String privateKey,
                                                                                @Field("sign") String sign,
                                                                                @Field("timestamps") String timestamps,
                                                                                @Field("courseId") String courseId,
                                                                                @Field("buyCourseId") String buyCourseId,
                                                                                @Field("userId") String userId
    );

    /**
     * Pages course comments. catalogId is sent alongside courseId when it is non-null and left out
     * when it is null. commentCourse writes comments with the same courseId and catalogId keys,
     * adding quality, teach, comment and feel.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/comment/listComment")
    Observable<CourseDetailEntity.FeedBackEntity> getCourseComment(@Field("privateKey") String privateKey,
                                                                   @Field("sign") String sign,
                                                                   @Field("timestamps") String timestamps,
                                                                   @Field("courseId") String courseId,
                                                                   @Field("catalogId") String catalogId,
                                                                   @Field("currentPage") String currentPage
    );


    /**
     * 资讯详情
     */

    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/article/findArticleInfo")
    Observable<InformationListEntity> getFindInfo(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("articleId") String articleId);

    /**
     * 免费订单
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/genFreeOrder")
    Observable<PublicEntity> createFreeOrder(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("payType") String payType,
                                             @Field("shopData") String shopData,
                                             @Field("orderForm") String orderForm
    );

    /**
     * 激活套餐课程
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/activationPackage")
    Observable<ActivationEntity> activationComb(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("courseIds") String courseIds,
                                                @Field("recordId") String recordId,
                                                @Field("userId") String userId);


    /**
     * 查看课程
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseBuyCourseBuyRecordById")
    Observable<ActivationEntity> getActivationList(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("recordId") String recordId);


    /**
     * 去支付
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/pay/gotoPay")
    Observable<GoToPayEntity> gotoPay(@Field("privateKey") String privateKey,
                                      @Field("sign") String sign,
                                      @Field("timestamps") String timestamps,
                                      @Field("userId") String userId,
                                      @Field("shopData") String shopData,
                                      @Field("shareKey") String qrCodeKey,
                                      @Field("orderNo") String orderNo,
                                      @Field("orderType") String token,
                                      @Field("payType") String payType,
                                      @Field("payFormClient") String payFormClient
    );


    /**
     * 我的订单
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/queryUserOrderList")
    Observable<MyOrderEntity> getMyOrderList(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("currentPage") String currentPage
    );

    /**
     * The fourth argument is sent under the key requestForm, although its parameter is named
     * currentPage; userId follows it. The reply is only the generic PublicEntity. The other
     * counting call, savePageCount, sends its values under key and fromSource instead.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/res/pu/pv/genPvLogs")
    Observable<PublicEntity> getGenPvLogs(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("requestForm") String currentPage,
                                          @Field("userId") String userId
    );

    /**
     * 问题点赞
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/thumbQuestion")
    Observable<PublicEntity> questionLike(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId,
                                          @Field("questionId") String questionId
    );

    /**
     * 修改密码
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/user/updateUserPwd")
    Observable<PublicEntity> updateUserPwd(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("nowPwd") String NewPwd,
                                           @Field("newPwd") String NewPwds,
                                           @Field("confirmPwd") String password,
                                           @Field("rsaSign") String rsaSign
    );


    /**
     * 设置密码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/setPerfectPwd")
    Observable<PublicEntity> setPerfectPwd(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("token") String password,
                                           @Field("userPassword") String password1,
                                           @Field("confirmPassword") String confirmPwd,
                                           @Field("rsaSign") String rsaSign
    );

    /**
     * 最后播放记录
     */

    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/play/record/getUserLastPlayCourseRecord")
    Observable<LastPlayHistoryEntity> getLastPlayHisTory(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId
    );

    /**
     * 播放历史
     */

    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/play/record/findUserPlayRecordList")
    Observable<MyPlayHistoryEntity> getPlayHisTory(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("currentPage") String currentPage
    );

    /**
     * 保存播放记录
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/record/savePlayRecordFlow")
    Observable<PublicEntity> savePlayRecordFlow(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("courseId") String courseId,
                                                @Field("catalogId") String catalogId,
                                                @Field("duration") String duration,
                                                @Field("buyCourseId") String buyCourseId,
                                                @Field("materialTypeKey") String materialTypeKey,
                                                @Field("finish") String finish,
                                                @Field("source") String source,
                                                @Field("userId") String userId,
                                                @Field("materialId") String materialId,
                                                @Field("lastPosition") String lastPosition
    );


    /**
     * 点播，播放统计
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/record/savePlayRecord")
    Observable<PublicEntity> saveStudyRecord(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("courseId") String courseId,
                                             @Field("catalogId") String catalogId,
                                             @Field("duration") String duration,
                                             @Field("buyCourseId") String buyCourseId,
                                             @Field("finish") String finish,
                                             @Field("source") String source,
                                             @Field("userId") String userId

    );


    /**
     * 页面统计
     */

    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/pageCount/page")
    Observable<PublicEntity> savePageCount(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("key") String userId,
                                            @Field("fromSource") String smallClassType
    );


    /**
     * 查询我的推广员
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/queryChildAgentUserList")
    Observable<BaseBean<AgentUserListBean>> queryChildAgentUserList(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                                    @Field("timestamps") String timestamps, @Field("agentId") String agentId,
                                                                    @Field("currentPage") String page);


    /**
     * 可结算的推广员
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/availableSettlement")
    Observable<AgentUserListBean.AgentUserBean> availableSettlement(@Field("privateKey") String privateKey,
                                                                    @Field("sign") String sign,
                                                                    @Field("timestamps") String timestamps,
                                                                    @Field("userId") String userId);

    /**
     * 查询可用的收益
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/countAvailableIncome")
    Observable<BaseBean<Double>> countAvailableIncome(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId);


    /**
     * 查询收益列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/queryIncomeInfoList")
    Observable<BaseBean<InComeListBean>> queryIncomeInfoList(@Field("privateKey") String privateKey,
                                                             @Field("sign") String sign,
                                                             @Field("timestamps") String timestamps,
                                                             @Field("agentUserId") String agentUserId,
                                                             @Field("currentPage") String page);

    /**
     * 佣金结算--提交
     */
    @Headers(ONLINESCHOOL)
    @POST("api/agent/settlement/confirmSettlement")
    @FormUrlEncoded
    Observable<SettlementIncomeEntity> settlementIncomeInfo(
            @Field("privateKey") String sign,
            @Field("sign") String timestamp,
            @Field("timestamps") String sevid,
            @Field("userId") String userId,
            @Field("settlementFrom") int sevid1
    );


    /**
     * 我的/佣金结算--结算明细
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/settlementInfoList")
    Observable<BaseBean<InComeListBean>> settlementInfoList(@Field("privateKey") String privateKey,
                                                            @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps,
                                                            @Field("settlementId") String settlementId,
                                                            @Field("currentPage") String page,
                                                            @Field("userId") String userId);

    /**
     * Reads one settlement by settlementId for userId. settlementInfoList uses the same
     * settlementId key and adds currentPage. querySettlementList pages settlements by agentId, so
     * the three settlement reads use two different id keys.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/settlement/findSettlementById")
    Observable<PublicEntity> findSettlementById(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("settlementId") String settlementId,
                                                @Field("userId") String userId);

    /**
     * 查询结算列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/settlement/querySettlementList")
    Observable<SettlementListEntity> querySettlementList(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("agentId") String agentId,
                                                         @Field("currentPage") String page);

    /**
     * 关联结算帐号
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/bindAccount")
    Observable<PublicEntity> saveOrUpdateAccount(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                 @Field("account") String account, @Field("accountType") String accountType,
                                                 @Field("realName") String realName);

    /**
     * 查询结算帐号
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/queryAgentUserAccount")
    Observable<CheckAgentAccountEntity> queryAgentUserAccount(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 绑定手机号码获取验证码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/account/sendBindingMsg")
    Observable<PublicEntity> sendBindingMsg(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                            @Field("timestamps") String timestamps, @Field("mobile") String mobile);

    /**
     * 查询用户所有科目
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/querySubjectList")
    Observable<AllSubjectEntity> querySubjectList(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps, @Field("userId") String userId);


    /**
     * 查询多子科目
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/querySubjectByParentIds")
    Observable<AllChildSubjectEntity> querySubjectByParentIds(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                              @Field("parentIds") String parentIds);

    /**
     * 签名
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/getKeyMap")
    Observable<RsaEntity> getSignKey(@Field("privateKey") String privateKey,
                                     @Field("sign") String sign,
                                     @Field("timestamps") String timestamps);


    /**
     * 考试结果报告
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/examResult")
    Observable<SelfEvaluationEntity> getExamReport(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("examRecordId") String examRecordId,
                                                   @Field("userId") String userId);


    /**
     * 交卷
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/finishExam")
    Observable<PublicEntity> saveExamRecord(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("userId") String userId,
                                            @Field("examRecordId") String notes,
                                            @Field("examTime") String data,
                                            @Field("status") String s);


    /**
     * 添加科目
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/userAddSubject")
    Observable<PublicEntity> userAddSubject(@Field("privateKey") String privateKey, @Field("sign") String sign,
                                            @Field("timestamps") String timestamps, @Field("subjectIds") String subjectIds,
                                            @Field("userId") String userId);

    /**
     * Third method on api/user/perfectSubject. Its body matches getVocationDataText field for
     * field, and the header is the same, so the two requests are identical. They differ only in
     * parsing the reply as ClassRoomKindEntity rather than VocationNewEntity.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectSubject")
    Observable<ClassRoomKindEntity> getLiveClassRoomKind(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps);

    /**
     * 我的提问
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/findMyQuestionList")
    Observable<MyQuestionEntity> getMyQuestionList(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("currentPage") String userQaId,
                                                   @Field("queryType") String userQaChaId
    );

    /**
     * 考点列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/lore/lorePoint")
    Observable<ExamSitesEntity> getTestSite(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("subjectIds") String subjectIds
    );

    /**
     * 重读申请
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getRereadApplyInfo")
    Observable<TypeBean> onProtocol(@Field("privateKey") String privateKey,
                                    @Field("sign") String sign,
                                    @Field("timestamps") String timestamps,
                                    @Field("courseId") String courseId,
                                    @Field("applyContent") String applyContent,
                                    @Field("userId") String userId
    );

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/cancelOrder")
    Observable<PublicEntity> cancelOrder(@Field("privateKey") String privateKey,
                                         @Field("sign") String sign,
                                         @Field("timestamps") String timestamps,
                                         @Field("orderId") String orderId);

    /**
     * Posts questionId and currentPage to queryReplyListByQaId. currentPage is an int, so it is
     * always present. Replies nested under one reply come from getChildReplyListByReplyId, which
     * takes its page as a String and can therefore leave it out.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/queryReplyListByQaId")
    Observable<QuestionListEntity> getCommentListByQuestionId(@Field("privateKey") String privateKey,
                                                              @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps,
                                                              @Field("questionId") String questionId,
                                                              @Field("currentPage") int currentPage);

    /**
     * Sends the same api/user/myAcademic request as myAcademic: same header and the same four
     * fields in the same order. It parses the reply as the exam package's FreeCustomSubjectEntity
     * instead of LearningEntity. A change to that request has to be made in both methods to keep
     * them alike.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/myAcademic")
    Observable<FreeCustomSubjectEntity> getExamFreeCustomSubject(@Field("privateKey") String privateKey,
                                                                 @Field("sign") String sign,
                                                                 @Field("timestamps") String timestamps,
                                                                 @Field("userId") String userId
    );


    /**
     * 获取免费，自定义试卷题目类型
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/custom/exam/queryQType")
    Observable<QuestionType> getExamQuestionType(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId
    );

    /**
     * 题目纠错
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/saveExamQuestionCorrect")
    Observable<PublicEntity> errorCurrection(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("questionId") String questionId,
                                             @Field("content") String content,
                                             @Field("images") String images
    );

    /**
     * 直播课程列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/liveCourseList")
    Observable<LiveCourseListEntity> getLiveCourseListData(@Field("privateKey") String privateKey,
                                                           @Field("sign") String sign,
                                                           @Field("timestamps") String timestamps,
                                                           @Field("currentPage") int currentPage,
                                                           @Field("orderType") int orderType,
                                                           @Field("subjectIds") String subjectIds,
                                                           @Field("courseName") String nickName
    );


    /**
     * 直播详情目录接口
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/loadLiveCatalog")
    Observable<LiveCourseDetailCatalogEntity> getLiveDetailCatalogData(@Field("privateKey") String privateKey,
                                                                       @Field("sign") String sign,
                                                                       @Field("timestamps") String timestamps,
                                                                       @Field("userId") int userId,
                                                                       @Field("courseId") int courseId
    );

    /**
     * 直播详情接口
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/liveInfo")
    Observable<LiveCourseDetailEntity> getLiveDetailData(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") int userId,
                                                         @Field("courseId") int courseId
    );

    /**
     * 我的账户
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/account/queryUserAccountHistories")
    Observable<MyAccountListEntity> queryUserAccountHistories(@Field("privateKey") String privateKey,
                                                              @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps,
                                                              @Field("userId") String sessionId,
                                                              @Field("currentPage") String pageNum
    );

    /**
     * 查询用户是否绑定第三方账号
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("userApi/api/user/queryUserBundling")
    Observable<BindingEntity> queryUserBundling(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String id
    );

    /**
     * 查询订单
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/queryOrderData")
    Observable<PayAgainEnity> queryOrderData(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("orderId") String id
    );

    /**
     * 查询直播
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/liveInfo")
    Observable<LiveforDetailsBean> getLiveDetails(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("userId") int userId,
                                                  @Field("courseId") int courseId
    );

    /**
     * 秒看课程详情
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/smallCourseInfo")
    Observable<LiveCourseDetailEntity> getClassroomLiveDetail(@Field("privateKey") String privateKey,
                                                              @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps,
                                                              @Field("userId") int userId,
                                                              @Field("courseId") int catlog
    );

    /**
     * 追问
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/saveQuestionAdd")
    Observable<PublicEntity> againAsk(@Field("privateKey") String privateKey,
                                      @Field("sign") String sign,
                                      @Field("timestamps") String timestamps,
                                      @Field("userId") String userId,
                                      @Field("questionId") String questionId,
                                      @Field("addContext") String addContext);

    /**
     * 更换绑定手机号码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserMobile")
    Observable<PublicEntity> bindingPhoneNumNew(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("mobile") String mobile,
                                                @Field("code") String code,
                                                @Field("oldCode") String oldCode,
                                                @Field("userId") String userId);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("api/user/cancellation")
    Observable<PublicEntity> cancellation(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("account") String account,
                                          @Field("userPassword") String userPassword);

    /**
     * 回复问题
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/saveQuestionReply")
    Observable<PublicEntity> comment(@Field("privateKey") String privateKey,
                                     @Field("sign") String sign,
                                     @Field("timestamps") String timestamps,
                                     @Field("userId") String userId,
                                     @Field("questionId") String questionId,
                                     @Field("replyContext") String replyContext,
                                     @Field("parentId") String parentId,
                                     @Field("toUserId") String toUserId);

    /**
     * 课程评价
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/comment/saveComment")
    Observable<PublicEntity> commentCourse(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("courseId") String courseId,
                                           @Field("catalogId") String catalogId,
                                           @Field("userId") String userId,
                                           @Field("quality") String quality,
                                           @Field("teach") String teach,
                                           @Field("comment") String comment,
                                           @Field("feel") String feel);

    /**
     * 话题回复
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/reply/saveTopicReply")
    Observable<TopicCommentEntity> commentTopic(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("topicId") String topicId,
                                                @Field("targetId") long targetId,
                                                @Field("content") String content,
                                                @Field("rootId") long rootId);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/createOrder")
    Observable<CreatOrderEntity> createAppOrder(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("payType") String payType,
                                                @Field("orderType") String orderType,
                                                @Field("shopData") String shopData,
                                                @Field("activityId") String activityId,
                                                @Field("couponCode") String couponCode);

    /**
     * 下载安装包
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadApk(@Url String url);

    /**
     * 完成阅卷
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/finishMarkExam")
    Observable<PublicEntity> examMark(@Field("privateKey") String privateKey,
                                      @Field("sign") String sign,
                                      @Field("timestamps") String timestamps,
                                      @Field("userId") String userId,
                                      @Field("examRecordId") String examRecordId);

    /**
     * 阅卷打分
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/updateQuestionRecordScore")
    Observable<PublicEntity> examMarkScore(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("id") String id,
                                           @Field("type") String type,
                                           @Field("index") String index,
                                           @Field("score") String score);

    /**
     * Reads topic replies under rootId. getTopicDetailsComment posts to the same path without
     * rootId. Worked case: with a null rootId this body holds topicId and currentPage, exactly
     * that method's body, differing only in result class. currentPage is an int, so it is always
     * sent. commentTopic writes replies with targetId and rootId as longs, whereas rootId here is
     * a String.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/reply/getTopicReplyList")
    Observable<AllCommentEntity> getAllComment(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("topicId") String topicId,
                                               @Field("rootId") String rootId,
                                               @Field("currentPage") int currentPage);

    /**
     * Pages replies under one question reply by replyId. currentPage is a String here, so a null
     * page omits the key. The top-level reply list comes from getCommentListByQuestionId with an
     * int page. New replies go through comment, which posts parentId and toUserId.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/getChildReplyListByReplyId")
    Observable<AllReplyEntity> getChildReplyListByReplyId(@Field("privateKey") String privateKey,
                                                          @Field("sign") String sign,
                                                          @Field("timestamps") String timestamps,
                                                          @Field("replyId") String replyId,
                                                          @Field("currentPage") String currentPage);

    /**
     * Shares getLiveCourseListData's argument shape: int page, int order type, subject ids and a
     * name sent as courseName. It posts to liveSmallCourseList from the host root because of the
     * leading slash. Both ints are always sent, and a null subjectIds or courseName drops its key.
     * getClassroomLiveDetail reads the matching smallCourseInfo path.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/course/liveSmallCourseList")
    Observable<LiveCourseListEntity> getClassRoomLiveList(@Field("privateKey") String privateKey,
                                                          @Field("sign") String sign,
                                                          @Field("timestamps") String timestamps,
                                                          @Field("currentPage") int currentPage,
                                                          @Field("orderType") int orderType,
                                                          @Field("subjectIds") String subjectIds,
                                                          @Field("courseName") String courseName);

    /**
     * Fetches topic types for one course group by classesId, the same key publishTopic uses. It
     * goes out under ONLINESCHOOL, while publishTopic and the other topic calls use CONMUNITY.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/topic/getClassesTopicType")
    Observable<TopicTypeEntity> getClassesTopicType(@Field("privateKey") String privateKey,
                                                    @Field("sign") String sign,
                                                    @Field("timestamps") String timestamps,
                                                    @Field("classesId") String classesId);

    /**
     * 刷新商品价格
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/getOrderShopList")
    Observable<RefreshPriceEntity> getCommodityPrice(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId,
                                                     @Field("orderType") String orderType,
                                                     @Field("shopData") String shopData,
                                                     @Field("activityId") String activityId,
                                                     @Field("couponCode") String couponCode);

    /**
     * Pages the user's coupons. Across the coupon calls the keys differ: this one and
     * getCourseCouponList send userId, and getCouponShopData sends only couponId. takeCourseCoupon
     * posts couponIds as one String, so several ids must be combined by the caller first.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/couponList")
    Observable<CouponEntity> getCouponList(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("currentPage") String currentPage);

    /**
     * Sends only couponId after the common fields, with no user id, and parses the reply as
     * CouponShopDataEntity. A null couponId leaves only the three common fields in the body.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/showCouponShopData")
    Observable<CouponShopDataEntity> getCouponShopData(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps,
                                                       @Field("couponId") String couponId);

    /**
     * Lists coupons for courseId and userId as CourseCouponEntity, the same type takeCourseCoupon
     * returns. getCommodityPrice and createAppOrder both take activityId then couponCode as their
     * last two arguments. Passing null for either drops that key from the price or order request.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/getCourseCouponList")
    Observable<CourseCouponEntity> getCourseCouponList(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps,
                                                       @Field("userId") String userId,
                                                       @Field("courseId") String courseId);

    /**
     * Posts the in-class exercise request that getNewCourseExam also maps, with the same courseId,
     * catalogId, userId order. It parses the reply as CourseExamEntity instead of
     * ExamQusDetailsEntity. saveCourseExam posts the same three keys plus examRecordId to
     * saveExercises.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/exercises/listInClassExercise")
    Observable<CourseExamEntity> getCourseExam(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("courseId") String courseId,
                                               @Field("catalogId") String catalogId,
                                               @Field("userId") String userId);

    /**
     * 已绑定设备列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/equipment/findBindEquipmentList")
    Observable<FacilityBean> getFacility(@Field("privateKey") String privateKey,
                                         @Field("sign") String sign,
                                         @Field("timestamps") String timestamps,
                                         @Field("userId") String userId,
                                         @Field("equipmentId") String equipmentId);

    /**
     * Loads class types for subjectId into FiltrateBean. Both getCourseListData with a
     * courseTypeKey and getCourseListDataTeacher accept a classType key. getCourseListDataAus has
     * no such parameter, so it never sends one. Passing null to the others drops it.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/subject/findClassType")
    Observable<FiltrateBean> getFiltrate(@Field("privateKey") String privateKey,
                                         @Field("sign") String sign,
                                         @Field("timestamps") String timestamps,
                                         @Field("subjectId") String subjectId);

    /**
     * Reads index open courses for userId under CONMUNITY, from a path with a leading slash.
     * getFreeListListData and getHistoryLiveList read open courses from
     * api/openCourse/queryOpenList and take date keys that this call does not send.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/index/queryOpenCourseList")
    Observable<StudyNewFreeLiveEntity> getFreeLive(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId);

    /**
     * The path begins with examApi/ and no slash, so it is appended to the base URL's path just as
     * the api/ paths are. The same holds for unbinding and queryUserBundling under userApi/. This
     * call sends only userId after the common fields.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("examApi/api/exam/custom/check")
    Observable<GroupExamRecordEntity> getGroupExamRecord(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId);

    /**
     * Same open-course path as getFreeListListData, but under CONMUNITY. The dates come year,
     * date, month, followed by userId and currentPage. All five are Strings, so reusing
     * getFreeListListData's argument order compiles but swaps month and date on the wire.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/openCourse/queryOpenList")
    Observable<FreeLiveEntity> getHistoryLiveList(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("year") String year,
                                                  @Field("date") String date,
                                                  @Field("month") String month,
                                                  @Field("userId") String userId,
                                                  @Field("currentPage") String currentPage);

    /**
     * Lists topics from findAllTopicList. Unlike getClassTopicList and getMyTopic, which take an
     * int page placed last, currentPage here is a String and comes before userId. A null page can
     * therefore be left out of the body.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/findAllTopicList")
    Observable<ClassTopicListEntity> getHotClassList(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("currentPage") String currentPage,
                                                     @Field("userId") String userId);

    /**
     * 积分别名
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/index/getIntegralAlias")
    Observable<IntegralNameEntity> getIntegralName(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId);

    /**
     * Reads queryAttendListByQuestionId for one questionId and parses it as QuestionAttendEntity.
     * It sends no page key and no user id, only the three common fields plus questionId.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/queryAttendListByQuestionId")
    Observable<QuestionAttendEntity> getLookListByQuestionId(@Field("privateKey") String privateKey,
                                                             @Field("sign") String sign,
                                                             @Field("timestamps") String timestamps,
                                                             @Field("questionId") String questionId);

    /**
     * Sends only the common fields to findAllSubjectsAndLabels and parses the reply as
     * TabulatedBean. The leading slash makes the path resolve from the host root rather than under
     * the base URL's path.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/subject/findAllSubjectsAndLabels")
    Observable<TabulatedBean> getMainNewLiveCourseList(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps);

    /**
     * Reads indexDataOne with only the three common fields. No user id or subject is sent, so
     * nothing in this request tells the server who is asking. The reply is parsed as
     * StudyNewMajorEntity.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/index/indexDataOne")
    Observable<StudyNewMajorEntity> getMajorList(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps);

    /**
     * Pages topics for userId. which is passed through as a String, and no allowed values are
     * fixed in this interface. currentPage is an int placed last, so it is always sent and a page
     * of 0 goes out as 0.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/myTopicList")
    Observable<ClassTopicListEntity> getMyTopic(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("which") String which,
                                                @Field("currentPage") int currentPage);

    /**
     * 初始化订单
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/initOrder")
    Observable<SubmitOrderEntity> getOrderData(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("orderType") String orderType,
                                               @Field("shopData") String shopData,
                                               @Field("type") String type);

    /**
     * Reads one order by orderId together with userId, parsed as OrderDetailEntity. cancelOrder
     * and queryOrderData use the same orderId key but send no userId.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/orderInfoActivity")
    Observable<OrderDetailEntity> getOrderInfoActivity(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps,
                                                       @Field("userId") String userId,
                                                       @Field("orderId") String orderId);

    /**
     * Reads config/protocol from a path with a leading slash. getProtocol reads about/getProtocol
     * without one. Both send only the three common fields and both return ProtocolEntity, so the
     * path is the only difference between the two requests.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/config/protocol")
    Observable<ProtocolEntity> getPrivacy(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps);

    /**
     * Without a leading slash this path is appended to the base URL's own path, whereas
     * getPrivacy's starts at the host root. If the base URL has no path segment, both resolve from
     * the same root.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/about/getProtocol")
    Observable<ProtocolEntity> getProtocol(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps);

    /**
     * 提取问答收益
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/extractEarning")
    Observable<GoCash> getQaGains(@Field("privateKey") String privateKey,
                                  @Field("sign") String sign,
                                  @Field("timestamps") String timestamps,
                                  @Field("userId") String userId);

    /**
     * Pages the user's question-answer earnings. getQaGains posts to extractEarning and returns
     * GoCash. This method is the only one here that returns QaGainsEntity.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/queryMyEarningList")
    Observable<QaGainsEntity> getQaGainsList(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("currentPage") String currentPage);

    /**
     * Loads one question by questionId for userId. againAsk, comment and questionLike all post the
     * same questionId key together with userId. A question id read here can be passed to them
     * unchanged.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/findQuestionById")
    Observable<QuestionTeacherDetailEntity> getQuestionDetailData(@Field("privateKey") String privateKey,
                                                                  @Field("sign") String sign,
                                                                  @Field("timestamps") String timestamps,
                                                                  @Field("userId") String userId,
                                                                  @Field("questionId") String questionId);

    /**
     * Reads topic replies without a rootId and parses them as TopicDetailsEntity. getTopicDetails
     * reads the topic itself from topicInfo and also sends userId, which this call does not.
     * currentPage is an int and always present.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/reply/getTopicReplyList")
    Observable<TopicDetailsEntity> getTopicDetailsComment(@Field("privateKey") String privateKey,
                                                          @Field("sign") String sign,
                                                          @Field("timestamps") String timestamps,
                                                          @Field("topicId") String topicId,
                                                          @Field("currentPage") int currentPage);

    /**
     * Third method on findAllSubjectsCourseForIndex. Like getDimensional, it puts subjectId and
     * jumpLevel before timestamps, so the third argument is the subject id. Its body matches
     * getDimensional's and getTypeHisTory's; only the LiveCourBean result differs.
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/course/findAllSubjectsCourseForIndex")
    Observable<LiveCourBean> getTypeHisToryTwo(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("subjectId") String subjectId,
                                               @Field("jumpLevel") String jumpLevel,
                                               @Field("timestamps") String timestamps);

    /**
     * 解绑设备
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/unbindEquipment")
    Observable<FacilityBean> getUnbundle(@Field("privateKey") String privateKey,
                                         @Field("sign") String sign,
                                         @Field("timestamps") String timestamps,
                                         @Field("fileupload") List<File> fileupload,
                                         @Field("userId") String userId,
                                         @Field("bindId") String bindId,
                                         @Field("describe") String describe);

    /**
     * Reads findForUsersCouponList for userId into CouponActivityEntity. Unlike getCouponList it
     * takes no currentPage and sends no paging key at all.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/findForUsersCouponList")
    Observable<CouponActivityEntity> getUsersCouponList(@Field("privateKey") String privateKey,
                                                        @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps,
                                                        @Field("userId") String userId);

    /**
     * 解绑设备，上传图片
     */
    @Headers(IMG)
    @Multipart
    @POST("/api/equipment/unbindEquipment")
    Observable<ImgEntity> getupdateImg(@Part List<MultipartBody.Part> map);

    /**
     * 话题点赞
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/likeTopic")
    Observable<LikeTopicEntity> likeTopic(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId,
                                          @Field("topicId") String topicId);

    /**
     * Wraps AgentUserBean in BaseBean, whereas availableSettlement returns the bare AgentUserBean.
     * Reading code must unwrap the result here but not there. countAvailableIncome returns
     * BaseBean<Double>, so the three agent income reads yield three different shapes.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/queryAgentIncome")
    Observable<BaseBean<AgentUserListBean.AgentUserBean>> queryAgentIncome(@Field("privateKey") String privateKey,
                                                                           @Field("sign") String sign,
                                                                           @Field("timestamps") String timestamps,
                                                                           @Field("userId") String userId);

    /**
     * 我的会员
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/queryMyMember")
    Observable<UserMemberEntity> queryMyMember(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId);

    /**
     * 支付方式列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/pay/queryPayTypeList")
    Observable<QueryPayTypeEntity> queryPayTypeList(@Field("privateKey") String privateKey,
                                                    @Field("sign") String sign,
                                                    @Field("timestamps") String timestamps);

    /**
     * 会员列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/queryUserMemberList")
    Observable<UserMemberListEntity> queryUserMemberList(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps);

    /**
     * Posts courseId, catalogId, userId and examRecordId to saveExercises and parses the reply as
     * ExamForCourseEntity. The general exam record calls saveQuestionRecord and saveExamRecord use
     * the same examRecordId key but other paths and result types.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/exercises/saveExercises")
    Observable<ExamForCourseEntity> saveCourseExam(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("courseId") String courseId,
                                                   @Field("catalogId") String catalogId,
                                                   @Field("userId") String userId,
                                                   @Field("examRecordId") String examRecordId);

    /**
     * 保存答题记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/saveQuestionRecord")
    Observable<PublicEntity> saveQuestionRecord(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("examRecordId") String examRecordId,
                                                @Field("questionRecordId") String questionRecordId,
                                                @Field("userAnswer") String userAnswer);

    /**
     * 签到
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/saveSignIn")
    Observable<DateCheckSaveSingInEntity> saveSignIn(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId);

    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/sendMobileCode")
    Observable<PublicEntity> sendMobileCode(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("mobile") String mobile,
                                            @Field("status") String status);

    /**
     * 重新考试
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/examAgain")
    Observable<CreateCustomExamEntity> startAgainExam(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId,
                                                      @Field("examRecordId") String examRecordId);

    /**
     * 错题练习
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/error/exam/createExamErrorRecord")
    Observable<CreateCustomExamEntity> startErrorExam(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId,
                                                      @Field("mode") String mode,
                                                      @Field("subjectIds") String subjectIds);

    /**
     * 自定义考试
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/custom/exam/createCustomExamRecord")
    Observable<CreateCustomExamEntity> startExamFreeCustom(@Field("privateKey") String privateKey,
                                                           @Field("sign") String sign,
                                                           @Field("timestamps") String timestamps,
                                                           @Field("userId") String userId,
                                                           @Field("custom") String custom);

    /**
     * Takes userId and examRecordId like startAgainExam and also returns CreateCustomExamEntity.
     * Code handling one result can handle the other; the only difference in the request is the
     * path.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/tenFiveQuestion")
    Observable<CreateCustomExamEntity> startNumAgainExam(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId,
                                                         @Field("examRecordId") String examRecordId);

    /**
     * 考点练习
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/lore/pointExam")
    Observable<CreateCustomExamEntity> startPointExam(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId,
                                                      @Field("pointId") String pointId,
                                                      @Field("subjectIds") String subjectIds);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/couponReceive")
    Observable<CourseCouponEntity> takeCourseCoupon(@Field("privateKey") String privateKey,
                                                    @Field("sign") String sign,
                                                    @Field("timestamps") String timestamps,
                                                    @Field("userId") String userId,
                                                    @Field("couponIds") String couponIds);

    /**
     * 举报话题
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/saveReportTopic")
    Observable<TopicCommentEntity> topicReport(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("content") String content,
                                               @Field("topicId") String topicId,
                                               @Field("type") String type);

    /**
     * Declared to return Observable<Object>, so callers get no typed fields from the reply. A null
     * deviceToken drops that key, leaving only userId besides the common fields.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateDeviceTokenByUserId")
    Observable<Object> updateDeviceTokenByUserId(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId,
                                                 @Field("deviceToken") String deviceToken);

    /**
     * 上传图片
     */
    @Headers(IMG)
    @Multipart
    @POST("api/upload/uploadImgFile")
    Observable<ImgEntity> updateImg(@Part List<MultipartBody.Part> map);

    /**
     * Sends the avatar as a plain String field, not as file data; the multipart methods are the
     * only ones here that carry bytes. loginBinding also sends an avatar key, as part of its
     * third-party account fields.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserAvatar")
    Observable<PublicEntity> updateUserAvatar(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId,
                                              @Field("avatar") String avatar);

    /**
     * 会员购买记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/userMemberBuyRecord")
    Observable<UserMemberBuyRecord> userMemberBuyRecord(@Field("privateKey") String privateKey,
                                                        @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps,
                                                        @Field("userId") String userId,
                                                        @Field("currentPage") String currentPage);

}
