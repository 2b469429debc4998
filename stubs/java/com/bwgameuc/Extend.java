/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.bwgameuc.entity.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Extend {

    /** The extras config the app ships in its assets. */
    public static final String EXTRAS_CONFIG = "extras_config.properties";
    public static final int CHANNEL_TYPE = 0;
    public static final int FUNCTION_USER_CENTER = 102;

    private static final Extend INSTANCE = new Extend();
    private Properties extras = new Properties();

    public static Extend getInstance() {
        return INSTANCE;
    }

    void load(Context context) {
        Properties loaded = new Properties();
        try (InputStream in = context.getAssets().open(EXTRAS_CONFIG)) {
            loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("bwgameuc", "no " + EXTRAS_CONFIG + ": " + e);
        }
        extras = loaded;
    }

    public String getExtrasConfig(String key) {
        return extras.getProperty(key);
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }

    public boolean isFunctionSupported(int functionId) {
        return functionId == FUNCTION_USER_CENTER;
    }

    public void callFunction(Activity activity, int functionId) {
        if (functionId == FUNCTION_USER_CENTER) {
            UserInfo user = User.getInstance().current;
            new AlertDialog.Builder(activity)
                    .setTitle("User center")
                    .setMessage(user == null ? "Not signed in" : "Signed in as " + user.getUserName())
                    .setPositiveButton("OK", null)
                    .show();
        }
    }
}
