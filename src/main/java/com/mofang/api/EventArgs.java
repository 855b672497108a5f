package com.mofang.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The data of one call from the game: values by key.
 */
public class EventArgs {
    private final Map<String, String> eventData = new HashMap<String, String>();

    public EventArgs setEventData(String key, String value) {
        eventData.put(key, value);
        return this;
    }

    /** The value under key, or null when the game gave none. */
    public String getEventData(String key) {
        return eventData.get(key);
    }

    @Override
    public String toString() {
        return eventData.toString();
    }
}
