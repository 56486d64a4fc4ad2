/*
 * Creates a high-importance notification channel when onCreate runs. On request, it posts an
 * ongoing notification with a custom layout that opens the app's launch activity when tapped. The
 * channel ID also serves as the channel's name and description, and the builder is given the same
 * field, so channel and notification always match.
 */
package com.wd.cn;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.wd.base.BaseActivity;

public class NotificationUtils {

    private static NotificationUtils singleInstance;
    private BaseActivity mActivity = null;

    public static NotificationUtils getInstance() {
        return singleInstance;
    }

    /**
     * Serves as the ID, the user-visible name and the description of the channel. Changing it
     * creates a new channel rather than renaming the existing one.
     */
    private String CHANNEL_ID = "球球大丰收";

    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance);
            channel.setDescription(CHANNEL_ID);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = mActivity.getApplicationContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    //使用 notification
    public void startSentNotification()
    {
        // Creating a channel whose ID already exists leaves its importance unchanged, so repeating
        // this before each post is allowed.
        createNotificationChannel();

        // 使用Intent启动主Activity
        android.content.Intent targetIntent = mActivity.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(mActivity.getApplicationContext().getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the latest launch intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity.getApplicationContext(), 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mActivity.getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentIntent(pendingIntent)
                .setCustomContentView(new RemoteViews(mActivity.getApplicationContext().getPackageName(), R.layout.custom_notification))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(false);
        // Ongoing together with setAutoCancel(false) keeps the notification in the shade after a
        // tap, until the app cancels it.
        builder.setOngoing(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mActivity.getApplicationContext());

        // 以固定ID显示通知
        notificationManager.notify(10001, builder.build());
    }
}
