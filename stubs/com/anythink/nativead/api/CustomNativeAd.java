// Stand-in for the TopOn ad SDK, no ad network here: the material of a native ad, made from its
// placement id, that the app's renderer shows.
package com.anythink.nativead.api;

public class CustomNativeAd {
    private final NativeAd nativeAd;
    private final String placementId;

    CustomNativeAd(NativeAd nativeAd, String placementId) {
        this.nativeAd = nativeAd;
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDescriptionText() {
        return "An ad for placement " + placementId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    /**
     * The renderer reports that the user closed the ad.
     */
    public void notifyAdDislikeClick() {
        nativeAd.onClose();
    }
}
