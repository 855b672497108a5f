package com.mofang.api;

public interface IEventsHandler {
    /** The data of a game event. */
    class EventArgs extends com.mofang.api.EventArgs {
    }

    void onEvent(EventArgs args);
}
