/*
 * Connects the game activity to the ad SDK for rewarded video, interstitial, native, banner and
 * splash ads. onCreate must run first: it sets the shared static instance, gives WebView a
 * per-process data directory, sets the channel, initializes the SDK, creates the shared Handler
 * and starts a splash if a splash key was stored earlier. Each format has an init method that
 * builds the ad object from a placement key, plus separate load, readiness and show methods. The
 * rewarded, interstitial and banner variants of these do nothing or return false while their
 * object is still null. This class listens for rewarded, interstitial and banner events itself and
 * passes start, reward, close, show and native impression events to the platform through
 * WDUtils.callbackPlatform.
 */
package com.wd.cn;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.wd.base.BaseActivity;
import com.wd.base.WDUtils;

import java.util.HashMap;
import java.util.Map;

public class TopOnUtils  implements ATBannerListener, ATRewardVideoExListener, ATInterstitialExListener {
    private static final String TAG = "anythink";
    //appId
    private String appId = "YOUR_TOPON_APP_ID";
    //appKey
    private String appKey = "YOUR_TOPON_APP_KEY";
    //userId
    private String userId ;

    private BaseActivity mActivity = null;

    /**
     * Set in onCreate; the rewarded, interstitial and banner init methods register it as their
     * listener, so they rely on onCreate having run on this same object.
     */
    private static TopOnUtils singleInstance = null;
    public static TopOnUtils getInstance() {
        return singleInstance;
    }

    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;

        // Done before ATSDK.init because Android allows the WebView data directory suffix to be
        // set only before the process first uses a WebView.
        setTopOnWebview();


        // 渠道信息，"CN"为中国国内渠道
        ATSDK.setChannel("CN");
        // 设置子渠道
        ATSDK.setSubChannel("TT");
        // Keeps the SDK's network debug logging off.
        ATSDK.setNetworkLogDebug(false);
        // 验证集成检查是否正常
        ATSDK.integrationChecking(mActivity.getApplicationContext());
        ATSDK.init(mActivity, appId, appKey);

        // new Handler() binds to the looper of the thread running onCreate; the field is static,
        // so every instance shares it, and it delays the rewarded close callback.
        if (handler == null) {
            handler = new Handler();
        }

        // Runs last, after ATSDK.init, so the SDK is initialized before the splash request starts.
        loadSplash();
    }

    //通知栏设置
    public void openNotificationSetting(){

        String packageName = mActivity.getPackageName(); //应用包名

        Intent intent = new Intent();
        // Opens the system notification settings page for this app; the package is put under both
        // the standard extra key and the app_package key.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
        intent.putExtra("android.provider.extra.CHANNEL_ID", mActivity.getApplicationInfo().uid);
        intent.putExtra("app_package", packageName);
        intent.putExtra("app_uid", mActivity.getApplicationInfo().uid);


        // The settings page opens only when notifications are currently disabled, so calling this
        // with notifications on does nothing.
        if(!checkNotifySetting()){
            mActivity.startActivity(intent);
        }
    }

    public boolean checkNotifySetting(){
        return NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
    }


    public void setUserId(String user){
        userId = user;
    }



    private void loadSplash(){
        // The stored key defaults to an empty string, meaning no splash is configured; otherwise
        // the new SplashUtils registers itself in onCreate, and getInstance returns that same
        // object.
        if(!"".equals(getSplashKey())){
            new SplashUtils().onCreate(mActivity);
            SplashUtils.getInstance().loadSplashAD(getSplashKey());
        }

    }

    private void setTopOnWebview() {
        // android 9以后使用webview需要进行的操作
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // Application.getProcessName needs API 28, hence the version check. Only a secondary
            // process gets a suffix, so each process keeps its own WebView data directory while
            // the main process keeps the default one.
            if (!mActivity.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


     /**
      * Null until initRewardAD runs; the rewarded methods below test for this.
      */
     ATRewardVideoAd mRewardVideoAd = null;
    public void initRewardAD(String userId,String key){
        // Building the ad does not request it; loadRewardVideo must be called before
        // isRewardVideoReady can return true. The user id passed here goes to the ad as its local
        // extra.
        mRewardVideoAd = new ATRewardVideoAd(mActivity, key);
        Map<String,Object> map = new HashMap<>();
        map.put("user_id", userId);//userId
        mRewardVideoAd.setLocalExtra(map);
        mRewardVideoAd.setAdListener(singleInstance);
    }

    public boolean isRewardVideoReady(){
        if(mRewardVideoAd != null){
            return mRewardVideoAd.isAdReady();
        }
        return false;
    }
    public void playRewardVideo(){
        if(mRewardVideoAd != null && mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(mActivity);
        }
    }
    public void playRewardVideo(String code){
        // This overload passes a scenario code to show; like the other one, it silently does
        // nothing if no ad is ready.
        if(mRewardVideoAd != null && mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(mActivity,code);
        }
    }

    public void loadRewardVideo(){
        if(mRewardVideoAd !=null){
            mRewardVideoAd.load();
        }
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(TAG, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {

    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());

        // The start event carries an empty payload.
        WDUtils.callbackPlatform(1, "", WDUtilsCN.ACTION_VOID_CALLBACK_VIDEO_START);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + atAdInfo.toString());


    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayFailed error:" + adError.getFullErrorInfo());
    }

    protected static Handler handler;

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) { //detect close
        Log.i(TAG, "onRewardedVideoAdClosed:\n" + atAdInfo.toString());

        // The next rewarded ad is requested as soon as this one closes, so another can be ready
        // for the next play.
        loadRewardVideo();

        // 延迟通知关闭
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WDUtils.callbackPlatform(1, atAdInfo.toString(), WDUtilsCN.ACTION_VOID_CALLBACK_VIDEO_CLOSE);
            }
        }, 500);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.e(TAG, "onReward:\n" + atAdInfo.toString());

        // The reward event is separate from the close event and also carries an empty payload, so
        // the platform can tell a completed reward from a plain close.
        WDUtils.callbackPlatform(1, "", WDUtilsCN.ACTION_VOID_CALLBACK_VIDEO_REWARD);
    }



    //Interstitial 插屏广告
    ATInterstitial mInterstitialAd = null;

    public void initInterAD(String key){
        // Creation is posted to the UI thread. When this is called from another thread,
        // mInterstitialAd may still be null on return, and a loadInterAD made straight after would
        // then do nothing.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd = new ATInterstitial(mActivity, key);
                mInterstitialAd.setAdListener(TopOnUtils.getInstance());
            }
        });

    }

    public void loadInterAD(){
        if(mInterstitialAd!=null){
            mInterstitialAd.load();
        }
    }

    public boolean isInterAdReady(){
        if(mInterstitialAd!=null){
            return mInterstitialAd.isAdReady();
        }
        return false;
    }

    public void playInterAd(){
        if(mInterstitialAd!= null && isInterAdReady()){
            mInterstitialAd.show(mActivity);
        }
    }

    public int dip2px( float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncation; at density 3.0, 10dp gives
        // 30.5, which becomes 30.
        return (int)(dpValue * mActivity.getResources().getDisplayMetrics().density + 0.5F);
    }

    ATNativeAdView anyThinkNativeAdView;
    NativeRender anyThinkRender;
    ATNative atNative;
    ImageView mCloseView;

    public void initNativeAD(String key){
        // The close view and the renderer are made before the native object, and the renderer is
        // handed the close view.
        initCloseView();
        anyThinkRender = new NativeRender(mActivity);
        anyThinkRender.setCloseView(mCloseView);
        //Create a native object with placement id, activity instance and network listener.
        atNative = new ATNative(mActivity, key, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // This flag is the only thing isNativeReady reports; it is set on load success and
                // cleared on failure or when a native video ends.
                native_load_success = true;
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                native_load_success = false;
            }

        });

        // The ad view is built once and reused by every later showNativeAD.
        if(anyThinkNativeAdView==null){
            // ATNativeAdView MUST be added into the application view hierarchy.
            anyThinkNativeAdView = new ATNativeAdView(mActivity);
        }
    }

    public void loadNativeAD(){
        // Asks for a size inset by 10dp on each side: at density 3.0 on a 1080 px wide screen the
        // margin is 30 px, so key_width is 1020 and key_height is 690 - 60 = 630. It uses
        // atNative, so initNativeAD must come first.
        int greyDef = dip2px(10);
        int height = dip2px(230); //可能无法展示全 但也可以的
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width - greyDef*2);
        localExtra.put("key_height", height - greyDef*2);

        atNative.setLocalExtra(localExtra);
        atNative.makeAdRequest();
    }

    NativeAd mNativeAd;
    // 高220dp，宽全屏，纵向位置为屏幕高度乘 _pos
    public void showNativeAD(float _pos){
        int height = dip2px(220);

        // Returns a loaded ad if there is one; when it returns null, the else branch requests a
        // new ad instead of showing anything.
        NativeAd nativeAd = atNative.getNativeAd();

        if(nativeAd != null){
            if(anyThinkNativeAdView!=null){
                // Clears the previous render, including the close view, so the close view can be
                // added again below.
                anyThinkNativeAdView.removeAllViews();


                // The view is added to the content only when it has no parent, so _pos takes
                // effect only on the first show or after the close button detaches the view.
                // Example: _pos 0.6 on a 2400 px tall screen gives a top margin of 1440 px for a
                // 220dp band.
                if(anyThinkNativeAdView.getParent() == null){
                    Resources resources = mActivity.getResources();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            resources.getDisplayMetrics().widthPixels,
                            height);

                    int lrDef = 0;
                    params.setMargins(lrDef,
                            (int) (resources.getDisplayMetrics().heightPixels * _pos), lrDef,0);

                    params.width = resources.getDisplayMetrics().widthPixels;
                    mActivity.addContentView(anyThinkNativeAdView,params);
                }
            }

            // The previous ad is destroyed before the new one replaces it.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }

            mNativeAd = nativeAd;

            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {

                    // Each impression is reported to the platform with the ad info text.
                    WDUtils.callbackPlatform(1, atAdInfo.toString(), WDUtilsCN.ACTION_VOID_CALLBACK_NATIVE_DISPLAY);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    // When a native video ends, the next ad is requested and the ready flag is
                    // cleared.
                    loadNativeAD();//开始加载下一个
                    native_load_success = false;
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }

                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo atAdInfo, boolean isSuccess) {
                    Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                }
            });

            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    //点击关闭按钮处理
                    if(view.getParent()!=null){
                        ((ViewGroup)view.getParent()).removeView(view);
                        // The close button detaches the view from its parent, so the next
                        // showNativeAD attaches it again at a new _pos.
                        view.removeAllViews();
                    }
                }
            });

            anyThinkRender.setWhetherSettingDownloadConfirmListener(false);
            try {
                // Any exception from rendering is caught and ignored, so the close view is still
                // added and prepare still runs.
                mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
            }catch (Exception ex){

            }

            // Added after rendering, so the close button sits above the rendered ad in the
            // top-right corner.
            anyThinkNativeAdView.addView(mCloseView);

            anyThinkNativeAdView.setVisibility(View.VISIBLE);
            //Prepare the Native ad and interactive areas after rendering the view.
            mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(),null);
        } else {
            //load new ad
            loadNativeAD();
        }
    }

    /**
     * Empties the ad view but leaves it attached, destroys the current ad and requests the next
     * one; the ready flag is not changed here.
     */
    public void destroyNativeAD(){
        if(anyThinkNativeAdView!=null){
            anyThinkNativeAdView.removeAllViews();
        }

        if(mNativeAd !=null){
            mNativeAd.destory();
            mNativeAd = null;
        }

        loadNativeAD();//开始加载下一个
    }

    private void initCloseView(){
        // Created once and shared by every show: a 30dp square icon with 5dp padding, set 2dp from
        // the top and right edges.
        if(mCloseView==null){
            mCloseView = new ImageView(mActivity);
            mCloseView.setImageResource(R.drawable.ad_close);
            int padding = dip2px(5);
            mCloseView.setPadding(padding,padding,padding,padding);
            int width = dip2px(30);
            int margin = dip2px(2);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
            lp.topMargin = margin;
            lp.rightMargin = margin;
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            mCloseView.setLayoutParams(lp);
        }
    }

    private boolean native_load_success = false;
    public boolean isNativeReady(){
        Log.d(TAG, "isNativeRead:" + native_load_success);
        return native_load_success;
    }


    /*====Interstitial Callback=======================*/
    @Override
    public void onInterstitialAdLoaded() {
        Log.i(TAG, "onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
    }



    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        Log.i(TAG, "onInterstitialAdClicked:\n" + atAdInfo.toString());
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        // Reported when the interstitial appears, with the ad info text as payload.
        WDUtils.callbackPlatform(1, atAdInfo.toString(), WDUtilsCN.ACTION_VOID_CALLBACK_INTER_START);
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Log.i(TAG, "onInterstitialAdClose:\n" + atAdInfo.toString());

        // Requests the next interstitial as soon as this one closes.
        if (mInterstitialAd != null) {
            loadInterAD();
        }
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        Log.i(TAG, "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        Log.i(TAG, "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
    }

    /**
     * Banner events are only received, not acted on, so the platform is not told about banner
     * loads, clicks or closes.
     */
    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed(AdError adError) {
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
    }



    ATBannerView mBannerView = null;

    /**
     * Runs on the UI thread. The banner spans the screen width with a height of a quarter of that
     * width (1080 px wide gives 270 px) and is anchored bottom-centre inside a full-screen
     * FrameLayout added over the activity content.
     */
    public void initBannerAD(String key){
        //Create a banner view.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mBannerView = new ATBannerView(mActivity);
                //Set up the width and height of the view.
                DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dm.widthPixels, (int) (dm.widthPixels / 4.0f));
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                layoutParams.bottomMargin = 0;
                mBannerView.setLayoutParams(layoutParams);

                //Add the view into the main activity.
                FrameLayout container = new FrameLayout(mActivity);
                container.addView(mBannerView);

                mActivity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                //Enter the unit Id of a banner ad in the setPlacementId() method.
                mBannerView.setPlacementId(key);
                mBannerView.setBannerAdListener(TopOnUtils.getInstance());
            }
        });
    }

    public void loadBannerAD(){
        //Load a banner ad.

        if(mBannerView == null){
            return;
        }

        // A new request is skipped while one is already loading, so repeated calls do not stack
        // requests.
        if (!mBannerView.checkAdStatus().isLoading()) {
            mBannerView.loadAd();
        }
    }

    public void destroyBannerAD(){
        //Destroy the banner ad.
        if(mBannerView == null){
            return;
        }

        mBannerView.destroy();
    }

    public boolean isBannerReady(){
        //Check the status of a banner ad.
        if(mBannerView == null){
            return false;
        }

        return mBannerView.checkAdStatus().isReady();
    }

    public void setBannerAD(boolean _show){
        //Show or hide the banner ad.
        if(mBannerView == null){
            return;
        }

        // INVISIBLE hides the banner but keeps its place in the layout, and setBannerAD(true)
        // shows it again without a reload.
        mBannerView.setVisibility(_show?View.VISIBLE:View.INVISIBLE);
    }


    //Splash

    public void setSplashKey(String key){
        // Saved to preferences under splash_key; loadSplash reads it only in onCreate, so a key
        // set now is used from the next onCreate.
        LocalDataUtils.setPrefString(mActivity.getApplicationContext(), "splash_key", key);
    }

    public String getSplashKey(){
        return LocalDataUtils.getPrefString(mActivity.getApplicationContext(), "splash_key", "");
    }
}
