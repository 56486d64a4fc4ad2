// Stand-in for the JPush push service (its server can't be had here): this device registers once
// and keeps its tags.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";

    private static boolean debugMode;
    private static String registrationId;
    private static final Set<String> tags = new TreeSet<String>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (registrationId != null) {
            return;
        }
        // Made up locally and broadcast at once in this stub, whereas the real SDK obtains the
        // registration ID from the JPush server.
        registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        Log.i(TAG, "registered " + registrationId + " (debug " + debugMode + ")");
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void addTags(Context context, int sequence, Set<String> newTags) {
        tags.addAll(newTags);
        Log.i(TAG, "addTags sequence " + sequence + ": " + tags);
    }
}
