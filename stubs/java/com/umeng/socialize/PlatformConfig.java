/* Stand-in for the share SDK, whose other end is the WeChat app (not rebuilt here): just what the app calls. */
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinId;
    static String weixinKey;

    public static void setWeixin(String id, String key) {
        weixinId = id;
        weixinKey = key;
    }
}
