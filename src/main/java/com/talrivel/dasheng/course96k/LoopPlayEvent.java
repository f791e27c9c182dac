/*
 * Immutable event carrying one flag that says whether loop playback is on.
 */
package com.talrivel.dasheng.course96k;

public class LoopPlayEvent {
    private boolean isLoop;

    public LoopPlayEvent(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
