/*
 * Wraps the WeChat OpenSDK IWXAPI behind a static instance that onCreate publishes, and sends
 * login requests through it. onCreate must run first: it sets the instance, creates the API for
 * WX_APP_ID and registers a receiver for the refresh broadcast, which calls registerApp each time
 * that broadcast is delivered. loginWeChat and isWXAppInstalled both use that API, and onDestroy
 * unregisters the receiver.
 */
package com.wd.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wd.base.BaseActivity;
import com.wd.base.WDUtilsInterface;

import java.util.Date;

public class WxUtils {
    private BaseActivity mActivity = null;

    private String WX_APP_ID = "";

    private static final String TAG = "WxUtils";

    public void onCreate(BaseActivity ac) {
        // The instance is published before initWxSDK runs, and a second onCreate replaces the
        // instance, the API and the receiver.
        singleInstance = this;
        mActivity = ac;
        initWxSDK();
    }

    private static WxUtils singleInstance;

    public static  WxUtils getInstance() {
        return singleInstance;
    }
    public IWXAPI api;

    private BroadcastReceiver refreshReceiver;

    private void initWxSDK() {
        api = WXAPIFactory.createWXAPI(mActivity.getApplicationContext(), WX_APP_ID, true);
        refreshReceiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("app_id");
            }};
        mActivity.registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //activity onDestroy; only the activity that registered the receiver releases it
    public void onDestroy(WDUtilsInterface ac) {
        if (ac == mActivity) {
            mActivity.unregisterReceiver(refreshReceiver);
        }
    }

    public void loginWeChat() {
        Log.d(TAG, "开始微信登录");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state carries the current time in whole seconds as text.
        req.state = "" + getCurrentTimestamp();
        api.sendReq(req);
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    protected static int getCurrentTimestamp()
    {
        Date date = new Date();
        // getTime is in milliseconds, and dividing by 1000 truncates to whole seconds, so 12345 ms
        // gives 12. The value is then turned into an int through its decimal string.
        return Integer.valueOf(String.valueOf(date.getTime()/1000L));
    }
}
