/*
 * Stand-in for the junhai SDK's TimeUtil (the SDK itself is not served by any registry).
 */
package com.ijunhai.sdk.common.util;

public class TimeUtil {
    /** The current Unix time in seconds. */
    public static String unixTimeString() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
