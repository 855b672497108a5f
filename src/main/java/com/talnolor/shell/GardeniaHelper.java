package com.talnolor.shell;

/** Gives the running activity to code that has none at hand. */
public class GardeniaHelper {
    private static BaseActivity activity;

    static void setActivity(BaseActivity running) {
        activity = running;
    }

    public static BaseActivity getActivity() {
        return activity;
    }
}
