// Stand-in for the TopOn ad SDK: what an ad callback says of the ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String kind;
    private final String scenario;

    public ATAdInfo(String placementId, String kind, String scenario) {
        this.placementId = placementId;
        this.kind = kind;
        this.scenario = scenario;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + ", kind=" + kind + ", scenario=" + scenario + "}";
    }
}
