/*
 * Static bridge between Android and native code. EventTracking turns an event code and a parameter
 * string into a Message on handler, and results flow back through the native nativeSetEventToLua.
 * DeviceGetInfo and DeviceGetPackageName push device and package details into native code. ctx,
 * activity and handler are static fields that must be assigned before these methods run, or a
 * NullPointerException follows.
 */
package com.telsanex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import org.OpenUDIDNew.OpenUDID_manager;

public class utility
{
    public static Context ctx;
    public static Activity activity;

    //将客户端收集到的信息传给lua
    public static native void nativeSetEventToLua(String eventName,String params);

    private static native void nativeSetVersionName(String versionName);
    private static native void nativeSetMachineCode(String machineCode);
    private static native void nativeSetPackageName(String packageName);



    /**
     * Builds "IMEI,<id>,systemversion,<ver>[,iso,<iso>][,operator,<name>]". The IMEI slot holds
     * the OpenUDID value. A null software version, or one that cannot be read without the
     * phone-state permission, appears as the text "null", while a null iso or operator drops its
     * whole pair.
     */
    public static void DeviceGetInfo()
    {
        String machineCode = "";

        // ctx must already be set. This TelephonyManager supplies every value below except the id,
        // which comes from OpenUDID.
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            tm.getDeviceId();
        } catch (SecurityException e) {
            // Not readable without the phone-state permission; the value is not used.
        }
        // 得到唯一设备号
        String imei = OpenUDID_manager.getOpenUDID();
        machineCode +="IMEI" + "," + imei;

        String sysversion = null;
        try {
            sysversion = tm.getDeviceSoftwareVersion();
        } catch (SecurityException e) {
            // Not readable without the phone-state permission.
        }
        machineCode +=","+"systemversion"+","+sysversion;

        //取得设备所注册国家运营商的ISO国家代码

        String iso = tm.getNetworkCountryIso();
        if(iso!=null) {
            machineCode += "," + "iso" + "," + iso;
        }
        //返回注册的网络运营商的名字（像 "China Mobile"在中国).
        String operator = tm.getNetworkOperatorName();
        if(operator!=null) {
            machineCode += "," + "operator" + "," + operator;
        }

        utility.nativeSetMachineCode(machineCode);
    }


    /**
     * Sends the package name first, then the version name, which is "" if the package info cannot
     * be read.
     */
    public static void DeviceGetPackageName()
    {
        utility.nativeSetPackageName(ctx.getPackageName());
        utility.nativeSetVersionName(getVersionName(ctx));
    }


    /**
     * Message code for opening a URL; it is the only code handled by onHandleMessage in this
     * class.
     */
    public static final int OPEN_URL = 17;

    /**
     * Must be assigned before openURL or EventTracking is called, since both send through it.
     */
    public static Handler handler = null;

    public static void onHandleMessage(Message msg) {
        switch (msg.what) {

            case OPEN_URL: {
                msg_openURL((String) msg.obj);
            }
            break;

        }
    }
    public static void openURL(String url){
        // arg1 and arg2 are set to 1, but onHandleMessage reads only what and obj.
        Message msg = handler.obtainMessage(OPEN_URL, 1, 1, url);
        handler.sendMessage(msg);
    }
    public static void msg_openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // Uses the static activity, which must be set. If no installed app can handle the parsed
        // URI, startActivity throws ActivityNotFoundException.
        activity.startActivity(i);
    }

    //将事件转发给handler，由对应的manager处理
    public static void EventTracking(String eventType,String params){
        LogManager.d("tag EventTracking", "eventType = "+eventType +" params = "+params);
        // A null or empty code is logged and dropped. A non-numeric code still reaches parseInt
        // below and throws NumberFormatException.
        if (eventType == null || eventType.equals("")) {
            LogManager.e("tag EventTracking", "eventType error !");
            return;
        }
        Message msg = new Message();
        // For example, eventType "10002" sets what to QuickSDKDefine.EVENT_PAY, and params becomes
        // msg.obj, the string that QuickSDKManager.pay later splits.
        msg.what = Integer.parseInt(eventType);
        msg.obj = params;
        handler.sendMessage(msg);
    }


    public static String getVersionName(Context context) {
        // Stays "" when the package is not found, so callers always get a String back.
        String versionName = "";
        try {
            PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName=pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
