/*
 * Drives each feature of AppActivity end to end as the game would, sending codes through WDUtils.
 * It then checks notifications, the view tree, logs, started activities and the callbacks sent to
 * the game. Each test starts from AppTest's fresh launch; a few restart or build a second activity
 * to cover the next launch.
 */
package com.wd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.unity3d.player.UnityPlayer;
import com.wd.base.WDUtils;
import com.wd.cn.JPushUtils;
import com.wd.cn.LocalDataUtils;
import com.wd.cn.OaidUtils;
import com.wd.cn.R;
import com.wd.cn.RangersUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import ms.bd.c.b;

/** One test a job of ../shared/JOBS.md, through the program as it joins itself. */
public class JobsTest extends AppTest {

    @Test
    public void start_createsTheHelpersInInitSdk() {
        assertNotNull(find(activity.findViewById(android.R.id.content), UnityPlayer.class));
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("球球大丰收"));
        // getLastRequestedPermission reports only the latest request, so startup's last permission
        // request must use code 1024, the code that results_reachAppActivity feeds back.
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        for (String event : new String[]{"login", "register", "App_init", "Game_start"}) {
            // The trailing space keeps an event whose name merely starts with one of these names
            // from counting.
            assertTrue(event, logged("AppLog", "event " + event + " "));
        }
        assertTrue(logged("ATSDK", "init appId="));
        assertTrue(logged("OaidUtils", "1008614"));
        assertTrue(logged("MicroMsg.PaySdk.WXFactory", "createWXAPI"));
    }

    @Test
    public void gameToJava_isHandledOnTheUiThread() throws Exception {
        Thread game = new Thread(new Runnable() {
            @Override
            public void run() {
                WDUtils.sendMessage(0x88, null);
            }
        });
        game.start();
        game.join();
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // The message was posted from another thread, but nothing runs until the main looper is
        // idled, so the count goes from 0 to 1 only across idle.
        assertEquals(0, nm.getActiveNotifications().length);
        idle();
        assertEquals(1, nm.getActiveNotifications().length);
    }

    @Test
    public void javaToGame_reachesUnitySendMessage() {
        WDUtils.callbackPlatform(1, "text", 103);
        // Code, type and text arrive joined by bars in that order: type 1, text "text" and code
        // 103 give "103|1|text".
        assertEquals(Arrays.asList("103|1|text"), callbacks());
    }

    @Test
    public void notificationPermission_noSettingsWhileOn() {
        // Drains the intents from startup so the next started() sees only what 0x5d causes.
        started();
        send(0x5d, "open_notice");
        // Robolectric reports notifications as enabled here, so no settings screen opens and 0x5e
        // answers "1"; RulesTest covers the disabled case.
        assertEquals(0, started().size());
        assertTrue(logged("AppLog", "event open_notice"));
        assertEquals("1", get(0x5e));
    }

    @Test
    public void ongoingNotification_opensTheApp() {
        send(0x88, null);
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(10001);
        assertEquals("球球大丰收", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.layout.custom_notification, n.contentView.getLayoutId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void deviceIds() {
        // Set before the restart so the fresh launch sees it. 0x60 is empty because no IMEI is
        // set, 0x61 must be six hex pairs and 0x62 must be UUID-shaped.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        restart();
        assertEquals("a1b2c3", get(0x5f));
        assertEquals("", get(0x60));
        assertTrue(get(0x61), get(0x61).matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
        assertTrue(get(0x62).matches("[0-9a-f-]{36}"));
    }

    @Test
    public void userId_isTheRewardAdsUserId() {
        send(0x63, "u1");
        send(0x64, "r1;-1;-1;-1;-1");
        assertTrue(logged("ATSDK", "load reward video r1 extra {user_id=u1}"));
    }

    @Test
    public void adSetup_loadsEachSlotAndStoresTheSplashKey() {
        // Five keys separated by semicolons, in the order reward, interstitial, banner, native,
        // splash, as the other tests show; -1 leaves a slot out.
        send(0x64, "r1;i1;b1;n1;s1");
        // Readiness queries answer "1" when loaded and "" otherwise: 0x65 reward, 0x6a
        // interstitial, 0x73 banner, 0x7d native. The splash key is only stored, for the next
        // launch.
        assertEquals("1", get(0x65));
        assertEquals("1", get(0x6a));
        assertEquals("1", get(0x73));
        assertEquals("1", get(0x7d));
        assertEquals("s1", LocalDataUtils.getPrefString(activity, "splash_key", ""));
    }

    @Test
    public void rewardVideo_callbacksThenReload() {
        send(0x64, "r1;-1;-1;-1;-1");
        send(0x66, null);
        // Showing gives 103 then 105 at once. The third callback, 104 with the ad info, needs 500
        // ms of main-looper time, after which the slot reports loaded again.
        assertEquals(Arrays.asList("103|1|", "105|1|"), callbacks());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(3, callbacks().size());
        assertTrue(callbacks().get(2).startsWith("104|1|ATAdInfo{placement=r1"));
        assertEquals("1", get(0x65));
    }

    @Test
    public void interstitial_showThenReload() {
        send(0x64, "-1;i1;-1;-1;-1");
        send(0x6b, null);
        assertEquals(1, callbacks().size());
        assertTrue(callbacks().get(0).startsWith("108|1|ATAdInfo{placement=i1"));
        assertEquals("1", get(0x6a));
    }

    @Test
    public void banner_atTheBottom_showHideDestroy() {
        send(0x64, "-1;-1;b1;-1;-1");
        send(0x6f, null);
        ATBannerView banner = find(activity.getWindow().getDecorView(), ATBannerView.class);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The banner must span the display width at the bottom. 0x70 with "1" or "0" toggles
        // between VISIBLE and INVISIBLE, and after 0x71 the banner query is empty.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        send(0x70, "1");
        assertEquals(View.VISIBLE, banner.getVisibility());
        send(0x70, "0");
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals("1", get(0x73));
        send(0x71, null);
        assertEquals("", get(0x73));
    }

    @Test
    public void nativeAd_shownAtTheFraction_closedByItsCloseView() {
        send(0x64, "-1;-1;-1;n1;-1");
        send(0x79, null);
        assertEquals("1", get(0x7d));
        // The param is the fraction of display height used as the top margin, e.g. 0.5 on an
        // 800-pixel-high display gives 400.
        send(0x7a, "0.5");
        TextView title = (TextView) activity.findViewById(R.id.native_ad_title);
        assertEquals("Ad n1", title.getText().toString());
        assertEquals("Open", ((TextView) activity.findViewById(R.id.native_ad_install_btn)).getText().toString());
        ATNativeAdView adView = find(activity.getWindow().getDecorView(), ATNativeAdView.class);
        int top = ((FrameLayout.LayoutParams) adView.getLayoutParams()).topMargin;
        assertEquals((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5f), top);
        assertTrue(callbacks().get(0).startsWith("124|1|"));
        // Child 1 of the ad view is used as its close view; clicking it must detach the ad view
        // and its content.
        adView.getChildAt(1).performClick();
        assertNull(adView.getParent());
        assertNull(activity.findViewById(R.id.native_ad_title));
    }

    @Test
    public void splash_onTheNextStart_removedOnDismiss() {
        send(0x64, "-1;-1;-1;-1;s1");
        controller.pause().stop().destroy();
        // The new activity is only created, so the splash container is checked right after
        // onCreate. Idling then lets the splash run and dismiss, which removes the container and
        // sends 110.
        UnityPlayer player = Robolectric.buildActivity(AppActivity.class).create().get().getmUnityPlayer();
        assertNotNull(player.findViewById(R.id.splash_ad_container));
        idle();
        assertNull(player.findViewById(R.id.splash_ad_container));
        assertTrue(callbacks().get(0).startsWith("110|1|ATAdInfo{placement=s1"));
    }

    @Test
    public void weChat_notInstalledHere() {
        // No WeChat app is present here, so the 0x83 query is empty and 0x84 must not write the
        // WxUtils line checked below.
        assertEquals("", get(0x83));
        send(0x84, null);
        assertFalse(logged("WxUtils", "开始微信登录"));
    }

    @Test
    public void analytics_eventsPurchaseSessionAndOaid() {
        send(0x86, "level_up");
        assertTrue(logged("AppLog", "event level_up {}"));
        RangersUtils.getInstance().SendRangersPurchase();
        assertTrue(logged("AppLog", "event purchase {\"content_type\":\"ads\""));
        // Pausing the activity must end the analytics session. After that, an empty OAID followed
        // by a new init must still leave 0x62 answering a UUID-shaped id.
        controller.pause();
        assertTrue(logged("AppLog", "session end"));
        OaidUtils.getInstance().setOaid("");
        RangersUtils.getInstance().initRangersApp();
        idle();
        assertTrue(get(0x62).matches("[0-9a-f-]{36}"));
    }

    @Test
    public void push_tagsAndOpenedNotification() {
        JPushUtils.getInstance().addJPushTags("level", "5");
        assertTrue(logged("JPush", "level:5"));
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(activity.getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA", "{\"from\":\"push\"}");
        activity.sendBroadcast(opened);
        idle();
        Intent reopen = null;
        for (Intent intent : started()) {
            // Keeps the last started intent that names a component, skipping implicit ones. That
            // intent must reopen AppActivity with the push extra and exactly the NEW_TASK and
            // CLEAR_TOP flags.
            reopen = intent.getComponent() != null ? intent : reopen;
        }
        assertEquals(AppActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("{\"from\":\"push\"}", reopen.getStringExtra("cn.jpush.android.EXTRA"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, reopen.getFlags());
    }

    @Test
    public void oaid_fromTheDeviceIdService() {
        OaidUtils oaid = new OaidUtils();
        oaid.onCreate(activity);
        // A new OaidUtils answers empty until the main looper runs, then gives the device ID
        // service's UUID-shaped value.
        assertEquals("", oaid.getOaid());
        idle();
        assertTrue(oaid.getOaid().matches("[0-9a-f-]{36}"));
    }

    @Test
    public void msBdC_dispatchesToTheRegisteredHandler() {
        b.a(9001, new b.a() {
            @Override
            protected Object a(int intArg, long longArg, String stringArg, Object objectArg) {
                // Joins its string and int arguments, so the dispatch through 9001 with 7 and "x"
                // is expected to give "x7".
                return stringArg + intArg;
            }
        });
        assertEquals("x7", b.b(9001, 7, 0L, "x", null));
        assertThrows(RuntimeException.class, () -> b.a(9001, new b.a() { }));
        assertThrows(RuntimeException.class, () -> b.b(9002, 0, 0L, null, null));
    }

    @Test
    public void results_reachAppActivity() {
        // Feeds a grant (0 is PERMISSION_GRANTED) for request 1024 to the activity, which must log
        // it under its tag.
        activity.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
        assertTrue(logged("AppActivity", "权限检测返回1"));
    }
}
