/*
 * Plugs a WDUtilsCN instance into BaseActivity and, in initSdk, starts each helper in a fixed
 * sequence, handing every one this activity. Each helper whose code is shown here (notifications,
 * OAID, AppLog, JPush) stores itself as its class's static instance, so later code reaches it
 * through getInstance(). The remaining overrides answer BaseActivity hooks with fixed values:
 * debug logging on, every message answered with false, and a null string reply.
 */
package com.wd.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.wd.base.BaseActivity;
import com.wd.cn.JPushUtils;
import com.wd.cn.MacAddressUtils;
import com.wd.cn.NotificationUtils;
import com.wd.cn.OaidUtils;
import com.wd.cn.RangersUtils;
import com.wd.cn.TopOnUtils;
import com.wd.cn.WDUtilsCN;
import com.wd.cn.WxUtils;

public class AppActivity extends BaseActivity<WDUtilsCN> {

    protected void onCreate(Bundle savedInstanceState) {
        // 创建Activity的时候会执行这个方法
        super.onCreate(savedInstanceState);
    }

    @Override
    protected WDUtilsCN getWDUtilsInstance() {
        return new WDUtilsCN();
    }

    /**
     * Order matters only where helpers read each other: RangersUtils pushes its OAID into
     * OaidUtils only if OaidUtils.getInstance() is already set, so OaidUtils comes first.
     */
    @Override
    protected void initSdk(WDUtilsCN wd) {
        String TAG = "AppActivity";
        Log.d(TAG, "-----是否是debug模式------" +this.isDebugLog());
        // NotificationUtils, OaidUtils, RangersUtils and JPushUtils replace their static instance
        // on each onCreate, so running initSdk again swaps the objects that getInstance() returns.
        new MacAddressUtils().onCreate(this);
        new NotificationUtils().onCreate(this);
        new TopOnUtils().onCreate(this);
        new OaidUtils().onCreate(this);
        new RangersUtils().onCreate(this);
        new WxUtils().onCreate(this);
        new JPushUtils().onCreate(this);
    }


    @Override
    public boolean onBeforeHandleMessage(Message msg) {
        String param = msg.getData().getString("param");
        // Every branch, including the default, leaves the message as it is, and the method returns
        // false for any msg.what.
        switch (msg.what) {
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This also receives the answer to RangersUtils' request with code 1024; it only adds a
        // log line, so nothing here waits on what the user chose.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String TAG = "AppActivity";
        Log.d(TAG, "权限检测返回1");
    }


    @Override
    public boolean isDebugLog() {
        // Fixed to true; initSdk logs this value before starting the helpers.
        return true;
    }

    @Override
    public String onBeforeHandleRetStringMessage(int msgCode, String res) {
        return null;
    }
}
