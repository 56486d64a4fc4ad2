/*
 * Collects device identifiers. onCreate registers this object as the MdidSdkHelper listener and
 * reads ANDROID_ID. The OAID arrives later, either through OnSupport or through setOaid, which
 * RangersUtils calls from its OAID observer. Both writers overwrite the same field, so whichever
 * runs last decides what getOaid returns, and it stays empty until one of them runs.
 */
package com.wd.cn;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidUtils implements IIdentifierListener {
    private Context mContext;

    private final static String TAG = "OaidUtils";

    private static OaidUtils singleInstance;

    public static OaidUtils getInstance() {
        return singleInstance;
    }

    private String aID = "";
    private String oaid = "";

    public void onCreate(Context activity) {
        singleInstance = this;
        // mContext is assigned only after this call, so getDeviceIds and InitSdk work from the
        // passed context, not the field.
        this.getDeviceIds(activity);
        mContext = activity;
        aID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getaID()
    {
        return aID;
    }

    public void getDeviceIds(Context cxt) {
        int nres = initMdidSdk(cxt);
        if (nres == 1008612) {
            Log.d(TAG, "不支持的设备");
        } else if (nres == 1008613) {
            Log.d(TAG, "加载配置文件出错");
        } else if (nres == 1008611) {
            Log.d(TAG, "不支持的设备厂商");
        } else if (nres == 1008614) {
            // 结果延迟，会在回调中返回
        } else if (nres == 1008615) {
            Log.d(TAG, "反射调用出错");
        }
        // Every result code is logged here, including ones that match none of the branches above.
        Log.d(getClass().getSimpleName(), "return value: " + nres);
    }

    private int initMdidSdk(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    //然后在回调函数OnSupport处理获取的oaid
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier, oaid keeps whatever value setOaid or an earlier callback left in it.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();

        // An empty OAID from the supplier does not erase a value already set.
        if (!"".equals(oaid)) {
            this.oaid = oaid;
        }

        String idstext = "support: " + (isSupport ? "true" : "false") + "\n";
        idstext += "OAID: " + oaid + "\n";
        idstext += "VAID: " + vaid + "\n";
        idstext += "AAID: " + aaid + "\n";
    }
}
