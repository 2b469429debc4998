/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc;

import android.app.Activity;
import android.util.Log;

import com.bwgameuc.entity.GameRoleInfo;
import com.bwgameuc.entity.OrderInfo;

/** Billing is not available here: every order is answered unpaid. */
public class Payment {

    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.d("bwgameuc", "pay " + order + " role " + role);
        Platform.getInstance().payNotifier.onFailed(order.getCpOrderID(), "billing is not available", "");
    }
}
