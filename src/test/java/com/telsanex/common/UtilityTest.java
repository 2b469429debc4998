/*
 * Checks utility's calls into Android and into Lua: openURL posts to utility.handler and starts a
 * VIEW intent only once the main looper runs, DeviceGetInfo and DeviceGetPackageName push strings
 * through LuaEngine, and an empty event type is only logged. LuaEngine.received is cleared before
 * each test, so each assertion sees that test's messages alone.
 */
package com.telsanex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.telsanex.lua.LuaConsole;
import com.telsanex.lua.LuaEngine;

import org.OpenUDIDNew.OpenUDID_manager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Arrays;

/** Open URL, device info, package name and version, a bad request. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Before
    public void startGame() throws Exception {
        LuaConsole.start();
        LuaEngine.received.clear();
    }

    @Test
    public void openURLGoesThroughTheHandlerToAViewIntent() {
        utility.openURL("https://example.org/x");
        // Nothing has started before the looper is idled, which shows the work is posted rather
        // than run at once.
        assertNull(shadowOf(utility.activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(utility.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/x", view.getDataString());
    }

    @Test
    public void deviceInfoWithoutPhoneStateDropsOnlyTheNullIsoAndOperatorPairs() {
        ShadowTelephonyManager phone =
                shadowOf((TelephonyManager) utility.ctx.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceSoftwareVersion("12");
        phone.setNetworkCountryIso("cn");
        phone.setNetworkOperatorName("China Mobile");
        utility.DeviceGetInfo();
        // The second call loses the phone state permission and gets null for country and operator.
        phone.setReadPhoneStatePermission(false);
        phone.setNetworkCountryIso(null);
        phone.setNetworkOperatorName(null);
        utility.DeviceGetInfo();

        String id = OpenUDID_manager.getOpenUDID();
        // Without the permission the version pair still appears, with null as its value, while the
        // iso and operator pairs are left out; the IMEI slot carries the OpenUDID value both
        // times.
        assertEquals(Arrays.asList(
                "nativeSetMachineCode IMEI," + id + ",systemversion,12,iso,cn,operator,China Mobile",
                "nativeSetMachineCode IMEI," + id + ",systemversion,null"), LuaEngine.received);
    }

    @Test
    public void packageNameAndVersionReachLua() {
        utility.DeviceGetPackageName();
        // The package name and the version name reach Lua as two separate messages, the name
        // first.
        assertEquals(Arrays.asList("nativeSetPackageName com.bririrel.yx.yingxiong",
                "nativeSetVersionName 1.0"), LuaEngine.received);
    }

    @Test
    public void emptyEventTypeIsLoggedAndNothingSent() {
        utility.EventTracking("", "x");
        // Entry 1 under this tag is the error; the looper stays idle and nothing reaches Lua.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("tag EventTracking").get(1).type);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(LuaEngine.received.isEmpty());
    }
}
