/*
 * Receives JPush broadcasts and dispatches on the intent action. Registration,
 * notification-received and connection changes are only logged. A custom message is also passed to
 * processCustomMessage, and an opened notification relaunches the class of the activity Unity
 * currently holds. Before any of this, printBundle turns every extra into a log line, reading each
 * known key with its matching typed getter and expanding the JSON extra one key at a time.
 */
package com.wd.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushCustomPushReceiver extends BroadcastReceiver {
    private static final String TAG = "[UnityAndroid]";

    @Override
    public void onReceive(Context context, Intent intent) {
		// Any exception thrown below ends handling with nothing more logged, for example a null
		// extras bundle reaching printBundle or a null UnityPlayer.currentActivity.
		try {
			Bundle bundle = intent.getExtras();
			Log.d(TAG, "[PinballCustomPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				Log.d(TAG, "[PinballCustomPushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[PinballCustomPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[PinballCustomPushReceiver] 接收到推送下来的通知");
				int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Log.d(TAG, "[PinballCustomPushReceiver] 接收到推送下来的通知的ID: " + notificationId);
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Log.d(TAG, "[PinballCustomPushReceiver] 用户点击打开了通知");
				Intent i = new Intent(context, UnityPlayer.currentActivity.getClass());
				i.putExtras(bundle);
				// NEW_TASK is needed because context here is not an activity. CLEAR_TOP brings an
				// existing instance of that activity forward and closes any activities above it,
				// and the copied extras carry the notification data along.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Log.w(TAG, "[PinballCustomPushReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Log.d(TAG, "[PinballCustomPushReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) { }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds no line, and the JSON parse is skipped.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.d("[UnityAndroid]", "[PinballCustomPushReceiver]This message has no Extra data");
                    continue;
            }

            // A parse failure is only logged, and the loop goes on with the remaining keys. For an
            // extra of {"a":"1"} the appended line is key:cn.jpush.android.EXTRA, value: [a - 1].
            try {
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                Iterator<String> it =  json.keys();

                while (it.hasNext()) {
                    String myKey = it.next();
                    sb.append("\nkey:" + key + ", value: [" + myKey + " - " +json.optString(myKey) + "]");
                }
            } catch (JSONException e) {
                Log.e("[UnityAndroid]", "[PinballCustomPushReceiver]Get message extra JSON error!");
            }

            } else {
                // Every other key goes through the untyped get, so its value prints through its
                // own toString.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
    //极光推送
    private void processCustomMessage(Context context, Bundle bundle) { }
}
