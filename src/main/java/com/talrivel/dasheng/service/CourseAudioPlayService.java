/*
 * Plays course audio in the background: an activity binds through AudioBinder, and the service
 * walks a three-level course directory (course, chapter, sub-item) to decide what to play next.
 * Every item takes the same path: startCourse turns the index map changeDirUIMap into ids and asks
 * VideoCodeNetTools for play info, checkPlaySuccess loads the returned code into the one
 * DWIjkMediaPlayer, and onPrepared starts playback and the progress loop. moveToNext and
 * moveToLast only rewrite the index map, so a startCourse call must follow them. Play state,
 * progress and directory changes reach the UI as EventBus posts, and article items are handed to
 * the UI instead of being played.
 */
package com.talrivel.dasheng.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.orhanobut.logger.Logger;
import com.talrivel.dasheng.entity.CourseAudioMessage;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseMediaMessage;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.VideoCodeNetTools;
import com.peldetec.videomodule.VideoSDKHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CourseAudioPlayService extends Service implements VideoCodeNetTools.NetCheckPlayDataListener {
    private String videoToAudioUrl;
    /**
     * Resume offset in milliseconds, read from the start intent. onPrepared seeks to it once and
     * then sets it to 0, so later items start from the beginning.
     */
    private int videoDuration;
    private DWIjkMediaPlayer dwPlayer;
    private CourseAudioMessage courseAudioMessage;
    /**
     * One Message created in onStartCommand and reused by sendChangeAudioState, which changes only
     * its what before each post.
     */
    private Message message;
    private String videoCode;
    /**
     * When true, onCompletion asks for the same item again instead of moving to the next one.
     */
    private boolean isSingle;
    private Integer isCatalog;
    private boolean isLast; //是否是最后一节prev
    /**
     * Stops auto-advance in onCompletion while true. Only moveToNext sets it; playLastCourse and
     * playDirClickData clear it.
     */
    private boolean isLastEnd;//是否是最后一节next
    /**
     * packCourseId, catalogId and prevCatalogId are recomputed by startCourse from the index map
     * each time an item is requested. onCompletion reports them in the study record.
     */
    private int packCourseId;
    private int catalogId;
    private int courseId;
    /**
     * materialTypeKey and materialId come from the last checkPlaySuccess and are sent with the
     * finish record in onCompletion.
     */
    private String materialTypeKey;
    private int materialId;
    private int prevCatalogId;
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    /**
     * Current position in the directory, keyed by DIR_LEVEL_1 (course index), DIR_LEVEL_2 (chapter
     * index), DIR_LEVEL_3 (sub-item index) and DIR_LEVEL_ISCATALOG (whether a whole chapter or a
     * sub-item is playing). This map, not the id fields, decides what startCourse requests.
     */
    private HashMap<String, Integer> changeDirUIMap;
    private String orderNo;
    /**
     * Indices kept by the move methods when the target item is an article. checkPlaySuccess writes
     * them back into the map for article replies.
     */
    private Integer catalogIndexPublic;
    private Integer subCatalogIndexPublic;
    private Integer courseIndex;
    private boolean isDocToAudio;//是否是文档转音频

    /**
     * Message UPDATE_COURSE_PROGRESS is the progress tick queued by updateSeekBar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constant.UPDATE_COURSE_PROGRESS) {
                updateSeekBar();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new CourseAudioMessage and state Message are made on every start command, before
        // initPlayer can post anything through them.
        courseAudioMessage = new CourseAudioMessage();
        message = new Message();
        initData(intent);
        initPlayer();
        // With START_STICKY the system may restart the service with a null intent. initData then
        // skips the extras, and if the map is still null startCourse returns without requesting
        // anything.
        return Service.START_STICKY;
    }

    private void initData(Intent intent) {
        Log.i("wtf", "intent:" + intent);
        if (intent != null) {
            // Registering here routes the replies to checkPlay back into checkPlaySuccess,
            // checkPlayFailed and needBuy on this service.
            VideoCodeNetTools.getInstance().setNetCheckPlayDataListener(this);
            videoToAudioUrl = intent.getStringExtra(Constant.COURSE_URL_KEY);
            videoDuration = intent.getIntExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
            courseId = intent.getIntExtra(Constant.COURSEID, 0);
            directoryEntity = (CourseDetailEntity.DirectoryEntity) intent.getSerializableExtra(Constant.COURSE_DIR_DATA);
            changeDirUIMap = (HashMap<String, Integer>) intent.getSerializableExtra(Constant.DIR_INDEX_INFO);
            orderNo = intent.getStringExtra(Constant.ORDER_NUM_KEY);
            isDocToAudio = intent.getBooleanExtra(Constant.IS_DOC_TO_AUDIO, false);

        }
        // The map can also be left over from an earlier start when the intent is null. The *Public
        // fields and isCatalog are copied from it only at this point.
        if (changeDirUIMap != null) {
            courseIndex = changeDirUIMap.get(Constant.DIR_LEVEL_1);
            catalogIndexPublic = changeDirUIMap.get(Constant.DIR_LEVEL_2);
            subCatalogIndexPublic = changeDirUIMap.get(Constant.DIR_LEVEL_3);
            isCatalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        }

    }

    private void startCourse() {
        // An index of -1 for the course or for the chapter/sub-item flag means nothing is
        // selected, so no request is made.
        if (changeDirUIMap == null) {
            return;
        }
        if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1 || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
            return;
        }
        try {
            //目录列表字段说明, 课程包-->课程节-->大章节-->小节
            //获取课程权限的时候, 用packCourseId
            //获取课程数据的时候,用catalogId,这个catalogId是连同大小节的id
            //上传考试成绩的时候,用这个prevCatalogId,是前一个节点的id,跟上面的id形成对应关系,获取当前位置的索引时,也用的是这个索引
            //            分集请求
            //            packCourseId  课程包id
            //            catalogId   当前的大小节的id(但是这个大小节表示的是包括大节的id,也有可能是小节的id,那么需要判断当前是大节还是小节,前提是isCatalog)
            //            courseId     课程节id
            //            prevCatalogId      当前对应的大小节上一个节点,在课程包里面的id, 目的是告知后台,用户上一节学完了,后台需要对当前点进行改变,  大小节都是一样.
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean = directoryEntity.getEntity().get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
            packCourseId = courseBean.getId();
            //判断当前点击的是章节还是小节
            if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == Constant.ISCATALOG_YES) {
                int level2Index = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                catalogId = courseBean.getCatalogList().get(level2Index).getId();
                if (level2Index == 0) {
                    prevCatalogId = 0;
                } else {
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = courseBean.getCatalogList().get(level2Index - 1);
                    if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                        prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                    } else {
                        prevCatalogId = catalogListBean.getId();
                    }

                }

            } else {
                // Sub-item mode: the previous node is the sub-item before it in the same chapter.
                // For the first sub-item, the previous chapter is used as in chapter mode, and 0
                // is used when the chapter is also the first one.
                int level2Index = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int level3Index = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                catalogId = courseBean.getCatalogList().get(level2Index).getSubCatalogList().get(level3Index).getId();
                if (level3Index == 0) {
                    if (level2Index == 0) {
                        prevCatalogId = 0;//表示找不到前面的id,那么传0给后台, 让后台处理
                    } else {
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = courseBean.getCatalogList().get(level2Index - 1);
                        if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        } else {
                            prevCatalogId = catalogListBean.getId();
                        }
                    }
                } else {
                    prevCatalogId = courseBean.getCatalogList().get(level2Index).getSubCatalogList().get(level3Index - 1).getId();
                }
            }
            // The request runs asynchronously. Playback begins only when checkPlaySuccess answers,
            // and the directory UI update below is posted before that answer arrives.
            VideoCodeNetTools.getInstance().checkPlay(String.valueOf(packCourseId), String.valueOf(catalogId), String.valueOf(courseId), String.valueOf(prevCatalogId));
            changeDirUIState();
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    /**
     * 释放再播放音乐
     */
    private void initPlayer() {
        // Any earlier player is released and dropped first, so one start command never leaves two
        // players producing sound.
        if (dwPlayer != null) {
            dwPlayer.release();
            dwPlayer.reset();
            dwPlayer = null;
        }
        dwPlayer = new DWIjkMediaPlayer();
        /* 设置准备完成后自动播放 */
        dwPlayer.setAutoPlay(true);
        /* 设置音频流类型为音乐 */
        dwPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //只播放音频
        dwPlayer.setDefaultPlayMode(MediaMode.AUDIO, preferredPlayMode -> {
        });
        dwPlayer.setDRMServerPort(VideoSDKHelper.getInstance().getDRMServerPort());

        // Listeners are attached before startCourse, because its network reply leads to
        // prepareAsync, and that fires these callbacks.
        dwPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // A positive resume offset is used only for the first item after a start command.
                // Clearing it here means a later prepare (next, previous, loop) does not seek.
                if (videoDuration > 0) {
                    dwPlayer.seekTo(videoDuration);
                    videoDuration = 0;
                } else {
                    dwPlayer.start();
                }
                // PLAYSTATE is the same playing state that rePlayCourse posts.
                sendChangeAudioState(Constant.PLAYSTATE);
                // Starts the 100 ms progress loop that keeps reposting itself through the handler.
                updateSeekBar();
                isLast = false;
                //此处更新音乐的数据
                EventBus.getDefault().post("updateRecordDuration");

            }
        });
        /* 设置播放结束监听 */
        dwPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Copies the current ids so they are reported for the item that just finished,
                // before a next or loop request changes them.
                int packCourseId = CourseAudioPlayService.this.packCourseId;
                int courseId = CourseAudioPlayService.this.courseId;
                int catalogId = CourseAudioPlayService.this.catalogId;
                // getDuration is in milliseconds and is reported in whole seconds. For example,
                // 185400 ms becomes "185".
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(dwPlayer.getDuration() / 1000), materialTypeKey, Constant.FINISH_YES, String.valueOf(packCourseId), String.valueOf(materialId));
                // Audio converted from a document stops after one play: it neither loops nor
                // advances.
                if (!isDocToAudio) {
                    if (isSingle) {
                        // The map is unchanged here, so startCourse asks for the same item again
                        // and a new prepare restarts it from the beginning.
                        playCourse();
                    } else if (!isLastEnd) {
                        //最后一节播放完成后不再自动切换
                        playNextCourse();
                    }
                }
            }
        });
        startCourse();
    }

    /**
     * 重新播放
     */
    private void playCourse() {
        // With the map unchanged this requests the current item again. It is used both for replay
        // from the UI and for single-item looping.
        startCourse();
    }

    /**
     * 单曲循环
     */
    private void startSingleLoop(boolean isSingle) {
        // AUDIO_LOOP_YES and AUDIO_LOOP_NO tell the UI that single loop was turned on or off.
        this.isSingle = isSingle;
        // Only the flag and the UI are changed. The loop takes effect the next time onCompletion
        // runs.
        if (isSingle) {
            sendChangeAudioState(Constant.AUDIO_LOOP_YES);
        } else {
            sendChangeAudioState(Constant.AUDIO_LOOP_NO);
        }
    }

    /**
     * 暂停
     */
    private void pauseCourse() {
        // The progress loop keeps running while paused and keeps posting the paused position.
        dwPlayer.pause();
        sendChangeAudioState(Constant.PAUSESTATE);
    }

    /**
     * 继续播放
     */
    private void rePlayCourse() {
        dwPlayer.start();
        sendChangeAudioState(Constant.PLAYSTATE);
    }

    /**
     * 下一首
     */
    private void playNextCourse() {
        Log.i("zq", "点击下一首" + (isCatalog == Constant.ISCATALOG_YES ? "播放的是章节" : "播放的是小节"));
        // The map is moved first and startCourse then reads it. If moveToNext finds no playable
        // target, the map is left unchanged and the current item is requested again.
        moveToNext();
        startCourse();
    }

    /**
     * 记录下一首的索引
     */
    private void moveToNext() {
        // Unboxing these Integers needs all four keys to be in the map. A missing key throws a
        // NullPointerException outside any catch.
        Integer level1 = changeDirUIMap.get(Constant.DIR_LEVEL_1);
        Integer level2 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
        Integer level3 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
        Integer catalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
        // Sub-item mode has two cases: a later sub-item in the same chapter, or, at the last
        // sub-item, the next chapter.
        if (catalog == Constant.ISCATALOG_NO) {
            //说明在小节播放的状态
            if (level3 < entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().size() - 1) {
                //说明当前播放的章节的小节还没有播放完
                if (entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 + 1).getMaterialId() > 0) {
                    // A sub-item counts as playable only when its materialId is greater than 0.
                    // Otherwise the position stays where it is, and the toast appears only when
                    // the item also has no question ids.
                    catalogId = entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 + 1).getId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, level3 + 1);
                    // For an article target the map still moves, but the UI post is skipped.
                    // Instead, the indices before the move are saved: for example, level2 1 and
                    // level3 2 are saved as 1 and 2. checkPlaySuccess then writes those back, so
                    // the map returns to the audio item.
                    if (Constant.ARTICLE.equals(entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 + 1).getMaterialTypeKey())) {
                        catalogIndexPublic = level2;
                        subCatalogIndexPublic = level3 + 1;
                        subCatalogIndexPublic -= 1;
                    } else {
                        changeDirUIState();
                    }
                } else {
                    if (TextUtils.isEmpty(entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 + 1).getQuestionIds())) {
                        ToastUtil.showShort("该小节没有上传内容!");
                    }
                }
            } else {
                //对当前章节进行比较
                if (level3 == entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().size() - 1) {
                    //说明准备切换下一个章节,如果是大章节,直接播放,如果是小节，那么需要播放第一个小节，如果小节里面有考试，那么直接考试
                    if (level2 < entity.get(level1).getCourse().getCatalogList().size() - 1) {
                        //说明后面还有章节
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entity.get(level1).getCourse().getCatalogList().get(level2 + 1);
                        // Chapter-level material takes precedence over the chapter's sub-items.
                        if (catalogListBean.getMaterialId() > 0) {
                            catalogId = catalogListBean.getId();
                            changeDirUIMap.put(Constant.DIR_LEVEL_2, level2 + 1);
                            changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                            if (Constant.ARTICLE.equals(catalogListBean.getMaterialTypeKey())) {
                                // For an article chapter, the saved pair is the old chapter index
                                // and the old sub-item index, which checkPlaySuccess restores.
                                catalogIndexPublic = level2 + 1;
                                catalogIndexPublic -= 1;
                                subCatalogIndexPublic = level3;
                            } else {
                                changeDirUIState();
                            }
                        } else {
                            // A chapter that has question ids but no material is left as it is,
                            // with no toast and no move.
                            if (TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                                try {
                                    if (catalogListBean.getSubCatalogList() != null) {
                                        // An empty sub-item list makes get(0) throw. The catch
                                        // below turns that into the "no valid course" toast.
                                        if (catalogListBean.getSubCatalogList().get(0).getMaterialId() > 0) {
                                            catalogId = catalogListBean.getSubCatalogList().get(0).getId();
                                            changeDirUIMap.put(Constant.DIR_LEVEL_2, level2 + 1);
                                            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                                            if (Constant.ARTICLE.equals(entity.get(level1).getCourse().getCatalogList().get(level2 + 1).getSubCatalogList().get(0).getMaterialTypeKey())) {
                                                catalogIndexPublic = level2 + 1;
                                                catalogIndexPublic -= 1;
                                                subCatalogIndexPublic = level3;
                                            } else {
                                                changeDirUIState();
                                            }
                                        } else {
                                            if (TextUtils.isEmpty(catalogListBean.getSubCatalogList().get(0).getQuestionIds())) {
                                                ToastUtil.showShort("该小节没有上传内容!");
                                            }
                                        }
                                    } else {
                                        if (catalogListBean.getMaterialId() > 0) {
                                            catalogId = catalogListBean.getId();
                                            changeDirUIMap.put(Constant.DIR_LEVEL_2, level2 + 1);
                                            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                                            if (Constant.ARTICLE.equals(entity.get(level1).getCourse().getCatalogList().get(level2 + 1).getSubCatalogList().get(level3).getMaterialTypeKey())) {
                                                catalogIndexPublic = level2 + 1;
                                                catalogIndexPublic -= 1;
                                                subCatalogIndexPublic = level3;
                                            } else {
                                                changeDirUIState();
                                            }
                                        } else {
                                            ToastUtil.showShort("课程目录未设置播放内容");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShort("没有有效的课程!");
                                }
                            }
                        }
                    } else {
                        ToastUtil.showShort("已播放到最后一节");
                    }
                }
            }

        } else {
            // Chapter mode only goes down into the current chapter: the next item is its first
            // sub-item, with the chapter index kept. A chapter with a null or empty sub-item list
            // throws into the catch, which ends auto-advance.
            if (catalog == Constant.ISCATALOG_YES) {
                //说明此时播放到的是大章节的内容
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entity.get(level1).getCourse().getCatalogList().get(level2);
                try {
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBean.getSubCatalogList().get(0);
                    if (subCatalogListBean.getMaterialId() > 0) {
                        catalogId = subCatalogListBean.getId();
                        /**有小节的情况,解析当前播放的大章节,获取大章节下的第一个小节进行播放,就是说,
                         * 此时索引是大章节,但是获取的是大章节下的小节的第一个数据进行播放
                         */
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, level2);
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                        Log.i("zqin", "获取当前章节下第一个小节,章节index" + level2 + "-----小节索引" + level3);
                        changeDirUIState();
                    } else {
                        if (TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                            ToastUtil.showShort("该小节没有上传内容!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This blocks auto-advance until playLastCourse or a directory pick clears
                    // the flag.
                    isLastEnd = true;
                    ToastUtil.showShort("该章节播放完毕,没有下一个有效的课程!");
                }

            }
        }

    }

    private void changeDirUIState() {
        // A new Message is used here, not the shared state one, so a directory update does not
        // overwrite the what of a pending state post.
        Message message = new Message();
        message.what = Constant.UPDATE_DIR_UI;
        // The object posted is the service's own map, not a copy, so later moves change what any
        // receiver that keeps it will read.
        message.obj = changeDirUIMap;
        Log.i("zq", "changeDirUIMap" + changeDirUIMap);
        EventBus.getDefault().post(message);
    }

    /**
     * 播放上一首
     */
    private void playLastCourse() {
        // startCourse reads the map after moveToLast changes it. If no move happens, the current
        // item is requested again.
        moveToLast();
        startCourse();
        // Going back always turns auto-advance on again, even when moveToLast found no earlier
        // item.
        isLastEnd = false;
    }

    /**
     * 记录上一首的索引
     */
    private void moveToLast() {
        Integer level1 = changeDirUIMap.get(Constant.DIR_LEVEL_1);
        Integer level2 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
        Integer level3 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
        Integer catalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
        // This mirrors moveToNext. Sub-items step back within their chapter, and the first
        // sub-item falls back to the chapter itself or to the previous chapter.
        if (catalog == Constant.ISCATALOG_NO) {
            //说明在小节播放的状态
            if (level3 > 0) {
                //说明当前播放的章节的小节播放的不是第一个
                if (entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 - 1).getMaterialId() > 0) {
                    catalogId = entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 - 1).getId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, level3 - 1);
                    if (Constant.ARTICLE.equals(entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 - 1).getMaterialTypeKey())) {
                        catalogIndexPublic = level2;
                        subCatalogIndexPublic = level3 - 1;
                        subCatalogIndexPublic += 1;
                    } else {
                        changeDirUIState();
                    }
                } else {
                    if (TextUtils.isEmpty(entity.get(level1).getCourse().getCatalogList().get(level2).getSubCatalogList().get(level3 - 1).getQuestionIds())) {
                        ToastUtil.showShort("该小节没有上传内容!");
                    }
                }
            } else if (level3 == 0) {
                //说明准备切换上一个章节,如果是大章节,直接播放,如果是小节，那么需要播放最后一个小节，如果小节里面有考试，那么直接考试
                if (level2 > 0) {
                    //说明前面还有章节
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entity.get(level1).getCourse().getCatalogList().get(level2);
                    // From the first sub-item, the step back first goes to the current chapter
                    // itself (index level2) when it has material, and sets chapter mode.
                    if (catalogListBean.getMaterialId() > 0) {
                        catalogId = catalogListBean.getId();
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, level2);
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        changeDirUIState();
                    } else {
                        if (TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                            // Without chapter material or questions, it moves to the previous
                            // chapter: to its last sub-item if it has any, otherwise to the
                            // chapter itself. For example, from chapter 3, sub-item 0, where
                            // chapter 2 has 4 sub-items, it goes to level2 2 and level3 3.
                            catalogListBean = entity.get(level1).getCourse().getCatalogList().get(level2 - 1);
                            if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1);
                                if (subCatalogListBean.getMaterialId() > 0) {
                                    catalogId = subCatalogListBean.getId();
                                    changeDirUIMap.put(Constant.DIR_LEVEL_3, catalogListBean.getSubCatalogList().size() - 1);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_2, level2 - 1);
                                    if (Constant.ARTICLE.equals(subCatalogListBean.getMaterialTypeKey())) {
                                        catalogIndexPublic = level2 - 1;
                                        catalogIndexPublic += 1;
                                        subCatalogIndexPublic = level3;
                                    } else {
                                        changeDirUIState();
                                    }
                                } else {
                                    if (TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                                        ToastUtil.showShort("该小节没有上传内容!");
                                    }
                                }
                            } else {
                                if (catalogListBean.getMaterialId() > 0) {
                                    catalogId = catalogListBean.getId();
                                    changeDirUIMap.put(Constant.DIR_LEVEL_2, level2 - 1);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                                    if (Constant.ARTICLE.equals(catalogListBean.getMaterialTypeKey())) {
                                        catalogIndexPublic = level2 - 1;
                                        subCatalogIndexPublic = level3;
                                        subCatalogIndexPublic += 1;
                                    } else {
                                        changeDirUIState();
                                    }
                                } else {
                                    if (TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                                        ToastUtil.showShort("该章节没有上传内容!");
                                    }
                                }

                            }

                        }

                    }
                } else {
                    ToastUtil.showShort("当前已经是第一个章节了!");
                }
            }

        } else {
            if (catalog == Constant.ISCATALOG_YES) {
                //说明此时播放到的是大章节的内容
                if (level2 > 0) {
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entity.get(level1).getCourse().getCatalogList().get(level2 - 1);
                    if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1);
                        if (subCatalogListBean.getMaterialId() > 0) {
                            catalogId = subCatalogListBean.getId();
                            changeDirUIMap.put(Constant.DIR_LEVEL_3, catalogListBean.getSubCatalogList().size() - 1);
                            changeDirUIMap.put(Constant.DIR_LEVEL_2, level2 - 1);
                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                            if (Constant.ARTICLE.equals(subCatalogListBean.getMaterialTypeKey())) {
                                catalogIndexPublic = level2 - 1;
                                catalogIndexPublic += 1;
                                subCatalogIndexPublic = level3;
                            } else {
                                changeDirUIState();
                            }
                        } else {
                            if (TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                                ToastUtil.showShort("该小节没有上传内容!");
                            }
                        }
                    } else {
                        if (catalogListBean.getMaterialId() > 0) {
                            catalogId = catalogListBean.getId();
                            changeDirUIMap.put(Constant.DIR_LEVEL_2, level2 - 1);
                            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                            if (Constant.ARTICLE.equals(catalogListBean.getMaterialTypeKey())) {
                                catalogIndexPublic = level2 - 1;
                                catalogIndexPublic += 1;
                                subCatalogIndexPublic = level3;
                            } else {
                                changeDirUIState();
                            }
                        } else {
                            if (TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                                ToastUtil.showShort("该章节没有上传内容!");
                            }
                        }
                    }

                } else {
                    ToastUtil.showShort("当前已经是第一个章节了!");
                }
            }
        }


    }

    /**
     * 改变播放位置,点击目录进行章节播放
     */
    private void playDirClickData(HashMap<String, Integer> changeDirUIMap, int catalogId) {
        // The caller's map object is taken over, not copied, so later next and previous moves
        // write into it.
        this.changeDirUIMap = changeDirUIMap;
        // A choice made in the directory turns auto-advance back on after it was stopped by
        // reaching the end of a chapter.
        isLastEnd = false;
        startCourse();
    }

    /**
     * 改变播放位置
     *
     * @param position
     */
    private void seekToPosition(int position) {
        // The position is in milliseconds, the same unit that updateSeekBar reports.
        dwPlayer.seekTo(position);
    }

    /**
     * 更新进度条
     */
    private void updateSeekBar() {
        // Both values are long milliseconds cast to int, which is enough for about 24 days of
        // audio.
        int duration = (int) dwPlayer.getDuration();
        int currentPosition = (int) dwPlayer.getCurrentPosition();
        courseAudioMessage.setAllDuration(duration);
        courseAudioMessage.setCurrentDuration(currentPosition);
        EventBus.getDefault().post(courseAudioMessage);
        // Removing every pending message first keeps only one progress tick queued. Without it,
        // each call from onPrepared would start another 100 ms loop.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(Constant.UPDATE_COURSE_PROGRESS, 100);
    }

    /**
     * 修改播放状态
     *
     * @param what
     */
    private void sendChangeAudioState(int what) {
        // Only what changes. Receivers tell play, pause and loop states apart by this value.
        message.what = what;
        EventBus.getDefault().post(message);
    }

    @Override
    public void checkPlaySuccess(PlayCodeInfoEntity playInfoEntity) {
        /* 设置播放参数 */
        materialTypeKey = playInfoEntity.getEntity().getMaterialTypeKey();
        // The material id and play code come from the reply for the item that startCourse
        // requested last.
        materialId = playInfoEntity.getEntity().getMaterial().getId();
        videoCode = playInfoEntity.getEntity().getMaterial().getCcPlayUrl();
        String courseName = playInfoEntity.getEntity().getCatalogName();
        // This local shadows the field. It holds the catalog entity id, which goes out as
        // catalogId in message AUDIO_CHANGE_COURSE_NAME.
        int courseId = playInfoEntity.getEntity().getId();
        playInfoEntity.setCourseName(courseName);
        // Articles have no audio. The saved indices are written back, and the play info goes to
        // the UI with arg1 JOIN_DOCDETAIL_ACTIVITY.
        if (Constant.ARTICLE.equals(materialTypeKey)) {
            //如果是图文,交给界面处理
            changeDirUIMap.put(Constant.DIR_LEVEL_2, catalogIndexPublic);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, subCatalogIndexPublic);
            Message message = Message.obtain();
            // The marker is in arg1, not in what, and obj carries the whole play info with the
            // course name set above.
            message.arg1 = Constant.JOIN_DOCDETAIL_ACTIVITY;
            message.obj = playInfoEntity;
            EventBus.getDefault().post(message);
        } else {
            // Tells the UI the new title and catalog id before preparation, so the title changes
            // even while loading.
            sendChangeAudioUI(courseName, courseId);
            // The player is reused for each item: its old media data and state are cleared before
            // the new play code is set, and the DRM server is reset before prepareAsync.
            // onPrepared then starts playback.
            dwPlayer.clearMediaData();
            dwPlayer.reset();
            dwPlayer.setVideoPlayInfo(videoCode, VideoSDKHelper.getInstance().getAccountId(), VideoSDKHelper.getInstance().getApikey(), null, CourseAudioPlayService.this);
            VideoSDKHelper.getInstance().getDRMServer().reset();
            dwPlayer.prepareAsync();
        }
    }

    private void sendChangeAudioUI(String courseName, int courseId) {
        CourseMediaMessage message = new CourseMediaMessage();
        message.what = Constant.AUDIO_CHANGE_COURSE_NAME;
        message.courseName = courseName;
        message.catalogId = courseId;
        EventBus.getDefault().post(message);
    }

    @Override
    public void checkPlayFailed(String errorMessage) {
        // Only a toast is shown. The player keeps its current state, and the map has already moved
        // to the item that was refused.
        ToastUtil.showShort(errorMessage);
    }

    @Override
    public void needBuy() {

    }

    /**
     * service与activity 通信所用
     */
    private class AudioBinder extends Binder implements ImplCourseAudioPlayService {

        @Override
        public void callPlayCourse() {
            // Replays the current item. The map is not changed.
            playCourse();
        }

        @Override
        public void callPauseCourse() {
            pauseCourse();
        }

        @Override
        public void callrePlayCourse() {
            rePlayCourse();
        }

        @Override
        public void callSeekToPosition(int position) {
            seekToPosition(position);
        }

        /**
         * The same path that auto-advance uses in onCompletion, but it ignores isLastEnd.
         */
        @Override
        public void callNextCourse() {
            playNextCourse();
        }

        @Override
        public void callLastCourse() {
            // Steps back and turns auto-advance on again, see playLastCourse.
            playLastCourse();
        }

        @Override
        public void callClickPositionPlay(HashMap<String, Integer> changeDirUIMap, int catalogId) {
            // The map passed in becomes the service's position. The catalog id argument is not
            // used by playDirClickData.
            playDirClickData(changeDirUIMap, catalogId);
        }

        @Override
        public void callSingleLoopCourse(boolean isSingle) {
            // Only sets the loop flag and tells the UI. The item playing now is not affected until
            // it completes.
            startSingleLoop(isSingle);
        }

        @Override
        public void callListLoopCourse() {

        }

        @Override
        public void callSeekToPositionPlay() {

        }

        @Override
        public void callPlayUrl(String url) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks first stops updateSeekBar from reading the player after release.
        // Clearing the listener stops late checkPlay replies from reaching this destroyed service.
        handler.removeCallbacksAndMessages(null);
        VideoCodeNetTools.getInstance().setNetCheckPlayDataListener(null);
        dwPlayer.release();
    }
}
