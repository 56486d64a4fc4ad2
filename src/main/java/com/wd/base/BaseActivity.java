/*
 * Ties a WDUtils subclass, supplied by the concrete activity, to a Unity activity and passes each
 * lifecycle step to it after the platform's own handling. The activity itself is the
 * WDUtilsInterface that WDUtils consults.
 */
package com.wd.base;

import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The Unity activity that starts WDUtils and hands it the activity's lifecycle.
 */
public abstract class BaseActivity<T extends WDUtils> extends UnityPlayerActivity implements WDUtilsInterface {

    protected T mWDUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWDUtils = getWDUtilsInstance();
        // Must come before initSdk and onActivityCreate, because it sets the static instance and
        // main-thread handler that the game's calls into WDUtils use.
        mWDUtils.start(this);
        initSdk(mWDUtils);
        mWDUtils.onActivityCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mWDUtils.onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWDUtils.onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWDUtils.onActivityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWDUtils.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWDUtils.onActivityDestroy();
    }

    public UnityPlayer getmUnityPlayer() {
        return mUnityPlayer;
    }

    protected abstract T getWDUtilsInstance();

    protected abstract void initSdk(T wd);
}
