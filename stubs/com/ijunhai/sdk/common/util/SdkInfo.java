/*
 * Stand-in for the junhai SDK's SdkInfo (the SDK itself is not served by any registry).
 */
package com.ijunhai.sdk.common.util;

public class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();

    public static SdkInfo getInstance() {
        return INSTANCE;
    }

    /** The stand-in's own game id. */
    public String getGameId() {
        return "100";
    }
}
