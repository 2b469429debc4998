/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}
