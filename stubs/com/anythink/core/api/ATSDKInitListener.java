/* Stand-in for AnyThink's (TopOn's) SDK: hears how the SDK's start went. */
package com.anythink.core.api;

public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String errorMsg);
}
