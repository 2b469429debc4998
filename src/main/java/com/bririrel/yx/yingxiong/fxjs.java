package com.bririrel.yx.yingxiong;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telsanex.common.QuickSDKManager;
import com.telsanex.common.UmengShareManager;
import com.telsanex.common.utility;

/**
 * 游戏界面：SplashActivity 闪屏结束后启动。
 * Sets utility's context, activity and handler, whose messages go to every manager, then
 * initializes the channel SDK and the share SDK.
 */
public class fxjs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utility.ctx = this;
        utility.activity = this;
        utility.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                QuickSDKManager.onHandleMessage(msg);
                UmengShareManager.onHandleMessage(msg);
                utility.onHandleMessage(msg);
            }
        };
        QuickSDKManager.init(this, this);
        UmengShareManager.init(this, this);
    }
}
