/*
 * Stand-in for the game engine and its Lua scripts: starts the app under Robolectric as Android
 * does, then makes the scripts' calls into utility, one line of standard input each:
 * a method name, then its String arguments separated by spaces (the last takes the rest of the
 * line; arguments not given are ""). "tap N" is the player's: it picks item N of the dialog on
 * screen. After each line the main looper runs until idle and what came back is printed.
 */
package com.telsanex.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.bririrel.yx.yingxiong.SplashActivity;
import com.bwgameuc.GameSplashActivity;
import com.telsanex.common.utility;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

public class LuaConsole {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The manifest's application, the splash until it ends, then the activity its intent names. */
    public static Activity start() throws ClassNotFoundException {
        LuaEngine.received.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Unlike a device, where real time passes by itself, Robolectric's paused main looper only
        // moves its clock when told to, so the splash's delayed work runs only after idling for
        // SPLASH_MILLIS here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        // Unlike Android, which launches the activity that startActivity names, Robolectric only
        // records the intent, so it is read from the splash's shadow and its named class is built
        // and set up by hand.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> game =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        private int toasts;
        private Dialog dialog;

        @Test
        public void play() throws Exception {
            System.out.println("game started: " + start().getClass().getName());
            report();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank()) {
                    continue;
                }
                System.out.println("> " + line.trim());
                try {
                    call(line.trim());
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (InvocationTargetException e) {
                    System.out.println("error: " + e.getCause());
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                }
                report();
            }
        }

        private void call(String line) throws Exception {
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].equals("tap")) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(rest));
                return;
            }
            for (Method method : utility.class.getMethods()) {
                if (method.getName().equals(words[0]) && Modifier.isStatic(method.getModifiers())) {
                    int count = method.getParameterCount();
                    String[] given = rest.isEmpty() ? new String[0] : rest.split(" ", Math.max(count, 1));
                    Object[] arguments = Arrays.copyOf(given, count, Object[].class);
                    Arrays.fill(arguments, Math.min(given.length, count), count, "");
                    method.invoke(null, arguments);
                    return;
                }
            }
            System.out.println("no such call: " + words[0]);
        }

        private void report() {
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("activity started: " + i.getAction() + " " + i.getData()
                        + " " + describe(i.getExtras()));
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                String text = "dialog shown";
                if (latest instanceof AlertDialog) {
                    ShadowAlertDialog shadow = shadowOf((AlertDialog) latest);
                    text += ": " + shadow.getTitle() + " " + (((AlertDialog) latest).getListView() != null
                            ? Arrays.toString(shadow.getItems()) : shadow.getMessage());
                }
                System.out.println(text);
            }
        }

        private static String describe(Bundle extras) {
            if (extras == null) {
                return "{}";
            }
            StringBuilder text = new StringBuilder("{");
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof Bitmap) {
                    value = "bitmap " + ((Bitmap) value).getWidth() + "x" + ((Bitmap) value).getHeight();
                }
                text.append(text.length() > 1 ? ", " : "").append(key).append('=').append(value);
            }
            return text.append('}').toString();
        }
    }
}
