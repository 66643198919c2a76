/* Stand-in for AnyThink's (TopOn's) SDK: what an ad is, its network and its eCPM. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String networkName;
    private final double ecpm;

    public ATAdInfo(String networkName, double ecpm) {
        this.networkName = networkName;
        this.ecpm = ecpm;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkName=" + networkName + ", ecpm=" + ecpm + "}";
    }
}
