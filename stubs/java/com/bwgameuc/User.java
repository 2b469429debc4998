/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc;

import android.app.Activity;
import android.util.Log;

import com.bwgameuc.entity.GameRoleInfo;
import com.bwgameuc.entity.UserInfo;

import java.util.UUID;

/** Signs in a guest whose uid and token are made at random for each login. */
public class User {

    private static final User INSTANCE = new User();

    UserInfo current;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        current = new UserInfo(uid, "guest_" + uid, UUID.randomUUID().toString());
        Platform.getInstance().loginNotifier.onSuccess(current);
    }

    public void logout(Activity activity) {
        if (current == null) {
            Platform.getInstance().logoutNotifier.onFailed("nobody is signed in", "");
        } else {
            current = null;
            Platform.getInstance().logoutNotifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.d("bwgameuc", "setGameRoleInfo " + role + " isCreate=" + isCreate);
    }
}
