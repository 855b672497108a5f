/*
 * Answers the game's pay calls, each order given as EventArgs.
 */
package com.mofang.api;

public interface IPayHandler {
    void onPay(EventArgs args);
}
