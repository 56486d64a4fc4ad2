// Stand-in for the TopOn ad SDK: no ad network here; it keeps and logs its settings.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    private static String channel;
    private static String subChannel;
    private static boolean networkLogDebug;
    private static String appId;
    private static String appKey;

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    public static void setSubChannel(String subChannel) {
        ATSDK.subChannel = subChannel;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /**
     * The check only writes a log line and inspects nothing of the app's integration.
     */
    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration check for " + context.getPackageName() + ": no ad network here");
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        Log.i(TAG, "init appId=" + appId + " appKey=" + appKey + " channel=" + channel + "/" + subChannel
                + " networkLogDebug=" + networkLogDebug);
    }
}
