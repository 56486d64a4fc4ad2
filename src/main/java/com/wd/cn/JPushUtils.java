/*
 * Wraps the JPush SDK. onCreate records the activity and the static instance, then initializes
 * JPush on the application context with debug mode on. addJPushTags can then add a single tag
 * built from two strings.
 */
package com.wd.cn;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.wd.base.BaseActivity;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class JPushUtils
{
    private static final String TAG = "JPush";

    private BaseActivity mActivity = null;
    private static JPushUtils singleInstance;

    public static JPushUtils getInstance() {
        return singleInstance;
    }

    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;
        // Must follow the mActivity assignment, since initJPush reads the application context from
        // it.
        initJPush();
    }

    public void initJPush() 
    {
        //极光Debug模式
        JPushInterface.setDebugMode(true); 
        //极光初始化
        JPushInterface.init(mActivity.getApplicationContext());
    }

    public void addJPushTags(String tagClass, String tagTarget) 
    {
        Set<String> set = new HashSet<String>();
        set.add(tagClass + ":" + tagTarget);
        // Both strings are joined with a colon, so level and 5 become the tag level:5. The current
        // time in seconds serves as the sequence number.
        JPushInterface.addTags(mActivity.getApplicationContext(), getCurrentTimestamp(), set);
        Log.d("[UnityAndroid]", "设置推送Tag：" + tagClass + ":" + tagTarget);
    }

    protected static int getCurrentTimestamp()
    {
        Date date = new Date();
        // Milliseconds are divided by 1000 and parsed back through a String, so 1234567 ms gives
        // 1234. A second count above Integer.MAX_VALUE makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf(String.valueOf(date.getTime() / 1000));
    }
}
