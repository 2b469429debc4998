/*
 * Event codes with two roles. Each is a Message.what value routed to
 * QuickSDKManager.onHandleMessage. Each is also, as a decimal string, the event name under which
 * results go back through nativeSetEventToLua.
 */
package com.telsanex.common;

/*
** SDK事件
*/
public class QuickSDKDefine
{
    //quickSDK登录事件
    public static final int EVENT_LOGIN = 10001;

    //quickSDK支付事件
    public static final int EVENT_PAY = 10002;

    //quickSDK退出事件
    public static final int EVENT_EXIT = 10003;

    //quickSDK登出事件
    public static final int EVENT_LOGOUT = 10004;

    //quickSDK点击退出事件
    public static final int EVENT_CLICKEXIT = 10005;

    //quickSDK角色信息
    public static final int EVENT_ROLEINFO = 10006;

    //quickSDK用户中心
    public static final int EVENT_USERCENTER = 10007;

    //quickSDK初始化
    public static final int EVENT_SDKINIT = 10008;

    public static final int RESULT_INAPPBILLING = -2;
}
