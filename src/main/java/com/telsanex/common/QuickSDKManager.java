/*
 * Connects the game to the channel SDK in both directions. init registers notifiers that turn each
 * SDK callback into a JSON payload with a "result" code, then pass it to
 * utility.nativeSetEventToLua under the matching QuickSDKDefine code. In the other direction,
 * onHandleMessage maps incoming message codes to the login, pay, exit, logout, role-info and
 * user-center actions. Pay and role data arrive as '|'-separated strings. All state sits in static
 * fields set by init, and every action passes mActivity to the SDK, so init must run before any
 * message is handled.
 */
package com.telsanex.common;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.bwgameuc.Extend;
import com.bwgameuc.Payment;
import com.bwgameuc.Platform;
import com.bwgameuc.Sdk;
import com.bwgameuc.User;
import com.bwgameuc.entity.GameRoleInfo;
import com.bwgameuc.entity.OrderInfo;
import com.bwgameuc.entity.UserInfo;
import com.bwgameuc.notifier.ExitNotifier;
import com.bwgameuc.notifier.InitNotifier;
import com.bwgameuc.notifier.LoginNotifier;
import com.bwgameuc.notifier.LogoutNotifier;
import com.bwgameuc.notifier.PayNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSDKManager
{
    /**
     * Set only by init, and null until then; every SDK call in the action methods receives this
     * activity.
     */
    private static Activity mActivity = null;
    /**
     * Read only by the Toast shown when a payment is cancelled.
     */
    private static Context mContext = null;
    /**
     * Platform singleton that holds the notifiers registered in init; clickExit reads the
     * exit-dialog flag through Platform.getInstance() instead of this field.
     */
    private static Platform quickApi = null;

    //登录失败事件
    private static void loginFailEventToLua(int eventResult)
    {
        // The payload is only {"result": n}, with no token or uid, so the script side tells
        // failure (-1) from cancel (1) by this code alone.
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("result", eventResult);
            utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_LOGIN), jsObj.toString());
        }
        catch (JSONException e)
        {
            // If the JSON cannot be built, the exception is only printed and no event reaches the
            // script side; the other helpers below behave the same way.
            e.printStackTrace();
        }
    }

    //logout事件
    private static void logoutEventToLua(int eventResult)
    {
        // Same payload shape as the login failure, posted under EVENT_LOGOUT for both success (0)
        // and failure (-1).
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("result", eventResult);
            utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_LOGOUT), jsObj.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    // 退出事件
    private static void exitEventToLua(int eventResult)
    {
        // Called only from the exit notifier, so no EVENT_EXIT is posted until that notifier
        // fires.
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("result", eventResult);
            utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_EXIT), jsObj.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    //初始化事件
    private static void initEventToLua(int eventResult)
    {
        // Posted under EVENT_SDKINIT, a code that onHandleMessage has no case for, so this code
        // only travels from Java to the script side.
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("result", eventResult);
            utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_SDKINIT), jsObj.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void init(Activity act, Context ctx)
    {
        mActivity = act;
        mContext = ctx;

        // All notifiers are set on the platform before Sdk.getInstance().init runs at the end of
        // this method, so the init notifier is already registered when initialisation reports
        // back.
        quickApi = Platform.getInstance();

        quickApi.setIsLandScape(true);

        // With the SDK exit dialog off, clickExit takes its else branch and the game has to draw
        // its own exit prompt.
        quickApi.setShowExitDialog(false);

        quickApi.setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                //初始化成功
                LogManager.d("quick", "初始化成功");
                //初始化SDK成功发送事件给客户端
                initEventToLua(EventTrackingDefine.RESULT_SUCCESS);
            }

            // message and trace are only logged; the script side receives only the code -1.
            public void onFailed(String message, String trace) {
                //初始化失败
                LogManager.d("quick", "初始化失败:" + message);
                //初始化SDK失败发送事件给客户端
                initEventToLua(EventTrackingDefine.RESULT_FAIL);
            }
        });

        quickApi.setLoginNotifier(new LoginNotifier() {
            // An event is built only when userInfo is non-null; with null, nothing at all is
            // posted for this login.
            public void onSuccess(UserInfo userInfo) {
                //登录成功
                if (null != userInfo) {
                    String token = userInfo.getToken();
                    String uid = userInfo.getUID();
                    LogManager.d("quick", "登录成功:" + uid);
                    JSONObject jsObj = new JSONObject();
                    try {
                        // A success carries result 0 with the token, uid, channel and user name.
                        // Failure and cancel go through loginFailEventToLua and carry only the
                        // result.
                        jsObj.put("result", EventTrackingDefine.RESULT_SUCCESS);
                        jsObj.put("accessToken", token);
                        jsObj.put("uid", uid);
                        // The channel type is sent as its decimal string, not as a JSON number.
                        jsObj.put("channel", String.valueOf(Extend.getInstance().getChannelType()));
                        jsObj.put("userName", userInfo.getUserName());
                        utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_LOGIN), jsObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onFailed(String message, String trace) {
                //登录失败
                LogManager.d("quick", "登陆失败:" + message);
                loginFailEventToLua(EventTrackingDefine.RESULT_FAIL);
            }

            // Cancel reports 1 rather than -1, so the script side can tell a closed login window
            // from an error.
            public void onCancel() {
                //取消登陆
                LogManager.d("quick", "取消登陆");
                loginFailEventToLua(EventTrackingDefine.RESULT_CANCEL);
            }

        });

        quickApi.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                //登出成功
                LogManager.d("quick", "退出登陆成功");
                logoutEventToLua(EventTrackingDefine.RESULT_SUCCESS);
            }

            public void onFailed(String message, String trace) {
                //登出失败
                LogManager.d("quick", "退出登陆失败:" + message);
                logoutEventToLua(EventTrackingDefine.RESULT_FAIL);
            }
        });

        quickApi.setPayNotifier(new PayNotifier() {
            // Both order ids and the extras string are returned as received, so the script side
            // can match this result to the order it started in pay().
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {


                LogManager.d("quick", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                JSONObject jsObj = new JSONObject();
                try {
                    jsObj.put("result", EventTrackingDefine.RESULT_SUCCESS);
                    jsObj.put("sdkOrderID", sdkOrderID);
                    jsObj.put("cpOrderID", cpOrderID);
                    jsObj.put("extrasParams", extrasParams);
                    utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_PAY), jsObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A cancel carries only cpOrderID and result 1. The Toast uses mContext, which init
            // must have set.
            public void onCancel(String cpOrderID) {
                //支付取消
                Toast.makeText(mContext, "充值界面关闭", Toast.LENGTH_SHORT).show();
                JSONObject jsObj = new JSONObject();
                try {
                    jsObj.put("result", EventTrackingDefine.RESULT_CANCEL);
                    jsObj.put("cpOrderID", cpOrderID);
                    utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_PAY), jsObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The SDK failure message is forwarded as failMessage; trace is only dropped.
            public void onFailed(String cpOrderID, String message, String trace) {
                //支付失败
                LogManager.d("quick", "支付失败:pay failed" + ",cpOrderID:" + cpOrderID
                        + ",message:" + message);
                JSONObject jsObj = new JSONObject();
                try {
                    jsObj.put("result", EventTrackingDefine.RESULT_FAIL);
                    jsObj.put("cpOrderID", cpOrderID);
                    jsObj.put("failMessage", message);
                    utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_PAY), jsObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

        // Success and failure both post EVENT_EXIT and differ only in result 0 or -1.
        quickApi.setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                //退出成功
                LogManager.d("quick", "退出成功：");
                exitEventToLua(EventTrackingDefine.RESULT_SUCCESS);
            }

            @Override
            public void onFailed(String message, String trace) {
                //退出失败
                LogManager.d("quick", "退出失败：" + message);
                exitEventToLua(EventTrackingDefine.RESULT_FAIL);
            }
        });

        // 以下两个参数为SDK的appId/appKey
        Sdk.getInstance().init(mActivity, "YOUR_QUICK_APP_ID", "YOUR_QUICK_APP_KEY");

        // Follows init with the same activity; both rely on mActivity, which is assigned at the
        // top of this method.
        Sdk.getInstance().onCreate(mActivity);

    }

    /**
     * msg.what must be one of the QuickSDKDefine codes. Any other code, including EVENT_SDKINIT,
     * falls to default and is ignored.
     */
    public static void onHandleMessage(Message msg)
    {
        switch (msg.what)
        {
            case QuickSDKDefine.EVENT_LOGIN:    //登录
            {
                login();
            }
            break;
            case QuickSDKDefine.EVENT_PAY:  //支付
            {
                // msg.obj must be non-null here, because toString() is called on it; it carries
                // the '|' string described at pay().
                pay(msg.obj.toString());
            }

            break;
            case QuickSDKDefine.EVENT_EXIT: //退出游戏
            {
                exit();
            }

            break;
            case QuickSDKDefine.EVENT_LOGOUT:   //登出
            {
                logout();
            }
            break;
            case QuickSDKDefine.EVENT_CLICKEXIT: //点击退出游戏
            {
                clickExit();
            }
            break;
            case QuickSDKDefine.EVENT_ROLEINFO: //角色信息
            {

                // As with pay, a null msg.obj throws here; the string layout is described at
                // roleinfo().
                roleinfo(msg.obj.toString());
            }
            break;
            case QuickSDKDefine.EVENT_USERCENTER:   //用户中心
            {
                usercenter();
            }
            break;
            default:
                break;
        }
    }

    /**
     * No event is sent from here; login results are posted only by the LoginNotifier set in init.
     */
    public static void login() {
        LogManager.d("quick", "login-----");
        User.getInstance().login(mActivity);
    }

    /**
     * Likewise, logout results reach the script side only through the LogoutNotifier from init.
     */
    public static void logout() {
        LogManager.d("quick", "logout-----");
        User.getInstance().logout(mActivity);
    }

    /**
     * Chooses between the SDK exit flow and a direct EVENT_CLICKEXIT event, depending on the
     * platform's exit-dialog flag.
     */
    public static void clickExit() {
        LogManager.d("quick", "clickExit-----");
        // init sets this flag to false, so the else branch runs unless the flag is later set to
        // true.
        if (Platform.getInstance().isShowExitDialog()) {
            //如果接入渠道的退出窗，请调用此方法弹出退出窗
            LogManager.d("quick", "clickExit-----");
            Sdk.getInstance().exit(mActivity);
        } else {
            //如果接入渠道的退出窗，且没有调用setShowExitDialog设true，请自己实现游戏的退出窗
            JSONObject jsObj = new JSONObject();
            try {
                // With the dialog off, result 0 is posted under EVENT_CLICKEXIT at once, telling
                // the script side to show its own exit prompt.
                jsObj.put("result", EventTrackingDefine.RESULT_SUCCESS);
                utility.nativeSetEventToLua(String.valueOf(QuickSDKDefine.EVENT_CLICKEXIT), jsObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the SDK exit directly, without checking the dialog flag the way clickExit does.
     */
    public static void exit() {
        LogManager.d("quick", "exit-----");
        Sdk.getInstance().exit(mActivity);
    }

    /**
     * Calls the function only when the SDK reports it as supported; otherwise it returns without
     * posting any event.
     */
    public static void usercenter() {
        LogManager.d("quick", "usercenter-----");
        // 102: 用户中心功能
        if (Extend.getInstance().isFunctionSupported(102)) {
            Extend.getInstance().callFunction(mActivity, 102);
        }
    }

    /**
     * params is "create|serverID|serverName|roleName|roleID|level|vip|balance|party". With fewer
     * than 9 fields nothing is sent. Trailing empty fields are kept, so a role without a party
     * is sent with an empty party name.
     */
    public static void roleinfo(String params) {
        LogManager.d("quick", "roleinfo-----" + params);

        // A limit of -1 keeps empty trailing fields. For example, "0|s1|Srv|Bob|42|10|0|100|"
        // splits into 9 fields with arr[8] set to "".
        String[] arr = params.split("\\|", -1);
        if(arr.length >= 9) {
            // Field 0 must parse as an int, or a NumberFormatException escapes before the SDK is
            // called. Only 1 passes true; any other number passes false.
            boolean isCreateRole = Integer.parseInt(arr[0]) == 1;

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(arr[1]);           //开发者需要测试serverID等信息，以防为null对游戏正常体验造成影响。
            gameRoleInfo.setServerName(arr[2]);
            gameRoleInfo.setGameRoleName(arr[3]);       //角色名称
            gameRoleInfo.setGameRoleID(arr[4]);         //角色ID
            gameRoleInfo.setGameUserLevel(arr[5]);      //角色等级
            gameRoleInfo.setVipLevel(arr[6]);           //vip等级
            gameRoleInfo.setGameBalance(arr[7]);	    //角色余额
            gameRoleInfo.setPartyName(arr[8]);		    //工会，帮派

            // The create flag goes to the SDK as a separate argument, not inside the role object.
            User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, isCreateRole);
        }
    }

    /**
     * params holds 18 '|' fields: eight role fields (0-7), then cpOrderID, name, unit, desc,
     * count, price, amount, goodsID, callbackUrl, extras (8-17). An optional 19th field is the
     * gold flag. With fewer than 18 fields, no payment starts. Trailing empty fields are kept, so
     * an order with an empty extras field (17) is still paid.
     */
    public static void pay(String params)
    {
        LogManager.d("quick", "pay-----" + params);
        // A limit of -1 matters here. "...|url|" yields 18 fields with an empty extras field,
        // whereas a plain split would drop it and leave 17, so no payment would start.
        String[] arr = params.split("\\|", -1);

        if(arr.length >= 18)
        {

            // Role fields here start at index 0, one lower than in roleinfo, because pay has no
            // create flag in front of them.
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(arr[0]);           //开发者需要测试serverID等信息，以防为null对游戏正常体验造成影响。
            gameRoleInfo.setServerName(arr[1]);
            gameRoleInfo.setGameRoleName(arr[2]);       //角色名称
            gameRoleInfo.setGameRoleID(arr[3]);         //角色ID
            gameRoleInfo.setGameUserLevel(arr[4]);      //角色等级
            gameRoleInfo.setVipLevel(arr[5]);           //vip等级
            gameRoleInfo.setGameBalance(arr[6]);        //角色余额
            gameRoleInfo.setPartyName(arr[7]);          //工会，帮派

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(arr[8]);       //订单号唯一
            orderInfo.setGoodsName(arr[9]);       //商品名称
            orderInfo.setQuantifier(arr[10]);		//商品单位
            orderInfo.setGoodsDesc(arr[11]);      //商品描述
            // count, price and amount are parsed from text. Non-numeric input throws
            // NumberFormatException before Payment.pay is reached, so no payment starts.
            orderInfo.setCount(Integer.parseInt(arr[12]));            //购买数量
            double price = Double.parseDouble(arr[13]);
            // Field 18 is read only when present. For example, 19 fields ending in "1" give isGold
            // 1, while exactly 18 fields give 0.
            int isGold = arr.length > 18 ? Integer.parseInt(arr[18]) : 0;
            if (isGold == 1) {
                // With isGold 1, the unit price is set to 0.1 whatever field 13 held, while the
                // amount from field 14 is kept as sent.
                price = 0.1;
            }
            orderInfo.setPrice(price);                //单价, 单位:元 ,必填
            orderInfo.setAmount(Double.parseDouble(arr[14]));	//总金额, 单位:元 ,必填
            orderInfo.setGoodsID(arr[15]);        //SDK对应的计费点code
            orderInfo.setCallbackUrl(arr[16]);    //通知地址，必填
            orderInfo.setExtrasParams(arr[17]);   //扩展参数，选填

            Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
        }
    }
}
