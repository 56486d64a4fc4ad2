/*
 * Bridges numbered action messages from the base WDUtils message handling to helper singletons for
 * ads, notifications, device identifiers, event reporting and WeChat login. Void actions arrive as
 * a Message whose Bundle may carry a "param" string, and onHandleMessage routes them. Query
 * actions arrive through onHandleRetStringMessage and are answered with strings. Each helper call
 * first checks that the helper's getInstance() is non-null, so an action whose helper was never
 * created does nothing and a query returns "". The stored user id must be set before ad
 * initialization for the reward ad setup to receive it.
 */
package com.wd.cn;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.wd.base.WDUtils;
import com.wd.base.WDUtilsInterface;

public class WDUtilsCN extends WDUtils {
    private static final String TAG = "WDUtilsJava";

    /**
     * Action ids shared with whoever sends the messages: VOID ids are handled by onHandleMessage
     * and RETSTR ids by onHandleRetStringMessage. The callback ids and ACTION_RANGERS_SEND_VALUE
     * have no case in either switch, so they fall to the defaults.
     */
    public static final int ACTION_VOID_OPEN_NOTIFICATION = 0x5d;
    public static final int ACTION_RETSTR_NOTIFICATION_IS_OPEN = 0x5e;

    public static final int ACTION_RETSTR_GET_AID = 0x5f;
    public static final int ACTION_RETSTR_GET_IMEI = 0x60;
    public static final int ACTION_RETSTR_GET_MAC = 0x61;
    public static final int ACTION_RETSTR_GET_OAID = 0x62;

    public static final int ACTION_VOID_INIT_AD_SDK = 0x64;
    public static final int ACTION_VOID_SET_USER_ID = 0x63;
    public static final int ACTION_VOID_PLAY_REWARD = 0x66;
    public static final int ACTION_VOID_CALLBACK_VIDEO_START = 0x67;
    public static final int ACTION_VOID_CALLBACK_VIDEO_CLOSE = 0x68;
    public static final int ACTION_VOID_CALLBACK_VIDEO_REWARD = 0x69;
    public static final int ACTION_RETSTR_HAS_REWARDED = 0x65;

    public static final int ACTION_RETSTR_IS_INTER_READY = 0x6a;
    public static final int ACTION_VOID_PLAY_INTER_AD = 0x6b;
    public static final int ACTION_VOID_CALLBACK_INTER_START = 0x6c;
    public static final int ACTION_VOID_CALLBACK_INTER_END = 0x6d;

    public static final int ACTION_VOID_CALLBACK_SPLASH_END = 0x6e;
    public static final int ACTION_VOID_LOAD_BANNER_AD = 0x6f;

    public static final int ACTION_VOID_SET_BANNER_AD = 0x70;
    public static final int ACTION_VOID_DES_BANNER_AD = 0x71;
    public static final int ACTION_RETSTR_IS_BANNER_READY = 0x73;
    public static final int ACTION_VOID_CALLBACK_BANNER_DISPLAY = 0x72;

    public static final int ACTION_VOID_LOAD_NATIVE_AD = 0x79;
    public static final int ACTION_VOID_SHOW_NATIVE_AD = 0x7a;
    public static final int ACTION_VOID_DES_NATIVE_AD = 0x7b;
    public static final int ACTION_VOID_CALLBACK_NATIVE_DISPLAY = 0x7c;

    public static final int ACTION_RETSTR_IS_NATIVE_READY = 0x7d;

    public static final int ACTION_VOID_LOGIN_WX = 0x84;
    public static final int ACTION_VOID_CALLBACK_WX_SUCCESS_LOGIN = 0x85;
    public static final int ACTION_RETSTR_WX_INSTALLED = 0x83;

    public static final int ACTION_VOID_OPEN_STATIC_NOTIFICATION = 0x88;

    public static final int ACTION_VOID_CALLBACK_WX_FAIL_LOGIN = 0x89;

    public static final int ACTION_RANGERS_SEND_EVENT = 0x86;
    public static final int ACTION_RANGERS_SEND_VALUE = 0x87;

    @Override
    public void start(WDUtilsInterface wdUtilsInterface) {
        super.start(wdUtilsInterface);
    }

    /**
     * User id last given by setUserId, "" until then. initGroADSdk hands it to the reward ad
     * setup, so it only reaches that setup when ACTION_VOID_SET_USER_ID is processed before
     * ACTION_VOID_INIT_AD_SDK.
     */
    private String userID = "";

    @Override
    protected boolean onHandleMessage(Message msg) {
        int what = msg.what;
        Bundle bundle = msg.getData();
        // getString returns null when the sender put no "param", so every handler below that takes
        // param may receive null; displayNativeAD then throws, because Float.parseFloat(null)
        // does.
        String param = bundle.getString("param");
        // Each case that breaks out of the switch ends by returning true. The
        // notification-permission case and the event case act but still return false, the same
        // value returned for unknown ids.
        switch (what) {
            case ACTION_VOID_OPEN_NOTIFICATION:
                openNotificationPermission();
                sendEvent(param);
                return false;
            case ACTION_VOID_OPEN_STATIC_NOTIFICATION:
                openNotification();
                break;
            case ACTION_VOID_LOGIN_WX:
                wxLogin();
                break;
            case ACTION_RANGERS_SEND_EVENT:
                sendEvent(param);
                return false;
            case ACTION_VOID_SET_USER_ID:
                setUserId(param);
                break;
            case ACTION_VOID_INIT_AD_SDK:
                initGroADSdk(param);
                break;
            case ACTION_VOID_PLAY_REWARD:
                playRewardVideo();
                break;
            case ACTION_VOID_PLAY_INTER_AD:
                playInterAD();
                break;
            case ACTION_VOID_LOAD_BANNER_AD:
                loadBannerAD();
                break;
            case ACTION_VOID_SET_BANNER_AD:
                setBannerAD(param);
                break;
            case ACTION_VOID_DES_BANNER_AD:
                destroyBannerAD();
                break;
            case ACTION_VOID_LOAD_NATIVE_AD:
                loadNativeAD();
                break;
            case ACTION_VOID_SHOW_NATIVE_AD:
                displayNativeAD(param);
                break;
            case ACTION_VOID_DES_NATIVE_AD:
                destroyNativeAD();
                break;
            default:
                return false;
        }
        return  true;
    }

    @Override
    protected String onHandleRetStringMessage(final int what, final String param) {
        // Results are encoded as strings: "1" means true and "" means false or unavailable.
        // Identifier queries return the helper's value, or "" without a helper. An id with no case
        // yields null.
        switch (what) {
            case ACTION_RETSTR_IS_BANNER_READY:
                return isBannerReady();
            case ACTION_RETSTR_NOTIFICATION_IS_OPEN:
                return isOpenNotification();
            case ACTION_RETSTR_GET_AID:
                return getAID();
            case ACTION_RETSTR_GET_IMEI:
                return getIMEI();
            case ACTION_RETSTR_GET_MAC:
                return getMac();
            case ACTION_RETSTR_GET_OAID:
                return getOAID();
            case ACTION_RETSTR_HAS_REWARDED:
                return isRewardVideoReady();
            case ACTION_RETSTR_IS_INTER_READY:
                return isInterReady();
            case ACTION_RETSTR_IS_NATIVE_READY:
                return isNativeReady();
            case ACTION_RETSTR_WX_INSTALLED:
                return wxInstalled();
            default:
                break;
        }
        return null;
    }


    private void sendEvent(String param) {
        if (RangersUtils.getInstance() != null) {
            RangersUtils.getInstance().sendRangersAppEvent(param);
        }
    }

    private void openNotificationPermission() {
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().openNotificationSetting();
        }
    }

    private String isOpenNotification() {
        if (TopOnUtils.getInstance() != null && TopOnUtils.getInstance().checkNotifySetting()) {
            return "1";
        }
        return "";
    }


    private String  getAID() {
        if (OaidUtils.getInstance() != null) {
            return OaidUtils.getInstance().getaID();
        }
        return "";
    }

    private String getIMEI() {
        if (MacAddressUtils.getInstance() != null) {
            return MacAddressUtils.getInstance().getIMEIStr();
        }
        return "";
    }

    private String getOAID() {
        if (OaidUtils.getInstance() != null) {
            return OaidUtils.getInstance().getOaid();
        }
        return "";
    }

    private String getMac() {
        if (MacAddressUtils.getInstance() != null) {
            return MacAddressUtils.getInstance().getMacFromHardware("mac");
        }
        return "";
    }

    private void openNotification() {
        if (NotificationUtils.getInstance() != null) {
            NotificationUtils.getInstance().startSentNotification();
        }
    }

    /**
     * The id is stored even when TopOnUtils has no instance, so a later initGroADSdk still passes
     * it to the reward setup.
     */
    public void setUserId(String id) {
        userID = id;
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().setUserId(userID);
        }
    }

    /**
     * Does nothing when WeChat is not installed or WxUtils.onCreate has not run, and nothing is
     * reported back to the caller.
     */
    public void wxLogin() {
       if (WxUtils.getInstance() != null && WxUtils.getInstance().isWXAppInstalled()) {
           WxUtils.getInstance().loginWeChat();
       }
    }


    public String wxInstalled() {
        if (WxUtils.getInstance() != null && WxUtils.getInstance().isWXAppInstalled()) {
            return "1";
        }
        return "";
    }

    // idList holds five ';'-separated ad keys, "-1" marks an unused slot
    public void initGroADSdk(String idList) {
        Log.d("Tag", "");
        if (TopOnUtils.getInstance() == null) {
              return;
        }
        // String.split drops trailing empty strings, so "r;i;b;n;" gives four keys and is ignored,
        // as is any count other than five. Example "r1;-1;b1;n1;s1": the reward ad is initialized
        // with userID and loaded, the interstitial is skipped, banner and native are initialized
        // and loaded, and the splash key is only stored, with no load call.
        String[] keys = idList.split(";");
        if (keys.length == 5) {
            String rewardKey = keys[0];
            if (!"-1".equals(rewardKey)) {
                // initRewardAD receives userID as it stands at this moment, which is "" if no user
                // id was set yet.
                TopOnUtils.getInstance().initRewardAD(userID, rewardKey);
                TopOnUtils.getInstance().loadRewardVideo();
            }
            String interKey = keys[1];
            if (!"-1".equals(interKey)) {
                TopOnUtils.getInstance().initInterAD(interKey);
                TopOnUtils.getInstance().loadInterAD();
            }
            String bannerKey = keys[2];
            if (!"-1".equals(bannerKey)) {
                TopOnUtils.getInstance().initBannerAD(bannerKey);
                TopOnUtils.getInstance().loadBannerAD();
            }
            String nativeKey = keys[3];
            if (!"-1".equals(nativeKey)) {
                TopOnUtils.getInstance().initNativeAD(nativeKey);
                TopOnUtils.getInstance().loadNativeAD();
            }
            String splashKey = keys[4];
            if (!"-1".equals(splashKey)) {
                TopOnUtils.getInstance().setSplashKey(splashKey);
            }
        }
    }

    public void playRewardVideo() {
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().playRewardVideo();
        }
    }

    public String isRewardVideoReady() {
        // A missing helper leaves isReady false, so the query answers "" rather than failing;
        // isInterReady and isNativeReady follow the same pattern.
        boolean isReady = false;
        if (TopOnUtils.getInstance() != null) {
            isReady = TopOnUtils.getInstance().isRewardVideoReady();
        }
        if (isReady) {
            return "1";
        }
        return "";
    }



    public String isInterReady() {
        boolean isReady = false;
        if (TopOnUtils.getInstance() != null) {
            isReady = TopOnUtils.getInstance().isInterAdReady();
        }
        if (isReady) {
            return "1";
        }
        return "";
    }

    public void playInterAD() {
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().playInterAd();
        }
    }

    public void loadBannerAD() {
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().loadBannerAD();
        }
    }

    public void setBannerAD(String param) {
        if (TopOnUtils.getInstance() != null) {
            // Only the exact string "1" passes true; null, "0" or any other text passes false.
            TopOnUtils.getInstance().setBannerAD("1".equals(param));
        }
    }

    public void destroyBannerAD() {
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().destroyBannerAD();
        }
    }

    public String isBannerReady() {
        if (TopOnUtils.getInstance() != null && TopOnUtils.getInstance().isBannerReady()) {
            return "1";
        }
        return "";
    }


    public void loadNativeAD() {
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().loadNativeAD();
        }
    }

    public String isNativeReady() {
        boolean isReady = false;
        if (TopOnUtils.getInstance() != null) {
            isReady = TopOnUtils.getInstance().isNativeReady();
        }
        if (isReady) {
            return "1";
        }
        return "";
    }

    public void displayNativeAD(String param) {
        // param is parsed before the helper check, so a null or non-numeric param throws
        // NullPointerException or NumberFormatException even when no helper exists. For example,
        // "0.5" reaches showNativeAD as 0.5f.
        float pos = Float.parseFloat(param);
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().showNativeAD(pos);
        }
    }

    public void destroyNativeAD() {
        if (TopOnUtils.getInstance() != null) {
            TopOnUtils.getInstance().destroyNativeAD();
        }
    }

    @Override
    protected void onActivityCreate() {

    }

    /**
     * Resume and pause are forwarded to RangersUtils when it exists; create, start and stop
     * forward nothing.
     */
    @Override
    protected void onActivityResume() {
        if (RangersUtils.getInstance() != null) {
            RangersUtils.getInstance().onActivityResume();
        }

    }

    @Override
    protected void onActivityPause() {
        if (RangersUtils.getInstance() != null) {
            RangersUtils.getInstance().onActivityPause();
        }

    }

    @Override
    protected void onActivityStart() {

    }

    @Override
    protected void onActivityStop() {

    }

    @Override
    protected void onActivityDestroy() {
        // mInterface comes from the base class and is handed to WxUtils, which unregisters its
        // receiver only when that object is the same instance as its own stored activity.
        if (SplashUtils.getInstance() != null) {
            SplashUtils.getInstance().onDestroy();
        }
        if (WxUtils.getInstance() != null) {
            WxUtils.getInstance().onDestroy(mInterface);
        }
    }
}
