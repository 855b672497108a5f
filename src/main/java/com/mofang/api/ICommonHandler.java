/*
 * The handler for the game's general calls, from exit and app update to platform init and user
 * data, reached through MofangAPI.getCommonHandler.
 */
package com.mofang.api;

public interface ICommonHandler {
    void onExit(EventArgs args);

    void onExitCanceled(EventArgs args);

    void showUserCenter();

    void setFloatBtnVisible(boolean visible);

    void onEnterGame(String extendData);

    void customAppUpdate(String url, String newVersion, boolean bForce);

    String getChannelInfo();

    boolean isCustomAppUpdate();

    void onPlatformInit();

    boolean isNeedPlatformInit();

    void submitUserData(String extendData);
}
