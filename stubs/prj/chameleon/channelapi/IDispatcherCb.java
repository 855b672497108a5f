/*
 * Stand-in for the channel SDK's callback type (the SDK itself is not served by any registry).
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
