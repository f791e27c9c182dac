// Stand-in for the CC (bokecc) VOD SDK (the real SDK is proprietary and can't be had here).
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {
    private final int code;

    public HuodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getIntErrorCode() {
        return code;
    }
}
