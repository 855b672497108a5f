/*
 * Stand-in for the channel SDK's ChannelInterface, a sign-in and billing service that no registry
 * serves. It has no UI and no server: it signs in a local account, bills nothing (every order
 * answers unpaid) and logs what the game hands it through android.util.Log.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInterface {
    private static final String TAG = "ChannelInterface";
    private static final String CHANNEL_ID = "local";
    private static final int OK = 0;
    private static final int UNPAID = 1;
    private static final int NOT_SUPPORTED = 2;
    private static final int LOGOUT_OK = 22;
    private static final int EXIT_NO_UI = 26;

    private static final String LOCAL_UID = UUID.randomUUID().toString();
    private static ExtraActionListener extraActionListener;
    private static IAccountActionListener accountActionListener;

    public static String getChannelID() {
        return CHANNEL_ID;
    }

    public static void init(Activity activity, boolean isDebug, IDispatcherCb cb) {
        Log.d(TAG, "init debug=" + isDebug);
        cb.onFinished(OK, null);
    }

    public static void setExtraActionListener(ExtraActionListener listener) {
        extraActionListener = listener;
    }

    public static void login(Activity activity, IDispatcherCb cb, IAccountActionListener accountListener) {
        JSONObject account = new JSONObject();
        try {
            account.put("user_name", "player_" + LOCAL_UID.substring(0, 8));
            account.put("uid", LOCAL_UID);
            account.put("session_id", UUID.randomUUID().toString());
            account.put("channel", CHANNEL_ID);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        accountActionListener = accountListener;
        Log.d(TAG, "login " + account);
        cb.onFinished(OK, account);
    }

    public static void onLoginRsp(String loginRsp) {
        Log.d(TAG, "onLoginRsp " + loginRsp);
    }

    public static void logout(Activity activity, IDispatcherCb cb) {
        Log.d(TAG, "logout");
        cb.onFinished(LOGOUT_OK, null);
    }

    /** There is no exit UI here, so the game is told to show its own. */
    public static void exit(Activity activity, IDispatcherCb cb) {
        Log.d(TAG, "exit");
        cb.onFinished(EXIT_NO_UI, null);
    }

    public static void buy(Activity activity, String orderId, String roleUid, String roleName, String serverId,
                           String productName, String productID, String payInfo, int productCount,
                           int realPayMoney, String callbackUrl, IDispatcherCb cb) {
        Log.d(TAG, "buy " + orderId + " " + productName + " x" + productCount + " = " + realPayMoney);
        cb.onFinished(UNPAID, order(orderId, realPayMoney, productCount));
    }

    public static void charge(Activity activity, String orderId, String roleUid, String roleName, String serverId,
                              String currencyName, String payInfo, int rate, int realPayMoney,
                              boolean allowUserChange, String callbackUrl, IDispatcherCb cb) {
        Log.d(TAG, "charge " + orderId + " = " + realPayMoney);
        cb.onFinished(UNPAID, order(orderId, realPayMoney, 1));
    }

    private static JSONObject order(String orderId, int amount, int count) {
        JSONObject order = new JSONObject();
        try {
            order.put("orderId", orderId);
            order.put("amount", amount);
            order.put("count", count);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return order;
    }

    public static void onChargeSuccess(String orderId) {
        Log.d(TAG, "onChargeSuccess " + orderId);
    }

    public static void uploadUserData(Activity activity, Map<String, Object> userData) {
        Log.d(TAG, "uploadUserData " + userData);
    }

    public static boolean isSupportSwitchAccount() {
        return false;
    }

    public static void switchAccount(Activity activity, IDispatcherCb cb) {
        notSupported("switchAccount", cb);
    }

    public static void realNameRegister(Activity activity, String uid, IDispatcherCb cb) {
        notSupported("realNameRegister", cb);
    }

    public static void antiAddiction(Activity activity, IDispatcherCb cb) {
        notSupported("antiAddiction", cb);
    }

    public static void openUserCenter(Activity activity, IDispatcherCb cb) {
        notSupported("openUserCenter", cb);
    }

    private static void notSupported(String api, IDispatcherCb cb) {
        Log.d(TAG, api + " is not supported by this channel");
        cb.onFinished(NOT_SUPPORTED, null);
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onResume(Activity activity, IDispatcherCb cb) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
