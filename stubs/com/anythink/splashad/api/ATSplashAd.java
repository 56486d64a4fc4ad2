// Stand-in for the TopOn ad SDK, no ad network here: a shown splash ad is a plain coloured panel,
// dismissed as soon as the main looper runs on, as if the user skipped it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATSplashAd extends ATBaseAd {
    private ATSplashExListenerWithConfirmInfo listener;

    public ATSplashAd(Context context, String placementId, Object requestInfo,
                      ATSplashExListenerWithConfirmInfo listener, int fetchTimeout) {
        super(placementId, "splash");
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = fill();
        if (error == null) {
            listener.onAdLoaded();
        } else {
            listener.onNoAdError(error);
        }
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        TextView ad = new TextView(activity);
        ad.setText("Splash ad " + placementId);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(0x90, 0xca, 0xf9));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDismiss(info());
                }
            }
        });
    }

    public void onDestory() {
        listener = null;
    }

    /**
     * The SDK would fetch the placement's default config from its server: there is none here.
     */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Object requestInfo) {
        Log.i("ATSplashAd", "no config server to check for " + placementId);
    }
}
