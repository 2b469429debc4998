/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc;

import android.app.Application;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Extend.getInstance().load(this);
    }
}
