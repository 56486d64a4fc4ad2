// Stand-in for the TopOn ad SDK, no ad network here: one loaded native ad.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

public class NativeAd {
    private final ATAdInfo info;
    private final CustomNativeAd material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    NativeAd(String placementId) {
        info = new ATAdInfo(placementId, "native", "");
        material = new CustomNativeAd(this, placementId);
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        adView = view;
        View content = renderer.createView(view.getContext());
        view.addView(content);
        renderer.renderAdView(content, material);
    }

    /**
     * Reports the impression at once, not when the ad shows on screen as the SDK does; closeParams
     * is ignored, so no close button is added.
     */
    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        eventListener.onAdImpressed(view, info);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onAdClicked(view, info);
                    }
                }
            });
        }
    }

    void onClose() {
        if (dislikeListener != null) {
            dislikeListener.onAdCloseButtonClick(adView, info);
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
        adView = null;
    }
}
