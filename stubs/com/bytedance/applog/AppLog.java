// Stand-in for Volcano Engine's AppLog (its analytics server can't be had here): events and sessions
// are recorded in the log, through the app's ILogger and android.util.Log.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";

    private static Context context;
    private static InitConfig config;
    private static long sessionStart;

    public static void init(Context context, InitConfig config) {
        AppLog.context = context;
        AppLog.config = config;
        write("init appId=" + config.appId + " channel=" + config.channel + " uriConfig=" + config.uriConfig
                + " enablePlay=" + config.enablePlay + " autoStart=" + config.autoStart);
    }

    public static void onEventV3(String event, JSONObject params) {
        write("event " + event + " " + params);
    }

    public static void onResume(Context context) {
        sessionStart = System.currentTimeMillis();
        write("session start");
    }

    public static void onPause(Context context) {
        write("session end after " + (System.currentTimeMillis() - sessionStart) + " ms");
    }

    /**
     * The OAID comes from the device's identifier service.
     */
    public static void setOaidObserver(final IOaidObserver observer) {
        MdidSdkHelper.InitSdk(context, false, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                observer.onOaidLoaded(new IOaidObserver.Oaid(supplier.getOAID()));
            }
        });
    }

    private static void write(String msg) {
        Log.i(TAG, msg);
        if (config != null && config.logger != null) {
            config.logger.log(msg, null);
        }
    }
}
