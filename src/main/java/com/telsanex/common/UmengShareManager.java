/*
 * Opens a share board limited to WEIXIN and WEIXIN_CIRCLE when an EVENT_SHARE message arrives, and
 * reports the outcome to the script side. onHandleMessage passes the '|' string to share, which
 * splits out text, title and link and calls showShare. Picking a platform on the board builds a
 * second ShareAction with that content and a bundled image. The static listener shows a Toast and
 * posts result 0, 1 or -1 under EVENT_SHARE. init must run first, because mActivity is used
 * throughout.
 */
package com.telsanex.common;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bririrel.yx.yingxiong.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengShareManager
{
    public static Activity mActivity = null;
    public static UMShareAPI mShareAPI = null;

    private static final String TAG = "GamePushActivity";

    //友盟分享公共平台
    private static final SHARE_MEDIA[] allShareList =
            {
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE
            };


    /**
     * Both ShareActions in this class use this single listener. Success, error and cancel each
     * show a Toast naming the platform and map to one result code.
     */
    private static UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            shareEventToLua(EventTrackingDefine.RESULT_SUCCESS);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            shareEventToLua(EventTrackingDefine.RESULT_FAIL);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            shareEventToLua(EventTrackingDefine.RESULT_CANCEL);
        }
    };

    public static void init(Activity act, Context ctx)
    {
        mActivity = act;

        mShareAPI = UMShareAPI.get(ctx);

    }

    /**
     * shareImageDrawable is a drawable resource id; the UMImage is created only after a platform
     * has been picked.
     */
    private static void showShare(final String shareContent, final String shareTitle, final String shareUrl, final int shareImageDrawable) {
        // The board is built on the activity's UI thread, which Android requires for views,
        // whatever thread delivered the message.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ShareAction(mActivity).setDisplayList(allShareList)
                        .setListenerList(umShareListener, umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        Log.d(TAG, "share_media:" + share_media);
                        // The first ShareAction only shows the board. This second one targets the
                        // chosen platform and carries the title, text, link and image.
                        UMImage image = new UMImage(mActivity, shareImageDrawable);
                        new ShareAction(mActivity).setPlatform(share_media).setCallback(umShareListener)
                                .withTitle(shareTitle)
                                .withText(shareContent)
                                .withTargetUrl(shareUrl)
                                .withMedia(image)
                                .share();

                    }
                }).open();
            }
        });
    }

    /**
     * The payload is just {"result": n}; which platform was used is not reported.
     */
    private static void shareEventToLua(int eventResult)
    {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("result", eventResult);
            utility.nativeSetEventToLua(String.valueOf(UmengSDKDefine.EVENT_SHARE), jsObj.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private static void share(String params)
    {
        LogManager.d("umeng", "share-----" + params);

        // Without a limit, split drops trailing empty fields. For example, "hi|title|" yields 2
        // fields, so no board opens.
        String[] arr = params.split("\\|");
        if(arr.length >= 3)
        {
            final String sShareText = arr[0];
            final String sShareTitle = arr[1];
            final String sShareLink = arr[2];
            // The image is always the game_load01 drawable, whatever the message holds.
            showShare(sShareText,sShareTitle,sShareLink,R.drawable.game_load01);
        }
    }

    /**
     * Only EVENT_SHARE is handled, and msg.obj must be non-null for toString().
     */
    public static void onHandleMessage(Message msg)
    {
        switch (msg.what)
        {
            case UmengSDKDefine.EVENT_SHARE:    //微信分享
            {
                share(msg.obj.toString());
            }
            break;
        }
    }
}
