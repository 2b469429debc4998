/*
 * Drives the channel SDK bridge the way Lua does: each test sends an event code and pipe-separated
 * parameters through utility.EventTracking, idles the main looper so any work posted there runs,
 * then reads either the JSON reply LuaEngine recorded for that code or the last line the SDK
 * logged under tag bwgameuc. LuaConsole.start() runs before every test, and by then the game
 * activity is utility.activity.
 */
package com.telsanex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.bririrel.yx.yingxiong.fxjs;
import com.telsanex.lua.LuaConsole;
import com.telsanex.lua.LuaEngine;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The game activity's SDK init, then Lua's requests to the channel SDK. */
@RunWith(RobolectricTestRunner.class)
public class QuickSDKManagerTest {

    /**
     * Eight role fields, in the order the SDK log prints them: server id, server name, role name,
     * role id, level, VIP level, balance and party name.
     */
    private static final String ROLE = "s1|ServerOne|Hero|r42|3|0|100|Guild";
    /**
     * An order is the eight role fields followed by ten order fields: cpOrderID, goods name,
     * quantifier, description, count, price, amount, goods id, callback URL and extras; count 2,
     * price 6 and amount 12 arrive as count=2 price=6.0 amount=12.0.
     */
    private static final String ORDER = ROLE + "|o1|Gems|pack|60 gems|2|6|12|g60|http://cb|ext";

    @Before
    public void startGame() throws Exception {
        LuaConsole.start();
    }

    /**
     * Gives null when nothing reached Lua for the code, which the short-order case relies on after
     * clearing LuaEngine.received.
     */
    private static JSONObject luaGets(String eventType, String params) throws Exception {
        utility.EventTracking(eventType, params);
        shadowOf(Looper.getMainLooper()).idle();
        return LuaEngine.lastEvent(eventType);
    }

    /**
     * Only the messages, in logging order, so the last element is the latest pay or
     * setGameRoleInfo line.
     */
    private static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("bwgameuc").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void gameStartInitsTheSdk() throws Exception {
        assertTrue(utility.activity instanceof fxjs);
        // The activity is an fxjs, whose onCreate runs QuickSDKManager.init, so the reply to 10008
        // exists before any request is sent here.
        assertEquals(0, LuaEngine.lastEvent("10008").getInt("result"));
    }

    @Test
    public void loginSendsTheUser() throws Exception {
        JSONObject login = luaGets("10001", "");
        assertEquals(0, login.getInt("result"));
        assertFalse(login.getString("accessToken").isEmpty());
        assertFalse(login.getString("uid").isEmpty());
        assertTrue(login.get("channel") instanceof String);
        // The SDK names each guest guest_ followed by its uid, so the user name contains the uid.
        assertTrue(login.getString("userName").contains(login.getString("uid")));
    }

    @Test
    public void logoutSucceedsOnlyWhenSignedIn() throws Exception {
        luaGets("10001", "");
        assertEquals(0, luaGets("10004", "").getInt("result"));
        // Only one user is signed in at a time; the first logout clears it, so the second has
        // nobody to sign out and gets -1.
        assertEquals(-1, luaGets("10004", "").getInt("result"));
    }

    @Test
    public void payHandsTheOrderToBillingWhichAnswersUnpaid() throws Exception {
        JSONObject pay = luaGets("10002", ORDER);
        assertEquals("pay cpOrderID=o1 goodsName=Gems quantifier=pack goodsDesc=60 gems count=2 price=6.0"
                + " amount=12.0 goodsID=g60 callbackUrl=http://cb extrasParams=ext role serverID=s1"
                + " serverName=ServerOne gameRoleName=Hero gameRoleID=r42 gameUserLevel=3 vipLevel=0"
                + " gameBalance=100 partyName=Guild", sdkLog().get(sdkLog().size() - 1));
        // Billing answers every order unpaid, so -1 is the expected result, with cpOrderID echoing
        // o1 from the parameters.
        assertEquals(-1, pay.getInt("result"));
        assertEquals("o1", pay.getString("cpOrderID"));
        assertFalse(pay.getString("failMessage").isEmpty());
    }

    @Test
    public void payGoldFlagSetsPriceAndShortOrdersPayNothing() throws Exception {
        // A nineteenth field of 1 changes only the price, to 0.1, while the amount stays 12.0.
        luaGets("10002", ORDER + "|1");
        assertTrue(sdkLog().get(sdkLog().size() - 1).contains(" price=0.1 amount=12.0 "));

        // A trailing pipe with nothing after it still makes a full order, sent with empty extras.
        luaGets("10002", ROLE + "|o2|Gems|pack|60 gems|2|6|12|g60|http://cb|");
        assertTrue(sdkLog().get(sdkLog().size() - 1).contains(" extrasParams= role "));

        LuaEngine.received.clear();
        int logged = sdkLog().size();
        // Seventeen fields are too few: no reply reaches Lua and no pay line is logged.
        assertNull(luaGets("10002", ROLE + "|o2|Gems|pack|60 gems|2|6|12|g60|http://cb"));
        assertEquals(logged, sdkLog().size());
    }

    @Test
    public void exitTellsLua() throws Exception {
        assertEquals(0, luaGets("10003", "").getInt("result"));
    }

    @Test
    public void clickExitWithoutSdkDialogTellsLua() throws Exception {
        assertEquals(0, luaGets("10005", "").getInt("result"));
    }

    @Test
    public void roleInfoReachesTheSdkWithItsCreateFlag() throws Exception {
        // The first field picks the create flag, 1 giving isCreate=true and 2 giving false; the
        // eight role fields follow it.
        luaGets("10006", "1|" + ROLE);
        assertEquals("setGameRoleInfo serverID=s1 serverName=ServerOne gameRoleName=Hero gameRoleID=r42"
                + " gameUserLevel=3 vipLevel=0 gameBalance=100 partyName=Guild isCreate=true",
                sdkLog().get(sdkLog().size() - 1));
        luaGets("10006", "2|" + ROLE);
        assertTrue(sdkLog().get(sdkLog().size() - 1).endsWith("isCreate=false"));

        // An empty party name still goes through as an empty string.
        luaGets("10006", "1|s1|ServerOne|Hero|r42|3|0|100|");
        assertTrue(sdkLog().get(sdkLog().size() - 1).endsWith(" gameBalance=100 partyName= isCreate=true"));

        int logged = sdkLog().size();
        // Dropping the party name field leaves eight fields in all, and nothing is sent to the
        // SDK.
        luaGets("10006", "1|s1|ServerOne|Hero|r42|3|0|100");
        assertEquals(logged, sdkLog().size());
    }

    @Test
    public void userCenterOpens() throws Exception {
        luaGets("10007", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("User center", shadowOf(dialog).getTitle());
    }
}
