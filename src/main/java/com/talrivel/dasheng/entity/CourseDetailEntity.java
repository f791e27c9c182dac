/*
 * Groups the response beans of the course detail screen as static nested classes inside a holder
 * with no state of its own. DetailEntity puts page-level fields beside its entity: links, a member
 * switch and activities. DirectoryEntity and its two sibling responses share one recursive
 * CourseBean whose catalog is a two-level tree of chapters and sections, typed 0 and 1 so that one
 * multi-type list can render them and expand chapters. FeedBackEntity pages course reviews and
 * adds a total.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 课程详情页用到的各个接口返回：详情、目录、评价
public class CourseDetailEntity implements Serializable {

    // 课程详情
    public static class DetailEntity extends BaseBean<DetailEntity.EntityBean> {
        /**
         * These four fields sit on the response object beside success, message and entity, so read
         * them from DetailEntity itself, not from getEntity().
         */
        private String consultationUrl; // 咨询链接
        private String shareUrl;
        /**
         * Read together with EntityBean.memberCourse: membership is needed only when this is 2 and
         * memberCourse is 1; with 1 the switch is off whatever memberCourse says.
         */
        private int sealSwitch; // 会员开关：1 关闭，2 时会员课需开通会员
        private List<CourseInfoActivityBean> courseInfoActivity;

        public String getConsultationUrl() { return consultationUrl; }
        public String getShareUrl() { return shareUrl; }
        public int getSealSwitch() { return sealSwitch; }
        public List<CourseInfoActivityBean> getCourseInfoActivity() { return courseInfoActivity; }

        // 课程活动
        public static class CourseInfoActivityBean implements Serializable {
            private String activityName;

            public String getActivityName() { return activityName; }
            /**
             * The only setter in DetailEntity, so activity names can be replaced after parsing
             * while every other detail field stays as received.
             */
            public void setActivityName(String activityName) { this.activityName = activityName; }
        }

        public static class EntityBean implements Serializable {
            private String courseName;
            private String courseTypeKey;
            private String details; // 课程简介 html
            private String courseService;
            private String freshCatalog; // 更新至
            /**
             * A double, so format it for display; a price of 99 arrives as 99.0 and prints that
             * way unless formatted.
             */
            private double realPrice;
            private int status; // 4 已售罄 5 已停售
            private int memberCourse; // 1 会员课
            private int courseNum;
            private int useNum;
            private int initBuyNum;
            private int validType; // 1 按天数 2 按截止时间
            /**
             * validDay applies when validType is 1, and validTime when it is 2; the other one
             * carries no meaning for the course.
             */
            private int validDay;
            private String validTime;
            /**
             * The JSON key "package" is a Java keyword and cannot name a field, so this Gson
             * annotation maps it onto packageX; keep the annotation if the field is renamed.
             */
            @SerializedName("package")
            private boolean packageX; // 是否套餐
            private ImageMapBean imageMap;
            private CourseProfileBean courseProfile;
            private CourseBuyStatusBean courseBuyStatus;
            private List<TeacherListBeanX> teacherList;

            public String getCourseName() { return courseName; }
            public String getCourseTypeKey() { return courseTypeKey; }
            public String getDetails() { return details; }
            public String getCourseService() { return courseService; }
            public String getFreshCatalog() { return freshCatalog; }
            public double getRealPrice() { return realPrice; }
            public int getStatus() { return status; }
            public int getMemberCourse() { return memberCourse; }
            public int getCourseNum() { return courseNum; }
            public int getUseNum() { return useNum; }
            public int getInitBuyNum() { return initBuyNum; }
            public int getValidType() { return validType; }
            public int getValidDay() { return validDay; }
            public String getValidTime() { return validTime; }
            public boolean isPackageX() { return packageX; }
            public ImageMapBean getImageMap() { return imageMap; }
            public CourseProfileBean getCourseProfile() { return courseProfile; }
            public CourseBuyStatusBean getCourseBuyStatus() { return courseBuyStatus; }
            public List<TeacherListBeanX> getTeacherList() { return teacherList; }

            public static class CourseProfileBean implements Serializable {
                private int buyCount;

                public int getBuyCount() { return buyCount; }
            }

            // 当前用户的购买情况
            public static class CourseBuyStatusBean implements Serializable {
                /**
                 * buy, free, member and memberBut are independent booleans, and nothing here stops
                 * several being true at once, so test each flag on its own.
                 */
                private boolean buy;
                private boolean free;
                private boolean member;
                private boolean memberBut; // 开通会员即可拥有该课程
                /**
                 * The record's status is the activation state of the purchase, separate from the
                 * course status above, which uses 4 and 5 for sale states.
                 */
                private RecordBean record; // 购买记录

                public boolean isBuy() { return buy; }
                public boolean isFree() { return free; }
                public boolean isMember() { return member; }
                public boolean isMemberBut() { return memberBut; }
                public RecordBean getRecord() { return record; }

                public static class RecordBean implements Serializable {
                    private int id;
                    private String orderNo;
                    private int status; // 1 已激活 0 未激活

                    public int getId() { return id; }
                    public String getOrderNo() { return orderNo; }
                    public int getStatus() { return status; }
                }
            }

            /**
             * Adds nothing to TeacherBean, so course teachers have the same fields as class
             * members in ClassDetailEntity.
             */
            public static class TeacherListBeanX extends TeacherBean {
            }
        }
    }

    // 课程目录，entity 为课程(套餐时为其中每门课程)
    public static class DirectoryEntity extends BaseBean<List<DirectoryEntity.EntityBean>> {
        /**
         * One directory entry; id and course both have setters, so entries can also be built in
         * code rather than only parsed.
         */
        public static class EntityBean implements Serializable {
            private int id;
            private CourseBean course;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public CourseBean getCourse() { return course; }
            public void setCourse(CourseBean course) { this.course = course; }

            /**
             * Recursive course shape shared by DirectoryEntity, DirectoryNewCourseEntity and,
             * through its catalog list type, DirectoryNewCatalogEntity. A package lists its
             * courses in packageCourseList, each again a CourseBean with its own catalogList, so
             * check courseTypeKey for PACKAGE before choosing which list to walk.
             */
            public static class CourseBean implements Serializable {
                private int id;
                private String courseName;
                private String courseTypeKey; // PACKAGE 为套餐
                private CourseBean course; // 套餐中的一门课程
                private List<CourseBean> packageCourseList;
                private List<CatalogListBean> catalogList;

                public int getId() { return id; }
                public String getCourseName() { return courseName; }
                public String getCourseTypeKey() { return courseTypeKey; }
                public CourseBean getCourse() { return course; }
                public List<CourseBean> getPackageCourseList() { return packageCourseList; }
                public List<CatalogListBean> getCatalogList() { return catalogList; }
                /**
                 * The only setter on the course; it lets a catalog loaded on its own be attached
                 * to a course loaded earlier, since DirectoryNewCatalogEntity carries this same
                 * list type.
                 */
                public void setCatalogList(List<CatalogListBean> catalogList) { this.catalogList = catalogList; }

                // 章(列表类型 0)，子项为节
                public static class CatalogListBean extends AbstractExpandableItem<CatalogListBean.SubCatalogListBean>
                        implements MultiItemEntity, Serializable {
                    private int id;
                    private String catalogName;
                    /**
                     * Not sent by the server; until setCatalogIndex is called it holds Java's
                     * default 0, which looks the same as the first chapter.
                     */
                    private int catalogIndex; // 本地：在课程中的位置
                    private int nodeType; // 1 只含小节 2 章本身带内容
                    /**
                     * An int trial flag; sections carry their own audition, so a section's trial
                     * state does not follow from its chapter's.
                     */
                    private int audition; // 试听
                    /**
                     * Chapters carry material fields as sections do, because a chapter with
                     * nodeType 2 has content of its own, while with nodeType 1 only its sections
                     * have content.
                     */
                    private int materialId;
                    private String materialTypeKey;
                    private String questionIds;
                    private MaterialBean material;
                    private List<DatumListBean> datumList; // 资料
                    /**
                     * Separate from the sub-item list inherited from AbstractExpandableItem;
                     * nothing in this class copies one into the other.
                     */
                    private List<SubCatalogListBean> subCatalogList;

                    /**
                     * Type 0 here and 1 in SubCatalogListBean let one multi-type list tell
                     * chapters from sections; the two values must stay distinct.
                     */
                    @Override
                    public int getItemType() { return 0; }

                    @Override
                    public int getLevel() { return 0; }

                    public int getId() { return id; }
                    public String getCatalogName() { return catalogName; }
                    public int getCatalogIndex() { return catalogIndex; }
                    public void setCatalogIndex(int catalogIndex) { this.catalogIndex = catalogIndex; }
                    public int getNodeType() { return nodeType; }
                    public int getAudition() { return audition; }
                    public int getMaterialId() { return materialId; }
                    public String getMaterialTypeKey() { return materialTypeKey; }
                    public String getQuestionIds() { return questionIds; }
                    public MaterialBean getMaterial() { return material; }
                    public List<DatumListBean> getDatumList() { return datumList; }
                    public List<SubCatalogListBean> getSubCatalogList() { return subCatalogList; }

                    // 节(列表类型 1)
                    public static class SubCatalogListBean implements MultiItemEntity, Serializable {
                        private int id;
                        private String catalogName;
                        /**
                         * Position fields filled through the setters after parsing, so a section
                         * knows its chapter without a lookup. For example, when counting from 0,
                         * the third section of the second chapter gets catalogIndex 2,
                         * parentCatalogIndex 1 and that chapter's name in parentName.
                         */
                        private int catalogIndex; // 本地：在章中的位置
                        private int parentCatalogIndex; // 本地：所属章的位置
                        private String parentName; // 本地：所属章名
                        private int audition;
                        /**
                         * The same unit as AcquisitEntity's lastPosition, unlike the milliseconds
                         * in CourseAudioMessage; e.g. 3725 is 1 h 2 min 5 s.
                         */
                        private int videoDuration; // 秒
                        private int materialId;
                        private String materialTypeKey;
                        private String questionIds;
                        private MaterialBean material;
                        private List<DatumListBean> datumList;

                        /**
                         * Sections implement only MultiItemEntity and no expandable type, so they
                         * are leaves of the tree and hold no sub-items.
                         */
                        @Override
                        public int getItemType() { return 1; }

                        public int getId() { return id; }
                        public String getCatalogName() { return catalogName; }
                        public int getCatalogIndex() { return catalogIndex; }
                        public void setCatalogIndex(int catalogIndex) { this.catalogIndex = catalogIndex; }
                        public int getParentCatalogIndex() { return parentCatalogIndex; }
                        public void setParentCatalogIndex(int parentCatalogIndex) { this.parentCatalogIndex = parentCatalogIndex; }
                        public String getParentName() { return parentName; }
                        public void setParentName(String parentName) { this.parentName = parentName; }
                        public int getAudition() { return audition; }
                        public int getVideoDuration() { return videoDuration; }
                        public int getMaterialId() { return materialId; }
                        public String getMaterialTypeKey() { return materialTypeKey; }
                        public String getQuestionIds() { return questionIds; }
                        public MaterialBean getMaterial() { return material; }
                        public List<DatumListBean> getDatumList() { return datumList; }
                    }

                    /**
                     * Shared by chapters and sections: teacherId identifies the teacher, and
                     * teacherQuestion tells whether questions to that teacher are allowed for this
                     * material.
                     */
                    public static class MaterialBean implements Serializable {
                        private int teacherId;
                        private boolean teacherQuestion; // 可向讲师提问

                        public int getTeacherId() { return teacherId; }
                        public boolean isTeacherQuestion() { return teacherQuestion; }
                    }

                    /**
                     * A downloadable file as a name and url, the same pair CheckDownloadEvent is
                     * constructed with.
                     */
                    public static class DatumListBean implements Serializable {
                        private String name;
                        private String url;

                        public String getName() { return name; }
                        public String getUrl() { return url; }
                    }
                }
            }
        }
    }

    // 单门课程的目录
    public static class DirectoryNewCatalogEntity
            extends BaseBean<List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean>> {
    }

    // 课程信息，套餐时带所含课程
    public static class DirectoryNewCourseEntity extends BaseBean<DirectoryEntity.EntityBean.CourseBean> {
    }

    // 课程评价
    public static class FeedBackEntity extends BaseBean<FeedBackEntity.EntityBean> {
        /**
         * size counts reviews across all pages, so it can exceed getList().size(): e.g. 45 reviews
         * at 10 per page give size 45 with 10 items in the list.
         */
        public static class EntityBean extends Page<EntityBean.ListBean> {
            private int size; // 评价总数

            public int getSize() { return size; }

            public static class ListBean implements Serializable {
                private String comment;
                private String createTime;
                /**
                 * A float score, e.g. 4.5, so half points survive; format it before display.
                 */
                private float multiple; // 评分
                private UserBean user;

                public String getComment() { return comment; }
                public String getCreateTime() { return createTime; }
                public float getMultiple() { return multiple; }
                public UserBean getUser() { return user; }
            }
        }
    }
}
