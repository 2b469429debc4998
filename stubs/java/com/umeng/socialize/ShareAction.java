/* Stand-in for the share SDK, whose other end is the WeChat app (not rebuilt here): just what the app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * open() shows the share board; share() hands the content to WeChat as an ACTION_SEND intent
 * with the extras below, once PlatformConfig holds a WeChat app id and key.
 */
public class ShareAction {

    public static final String EXTRA_WEIXIN_ID = "weixin_app_id";
    public static final String EXTRA_PLATFORM = "share_platform";
    public static final String EXTRA_IMAGE = "share_image";

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    /** The board reports only through its click callback, so these listeners are not kept. */
    public ShareAction setListenerList(UMShareListener... listeners) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * Umeng draws its own share board panel; this stub lists the platform names in a plain
     * AlertDialog.
     */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setTitle("Share")
                .setItems(names, (dialog, which) ->
                        boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]))
                .show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /**
     * Unlike Umeng's ShareAction, which hands the content to WeChat through the WeChat SDK and
     * reports the result when WeChat answers, this stub starts a plain ACTION_SEND intent and
     * calls onResult right after starting it.
     */
    public void share() {
        if (TextUtils.isEmpty(PlatformConfig.weixinId) || TextUtils.isEmpty(PlatformConfig.weixinKey)) {
            callback.onError(platform, new IllegalStateException("no WeChat app id and key are set"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl)
                .putExtra(EXTRA_WEIXIN_ID, PlatformConfig.weixinId)
                .putExtra(EXTRA_PLATFORM, platform.name());
        if (media != null) {
            intent.putExtra(EXTRA_IMAGE, media.asBitmap());
        }
        activity.startActivity(intent);
        callback.onResult(platform);
    }
}
