/*
 * Checks that the launch screen runs inside a QuickApplication, shows a white full-screen view,
 * and once the splash delay has passed starts the fxjs game activity and finishes itself.
 */
package com.bririrel.yx.yingxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.bwgameuc.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void whiteSplashThenStartsTheGameAndFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash activity sets a single plain View as its content, so child 0 of the content
        // frame carries the ColorDrawable built from getBackgroundColor().
        ColorDrawable background = (ColorDrawable) content.getChildAt(0).getBackground();
        assertEquals(Color.WHITE, background.getColor());
        assertFalse(splash.isFinishing());

        // Advancing the paused main looper by exactly SPLASH_MILLIS fires the delayed onSplashStop
        // post; the isFinishing check just before shows nothing happens earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));

        assertEquals(fxjs.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
