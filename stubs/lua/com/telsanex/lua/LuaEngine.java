/*
 * Stand-in for the game engine's native library and its Lua scripts: a Robolectric shadow of
 * utility's native methods. Each call prints one line and is kept, in order, for the tests.
 */
package com.telsanex.lua;

import com.telsanex.common.utility;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(utility.class)
public class LuaEngine {

    public static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void nativeSetEventToLua(String eventName, String params) {
        receive("nativeSetEventToLua " + eventName + " " + params);
    }

    @Implementation
    protected static void nativeSetVersionName(String versionName) {
        receive("nativeSetVersionName " + versionName);
    }

    @Implementation
    protected static void nativeSetMachineCode(String machineCode) {
        receive("nativeSetMachineCode " + machineCode);
    }

    @Implementation
    protected static void nativeSetPackageName(String packageName) {
        receive("nativeSetPackageName " + packageName);
    }

    private static void receive(String line) {
        received.add(line);
        System.out.println("lua <- " + line);
    }

    /** The body of the last event Lua got under that name, or null when none came. */
    public static JSONObject lastEvent(String eventName) throws JSONException {
        String prefix = "nativeSetEventToLua " + eventName + " ";
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).startsWith(prefix)) {
                return new JSONObject(received.get(i).substring(prefix.length()));
            }
        }
        return null;
    }
}
