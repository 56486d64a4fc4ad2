/*
 * Base for the Robolectric tests: before each test AppActivity is launched through its full
 * lifecycle and the main looper is drained, so work posted during startup has run. The helpers
 * play the game's part: send posts a code and idles the looper, and get asks for an answer
 * directly. The remaining helpers read back callbacks, started activities, log text or views.
 */
package com.wd.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.wd.base.WDUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts AppActivity as the host does; the tests then play the game's part.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** The app is closed and started again, as on a second launch. */
    protected void restart() {
        // Tearing down first runs the old onActivityDestroy. Then start launches a new activity,
        // whose onCreate calls start again and re-registers the static instance and handler.
        controller.pause().stop().destroy();
        start();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void send(int what, String param) {
        WDUtils.sendMessage(what, param);
        idle();
    }

    protected static String get(int what) {
        // Always passes a null param; the answer is computed on this thread, so no looper run is
        // needed.
        return WDUtils.sendRetStringMessage(what, null);
    }

    /** What reached the game through UnitySendMessage, in order: "code|type|text". */
    protected static List<String> callbacks() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Keeps the text inside CallbackPlatform(...) of each Unity log line, e.g. a line
            // ending CallbackPlatform(103|1|text) yields 103|1|text.
            sent.add(item.msg.replaceAll(".*CallbackPlatform\\((.*)\\)", "$1"));
        }
        return sent;
    }

    /** The activities started since the last call. */
    protected static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            intents.add(intent);
        }
        return intents;
    }

    protected static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, Class<T> type) {
        // Preorder depth-first: a view is tested before its children, so the first match in layout
        // order is returned, or null if none matches.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
