/*
 * Declares the playback controls for course audio: play, pause, resume, previous and next,
 * seeking, loop modes, and starting playback at a mapped position or from a url.
 */
package com.talrivel.dasheng.service;

import java.util.HashMap;

public interface ImplCourseAudioPlayService {
    void callPlayCourse();

    void callPauseCourse();

    void callrePlayCourse();

    void callLastCourse();

    void callNextCourse();

    void callSeekToPosition(int duration);

    void callSeekToPositionPlay();

    void callSingleLoopCourse(boolean isSingle);

    void callListLoopCourse();

    void callClickPositionPlay(HashMap<String, Integer> positionMap, int position);

    void callPlayUrl(String url);
}
