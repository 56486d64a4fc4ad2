// Stand-in for the TopOn ad SDK, no ad network here: a request fills one native ad, handed out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATNative extends ATBaseAd {
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId, "native");
        this.listener = listener;
    }

    public void makeAdRequest() {
        AdError error = fill();
        if (error == null) {
            nativeAd = new NativeAd(placementId);
            listener.onNativeAdLoaded();
        } else {
            listener.onNativeAdLoadFail(error);
        }
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
