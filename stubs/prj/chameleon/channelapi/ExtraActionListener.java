/*
 * Stand-in for the channel SDK's extra action listener (the SDK itself is not served by any registry).
 */
package prj.chameleon.channelapi;

import android.app.Activity;

public interface ExtraActionListener {
    void onOpenShop(Activity activity);
}
