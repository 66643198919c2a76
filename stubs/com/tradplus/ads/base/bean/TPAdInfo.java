/* Stand-in for TradPlus's SDK: what an ad is, its network and its eCPM. */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName;
    public String ecpm;

    public TPAdInfo(String adSourceName, String ecpm) {
        this.adSourceName = adSourceName;
        this.ecpm = ecpm;
    }

    @Override
    public String toString() {
        return "TPAdInfo{adSourceName=" + adSourceName + ", ecpm=" + ecpm + "}";
    }
}
