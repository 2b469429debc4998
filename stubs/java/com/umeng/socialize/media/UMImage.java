/* Stand-in for the share SDK, whose other end is the WeChat app (not rebuilt here): just what the app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, int drawableId) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
