/*
 * Shows a splash ad over the Unity player view and tears it down once the ad ends or fails.
 * onCreate must run first: it stores the activity and publishes this object through the static
 * getInstance, which TopOnUtils calls right after constructing it. loadSplashAD inflates an
 * overlay, sizes its ad container from the current orientation, hands that size to the ad as local
 * extras, and either shows an ad that is already ready or starts a load whose onAdLoaded callback
 * shows it. The no-ad and dismiss callbacks both end in removeSplashView, and only dismiss reports
 * the end of the splash to the platform.
 */
package com.wd.cn;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListenerWithConfirmInfo;
import com.wd.base.BaseActivity;
import com.wd.base.WDUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes itself as the listener when it builds its ATSplashAd, so the load, show, dismiss and
 * error events of that splash come back to the methods below.
 */
public class SplashUtils implements ATSplashExListenerWithConfirmInfo{
    private static final String TAG = "anyThink";

    private BaseActivity mActivity = null;

    ATSplashAd splashAd;
    FrameLayout container ;
    private View splashView;

    /**
     * Stays null until onCreate runs; getInstance returns whichever instance ran onCreate last.
     */
    private static SplashUtils singleInstance = null;
    public static SplashUtils getInstance() {
        return singleInstance;
    }

    public void onCreate(BaseActivity activity){
        singleInstance = this;
        mActivity = activity;
    }

    public void loadSplashAD(String key){
        // The view is inflated without a parent, so it is attached to the Unity player explicitly.
        // removeSplashView later removes it through getParent(), which must not be null by then.
        splashView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.splash_ad_show, null, false);
        mActivity.getmUnityPlayer().addView(splashView);
        container = splashView.findViewById(R.id.splash_ad_container);

        // Container size by orientation, for a 2400x1080 landscape screen: 2160x1080 (90% of
        // width, full height); for a 1080x2400 portrait screen: 1080x2040 (full width, 85% of
        // height).
        int width = 0;
        int height = 0;

        Configuration configuration =  mActivity.getResources().getConfiguration();
        int ori = configuration.orientation; //获取屏幕方向
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if(ori == Configuration.ORIENTATION_LANDSCAPE){
            // Locks to the sensor variant of the current orientation, so the device can flip
            // between the two landscape sides but not rotate to portrait and upset the size
            // computed here.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.9) ;
            height = mActivity.getResources().getDisplayMetrics().heightPixels ;
            params.width = width;
            params.height = height;
        }else if(ori == Configuration.ORIENTATION_PORTRAIT){
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            width = mActivity.getResources().getDisplayMetrics().widthPixels ;
            height = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.85) ;
            params.width = width;
            params.height = height;
        }
        else{
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            width = mActivity.getResources().getDisplayMetrics().widthPixels ;
            height = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.85) ;
            params.width = width;
            params.height = height;
        }


        // The last argument is the fetch timeout in milliseconds, so the request gives up after
        // five seconds.
        splashAd = new ATSplashAd(mActivity.getApplicationContext(), key, null, this,5000);
        Map<String,Object> map = new HashMap<>();
        // The width and height given to the ad are the pixel values written into the container's
        // layout params above, so the creative matches its container.
        map.put("key_width", params.width);  //unit: px
        map.put("key_height", params.height); //unit: px
        map.put("ad_click_confirm_status", true);
        splashAd.setLocalExtra(map);

        // An ad already loaded for this placement is shown at once; otherwise loadAd starts a
        // request and onAdLoaded shows the ad when it arrives.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(mActivity, container);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
        //check and auto matically load default conf
        ATSplashAd.checkSplashDefaultConfigList(mActivity.getApplicationContext(), key, null);
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
    }

    @Override
    public void onAdLoaded() {
        // Shows into the container that loadSplashAD created, so this callback depends on
        // loadSplashAD having run first.
        Log.i(TAG, "onAdLoaded---------");
        //Show a splash ad.
        splashAd.show(mActivity, container);
    }

    @Override
    public void onNoAdError(AdError adError) {
        // Only removes the overlay so the game becomes visible; no platform callback is sent here,
        // so the platform hears about a splash ending only through onAdDismiss.
        Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
        removeSplashView();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.i(TAG, "onAdShow:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.i(TAG, "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        Log.i(TAG, "onAdDismiss:\n" + atAdInfo.toString());
        removeSplashView();

        // Sent after the overlay is removed, carrying the ad info text as the payload.
        WDUtils.callbackPlatform(1, atAdInfo.toString(), WDUtilsCN.ACTION_VOID_CALLBACK_SPLASH_END);
    }

    /**
     * Splash Dismiss 后的处理：移除开屏广告View，只执行一次
     */
    boolean splashViewRemoved = false;
    /**
     * Guarded by splashViewRemoved, so it runs only once even if both a no-ad error and a dismiss
     * arrive. It requires loadSplashAD to have attached splashView first.
     */
    public void removeSplashView() {

        if (!splashViewRemoved) {
            splashViewRemoved = true;

            // 把开屏广告View从开屏容器中移除
            ((ViewGroup)splashView.getParent()).removeView(splashView);

            if(splashAd!=null){
                splashAd.onDestory();
            }

        }

    }

    //activity onDestroy
    public void onDestroy() {
        // This can run after removeSplashView has already called onDestory on the same ad.
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        //Callback for the user to confirm the download.
    }
}
