/*
 * Runs the app under Robolectric as a scripted host: each line of the calls file becomes a
 * restart, a posted message or a direct query. After each line, report advances the main looper by
 * a second and prints newly started activities and newly seen notifications. Log output is
 * streamed to standard out, so the whole run reads there in order.
 */
package com.wd.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.wd.base.WDUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host: starts AppActivity as Android would, then plays the game's part from the file named by
 * -Dcalls, one line a call: "send WHAT [PARAM]", "get WHAT [PARAM]" or "restart".
 * Run: mvn test -Dtest=UnityHost -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private final List<Notification> shown = new ArrayList<>();

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        report();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Splits into at most three parts so a param may hold spaces. Integer.decode takes the
            // code in decimal or as 0x hex, e.g. "send 0x64 r1;i1;b1;n1;s1" posts 0x64 with that
            // string. A line matching none of the commands is only echoed.
            String[] call = line.trim().split(" ", 3);
            System.out.println("> " + line);
            if (call[0].equals("restart")) {
                app.pause().stop().destroy();
                app = Robolectric.buildActivity(AppActivity.class).setup();
            } else if (call[0].equals("send")) {
                WDUtils.sendMessage(Integer.decode(call[1]), call.length > 2 ? call[2] : null);
            } else if (call[0].equals("get")) {
                String answer = WDUtils.sendRetStringMessage(Integer.decode(call[1]), call.length > 2 ? call[2] : null);
                System.out.println("answer: \"" + answer + "\"");
            }
            report();
        }
    }

    private void report() {
        // Advancing virtual time also runs delayed posts due within that second, not just those
        // ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Application application = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(application).getNextStartedActivity()) != null) {
            System.out.println("activity started: " + started + " " + started.getExtras());
        }
        NotificationManager nm = application.getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : nm.getActiveNotifications()) {
            // shown remembers the notifications already printed, so one that stays posted across
            // calls is printed only once.
            if (!shown.contains(posted.getNotification())) {
                shown.add(posted.getNotification());
                System.out.println("notification posted: id " + posted.getId() + " " + posted.getNotification());
            }
        }
    }
}
