/*
 * Stand-in for the channel SDK's account listener (the SDK itself is not served by any registry).
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

public interface IAccountActionListener {
    void preAccountSwitch();

    void afterAccountSwitch(int resultCode, JSONObject data);

    void onAccountLogout();

    void onGuestBind(JSONObject data);
}
