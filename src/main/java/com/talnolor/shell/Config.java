/*
 * Loads res/raw/config on the first instance() call and keeps that one object; resDir and
 * resVersion are read once, and other keys through getString. instance() is synchronized, so
 * concurrent first calls parse the file only once.
 */
package com.talnolor.shell;

import com.dralato.game.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shell's settings, read once from res/raw/config (a JSON object).
 */
public class Config {
    private static Config instance;

    public final String resDir;
    public final String resVersion;
    private final JSONObject values;

    private Config(JSONObject values) {
        this.values = values;
        // optString gives "" for a missing key, so these two fields are never null.
        resDir = values.optString("resDir");
        resVersion = values.optString("resVersion");
    }

    public static synchronized Config instance() {
        if (instance == null) {
            try (InputStream in = GameApplication.getContext().getResources().openRawResource(R.raw.config)) {
                // The \\A delimiter makes next() return the whole stream as one token, which is
                // parsed as a single JSON object.
                instance = new Config(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            } catch (IOException | JSONException e) {
                // The field stays null after a failure, so the next call reads the file again.
                throw new IllegalStateException("res/raw/config can't be read", e);
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return values.optString(key, defaultValue);
    }
}
