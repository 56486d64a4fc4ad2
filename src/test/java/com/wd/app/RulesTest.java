/*
 * Covers the edge cases behind the jobs: malformed ad keys, a splash with no ad or whose activity
 * goes away, and notifications turned off. It also covers native ad reuse, the IMEI permission, an
 * empty OAID and each push broadcast action, all from AppTest's fresh launch.
 */
package com.wd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.wd.cn.LocalDataUtils;
import com.wd.cn.OaidUtils;
import com.wd.cn.R;
import com.wd.cn.SplashUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends AppTest {

    @Test
    public void adSetup_wrongKeyCount_unusedSlot_emptyPlacement() {
        // Four keys instead of five must be rejected as a whole: nothing loads and no splash key
        // is saved. With five keys, -1 leaves a slot unused, an empty key makes that slot's load
        // fail, and the native slot still loads.
        send(0x64, "r1;i1;b1;n1");
        assertEquals("", get(0x65));
        assertEquals("", get(0x7d));
        assertEquals("", LocalDataUtils.getPrefString(activity, "splash_key", ""));

        send(0x64, "-1;;-1;n1;-1");
        assertEquals("", get(0x65));
        assertEquals("", get(0x73));
        assertEquals("", get(0x6a));
        assertTrue(logged("anythink", "onInterstitialAdLoadFail"));
        assertEquals("1", get(0x7d));
    }

    @Test
    public void splash_noAdRemovesTheOverlayOnce() {
        SplashUtils splash = new SplashUtils();
        splash.onCreate(activity);
        // An empty splash key gets no ad, so the overlay is already gone, and removing it a second
        // time must not throw.
        splash.loadSplashAD("");
        assertNull(activity.findViewById(R.id.splash_ad_container));
        splash.removeSplashView();
        assertTrue(logged("anyThink", "onNoAdError"));
    }

    @Test
    public void splash_activityDestroyedBeforeTheDismiss_releasesTheAd() {
        send(0x64, "-1;-1;-1;-1;s1");
        controller.pause().stop().destroy();
        // The next launch is created and destroyed before the looper runs, so the splash never
        // dismisses and no callback may reach the game.
        Robolectric.buildActivity(AppActivity.class).create().destroy();
        idle();
        assertEquals(0, callbacks().size());
    }

    @Test
    public void notificationPermission_settingsOpenWhenOff() {
        // With notifications disabled, 0x5d must open the app notification settings for this
        // package, and 0x5e must answer empty.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        started();
        send(0x5d, "open_notice");
        Intent settings = started().get(0);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra("app_package"));
        assertEquals("", get(0x5e));
    }

    @Test
    public void nativeAd_reusedViewAndPosition_closeThenShowAgain_noAdStartsALoad() {
        int screen = activity.getResources().getDisplayMetrics().heightPixels;
        send(0x64, "-1;-1;-1;n1;-1");
        send(0x7a, "0.5");
        ATNativeAdView adView = find(activity.getWindow().getDecorView(), ATNativeAdView.class);
        // While the ad is shown, further 0x7a calls keep the same view at its first position and
        // send no new callback, so only two callbacks reach the game in all.
        send(0x7a, "0.2");
        send(0x7a, "0.2");
        assertSame(adView, find(activity.getWindow().getDecorView(), ATNativeAdView.class));
        assertEquals((int) (screen * 0.5f), ((FrameLayout.LayoutParams) adView.getLayoutParams()).topMargin);
        assertEquals(2, callbacks().size());

        // After closing, 0x79 loads again and the next show reuses the same view at the new
        // fraction.
        adView.getChildAt(1).performClick();
        assertNull(adView.getParent());
        send(0x79, null);
        send(0x7a, "0.2");
        assertSame(adView, find(activity.getWindow().getDecorView(), ATNativeAdView.class));
        assertEquals((int) (screen * 0.2f), ((FrameLayout.LayoutParams) adView.getLayoutParams()).topMargin);
    }

    @Test
    public void imei_onlyWithReadPhoneState() {
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        phone.setDeviceId("356938035643809");
        // The IMEI comes back only while READ_PHONE_STATE is granted; without it, the answer is
        // empty.
        phone.setReadPhoneStatePermission(false);
        assertEquals("", get(0x60));
        phone.setReadPhoneStatePermission(true);
        assertEquals("356938035643809", get(0x60));
    }

    @Test
    public void oaid_emptyOnSupportKeepsTheSetOne() {
        OaidUtils.getInstance().setOaid("set-oaid");
        // An empty OAID from the supplier must not overwrite one already set.
        OaidUtils.getInstance().OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return "";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }
        });
        assertEquals("set-oaid", get(0x62));
    }

    @Test
    public void pushReceiver_eachActionAndBadInput() {
        // Each broadcast is limited to this package and the looper is idled, so the receiver runs
        // before the log is checked. The last cases cover an EXTRA that is not JSON, an empty one,
        // and an opened notification with no extras at all.
        push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "hello"));
        assertTrue(logged("[UnityAndroid]", "自定义消息: hello"));
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        assertTrue(logged("[UnityAndroid]", "通知的ID: 7"));
        push(new Intent("cn.jpush.android.intent.CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        assertTrue(logged("[UnityAndroid]", "connected state change to true"));
        push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.EXTRA", "not json"));
        assertTrue(logged("[UnityAndroid]", "Get message extra JSON error!"));
        push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.EXTRA", ""));
        assertTrue(logged("[UnityAndroid]", "This message has no Extra data"));
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        push(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "r1"));
        assertTrue(logged("[UnityAndroid]", "接收Registration Id : r1"));
    }

    private void push(Intent intent) {
        ((Context) activity).sendBroadcast(intent.setPackage(activity.getPackageName()));
        idle();
    }
}
