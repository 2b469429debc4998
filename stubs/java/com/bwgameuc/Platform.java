/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc;

import com.bwgameuc.notifier.ExitNotifier;
import com.bwgameuc.notifier.InitNotifier;
import com.bwgameuc.notifier.LoginNotifier;
import com.bwgameuc.notifier.LogoutNotifier;
import com.bwgameuc.notifier.PayNotifier;

public class Platform {

    private static final Platform INSTANCE = new Platform();

    boolean showExitDialog;
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return INSTANCE;
    }

    /** The stand-in draws no screens of its own, so the orientation is not kept. */
    public void setIsLandScape(boolean landScape) {
    }

    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }

    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }
}
