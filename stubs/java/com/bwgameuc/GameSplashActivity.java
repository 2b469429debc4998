/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Shows a plain full-screen view in getBackgroundColor(), then calls onSplashStop(). */
public abstract class GameSplashActivity extends Activity {

    public static final long SPLASH_MILLIS = 2000;

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, SPLASH_MILLIS);
    }
}
