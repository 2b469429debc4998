/*
 * Application startup hook that logs, runs the parent setup, then reads two extras-config values
 * and registers them as the Weixin app ID and key for sharing.
 */
package com.bririrel.yx.yingxiong;

import android.util.Log;

import com.bwgameuc.Extend;
import com.bwgameuc.GameApplication;
import com.umeng.socialize.PlatformConfig;

public class QuickApplication extends GameApplication {

	@Override
	public void onCreate() {
        Log.d("test", "onCreate");
		super.onCreate();
		// 读取配置
		Extend quicksdk = Extend.getInstance();
		// 微信AppID（SHARE_WEIXINID）
		String wxid = quicksdk.getExtrasConfig("SHARE_WEIXINID");
		// 微信AppKey（SHARE_WEIXINSECT）
		String wxkey = quicksdk.getExtrasConfig("SHARE_WEIXINSECT");
		// 添加微信平台
		PlatformConfig.setWeixin(wxid, wxkey);
	}

}
