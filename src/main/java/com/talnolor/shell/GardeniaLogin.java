package com.talnolor.shell;

import com.mofang.api.ILoginDelegate;
import com.talnolor.shell.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The login delegate: keeps the account that the game server verified as the game's signed-in
 * account, until a logout drops it.
 */
public class GardeniaLogin implements ILoginDelegate {
    private static final String TAG = "GardeniaLogin";
    private static volatile List<NameValuePair> account;

    @Override
    public void login(List<NameValuePair> authData, boolean flag) {
        Log.d(TAG, "login " + authData);
        account = new ArrayList<NameValuePair>(authData);
    }

    public static void sdkLogout(boolean flag) {
        Log.d(TAG, "sdkLogout");
        account = null;
    }

    /** The signed-in account's second-auth pairs, or null when the game is signed out. */
    public static List<NameValuePair> getAccount() {
        return account;
    }
}
