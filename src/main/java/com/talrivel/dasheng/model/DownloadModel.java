/*
 * Builds list data for a course-download screen from two sources: rows of the local GreenDao
 * OwnDownloadInfo table, and the task list reported by the download SDK, where status 4 marks a
 * finished download. getDownloadedData groups the current user's finished rows by course.
 * getDownloadList and generateDatas then turn one course's rows into sorted chapter parents with
 * child sections for an expandable adapter. Unfinished rows are grouped by course name into either
 * MultiItemEntity trees or flat section lists. Several static collections are reused and cleared
 * on each call, so a returned list or map changes when the same method runs again, and none of
 * them is synchronized.
 */
package com.talrivel.dasheng.model;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.dasheng.adapter.DownloadNewAdapter;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.greendao.GreenDaoManager;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.dasheng.entity.DownloadedChildEntity;
import com.talrivel.dasheng.entity.DownloadedEntity;
import com.talrivel.dasheng.entity.DownloadedParentEntity;
import com.talrivel.dasheng.entity.DownloadingEntity;
import com.talrivel.dasheng.entity.DownloadingNewEntity;
import com.talrivel.dasheng.entity.DownloadingSection;
import com.talrivel.dasheng.entity.SubDownloadingEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Describe:下载模块Model类
 */
public final class DownloadModel {

    /**
     * Rows from the user-filtered query whose download id the SDK reports as finished; cleared and
     * refilled by every getDownloadedData call.
     */
    private static List<OwnDownloadInfo> ownDownloadInfoData;
    /**
     * Ids of SDK tasks with status 4, rebuilt by each getDownloadedData call before they are
     * matched against the table.
     */
    private static List<String> downloadedIds;
    /**
     * Returned directly by getDownloadingSectionList, so every caller shares this one instance and
     * sees it cleared on the next call.
     */
    private static ArrayList<DownloadingSection> downloadingDatas;
    /**
     * Maps a course name to the first matched row of that course; that row supplies the image,
     * course id and course index for the course entry.
     */
    private static Map<String, OwnDownloadInfo> groupingMap;
    /**
     * Maps a course name to its DownloadedEntity; this same map is returned by getDownloadedData
     * and is cleared on the next call.
     */
    private static HashMap<String, DownloadedEntity> resultMap;
    /**
     * Unfinished rows gathered by getDownloadingList before they are grouped by course.
     */
    private static ArrayList<OwnDownloadInfo> ownDownloadingListTemp;
    /**
     * Unfinished rows gathered by getDownloadingSectionList before they are grouped into sections.
     */
    private static ArrayList<OwnDownloadInfo> ownDownloadingSectionListTemp;
    /**
     * Download ids of unfinished rows whose stored isCheck flag is true; returned by
     * getDownloadingCheckDatas and shared across calls.
     */
    private static ArrayList<String> downloadingCheckIds;

    /**
     * Ids collected by getDownloadedCheckDatas from in-memory delete flags; the same instance is
     * returned on every call.
     */
    private static ArrayList<String> downloadedCheckIds;

    /**
     * 获取已下载列表并设置其中所有Item的删除显示和选中状态
     *
     * @param classindexs 课程名称
     * @return
     */
    public static ArrayList<MultiItemEntity> setShowDelete(String classindexs, boolean show, boolean isdel) {
        // The list is rebuilt from the database on every call, so the flags set below live only on
        // these new entities and are gone after the next rebuild; callers must keep this returned
        // list and hand it to the adapter.
        ArrayList<MultiItemEntity> generatedDatas = getDownloadList(classindexs);
        if (generatedDatas.size() != 0) {
            for (MultiItemEntity multiItemEntity : generatedDatas) {
                // TYPE_DOWNLOADED_PARENT 为章节(父集)，TYPE_DOWNLOADED_CHILD 为节点(子集)
                switch (multiItemEntity.getItemType()) {
                    case DownloadNewAdapter.TYPE_DOWNLOADED_PARENT:
                        // Setting a chapter also sets each of its children, so a chapter toggle
                        // covers its whole group; sub-items from generateDatas are never null,
                        // only possibly empty.
                        DownloadedParentEntity parent = (DownloadedParentEntity) multiItemEntity;
                        List<DownloadedChildEntity> subItem = parent.getSubItems();
                        Log.i("downloaddata", "设置章节数据");
                        parent.setShowDel(show);
                        parent.setDel(isdel);
                        for (DownloadedChildEntity childEntity : subItem) {
                            Log.i("downloaddata", "设置节点数据");
                            childEntity.setShowDel(show);
                            childEntity.setDel(isdel);
                        }
                        break;
                    case DownloadNewAdapter.TYPE_DOWNLOADED_CHILD:
                        DownloadedChildEntity child = (DownloadedChildEntity) multiItemEntity;
                        Log.i("downloaddata", "设置节点数据");
                        child.setShowDel(show);
                        child.setDel(isdel);

                        break;
                }
            }
        }
        return generatedDatas;

    }

    /**
     * 获取正在下载的数量
     *
     * @return
     */
    public static int getDownloadingNum() {
        int downloadingSize = 0;
        // Loads every row of the table with no user filter, unlike getDownloadedData, so rows
        // belonging to other users are counted too.
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        List<OwnDownloadInfo> list = downloadInfoDao.loadAll();

        Log.i("zqdown", "本地数据库下载数据" + list.size());
        // Uses the status column stored in the table, not the SDK task status that
        // getDownloadedData relies on.
        for (OwnDownloadInfo ownDownloadInfo : list) {
            // 4 为下载完成状态
            if (ownDownloadInfo.getStatus() != 4) {
                downloadingSize++;
            }
        }
        return downloadingSize;
    }


    /**
     * 获取已下载的数量
     *
     * @return
     */
    public static int getDownloadedNum(ArrayList<MultiItemEntity> downloadedList) {
        // Counts each chapter parent that has a download id, plus every child under any parent.
        // Parents that generateDatas adds only to hold orphan sections carry no download id, so
        // they are not counted. Example: one real chapter with 2 children and one filler parent
        // with 1 child gives 1 + 3 = 4.
        int downloadingSize = 0;
        int childSize = 0;
        for (MultiItemEntity multiItemEntity : downloadedList) {
            // Only top-level parents are inspected; children are reached through their parent's
            // sub-items, which matches the shape generateDatas returns.
            switch (multiItemEntity.getItemType()) {
                case DownloadNewAdapter.TYPE_DOWNLOADED_PARENT:
                    DownloadedParentEntity parentEntity = (DownloadedParentEntity) multiItemEntity;
                    if (parentEntity.getDownloadId() != null) {
                        downloadingSize++;
                    }
                    List<DownloadedChildEntity> subItems = parentEntity.getSubItems();
                    for (DownloadedChildEntity childEntity : subItems) {
                        childSize++;
                    }
                    break;
                default:
                    //到这里面说明类型是异常的，不能做处理
                    break;
            }
        }

        return downloadingSize + childSize;
    }

    /**
     * 获取正在下载中的CheckedIds
     *
     * @return
     */
    public static ArrayList<String> getDownloadingCheckDatas() {

        // The list is reused rather than reallocated, so a list returned earlier is emptied here
        // and refilled; callers that need an old result must copy it.
        if (downloadingCheckIds == null) {
            downloadingCheckIds = new ArrayList<>();
        } else {
            downloadingCheckIds.clear();
        }
        //本地数据库下载数据
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        List<OwnDownloadInfo> list = downloadInfoDao.loadAll();
        Log.i("zqdown", "本地数据库下载数据" + list.size());
        for (OwnDownloadInfo ownDownloadInfo : list) {
            if (ownDownloadInfo.getStatus() != 4) {
                // This isCheck flag is the one written to the table by
                // setDownloadingListAllChecked, so the selection survives rebuilding the
                // downloading list.
                if (ownDownloadInfo.getIsCheck()) {
                    downloadingCheckIds.add(ownDownloadInfo.getDownloadId());
                }
            }
        }
        return downloadingCheckIds;
    }

    /**
     * 获取已下载的CheckedIds
     *
     * @param downloadedList
     * @return
     */
    public static ArrayList<String> getDownloadedCheckDatas(ArrayList<MultiItemEntity> downloadedList) {

        // The same reuse rule applies: an earlier returned list is emptied by this call.
        if (downloadedCheckIds == null) {
            downloadedCheckIds = new ArrayList<>();
        } else {
            downloadedCheckIds.clear();
        }
        //遍历选中Item中的数据,将数据添加到checkedIds
        for (MultiItemEntity multiItemEntity : downloadedList) {
            // An id ends up in the result according to the last entity in traversal order that
            // carries it. A marked entity adds the id if absent, and an unmarked one removes it if
            // present. Because the list is cleared first, removal only undoes an add made earlier
            // in this same pass. For example, a chapter and a child that share one id, with only
            // the chapter marked, yield no entry.
            switch (multiItemEntity.getItemType()) {
                case DownloadNewAdapter.TYPE_DOWNLOADED_PARENT:
                    DownloadedParentEntity parentEntity = (DownloadedParentEntity) multiItemEntity;
                    if (parentEntity.isDel()) {
                        if (!downloadedCheckIds.contains(parentEntity.getDownloadId())) {
                            // Filler parents built for orphan sections have no download id, so
                            // this check keeps them out of the result.
                            if (parentEntity.getDownloadId() != null) {
                                downloadedCheckIds.add(parentEntity.getDownloadId());
                            }
                        }
                    } else {
                        if (downloadedCheckIds.contains(parentEntity.getDownloadId())) {
                            if (parentEntity.getDownloadId() != null) {
                                downloadedCheckIds.remove(parentEntity.getDownloadId());
                            }
                        }
                    }
                    List<DownloadedChildEntity> subItems = parentEntity.getSubItems();
                    for (DownloadedChildEntity childEntity : subItems) {
                        if (childEntity.isDel()) {
                            if (!downloadedCheckIds.contains(childEntity.getDownloadId())) {
                                downloadedCheckIds.add(childEntity.getDownloadId());
                            }
                        } else {
                            if (downloadedCheckIds.contains(childEntity.getDownloadId())) {
                                downloadedCheckIds.remove(childEntity.getDownloadId());
                            }
                        }
                    }
                    break;
            }
        }
        return downloadedCheckIds;
    }

    /**
     * 获取某课程的已下载列表
     *
     * @param classindexs 课程名称
     * @return
     */
    public static ArrayList<MultiItemEntity> getDownloadList(String classindexs) {
        // Each call re-runs the full getDownloadedData query and grouping, then keeps only the
        // named course.
        ArrayList<MultiItemEntity> generatedDatas = new ArrayList<>();

        HashMap<String, DownloadedEntity> downloadedData = getDownloadedData();
        if (downloadedData.size() != 0) {
            // classindexs is looked up as a course-name key; an unknown name, or a course with no
            // finished rows, gives an empty list rather than null.
            DownloadedEntity downloadedEntity = downloadedData.get(classindexs);
            List<OwnDownloadInfo> downloadedDataList = downloadedEntity != null
                    ? downloadedEntity.getOwnDownloadInfoList() : null;
            if (downloadedDataList != null) {
                generatedDatas = generateDatas(downloadedDataList);
            } else {
                generatedDatas = new ArrayList<>();
            }
        } else {
            generatedDatas = new ArrayList<>();
        }
        return generatedDatas;
    }

    /**
     * 判断同一url下已完成的下载是否恰好有两条
     *
     * @return
     */
    public static boolean getIsAllType(String url) {
        boolean type = false;
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        List<OwnDownloadInfo> ownDownloadInfo = downloadInfoDao.loadAll();
        int completedCount = 0;
        // Counts finished rows across all users that share the given url; every finished row needs
        // a non-null url, since equals is called on it.
        for (OwnDownloadInfo info : ownDownloadInfo) {
            if (info.getStatus() == 4) {
                if (info.getUrl().equals(url)) {
                    completedCount++;
                }
            }
        }
        // The result is true only for exactly two matches, so one or three matching rows both give
        // false.
        if (completedCount == 2) {
            type = true;
        }
        return type;
    }

    /**
     * 查找与该章节url相同但下载Id不同的下载Id
     *
     * @param downloadedParentEntity
     * @param isAll                  是否是全选的状态
     * @return
     */
    public static String setAllType(DownloadedParentEntity downloadedParentEntity, boolean isAll) {
        Log.i("zeb", "来了吗");
        String id = "";
        String unid = "";
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        List<OwnDownloadInfo> ownDownloadInfo = downloadInfoDao.loadAll();

        // Searches all rows, finished or not, for the first one with the chapter's url but a
        // different download id. Whichever isAll is, the same match is found and only the
        // receiving local differs. The method returns an empty string when no row matches.
        for (OwnDownloadInfo info : ownDownloadInfo) {
            if (isAll) {
                if (info.getUrl().equals(downloadedParentEntity.getUrl())) {
                    if (!info.getDownloadId().equals(downloadedParentEntity.getDownloadId())) {
                        id = info.getDownloadId();
                        Log.i("zeb", "获取到了" + id);
                        break;
                    }
                }
            } else {
                if (info.getUrl().equals(downloadedParentEntity.getUrl())) {
                    if (!info.getDownloadId().equals(downloadedParentEntity.getDownloadId())) {
                        unid = info.getDownloadId();
                        Log.i("zeb", "获取到了" + "un");
                        break;
                    }
                }
            }
        }
        if (!isAll) {
            return unid;
        }

        return id;

    }

    /**
     * 组装符合格式的下载数据列表
     *
     * @param downloadedDataList 下载的数据
     * @return
     */
    private static ArrayList<MultiItemEntity> generateDatas(List<OwnDownloadInfo> downloadedDataList) {
        // Builds the expandable tree in steps. It splits rows into chapters and sections, keys
        // chapters by catalog name, and adds a filler chapter for each section whose parent name
        // has none. It then sorts chapters, sorts the sections within each chapter, attaches
        // sections and numbers every item in display order.
        ArrayList<MultiItemEntity> multiItemEntityArray = new ArrayList<>();
        ArrayList<DownloadedParentEntity> parentEntityList = new ArrayList<>();
        ArrayList<DownloadedChildEntity> childEntityList = new ArrayList<>();
        Map<String, DownloadedParentEntity> mapP = new HashMap<>();
        //整理数据，将父集整理后放到parentEntityList中，子集放入子集中
        for (int i = 0; i < downloadedDataList.size(); i++) {
            // getIsCatalog decides the branch: true rows become chapter parents, and false rows
            // become sections that are later hung under the parent named by getParentName.
            OwnDownloadInfo downloadInfo = downloadedDataList.get(i);
            //此处判断这个下载是子集还是父集
            if (downloadInfo.getIsCatalog()) {
                //此处组装父集类型
                DownloadedParentEntity downloadedParentEntity = new DownloadedParentEntity();
                downloadedParentEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                downloadedParentEntity.setCatalogIndex(downloadInfo.getCatalogIndex());

                downloadedParentEntity.setCatalog(downloadInfo.getIsCatalog());
                downloadedParentEntity.setDownloadId(downloadInfo.getDownloadId());
                downloadedParentEntity.setUrl(downloadInfo.getUrl());
                downloadedParentEntity.setCatalogName(downloadInfo.getCatalogName());
                downloadedParentEntity.setCourseNum(downloadInfo.getCourseNum());
                downloadedParentEntity.setVideo(downloadInfo.getIsVideo());
                downloadedParentEntity.setImageUrl(downloadInfo.getImageUrl());
                downloadedParentEntity.setStatus(downloadInfo.getStatus());
                downloadedParentEntity.setType(downloadInfo.getType());
                downloadedParentEntity.setCourseId(downloadInfo.getCourseId());
                downloadedParentEntity.setCourseTitle(downloadInfo.getCourseTitle());
                // This runs after the setCourseNum call above, so the course done count is the
                // value the parent keeps; the same holds for sections below.
                downloadedParentEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                parentEntityList.add(downloadedParentEntity);
            } else {
                //此处组装子集类型
                DownloadedChildEntity downloadedChildEntity = new DownloadedChildEntity();
                downloadedChildEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                downloadedChildEntity.setCatalogIndex(downloadInfo.getCatalogIndex());

                downloadedChildEntity.setCatalog(downloadInfo.getIsCatalog());
                downloadedChildEntity.setDownloadId(downloadInfo.getDownloadId());
                downloadedChildEntity.setUrl(downloadInfo.getUrl());
                downloadedChildEntity.setCatalogName(downloadInfo.getCatalogName());
                downloadedChildEntity.setCourseNum(downloadInfo.getCourseNum());
                downloadedChildEntity.setVideo(downloadInfo.getIsVideo());
                downloadedChildEntity.setImageUrl(downloadInfo.getImageUrl());
                downloadedChildEntity.setStatus(downloadInfo.getStatus());
                downloadedChildEntity.setType(downloadInfo.getType());
                downloadedChildEntity.setCourseId(downloadInfo.getCourseId());
                downloadedChildEntity.setCourseTitle(downloadInfo.getCourseTitle());
                downloadedChildEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                downloadedChildEntity.setParentName(downloadInfo.getParentName());

                childEntityList.add(downloadedChildEntity);
            }
        }

        //整理数据去重，先将有的父Map集合装载，然后再根据全部子集找出缺失的父，并装载
        for (DownloadedParentEntity downloadedParentEntity : parentEntityList) {
            // Chapters are keyed by catalog name, so two chapters with the same name keep only the
            // later one in list order.
            mapP.put(downloadedParentEntity.getCatalogName(), downloadedParentEntity);
        }
        for (DownloadedChildEntity downloadedChildEntity : childEntityList) {
            String parentName = downloadedChildEntity.getParentName();
            DownloadedParentEntity downloadedParentEntity = mapP.get(parentName);
            // A filler parent gets only a name and a parent catalog index, leaving its download id
            // null. This guarantees that every section's parent name is a key in mapP and later in
            // mapC.
            if (downloadedParentEntity == null) {

                DownloadedParentEntity downloadedParentEntityAdd = new DownloadedParentEntity();
                downloadedParentEntityAdd.setCatalogName(parentName);
                downloadedParentEntityAdd.setParentCatalogIndex(downloadedChildEntity.getParentCatalogIndex());
                mapP.put(parentName, downloadedParentEntityAdd);
            }
        }

        //对父集列表排序
        parentEntityList.clear();
        parentEntityList.addAll(mapP.values());
        // Orders chapters by ascending parent catalog index. Ties keep the order of mapP's values,
        // which a HashMap leaves unspecified, because Collections.sort is stable.
        Collections.sort(parentEntityList, new Comparator<DownloadedParentEntity>() {
            @Override
            public int compare(DownloadedParentEntity o1, DownloadedParentEntity o2) {
                if (o1.getParentCatalogIndex() < o2.getParentCatalogIndex()) {
                    return -1;
                } else if (o1.getParentCatalogIndex() == o2.getParentCatalogIndex()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        //对父集设置位置
        for (int i = 0; i < parentEntityList.size(); i++) {
            DownloadedParentEntity downloadedParentEntity = parentEntityList.get(i);
            // These positions are replaced by the numbering loop further down.
            downloadedParentEntity.setParentIndex(i);
        }
        //子集根据父集分组，并排序，并设置位置
        Map<String, ArrayList<DownloadedChildEntity>> mapC = new HashMap<>();
        //初始化父集key
        for (DownloadedParentEntity downloadedParentEntity : parentEntityList) {
            // One empty list per chapter, so chapters without sections still get an empty sub-item
            // list rather than null.
            mapC.put(downloadedParentEntity.getCatalogName(), new ArrayList<DownloadedChildEntity>());
        }
        //整理子集集合
        for (DownloadedChildEntity downloadedChildEntity : childEntityList) {
            // This lookup is never null, because every section's parent name was added to mapP
            // above and from there to mapC.
            ArrayList<DownloadedChildEntity> downloadedChildEntityListEdit = mapC.get(downloadedChildEntity.getParentName());
            downloadedChildEntityListEdit.add(downloadedChildEntity);
        }
        //对子集集合排序
        Iterator<Map.Entry<String, ArrayList<DownloadedChildEntity>>> entryChild = mapC.entrySet().iterator();
        while (entryChild.hasNext()) {
            Map.Entry<String, ArrayList<DownloadedChildEntity>> next = entryChild.next();
            // Sections sort by ascending catalog index and then take their position within the
            // chapter as childIndex. For example, catalog indexes 7, 3, 5 sort to 3, 5, 7 and get
            // childIndex 0, 1, 2, so the section with index 7 gets 2.
            Collections.sort(next.getValue(), new Comparator<DownloadedChildEntity>() {
                @Override
                public int compare(DownloadedChildEntity o1, DownloadedChildEntity o2) {
                    if (o1.getCatalogIndex() < o2.getCatalogIndex()) {
                        return -1;
                    } else if (o1.getCatalogIndex() == o2.getCatalogIndex()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            for (int i = 0; i < next.getValue().size(); i++) {
                next.getValue().get(i).setChildIndex(i);
            }
        }
        //将相应的子集放入对应的父集中，并更新父集的位置


        int index = 0;//此处的index是设置父集和子集的位置专用
        for (int i = 0; i < parentEntityList.size(); i++) {
            DownloadedParentEntity downloadedParentEntity = parentEntityList.get(i);
            // index counts parents and children together, giving each item its flat position in
            // the fully expanded list. Chapter A with 2 sections and chapter B with 1 get A=0, its
            // sections 1 and 2, B=3 and its section 4; sections store this value through
            // setParentIndex as well.
            downloadedParentEntity.setParentIndex(index++);
            List<DownloadedChildEntity> childEntities = mapC.get(downloadedParentEntity.getCatalogName());
            for (DownloadedChildEntity downloadedChildEntity : childEntities) {
                downloadedChildEntity.setParentIndex(index++);
            }
            downloadedParentEntity.setSubItems(childEntities);
            // Only chapters are added at top level; sections reach the adapter through
            // setSubItems.
            multiItemEntityArray.add(downloadedParentEntity);
        }
        return multiItemEntityArray;
    }


    public static HashMap<String, DownloadedEntity> getDownloadedData() {
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // Rows match either the stored user id, turned into a string, or an empty user id, so rows
        // with no owner appear for every user.
        List<OwnDownloadInfo> init = downloadInfoDao.queryBuilder()
                .whereOr(OwnDownloadInfoDao.Properties.UserId.eq(
                        PreferencesUtils.getInt(DemoApplication.getAppContext().getApplicationContext(), Constant.USERIDKEY) + ""),
                        OwnDownloadInfoDao.Properties.UserId.eq(""))
                .build()
                .list();
        Log.i("zqdown", "本地数据库下载数据" + init.size());
        if (ownDownloadInfoData == null) {
            ownDownloadInfoData = new ArrayList<>();
        } else {
            ownDownloadInfoData.clear();
        }


        if (downloadedIds == null) {
            downloadedIds = new ArrayList<>();
        } else {
            downloadedIds.clear();
        }
        //收集已下载完成的下载Id
        List<DownloadInfo> downloadInfoArray = DownloadManager.listDownloadInfo();
        for (DownloadInfo downloadInfo : downloadInfoArray) {
            if (downloadInfo.getStatus() == 4) {
                downloadedIds.add(downloadInfo.getId());
            }
        }


        //将downloadedIds中的DownloadId和OwnDownloadInfoData中的数据对应起来
        for (int i = 0; i < downloadedIds.size(); i++) {
            for (int j = 0; j < init.size(); j++) {
                if (init.get(j).getDownloadId().equals(downloadedIds.get(i))) {
                    ownDownloadInfoData.add(init.get(j));
                }
            }
        }

        if (groupingMap == null) {
            groupingMap = new HashMap<>();
        } else {
            groupingMap.clear();
        }
        //将数据根据课程名称分组
        for (OwnDownloadInfo ownDownloadInfo : ownDownloadInfoData) {
            // The first row seen for a course becomes its representative; later rows of that
            // course only add to its list below.
            if (groupingMap.get(ownDownloadInfo.getCourseName()) == null) {
                groupingMap.put(ownDownloadInfo.getCourseName(), ownDownloadInfo);
            }
        }


        if (resultMap == null) {
            resultMap = new HashMap<>();
        } else {
            resultMap.clear();
        }
        //根据分组数据生成对应的录播对象
        for (Map.Entry<String, OwnDownloadInfo> stringOwnDownloadInfoEntry : groupingMap.entrySet()) {
            // Each course entry starts with a count of 0 and an empty list; both are filled by the
            // next loop, one row at a time.
            resultMap.put(stringOwnDownloadInfoEntry.getKey(), new DownloadedEntity(stringOwnDownloadInfoEntry.getValue().getImageUrl(),
                    stringOwnDownloadInfoEntry.getKey(), stringOwnDownloadInfoEntry.getValue().getCourseId(), stringOwnDownloadInfoEntry.getValue().getCourseIndex(), 0, new LinkedList<OwnDownloadInfo>()));
        }
        //组装相应的录播列表数据
        for (OwnDownloadInfo ownDownloadInfo : ownDownloadInfoData) {
            //录播列表数据添加
            resultMap.get(ownDownloadInfo.getCourseName()).getOwnDownloadInfoList().add(ownDownloadInfo);
            //已下载数量增加
            resultMap.get(ownDownloadInfo.getCourseName()).setHasDownloadNum
                    (resultMap.get(ownDownloadInfo.getCourseName()).getHasDownloadNum() + 1);
        }


        return resultMap;
    }


    /**
     * 获取正在下载的列表数据
     *
     * @return
     */
    public static ArrayList<MultiItemEntity> getDownloadingList() {
        //本地数据库下载数据
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // Reads all rows with no user filter, then keeps those whose stored status is not 4.
        List<OwnDownloadInfo> init = downloadInfoDao.loadAll();
        Log.i("zqdown", "本地数据库下载数据" + init.size());
        if (ownDownloadingListTemp == null) {
            ownDownloadingListTemp = new ArrayList<>();
        } else {
            ownDownloadingListTemp.clear();
        }
        for (OwnDownloadInfo ownDownloadInfo : init) {
            if (ownDownloadInfo.getStatus() != 4) {
                ownDownloadingListTemp.add(ownDownloadInfo);
            }
        }
        //排除完成数据的集合
        return generateDownloadingDatas(ownDownloadingListTemp);
    }

    /**
     * 设置未完成下载数据的全选状态
     *
     * @param isCheck 是否选择
     */
    public static void setDownloadingListAllChecked(boolean isCheck) {
        //本地数据库下载数据
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // Writes each unfinished row back with one update call per row; finished rows keep their
        // stored flag.
        List<OwnDownloadInfo> init = downloadInfoDao.loadAll();
        for (OwnDownloadInfo downloadInfo : init) {
            if (downloadInfo.getStatus() != 4) {
                downloadInfo.setIsCheck(isCheck);
                downloadInfoDao.update(downloadInfo);
            }
        }
    }


    /**
     * 获取正在下载的分组列表
     *
     * @return
     */
    public static List<DownloadingSection> getDownloadingSectionList(boolean show) {
        //本地数据库下载数据
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // Reads all rows with no user filter; the show flag is passed through to every item built
        // from them.
        List<OwnDownloadInfo> init = downloadInfoDao.loadAll();
        Log.i("zqdown", "本地数据库下载数据" + init.size());
        if (ownDownloadingSectionListTemp == null) {
            ownDownloadingSectionListTemp = new ArrayList<>();
        } else {
            ownDownloadingSectionListTemp.clear();
        }


        for (OwnDownloadInfo ownDownloadInfo : init) {
            if (ownDownloadInfo.getStatus() != 4) {
                ownDownloadingSectionListTemp.add(ownDownloadInfo);
            }
        }
        //排除完成数据的集合
        return generateDownloadingSectionDatas(ownDownloadingSectionListTemp, show);
    }

    /**
     * 组装符合格式的下载中的数据列表
     *
     * @param downloadingDataList 下载中的数据
     * @return
     */
    private static ArrayList<DownloadingSection> generateDownloadingSectionDatas(ArrayList<OwnDownloadInfo> downloadingDataList,
                                                                                 boolean show) {
        //获取所有分组名称
        ArrayList<String> tempList = new ArrayList<>();
        // Course names are collected in order of first appearance, which sets the section order;
        // contains is a linear scan, so grouping cost grows with rows times courses.
        for (int i = 0; i < downloadingDataList.size(); i++) {
            OwnDownloadInfo ownDownloadInfo = downloadingDataList.get(i);
            if (!tempList.contains(ownDownloadInfo.getCourseName())) {
                tempList.add(ownDownloadInfo.getCourseName());
            }
        }
        if (downloadingDatas == null) {
            downloadingDatas = new ArrayList<>();
        } else {
            downloadingDatas.clear();
        }
        //组装相应的分组值
        for (int i = 0; i < tempList.size(); i++) {
            // Each course gets a header section first, followed by that course's rows in table
            // order. Rows A1, B1, A2 give header A, A1, A2, header B, B1.
            downloadingDatas.add(new DownloadingSection(true, tempList.get(i)));
            for (int j = 0; j < downloadingDataList.size(); j++) {
                // Every row needs a non-null course name, since equals is called on it.
                if (downloadingDataList.get(j).getCourseName().equals(tempList.get(i))) {
                    //此处组装子集类型
                    OwnDownloadInfo downloadInfo = downloadingDataList.get(j);

                    DownloadingNewEntity downloadedChildEntity = new DownloadingNewEntity();
                    downloadedChildEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                    downloadedChildEntity.setCatalogIndex(downloadInfo.getCatalogIndex());

                    downloadedChildEntity.setCatalog(downloadInfo.getIsCatalog());
                    downloadedChildEntity.setDownloadId(downloadInfo.getDownloadId());
                    downloadedChildEntity.setUrl(downloadInfo.getUrl());
                    downloadedChildEntity.setCatalogName(downloadInfo.getCatalogName());
                    downloadedChildEntity.setCourseNum(downloadInfo.getCourseNum());
                    downloadedChildEntity.setVideo(downloadInfo.getIsVideo());
                    downloadedChildEntity.setImageUrl(downloadInfo.getImageUrl());
                    downloadedChildEntity.setStatus(downloadInfo.getStatus());
                    downloadedChildEntity.setType(downloadInfo.getType());
                    downloadedChildEntity.setCourseId(downloadInfo.getCourseId());
                    downloadedChildEntity.setCourseTitle(downloadInfo.getCourseTitle());
                    downloadedChildEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                    downloadedChildEntity.setSize(downloadInfo.getSize());
                    downloadedChildEntity.setProgress(downloadInfo.getProgress());
                    // show sets the delete control for each item, while the check state comes from
                    // the stored isCheck flag.
                    downloadedChildEntity.setShowDel(show);
                    downloadedChildEntity.setCheck(downloadInfo.getIsCheck());
                    DownloadingSection item = new DownloadingSection(downloadedChildEntity);
                    downloadingDatas.add(item);
                }
            }
        }

        // Returns the shared static list, which the next call clears and refills.
        return downloadingDatas;
    }

    /**
     * 组装符合格式的下载中的数据列表
     *
     * @param downloadingDataList 下载中的数据
     * @return
     */
    private static ArrayList<MultiItemEntity> generateDownloadingDatas(List<OwnDownloadInfo> downloadingDataList) {
        //获取所有分组名称
        ArrayList<String> tempList = new ArrayList<>();
        // Groups follow the order in which each course name first appears in the rows.
        for (int i = 0; i < downloadingDataList.size(); i++) {
            OwnDownloadInfo ownDownloadInfo = downloadingDataList.get(i);
            if (!tempList.contains(ownDownloadInfo.getCourseName())) {
                tempList.add(ownDownloadInfo.getCourseName());
            }
        }

        // Unlike the section version, a new list is made on each call, so earlier results stay
        // untouched.
        ArrayList<MultiItemEntity> generateDownList = new ArrayList<>();
        //组装相应的分组值

        for (int i = 0; i < tempList.size(); i++) {
            DownloadingEntity downloadingEntity = new DownloadingEntity();

            downloadingEntity.setCourseName(tempList.get(i));
            for (int j = 0; j < downloadingDataList.size(); j++) {

                if (downloadingDataList.get(j).getCourseName().equals(tempList.get(i))) {
                    //此处组装子集类型
                    OwnDownloadInfo downloadInfo = downloadingDataList.get(j);

                    SubDownloadingEntity downloadedChildEntity = new SubDownloadingEntity();
                    downloadedChildEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                    downloadedChildEntity.setCatalogIndex(downloadInfo.getCatalogIndex());

                    downloadedChildEntity.setCatalog(downloadInfo.getIsCatalog());
                    downloadedChildEntity.setDownloadId(downloadInfo.getDownloadId());
                    downloadedChildEntity.setUrl(downloadInfo.getUrl());
                    downloadedChildEntity.setCatalogName(downloadInfo.getCatalogName());
                    downloadedChildEntity.setCourseNum(downloadInfo.getCourseNum());
                    downloadedChildEntity.setVideo(downloadInfo.getIsVideo());
                    downloadedChildEntity.setImageUrl(downloadInfo.getImageUrl());
                    downloadedChildEntity.setStatus(downloadInfo.getStatus());
                    downloadedChildEntity.setType(downloadInfo.getType());
                    downloadedChildEntity.setCourseId(downloadInfo.getCourseId());
                    downloadedChildEntity.setCourseTitle(downloadInfo.getCourseTitle());
                    downloadedChildEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                    downloadedChildEntity.setSize(downloadInfo.getSize());
                    downloadedChildEntity.setProgress(downloadInfo.getProgress());

                    // Each course becomes one DownloadingEntity parent holding its rows as
                    // sub-items; no show or check flags are set on these items.
                    downloadingEntity.addSubItem(downloadedChildEntity);
                }
            }
            generateDownList.add(downloadingEntity);
        }
        return generateDownList;
    }
}
