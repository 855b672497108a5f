/*
 * Answers the game's login calls; the game finds it through MofangAPI.getLoginHandler.
 */
package com.mofang.api;

public interface ILoginHandler {
    boolean isAccountManager();

    void onAccountManage(EventArgs args);

    void onLogin(EventArgs args);

    void onLoginError(EventArgs args);

    void onLoginCompleted(EventArgs args);

    void logout();
}
