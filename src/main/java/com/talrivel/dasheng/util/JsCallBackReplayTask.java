package com.talrivel.dasheng.util;

/**
 * Captures twelve string arguments so a call on JsCallBack can be run later by anything that
 * accepts a Runnable.
 */
public final class JsCallBackReplayTask implements Runnable {
    public final JsCallBack callBack;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final String arg4;
    public final String arg5;
    public final String arg6;
    public final String arg7;
    public final String arg8;
    public final String arg9;
    public final String arg10;
    public final String arg11;
    public final String arg12;

    public JsCallBackReplayTask(JsCallBack callBack, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
        this.callBack = callBack;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg12 = arg12;
    }

    @Override
    public final void run() {
        // Arguments go through in the order they were captured. callBack must not be null.
        callBack.deliverReplay(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8
                , arg9, arg10, arg11, arg12);
    }
}
