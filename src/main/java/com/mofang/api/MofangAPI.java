/*
 * Keeps one handler of each kind and the two delegates in static fields, with no locking: each
 * setter replaces the held value and each getter returns it, or null until it is set.
 * BaseActivity.onCreate sets the common delegate to itself and the login delegate to a new
 * GardeniaLogin, so those two are null before the activity is created and are replaced on each new
 * creation.
 */
package com.mofang.api;

/**
 * Where the game finds the handlers that answer its calls, and where the handlers find the
 * delegates that act for them.
 */
public class MofangAPI {
    private static ICommonHandler commonHandler;
    private static IEventsHandler eventsHandler;
    private static ILoginHandler loginHandler;
    private static IPayHandler payHandler;
    private static ICommonDelegate commonDelegate;
    private static ILoginDelegate loginDelegate;

    public static void setCommonHandler(ICommonHandler handler) {
        commonHandler = handler;
    }

    public static ICommonHandler getCommonHandler() {
        return commonHandler;
    }

    public static void setEventsHandler(IEventsHandler handler) {
        eventsHandler = handler;
    }

    public static IEventsHandler getEventsHandler() {
        return eventsHandler;
    }

    public static void setLoginHandler(ILoginHandler handler) {
        loginHandler = handler;
    }

    public static ILoginHandler getLoginHandler() {
        return loginHandler;
    }

    public static void setPayHandler(IPayHandler handler) {
        payHandler = handler;
    }

    public static IPayHandler getPayHandler() {
        return payHandler;
    }

    public static void setCommonDelegate(ICommonDelegate delegate) {
        commonDelegate = delegate;
    }

    public static ICommonDelegate getCommonDelegate() {
        return commonDelegate;
    }

    public static void setLoginDelegate(ILoginDelegate delegate) {
        loginDelegate = delegate;
    }

    public static ILoginDelegate getLoginDelegate() {
        return loginDelegate;
    }
}
