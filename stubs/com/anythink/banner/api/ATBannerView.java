// Stand-in for the TopOn ad SDK, no ad network here: a loaded banner is a plain coloured strip. A
// load is in progress until the main looper runs on.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loading;
    private boolean ready;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready);
    }

    /**
     * The result always comes on the main looper's next turn, with onBannerShow right after
     * onBannerLoaded; no network call is made as in the SDK.
     */
    public void loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (placementId == null || placementId.isEmpty()) {
                    listener.onBannerFailed(new AdError("no banner fill: the placement id is empty"));
                    return;
                }
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText("Banner ad " + placementId);
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.rgb(0xff, 0xd5, 0x4f));
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                ready = true;
                ATAdInfo info = new ATAdInfo(placementId, "banner", "");
                listener.onBannerLoaded();
                listener.onBannerShow(info);
            }
        });
    }

    public void destroy() {
        removeAllViews();
        ready = false;
    }
}
