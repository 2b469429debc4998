package com.telsanex.common;

/*
** 微信SDK事件
*/
public class UmengSDKDefine
{
    //微信分享事件
    public static final int EVENT_SHARE = 11000;
}
