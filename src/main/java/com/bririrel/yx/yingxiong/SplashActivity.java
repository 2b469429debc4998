/*
 * Splash screen with a white background that opens fxjs when the splash stops.
 */
package com.bririrel.yx.yingxiong;

import android.content.Intent;
import android.graphics.Color;

import com.bwgameuc.GameSplashActivity;

/** 启动图界面代码
 * 此类用于显示开机的闪屏界面，闪屏结束后进入游戏界面。
 *
 */
public class SplashActivity extends GameSplashActivity {

    // 背景色
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    // 闪屏结束后执行的方法
    public void onSplashStop()
    {
        Intent intent = new Intent(this, fxjs.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from fxjs does not return to
        // it.
        finish();
    }
}
