/*
 * Stand-in for the channel SDK's Application base (the SDK itself is not served by any registry).
 * The real one sets the SDK up; this one is a plain Application.
 */
package prj.chameleon.channelapi;

import android.app.Application;

public class ChameleonApplication extends Application {
}
