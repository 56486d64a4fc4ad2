/*
 * Sets up the AppLog analytics SDK. onCreate asks for any missing phone-state and storage
 * permissions, then, without waiting for the answer, schedules SDK setup on the UI thread. That
 * runnable initializes AppLog, reports login, registration and two named events, and registers an
 * observer that copies the SDK's OAID into OaidUtils. The other public methods report events or
 * lifecycle changes through AppLog and rely on that setup having run.
 */
package com.wd.cn;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.wd.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RangersUtils {

    private BaseActivity mActivity = null;
    private static RangersUtils singleInstance;

    public static RangersUtils getInstance() {
        return singleInstance;
    }

    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackedPermission = new ArrayList<String>();
            if (mActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (mActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Missing permissions go out in one request with code 1024; with only storage missing,
            // for example, the array holds one entry.
            if (lackedPermission.size() != 0) {
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                mActivity.requestPermissions(requestPermissions,
                        1024);
            }
        }

        // Runs straight after requestPermissions returns, before the user has answered.
        initRangersApp();
    }

    //初始化火山引擎
    public void initRangersApp() {

        // The whole setup runs as one runnable, so the reports below always follow AppLog.init.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InitConfig config = new InitConfig("228089", "qiuqiudafengshou");
                config.setUriConfig(0);
                // A logger that ignores every call drops all SDK log output.
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String s, Throwable throwable) {
                    }
                });
                config.setEnablePlay(true);
                config.setAutoStart(true);
                AppLog.init(mActivity, config);

                SendRangersLogin();
                SendRangersRegister();
                sendRangersAppEvent("App_init");
                sendRangersAppEvent("Game_start");

                // OAID获取
                getOAID();
            }
        });


    }

    // 火山OAID
    private void getOAID() {

        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(Oaid oaid) {

                // The observer looks up OaidUtils.getInstance() when the callback fires, so an
                // OaidUtils created at any time before the OAID loads still receives it.
                if (OaidUtils.getInstance() !=null){
                    OaidUtils.getInstance().setOaid(oaid.id);
                }
            }
        });

    }

    public void sendRangersAppEvent(String value){
        JSONObject jsonObject = new JSONObject();
        // Each event is sent with an empty JSON parameter object.
        AppLog.onEventV3(value,jsonObject);
    }


    // 登录上报
    public void SendRangersLogin(){
        GameReportHelper.onEventLogin("login", true);
}


    // 注册上报
    public void SendRangersRegister(){
        GameReportHelper.onEventRegister("WeChat", true);
    }


    // 支付上报
    public void SendRangersPurchase(){
        // Reports the same fixed purchase values on every call; the method takes no arguments.
        GameReportHelper.onEventPurchase("ads", "flower", "008", 1, "WeChat", "¥", true, 0);
    }


    public void onActivityPause(){
        // Pause and resume are forwarded with the application context rather than the activity.
        AppLog.onPause(mActivity.getApplicationContext()); }

    public void onActivityResume(){AppLog.onResume(mActivity.getApplicationContext());}
}
