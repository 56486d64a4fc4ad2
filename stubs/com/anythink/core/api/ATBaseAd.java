// Stand-in for the TopOn ad SDK, no ad network here: what its ad kinds share. An empty placement id
// gets no fill; any other fills at once.
package com.anythink.core.api;

import android.util.Log;

import java.util.Map;

public abstract class ATBaseAd {
    protected final String placementId;
    private final String kind;
    protected String scenario = "";
    protected boolean ready;
    protected Map<String, Object> localExtra;

    protected ATBaseAd(String placementId, String kind) {
        this.placementId = placementId;
        this.kind = kind;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Loads the ad: null when it filled, else the error.
     */
    protected AdError fill() {
        Log.i("ATSDK", "load " + kind + " " + placementId + " extra " + localExtra);
        ready = placementId != null && !placementId.isEmpty();
        return ready ? null : new AdError("no " + kind + " fill: the placement id is empty");
    }

    protected ATAdInfo info() {
        return new ATAdInfo(placementId, kind, scenario);
    }
}
