package com.wd.cn;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.wd.base.BaseActivity;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Reads the device's IMEI and the hardware address of its network interface.
 */
public class MacAddressUtils {

    private BaseActivity mActivity = null;
    private static MacAddressUtils singleInstance;

    /**
     * Null until some instance has run onCreate. A later onCreate replaces it.
     */
    public static MacAddressUtils getInstance() {
        return singleInstance;
    }

    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;
    }

    /**
     * "" when the device has no IMEI or READ_PHONE_STATE is not granted.
     */
    public String getIMEIStr() {
        try {
            TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The address of the first interface that has one, as "02:00:00:00:00:00"; defValue when none
     * has one.
     */
    public String getMacFromHardware(String defValue) {
        try {
            // Interfaces are tried in the order the system lists them. One with no address is
            // skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // %02x writes each byte as two lowercase hex digits, also when it is negative:
                    // byte -1 gives "ff". The last colon is cut below.
                    sb.append(String.format("%02x:", b));
                }
                return sb.substring(0, sb.length() - 1);
            }
        } catch (SocketException e) {
        }
        return defValue;
    }
}
