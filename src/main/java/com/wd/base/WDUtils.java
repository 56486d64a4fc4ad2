/*
 * Bridges the game and Android through static entry points that reach the instance registered by
 * start, so start must run before any call. sendMessage posts the code and string as a Message to
 * a main-looper Handler. handleMessage offers that message to the activity's interface first and
 * passes it to onHandleMessage only if the interface declines. sendRetStringMessage runs on the
 * caller's thread, asks the interface and falls back to the subclass when the interface gives
 * null.
 */
package com.wd.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * The game's entry into Java. sendMessage is handled on the UI thread, whatever thread the game
 * calls from; sendRetStringMessage answers at once. callbackPlatform answers the game.
 */
public abstract class WDUtils implements Handler.Callback {
    private static final String TAG = "WDUtils";

    /**
     * Static and overwritten by each start, so the entry points always reach the most recently
     * started instance and its handler.
     */
    private static WDUtils singleInstance;
    private static Handler handler;

    protected WDUtilsInterface mInterface;

    public void start(WDUtilsInterface wdUtilsInterface) {
        mInterface = wdUtilsInterface;
        singleInstance = this;
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static void sendMessage(int what, String param) {
        Message msg = handler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public static String sendRetStringMessage(int what, String param) {
        String res = singleInstance.mInterface.onBeforeHandleRetStringMessage(what, param);
        if (res == null) {
            res = singleInstance.onHandleRetStringMessage(what, param);
        }
        if (singleInstance.mInterface.isDebugLog()) {
            Log.d(TAG, "sendRetStringMessage " + what + " " + param + " -> " + res);
        }
        return res;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mInterface.isDebugLog()) {
            Log.d(TAG, "sendMessage " + msg.what + " " + msg.getData().getString("param"));
        }
        if (mInterface.onBeforeHandleMessage(msg)) {
            return true;
        }
        return onHandleMessage(msg);
    }

    public static void callbackPlatform(int type, String param, int what) {
        // The code comes first, then the type, then the param: callbackPlatform(1, "text", 103)
        // sends "103|1|text" to CallbackPlatform on the Unity object named WDUtils.
        UnityPlayer.UnitySendMessage("WDUtils", "CallbackPlatform", what + "|" + type + "|" + param);
    }

    protected abstract boolean onHandleMessage(Message msg);

    protected abstract String onHandleRetStringMessage(int what, String param);

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityResume();

    protected abstract void onActivityPause();

    protected abstract void onActivityStop();

    protected abstract void onActivityDestroy();
}
