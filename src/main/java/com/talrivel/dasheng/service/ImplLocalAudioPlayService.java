/*
 * Declares local audio controls implemented by LocalAudioPlayService's binder: play a url, pause,
 * resume, step tracks, seek and pick a loop mode.
 */
package com.talrivel.dasheng.service;

public interface ImplLocalAudioPlayService {
    void callPlayCourse(String url);

    void callPauseCourse();

    void callrePlayCourse();

    void callLastCourse();

    void callNextCourse();

    void callSeekToPosition(int position);

    void callSeekToPositionPlay();

    void callSingleLoopCourse();

    void callListLoopCourse();
}
