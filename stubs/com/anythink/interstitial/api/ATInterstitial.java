// Stand-in for the TopOn ad SDK, no ad network here: a shown interstitial is closed at once.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATBaseAd {
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId, "interstitial");
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears the result before load returns, not later as after a network load.
     */
    public void load() {
        AdError error = fill();
        if (error == null) {
            listener.onInterstitialAdLoaded();
        } else {
            listener.onInterstitialAdLoadFail(error);
        }
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = info();
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
