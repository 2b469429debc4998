/*
 * Tests the share request: event 11000 with text, title and URL separated by pipes opens a board
 * listing the two WeChat targets, and tapping one shares through ShareAction, which needs the
 * WeChat id and key registered when the app starts; the outcome comes back as a toast and as the
 * reply Lua gets for 11000.
 */
package com.telsanex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.bririrel.yx.yingxiong.R;
import com.telsanex.lua.LuaConsole;
import com.telsanex.lua.LuaEngine;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat share, with the WeChat keys that QuickApplication registers at app start. */
@RunWith(RobolectricTestRunner.class)
public class UmengShareManagerTest {

    @Before
    public void startGame() throws Exception {
        LuaConsole.start();
    }

    private static AlertDialog shareBoardFor(String params) {
        utility.EventTracking("11000", params);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void tap(AlertDialog board, int item) {
        shadowOf(board).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPlatformSharesContentWithTheShippedWeixinId() throws Exception {
        // The fields are share text, title and target URL: the intent's subject becomes Hero, and
        // its text joins Come play and the URL with a space.
        AlertDialog board = shareBoardFor("Come play|Hero|https://example.org/");
        assertArrayEquals(new CharSequence[] {"WEIXIN", "WEIXIN_CIRCLE"}, shadowOf(board).getItems());
        // Item 1 is WEIXIN_CIRCLE, the second entry of the display list.
        tap(board, 1);

        Intent share = shadowOf(utility.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("WEIXIN_CIRCLE", share.getStringExtra(ShareAction.EXTRA_PLATFORM));
        assertEquals("Hero", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come play https://example.org/", share.getStringExtra(Intent.EXTRA_TEXT));
        // The id is whatever PlatformConfig received when the app started.
        assertEquals("YOUR_WEIXIN_APP_ID", share.getStringExtra(ShareAction.EXTRA_WEIXIN_ID));
        Bitmap image = share.getParcelableExtra(ShareAction.EXTRA_IMAGE);
        // The image is the game_load01 drawable, compared pixel by pixel with sameAs.
        assertTrue(image.sameAs(BitmapFactory.decodeResource(utility.activity.getResources(), R.drawable.game_load01)));
        assertEquals("WEIXIN_CIRCLE 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LuaEngine.lastEvent("11000").getInt("result"));
    }

    @Test
    public void shareWithoutWeixinKeysFailsAndShortRequestsOpenNothing() throws Exception {
        // Clearing the keys makes share() call onError instead of starting an intent, so Lua gets
        // -1 and the toast reports failure.
        PlatformConfig.setWeixin(null, null);
        tap(shareBoardFor("Come play|Hero|https://example.org/"), 0);
        assertNull(shadowOf(utility.activity).getNextStartedActivity());
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, LuaEngine.lastEvent("11000").getInt("result"));

        // A request whose URL is empty or missing opens no new board, so the latest dialog stays
        // the one from the failed share.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(board, shareBoardFor("Come play|Hero|"));
        assertEquals(board, shareBoardFor("Come play"));
    }
}
