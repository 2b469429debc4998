/* Stand-in for the share SDK, whose other end is the WeChat app (not rebuilt here): just what the app calls. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);
    void onError(SHARE_MEDIA platform, Throwable t);
    void onCancel(SHARE_MEDIA platform);
}
