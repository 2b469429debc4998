/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc;

import android.app.Activity;
import android.util.Log;

public class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            Platform.getInstance().initNotifier.onFailed("appId and appKey are required", "");
        } else {
            Platform.getInstance().initNotifier.onSuccess();
        }
    }

    public void onCreate(Activity activity) {
        Log.d("bwgameuc", "onCreate " + activity.getClass().getSimpleName());
    }

    public void exit(Activity activity) {
        Platform.getInstance().exitNotifier.onSuccess();
    }
}
