/* Stand-in for TradPlus's SDK: why an ad did not load. */
package com.tradplus.ads.base.bean;

public class TPAdError {
    public static final int NO_FILL = 1001;

    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
