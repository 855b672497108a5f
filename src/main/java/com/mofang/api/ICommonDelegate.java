package com.mofang.api;

/** What the platform side does for the handlers on the screen. */
public interface ICommonDelegate {
    void showWaitView(int seconds);
}
