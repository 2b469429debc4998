/*
 * Result codes placed in the "result" field of event payloads, plus one video-play event code.
 */
package com.telsanex.common;

public class EventTrackingDefine {
    //视频播放
    public static final int EVENT_VIDEO_PLAY = 50;

    //事件返回结果
    public static final int RESULT_SUCCESS = 0; //成功
    public static final int RESULT_CANCEL = 1;  //取消
    public static final int RESULT_FAIL = -1;    //失败
}
