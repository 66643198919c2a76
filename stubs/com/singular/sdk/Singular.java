/* Stand-in for Singular's SDK (no registry serves it; an attribution service is not rebuilt here): it keeps what it is handed. */
package com.singular.sdk;

import java.util.ArrayList;
import java.util.List;

public class Singular {
    /** Every ad revenue reported, oldest first. */
    public static final List<SingularAdData> adRevenues = new ArrayList<>();

    public static void adRevenue(SingularAdData adData) {
        adRevenues.add(adData);
    }
}
