/*
 * Gathers app-wide constants in one class: string keys under which values are stored or passed,
 * string and integer type codes, and integer message or request codes. Fields declared without
 * final are ordinary mutable statics, so any code may reassign them and every later reader sees
 * the new value; only the static final fields are compile-time constants usable as switch case
 * labels. Codes from different groups often share a number, so a value only means something
 * together with the code that reads it.
 */
package com.talrivel.dasheng.util;

/**
 * @describe 定义常量类
 */
public class Constant {
    /**
     * Compared as exact, case-sensitive strings; ACCOUNT_TYPE holds the same text "ACCOUNT" as
     * ORDER_ACCOUNT_TYPE, so the two cannot be told apart by value.
     */
    public static String WEIXIN_TYPE = "WEIXIN";
    public static String ALIPAY_TYPE = "ALIPAY";
    public static String ACCOUNT_TYPE = "ACCOUNT";

    //找回密码流程
    public static int FORGETPWD_FRAGMENT_ONE = 0x001;
    /**
     * Step codes 1, 2 and 3 written in hex; 0x001 is plain 1, the same number as FIRST_IN.
     */
    public static int FORGETPWD_FRAGMENT_TWO = 0x002;
    public static int FORGETPWD_FRAGMENT_THREE = 0x003;

    public static int GUIDE_CHOOSE_EXAM_SUB = 5;

    /**
     * Two distinct key strings; a value stored under one is not found under the other.
     */
    public static String RECOMMENDTOLOGIN = "recommend_to_login";
    public static String RECOMMENDTOGUIDE = "recommend_to_guide";

    public static String ACCOUNT_BANLANCE = "account_banlance";
    public static String ACCOUNT_OTHER = "account_other";

    /**
     * A fixed remote image address; because the field is not final, readers get whatever was last
     * assigned to it.
     */
    public static String DEFAULTPICURL = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1506575372214&di=dd6b0c55291a0febe14c763127ff021b&imgtype=0&src=http%3A%2F%2Fwapfile.desktx.com%2Fpc%2F160726%2Fbigpic%2F57848a2ddf66a.jpg";
    public static String REQ_RECOMMEND = "req_recommend";
    public static String LASTHITORY = "lastHitory";

    /**
     * Sentinel defaults -1 and the empty string; TEACHERID_DEFAULT is -2 and QUESTIONID_DEFAULT is
     * -3, so the three numeric sentinels stay distinct from each other.
     */
    public static int INTDEFAULT = -1;
    public static String STRINGDEFAULT = "";

    /**
     * The mapping is inverted against the usual boolean habit: 1 means no and 0 means yes, so
     * reading 1 as true flips the meaning.
     */
    public static int ISCATALOG_NO = 1;
    public static int ISCATALOG_YES = 0;

    /**
     * GLOPBALLANIMA and ONLINEPIC both hold 1, while LOCALRESOURCE is 2, so only the local case
     * differs by value.
     */
    public static int LOCALRESOURCE = 2;
    public static int ONLINEPIC = 1;
    public static int GLOPBALLANIMA = 1;

    /**
     * Final ints usable as case labels; 0x2711 is 10001 in decimal, well above the other small
     * request codes in this class.
     */
    public static final int FIRST_IN = 0x001;
    public static final int JOIN_DOCDETAIL_ACTIVITY = 0x2711;

    //微信登陆信息
    public static final String WECHAT_PAY_APPID = "your_wechat_app_id";//AppId
    /**
     * Only the key name is stored here, not a session value.
     */
    public static String SESSIONID = "sessionId";//sessionId

    //1.注册2.找回密码3.绑定手机4.修改手机号
    public static String SENDREGISTERCODE = "1";
    /**
     * These codes are strings, not ints, so callers compare them with equals; COMPLETEINFORCODE
     * further down continues the series with "5".
     */
    public static String SENDFINDPWDCODE = "2";
    public static String SENDBINDCODE = "3";
    public static String SENDUPDATECODE = "4";


    /**
     * The codes in this group are not contiguous and some repeat elsewhere: HEXAGON and PLAYSTATE
     * are both 6, and PAUSESTATE and PRIMARY_SCHOOL are both 7. Because all are final, one switch
     * cannot list two equal ones as case labels without a compile error.
     */
    public static final int UPGRADE_JUNIOR = 3;
    //高考前
    public static final int FRESH_GRADUATE = 4;
    //高三毕业
    public static final int GRADUATE = 9;
    //高备毕业
    public static final int INTENTION = 10;
    //大三毕业
    public static final int GRADUATE_TAKE = 11;
    /**
     * 12 here is also the value of UPDATE_OFFLINE_COURSENAMELAST, which belongs to a different
     * group.
     */
    public static final int INTENTION_TAKE = 12;
    //大四毕业
    public static final int GRADUATE_STUDY = 13;
    //修学专业
    public static final int SPECIALTY = 14;
    //主科
    public static final int SUBJECT = 15;
    //自考
    public static final int TAKEPART = 8;
    /**
     * 7 is shared with PRIMARY_SCHOOL and AGREEMENT, so a receiver must know which group it is
     * handling.
     */
    public static final int PAUSESTATE = 7;
    //六边形战士
    public static final int HEXAGON = 6;
    public static final int PLAYSTATE = 6;
    public static final int PRIMARY_SCHOOL = 7;
    //发送类别
    public static final int SEND_CLASSIFICATION = 22;
    //发送目录
    public static final int SEND_DIRECTORY = 21;
    //发送课程ID
    public static final int SEND_COURSEID = 23;
    /**
     * Extends the 21 to 23 send codes to 24; RESET_COURSETIME_SEEKBAR is 10, the same number as
     * INTENTION.
     */
    public static final int SEND_CATALOGID = 24;
    public static final int RESET_COURSETIME_SEEKBAR = 10;
    //更新课程名称
    public static final int UPDATE_COURSENAMENEXT = 8;
    /**
     * Course name update codes are 8, 9, 11 and 12, skipping 10, which RESET_COURSETIME_SEEKBAR
     * takes.
     */
    public static final int UPDATE_COURSENAMELAST = 9;
    public static final int UPDATE_OFFLINE_COURSENAMENEXT = 11;
    public static final int UPDATE_OFFLINE_COURSENAMELAST = 12;

    /**
     * These continue the update codes with 13, 20 and 25 to 27; 21 to 24 are taken by the send
     * codes, so the range as a whole has no repeats.
     */
    public static final int UPDATE_COURSE_PROGRESS = 13;
    public static final int UPDATE_COURSE_IMG = 20;
    public static final int UPDATE_EXAM_TIME = 25;
    public static final int UPDATE_TRUE_EXAM_TIME = 26;
    public static final int UPDATE_USERINFO = 27;


    //重新获取个人例表
    public static final int RESET_USERINFO = 28;

    //更新个人信息
    public static final int UPDATE_USERINFO_NICKNAME = 14;
    /**
     * Personal info update codes run 14 to 19 in one block after NICKNAME; 14 and 15 also equal
     * SPECIALTY and SUBJECT.
     */
    public static final int UPDATE_USERINFO_REALNAME = 15;
    public static final int UPDATE_USERINFO_SEX = 16;
    public static final int UPDATE_USERINFO_PHONENUM = 17;
    public static final int UPDATE_USERINFO_EMAIL = 18;
    public static final int UPDATE_USERINFO_SIGN = 19;

    //KEY的定义
    public static String PROJECTNAME = "projectname";//用户所选专业的名字
    /**
     * The field name and the stored text differ only in case style: PROJECTID holds "projectId".
     */
    public static String PROJECTID = "projectId";
    public static String ALIPAY_ORDER_INFO = "alipay_order_info";//关于支付宝支付 订单信息的key
    public static String WECHAT_ORDER_INFO = "wechat_order_info";//关于微信支付 订单信息的key

    public static String PARENTID = "parentId";//章，系列id
    public static String COURSEID = "courseId";//课程id
    /**
     * Declared with no initializer, so as a static int it starts at 0 until some code assigns it;
     * USERDEFAULTID behaves the same way.
     */
    public static int DEFAULT_COURSEID;
    public static String COURSE_IMAGE_URL = "courseImageUrl";//课程图片的地址
    public static String COURSE_TEACHER = "courseTeacher";//课程老师
    public static String REPLY_DATE = "reply_date";//回复时间

    /**
     * These keys are plain lowercase strings; a mismatch in spelling on either the writing or the
     * reading side finds nothing.
     */
    public static String COURSE_IMG_KEY = "course_img_key"; // mGridLayout显示详情后需要替换的图片
    public static String COURSE_DIR_DATA = "course_dir_data"; // mGridLayout显示详情后显示的目录数据

    public static String COURSE_CONTENT = "course_content"; // mGridLayout显示详情后显示的简介文字
    public static String COURSE_PLAY_HISTORY_TIME = "coursePlayHistoryTime"; // 课程播放播放结束后更新的最后结束时间
    public static String COURSE_TIME = "course_time"; // 课程时长
    public static String COURSE_STU_NUM = "course_stu_num"; // 课程学习人数
    public static String COURSE_NUM = "course_num"; // 课程节的数量
    public static String ACCOUNT_ID = "account_id"; // 机构id


    public static String DIR_INDEX_INFO = "dir_index_info"; // 目录下的集合
    /**
     * One key for each of the three directory levels, so a caller can store the parent id of every
     * level side by side.
     */
    public static String DIR_LEVEL_1 = "dir_level_1"; // 顶级的parentId
    public static String DIR_LEVEL_2 = "dir_level_2"; // 1级的parentId
    public static String DIR_LEVEL_3 = "dir_level_3"; // 2级的parentId
    public static String PARENT_INDEX = "parent_index"; // 所点目录的集合账号
    public static String CHILD_SUB = "child_sub";

    public static String CATALOG_ID = "catalog_id"; // 所点目录的catalogId
    public static String CATALOG_NAME = "catalog_name"; // 所点的目录名称
    public static String CATALOG_DATA = "catalogData"; // 点击列表的顶级级数

    /**
     * The text "iscatalog" differs from IS_CATALOG's "is_catalog", so the two keys never collide.
     */
    public static String DIR_LEVEL_ISCATALOG = "iscatalog";

    public static String QUESTION_CONTENT = "question_content"; // 课程的发问内容

    /**
     * Unlike most numeric limits this is not final, so a reassignment anywhere changes the bound
     * every reader sees.
     */
    public static int MAX_INPUT_COUNT = 200; // 发问、回答 最大长度

    public static String COURSE_DIR_INDEX = "course_dir_index"; // 目录集合的索引
    public static String MEMBER_ID_KEY = "member_id_key";
    /**
     * The name and the text differ: USERIDKEY holds "userId" and USERSTATUS holds "userStatus".
     */
    public static String USERIDKEY = "userId";//mUserId
    public static String USERSTATUS = "userStatus";//IsVip
    public static String USER_LOGIN_TOKEN = "user_login_token";
    /**
     * Content type codes are uppercase except TEXT, which is lowercase "text"; equals is
     * case-sensitive, so "TEXT" would not match.
     */
    public static String ARTICLE = "ARTICLE";
    public static String COLUMNS = "COLUMNS";
    public static String VIDEO = "VIDEO";
    public static String AUDIO = "AUDIO";
    public static String TEXT = "text";
    public static String PACKAGE = "PACKAGE";
    public static String LIVE = "LIVE";
    /**
     * MATERIAL_ID is final while its neighbours are not, so only this key can serve in a constant
     * expression.
     */
    public static final String MATERIAL_ID = "materialId";
    /**
     * URL and PAGE_URL both hold "url", so a value stored under either name is read back under the
     * other.
     */
    public static String URL = "url";

    public static String USEREMAILNUM_KEY = "user_email_num";//绑定邮箱集合
    public static String USERMOBILENUM_KEY = "user_mobile_num";//绑定手机集合

    /**
     * Every key in this block shares the prefix "change_uesrinfo_" exactly as spelled; readers and
     * writers must use the same text.
     */
    public static String CHANGE_USERINFO_NICKNAME = "change_uesrinfo_nickName";//昵称
    public static String CHANGE_USERINFO_REALNAME = "change_uesrinfo_realName";//真实姓名
    public static String CHANGE_USERINFO_EMAIL = "change_uesrinfo_email";//绑定邮箱
    public static String CHANGE_USERINFO_PHONENUM = "change_uesrinfo_phoneNum";//绑定手机
    public static String CHANGE_USERINFO_SIGN = "change_uesrinfo_sign";//签名
    public static String CHANGE_USERINFO_PWD = "change_uesrinfo_pwd";//修改密码

    public static String CHANGE_USERINFO_KEY = "change_uesrinfo_key";

    public static String TO_LOGIN = "to_login";//从某些界面跳转需要用户登陆
    public static String TO_LOGIN_TYPE = "to_login_type";//从某些界面跳转需要用户登陆类型


    /**
     * The stored texts keep the same "uesrinfo" spelling as the change keys above.
     */
    public static String BINDING_USERINFO_EMAIL = "binding_uesrinfo_email";//邮箱绑定成功标记
    public static String BINDING_USERINFO_PHONENUM = "binding_uesrinfo_phoneNum";//手机绑定成功标记

    /**
     * USER_NAME_KEY holds "userName" while USER_NAME further down holds "u_n", so the two are
     * separate keys for one idea.
     */
    public static String USER_NAME_KEY = "userName";//name

    public static String AGENTID = "agentId";//agentId


    public static String USERKEYWORD = "userKeyWord";
    public static String USER_HEAD_URL = "userHeadUrl";
    public static String AVATAR_URL = "avatar_url";
    public static String SETTLEMENTID = "settlementId";
    /**
     * The stored text is the plural "timestamps", not the field name.
     */
    public static String TIME_STAMP = "timestamps";
    public static String PRIVATEKEY = "privateKey";
    public static String SERVICE_STOP_SELF = "service_stop_self"; // 反注册

    /**
     * A pair of keys for one download entry: one for the video code and one for its address.
     */
    public static String DOWNLOAD_VIDEOCODE = "download_videocode"; // 下载列表中的视频code
    public static String DOWNLOAD_URL = "download_url"; // 下载地址
    public static String FREE_EMPTY = "free_empty"; // 此章的课程全部免费


    public static String ACTIVITY_NAME = "activity_name"; // 接收、传递的活动名称
    public static String ACTIVITY_ID = "activity_id";

    /**
     * Two separate keys: one for the full duration and one for the position reached.
     */
    public static String AUDIO_VIDEO_DURATION = "audio_video_duration"; // 音视频播放的时常
    public static String COURSE_CURRENT_DURATION_KEY = "course_current_duration_key"; // 音视频播放的到了的进度
    public static String COURSE_TYPE_KEY = "course_type";//课程的类型
    public static String PLAY_LIST = "playList";
    public static String AUDIO_TO_DOC_BINDER = "audio_to_doc_binder";

    public static String EXAM_PHOTO_INDEX = "exam_photos_index"; // 试卷解析的Img
    public static String EXAM_PHOTOS = "exam_photos"; // 试卷解析的Img集合
    public static String EXAM_QUESTION_INDEX = "exam_question_index"; // 答题卡的题目索引
    public static String EXAM_QUESTION_ID_KEY = "exam_question_id_key";
    public static String EXAM_TYPE_KEY = "exam_type_key"; // 试卷种类
    public static String EXAM_NOW_NUM = "exam_nowNum"; // 所点题目索引
    public static String EXAM_TOTAL_NUM = "exam_totalNum"; // 所有题目索引
    public static String EXAM_CUSTOM_RECORD = "exam_custom_record"; // 操作题的记录；
    public static String EXAM_CUSTOM_JSON = "exam_custom_json"; // 操作题复制 做题页的json
    /**
     * The stored text "recordId_key" differs from the field name EXAM_RECORD_ID.
     */
    public static String EXAM_RECORD_ID = "recordId_key"; // 试卷recordId
    public static String EXAM_TRUE_ID = "true_examId"; // 真题id
    public static String EXAM_DATA = "exam_data"; // 整合数据
    public static String EXAM_EVAL_KEY = "exam_eval_key"; // 操作题判断信息
    public static String QUESTION_TYPE = "question_type"; // 题目种类
    public static String EXAM_CARD_DATA = "exam_card_data"; // 答题卡
    public static String EXAM_SHOW_ANSWER = "exam_show_answer";
    public static String EXAM_IS_WHERE = "exam_is_where"; // 是真题，试卷还模考，断点？
    public static String EXAMFROMWHERE = "exam_from_where"; // 试卷从哪进
    public static String COURSE_NAME = "courseName"; // 课程名字
    /**
     * A numeric code among string keys; being non-final, it cannot be a switch case label.
     */
    public static int EXAM_LORE = 1;
    public static String EXAM_REPORT_TO_ANALYSIS = "exam_report_to_analysis"; // 由报告到解析
    public static String ANALYSIS_TO_REPORT = "analysis_to_report"; // 由解析到报告
    public static String ANALYSIS_TO_REPORT_DATA = "analysis_to_report_data"; // 由解析到报告数据
    /**
     * Finish states are strings with "1" for not finished and "2" for finished, the same mapping
     * as FINISH_NO and FINISH_YES further down.
     */
    public static String EXAM_FINISH = "2"; // 已完成
    public static String EXAM_UN_FINISH = "1"; // 未完成
    /**
     * Uppercase status strings; a match needs the exact case.
     */
    public static String EXAM_BUY_AGAIN = "BUY_AGAIN"; // 回购
    public static String EXAM_NO_LOGIN = "LOGIN"; // 未登录
    public static String EXAM_NO_BUY = "NO_BUY"; // 未购买
    /**
     * Mode codes "1" to "3" are strings, so they must be compared with equals, not parsed as ints.
     */
    public static String EXAM_MODE_SORT = "1"; // 顺序
    public static String EXAM_MODE_RANDOM = "2"; // 乱序
    public static String EXAM_MODE_HIGH = "3"; // 高频
    public static String EXAM_WRONG_TYPE = "exam_wrong_type"; // 错题分析的错题种类
    /**
     * -2 keeps this default apart from INTDEFAULT (-1) and QUESTIONID_DEFAULT (-3).
     */
    public static int TEACHERID_DEFAULT = -2;
    public static String TEACHERID_KEY = "teacher_id_key";

    //已完成的科目、专业信息
    public static String SUBJECT_IDS = "subject_ids";
    //已完成的科目、子科目信息
    public static String SUBJECT_CHILD_IDS = "subject_child_ids";
    public static String SUBJECT_ID = "subject_id";
    public static String SUBJECT_CHILD_ID = "subject_child_id";

    public static int QUESTIONID_DEFAULT = -3;
    public static String QUESTIONID_KEY = "question_id_key";

    /**
     * The stored text is "jumpClass", not the field name.
     */
    public static String JAMP_TYPE_ID = "jumpClass";//页面跳转

    public static String CLASS_NAME = "className";//班级名字

    public static String CLASS_PROTOCOL = "protocol";//班级协议

    public static String CLASS_ID_KEY = "classIdKey";//班级ID

    public static String CLASS_MONEY = "money";//班级金额

    /**
     * A short key, distinct from USER_NAME_KEY's "userName".
     */
    public static String USER_NAME = "u_n";//userName
    /**
     * No initializer, so it reads 0 until something assigns it.
     */
    public static int USERDEFAULTID;

    public static String APK_URL = "apk_url";//apk地址

    public static String APK_NAME = "apk_name";//apk文件名称

    //更新文件时判断可不可以
    public static String ONLY_WIFI = "only_wifi";//wifi更新
    /**
     * Separate keys from ONLY_WIFI, so the two switches are stored apart.
     */
    public static String ONLY_ACCOUNT = "only_account";//总页面更新
    public static String SURE_ORDER = "sure_order";//订单
    /**
     * The code is the string "100", not an int, so it must be compared with equals.
     */
    public static String PROTOCOL_SIGNING = "100";//允许协议通过

    //判断课程限制
    public static final int COURSE_IS_FREE = 1101;//判断课程是否可以观看
    /**
     * A final string key next to the final int code 1101; USER_IS_BUY, UPDATE_DIR_UI and
     * UPDATE_COURSE_DETAIL continue that series as 1102, 1103 and 1104.
     */
    public static final String JUDGE_COURSE_SOLD_OUT = "is_sold_out";//判断课程是否下架

    public static String ORDER_NUM_KEY = "order_num_key";
    /**
     * ORDER_NUM_KEY and ORDER_NUM are separate texts, so values under them never overwrite each
     * other.
     */
    public static String ORDER_NUM = "order_num";
    public static String ORDER_ID_KEY = "order_id_key";
    public static String ORDER_TYPE_KEY = "order_type_key";
    public static String TOPIC_ID = "topicId";
    public static String IS_AUDIO_TO_DOC = "is_audio_to_doc";//查看音频到图文
    public static String IS_DOC_TO_AUDIO = "is_doc_to_audio";//查看图文到音频
    public static String IS_QUESTION = "is_question";//提交问题
    public static String TARGET_REPLY_ID = "targetReplyId";//回复普通人或者其他人
    /**
     * The stored text is "user_num", which differs from the field name USE_NUM.
     */
    public static String USE_NUM = "user_num";//是否打开通知
    public static String IS_ADD_CLASS = "isAddClass";//客服咨询界面跳转主页面界面标志
    public static String COURSE_URL_KEY = "course_url_key";//课程路径

    public static String HISTORY_TO_ANALYSIS = "history_to_analysis";//列表界面到解析内
    public static String STU_TIME = "stu_time";//学习时长

    public static String MOVE_TO_SPLASH = "move_to_splash";//退到启动页
    public static String VOCATIONKEY = "vocation_key";//专业的key值

    public static String EXAM_GROUP_KEY = "exam_group_key";//试卷分组Key值

    public static String IS_CATALOG = "is_catalog";//是否是目录查询的界面
    public static String IS_PAY_AGAIN = "is_pay_again";//支付完成
    public static String IS_HOT_FIX = "is_hot_fix";
    public static String IS_SERCH_CLASS = "is_serch_class";
    public static String FIRSTINSTALL = "firstInstall";

    //搜索历史的key
    public static String SEARCH_HISTORY_KEY = "search_history_key";
    public static String SEARCH_CLASS_HISTORY_KEY = "search_class_history_key";

    /**
     * ORDER_ACCOUNT_TYPE holds the same "ACCOUNT" text as ACCOUNT_TYPE.
     */
    public static String ORDER_ACCOUNT_TYPE = "ACCOUNT";//订单详情加号跳转账户充值
    public static String ORDER_COMMON_TYPE = "COMMON";
    public static String ORDER_QA = "QA";//订单详情加号跳转问答
    public static String ORDER_MEMBER = "MEMBER";//订单详情加号跳转会员
    public static String ORDER_ATTEND = "ATTEND";//订单详情加号跳转活动
    public static String ORDER_EXAM = "EXAM";//订单详情加号跳转考试
    public static String ORDER_COURSE = "COURSE";//订单详情加号跳转课程

    public static String ORDER_TO_ACTIVITY_DATA = "order_to_activity_data";//订单跳转到活动
    public static String ORDER_TO_COUPON_DATA = "order_to_coupon_data";//订单跳转到优惠券
    public static String ORDER_CHILD_DATA_KEY = "order_child_data_key";//订单子码跳转
    public static String RECHARGE_PRICE = "recharge_price";//跳转的充值价格
    public static String ORDER_PRICE_KEY = "order_price_key";//跳转的订单价格
    public static String SHOP_DATA = "shop_data";

    public static String LEARNING_FLAG = "learning_flag";//记录
    /**
     * Learning level codes 1 and 2; the key they are stored under is LEARNING_FLAG above.
     */
    public static int LEARNING_SUB = 1;
    public static int LEARNING_SUB_CHILD = 2;
    public static String PERSONAL_INFO = "personal_info";//基本数据内部command关键字

    public static String COUPON_NAME = "coupon_name";//优惠券中的标题内容
    public static String COUPON_CODE = "coupon_code";//优惠券中的权限
    /**
     * The origin is told apart by a number, 1 or 2, stored under this key.
     */
    public static String COUPON_FROM_WHERE = "coupon_from_where";//优惠券从哪来的判别(1.列表，2.购买)
    public static String SHARE_MESSAGE = "share_message";//分享资讯界
    //设置课程间距的key
    public static String WEEK_HEIGHT = "week_height";//课程间距的key
    public static String PACKCOURSE_ID = "packcourse_id";//打包课程id

    //微博消息界面
    public static String TO_USER_ID = "to_user_id";
    /**
     * 119 and 120 sit between the 0x71 to 0x76 audio codes (113 to 118) and the WeChat states 0x79
     * and 0x7A (121 and 122), so these codes do not overlap.
     */
    public static final int TO_MY_CHOOSE = 119;
    public static final int TO_OTHER_SHARE = 120;

    public static String PAY_TYPE = "pay_type";//支付走向
    public static String LOREID = "loreId_key";//取paper的key

    /**
     * 123 and 124 continue directly after WECHAT_FAIL (122).
     */
    public static final int SCORE_INPUT_ERROR = 123;
    public static final int SCORE_INPUT_BINGO = 124;

    /**
     * Exam entry codes 2 to 7 are unique within this group, but none is final, so they cannot be
     * case labels.
     */
    public static int EXAM_REAL = 4;
    public static int EXAM_ERROR = 2; //分析
    public static int EXAM_FREE = 3; //免费模考
    public static int EXAM_AGAIN = 5; //回购
    public static int EXAM_NUM_AGAIN = 6; //充值
    public static int EXAM_CONTINUE = 7; //继续做题

    //试卷做题页通知Activity
    public static final int EXAM_FRG_TO_ACTIVITY = 102;
    /**
     * Together with SEND_ISSHOWANSWER these fill 101 to 110 with no gaps or repeats.
     */
    public static final int EXAM_FRG_TO_ACTIVITY_MULTI_OP = 103;
    public static final int EXAM_FRG_TO_ACTIVITY_FILL_IN = 104;
    public static final int EXAM_FRG_TO_ACTIVITY_ANSWER = 105;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_OP = 106;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_MUL_OP = 107;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_FILLIN = 108;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_ANSWER = 109;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_COUNT = 110;
    public static final int SEND_ISSHOWANSWER = 101;

    /**
     * Hex codes 0x71 to 0x76 are 113 to 118 in decimal.
     */
    public static final int AUDIO_LOOP_YES = 0x71;
    public static final int AUDIO_LOOP_NO = 0x72;
    public static final int AUDIO_TO_NEXT = 0x73;
    public static final int AUDIO_TO_LAST = 0x74;
    public static final int AUDIO_TO_VIDEO = 0x75;
    public static final int AUDIO_CHANGE_COURSE_NAME = 0x76;

    public static final int AGREEMENT = 7;
    public static final int USER_IS_BUY = 1102;
    public static final int UPDATE_COURSE_DETAIL = 1104;
    public static final int UPDATE_DIR_UI = 1103;
    /**
     * 0x05 is plain 5, also the value of PAGE_LIVE_SCHEDULE and GUIDE_CHOOSE_EXAM_SUB.
     */
    public static final int CERTIFICATION = 0x05;
    public static String REALMSGKEY = "real_pop";

    //交接下载进度
    public static String SERVICE_DOWNLOAD_ID = "service_download_id";


    /**
     * 0x6F and 0x70 are 111 and 112, just below the audio codes that start at 113.
     */
    public static final int TO_MY_COURSE = 0x6F;
    public static final int TO_MY_EXAM = 0x70;

    //排序方式
    public static String DESCENDINGBYTIME = "1";
    /**
     * Sort codes "1" to "4" are strings; the REAL* codes below reuse the same four texts.
     */
    public static String ASCENDINGBYTIME = "2";
    public static String DESCENDINGBYPRICE = "3";
    public static String ASCENDINGBYPRICE = "4";

    public static String REALBYTIME = "1";
    public static String REALBYTIME_LOW = "2";
    public static String REALBYPRICE = "3";
    public static String REALBYPRICE_LOW = "4";

    public static String COMPLETEINFORCODE = "5";

    public static String FINISH_NO = "1";
    public static String FINISH_YES = "2";
    /**
     * FINISH_TO_MAIN and FINISH_TO_HERE are ints 1 and 2, unlike the string FINISH_NO and
     * FINISH_YES just above.
     */
    public static int FINISH_TO_MAIN = 1;
    public static int FINISH_TO_HERE = 2;

    /**
     * 2 is shared with PAGE_CREDIT and EXAM_ERROR, so the value needs its context to mean
     * anything.
     */
    public static final int OTHER_USER_EVENT = 2;

    //页面标识
    public static final int PAGE_ACCOUNT = 1;
    /**
     * Page ids 1 to 6, each used once within this group.
     */
    public static final int PAGE_CREDIT = 2;
    public static final int PAGE_ADDRESS = 3;
    public static final int PAGE_STUDY_CENTER = 4;
    public static final int PAGE_LIVE_SCHEDULE = 5;
    public static final int PAGE_MY_WORK = 6;
    /**
     * PAGE_URL holds the same "url" text as URL.
     */
    public static final String PAGE_TAG = "tag";
    public static final String PAGE_URL = "url";

    //微信登陆状态
    public static final int WECHAT_SUCCESS = 0x79;
    /**
     * 0x79 and 0x7A are 121 and 122 in decimal.
     */
    public static final int WECHAT_FAIL = 0x7A;

    /**
     * 101 is also SEND_ISSHOWANSWER, and this field is not final, so its value can change at
     * runtime.
     */
    public static int LOGINFLAG = 101;

    /**
     * RESTARTLOGIN is 4, while REGISTER_FLAG and RESET_USER_LOGIN are both 3.
     */
    public static int RESTARTLOGIN = 4;

    public static int REGISTER_FLAG = 0x3;

    /**
     * 0x66 is 102, the same number as EXAM_FRG_TO_ACTIVITY.
     */
    public static int GUIDFLAG = 0x66;

    //订单详情加号跳转优惠券
    public static int ORDER_TO_COUPON = 201;

    /**
     * Final, unlike REGISTER_FLAG, which holds the same value 3.
     */
    public static final int RESET_USER_LOGIN =3;
}
