/* Stand-in for AnyThink's (TopOn's) SDK: what a download asks to confirm (never asked here). */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
