/* Stand-in for the share SDK, whose other end is the WeChat app (not rebuilt here): just what the app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
