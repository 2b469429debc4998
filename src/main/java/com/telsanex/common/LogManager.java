package com.telsanex.common;

import android.util.Log;

/**
 * Log output of the Lua bridge, written through android.util.Log.
 */
public class LogManager
{
    public static void d(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        Log.e(tag, msg);
    }
}
